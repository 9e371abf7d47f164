/*
 * Reports the device's current mobile network type as a coarse label read from the system
 * telephony service.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ConnectionUtil {

    public static String getNetworkClass(Context context) {
        TelephonyManager teleManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = teleManager.getNetworkType();

        // Only LTE maps to "4G_LTE"; every other type, including unknown or 3G, yields "Others".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_LTE: {
                return "4G_LTE";
            }
            default: {
                return "Others";
            }
        }
    }
}
