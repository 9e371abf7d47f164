// Stand-in for OneSignal's received notification (not served here): it holds the notification
// handed in and its payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    public final OSNotificationPayload payload;
    private final JSONObject json;

    OSNotification(JSONObject json) {
        this.json = json;
        payload = new OSNotificationPayload(json);
    }

    public JSONObject toJSONObject() {
        return json;
    }
}
