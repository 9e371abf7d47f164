// Stand-in for OneSignal's opened-notification result (not served here).
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }

    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put("notification", notification.toJSONObject());
            // Here action is the fixed string Opened; OneSignal's result puts an object holding
            // the action's type and id.
            result.put("action", "Opened");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
