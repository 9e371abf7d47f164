package com.zaltatix.selfcare.classes.utility.pushnotification;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

//On Receiving Push Notification
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    /**
     * OneSignal calls this when a push notification is received.
     */
    @Override
    public void notificationReceived(OSNotification notification) {
        notification.toJSONObject().toString();
    }
}
