// Stand-in for the OneSignal push SDK (not served here). It keeps the handlers the app registers,
// gives this device a player id, and delivers a notification to those handlers when a caller
// (a test or a run) hands one in; nothing is received from or sent to a push service.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {
    public static Context appContext;

    private static NotificationOpenedHandler openedHandler;
    private static NotificationReceivedHandler receivedHandler;
    private static String userId;

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static Builder startInit(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new Builder();
    }

    /** Hands this device's player id to the handler once the SDK is initialised. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (userId != null) {
            handler.idsAvailable(userId, null);
        }
    }

    /** Delivers a push notification as the SDK would: received, and then opened when the user taps it. */
    public static void deliverNotification(JSONObject payload, boolean opened) {
        OSNotification notification = new OSNotification(payload);
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
        if (opened && openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            openedHandler = opened;
            receivedHandler = received;
            if (userId == null) {
                userId = UUID.randomUUID().toString();
            }
        }
    }
}
