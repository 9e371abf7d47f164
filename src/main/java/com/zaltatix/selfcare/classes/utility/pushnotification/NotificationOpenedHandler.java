package com.zaltatix.selfcare.classes.utility.pushnotification;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

//On Opening from Push Notification
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * OneSignal calls this when the user opens a push notification.
     */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        result.toJSONObject().toString();
    }
}
