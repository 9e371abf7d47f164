package com.zaltatix.selfcare.classes.utility.pushnotification;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebeApplication;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

//On Opening from Push Notification
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * Set by an opened notification until the screen it leads to has shown it.
     */
    public static boolean showOnResume;

    /**
     * OneSignal calls this when the user opens a push notification.
     */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        result.toJSONObject().toString();
        NotificationReceivedHandler.setDialogText(result.notification);
        showOnResume = true;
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

    /**
     * Called by the screens as they come up: the first one shows the opened notification.
     */
    public static void showOpenedNotification() {
        if (showOnResume) {
            showOnResume = false;
            CustomDialog.showDialog(DialogType.kPUSH_NOTIFICATION);
        }
    }
}
