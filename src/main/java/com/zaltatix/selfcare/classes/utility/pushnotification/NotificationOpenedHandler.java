package com.zaltatix.selfcare.classes.utility.pushnotification;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebeApplication;

//On Opening from Push Notification
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * OneSignal calls this when the user opens a push notification.
     */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        result.toJSONObject().toString();
        // The notifications screen opens on top of the app. An app that has not started yet
        // (no screen set the language the container needs) starts from its launcher instead.
        Intent intent = new Intent(WebeApplication.getInstance(), RootActivity.class);
        if (Global.languageChoice != null) {
            Global.drawerFragment = FragmentContainerActivity.fragments.kNOTIFICATIONS;
            intent = new Intent(WebeApplication.getInstance(), FragmentContainerActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WebeApplication.getInstance().startActivity(intent);
    }
}
