// Stand-in for OneSignal's received notification (not served here): it holds the payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    public final JSONObject payload;

    OSNotification(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject toJSONObject() {
        return payload;
    }
}
