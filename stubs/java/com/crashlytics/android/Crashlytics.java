// Stand-in for Crashlytics (not served here): log lines go to Android's log; nothing is sent.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

public class Crashlytics extends Fabric.Kit {
    public static void log(String message) {
        Log.i("Crashlytics", message);
    }
}
