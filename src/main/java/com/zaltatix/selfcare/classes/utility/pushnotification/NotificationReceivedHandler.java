package com.zaltatix.selfcare.classes.utility.pushnotification;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebeApplication;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

import org.json.JSONObject;

//On Receiving Push Notification
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    /**
     * OneSignal calls this when a push notification is received. With the app open, its title and
     * body are shown at once; otherwise they are shown when it is opened from the tray.
     */
    @Override
    public void notificationReceived(OSNotification notification) {
        notification.toJSONObject().toString();
        if (Global.languageChoice != null && Global.isAppOnForeground(WebeApplication.getInstance(), WebeApplication.getInstance().getPackageName())) {
            setDialogText(notification);
            CustomDialog.showDialog(DialogType.kPUSH_NOTIFICATION);
        }
    }

    /**
     * Hands the notification's title, body and funding status (additional data, "" without it) to
     * the kPUSH_NOTIFICATION dialog.
     */
    public static void setDialogText(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        CustomDialog.titleText = notification.payload.title;
        CustomDialog.bodyText = notification.payload.body;
        CustomDialog.fundingStatus = data != null ? data.optString("fundingStatus") : "";
    }
}
