// Stand-in for OneSignal's notification payload (not served here): the title, body and additional
// data of the notification handed in.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;

    OSNotificationPayload(JSONObject json) {
        title = json.optString("title");
        body = json.optString("body");
        additionalData = json.optJSONObject("additionalData");
    }
}
