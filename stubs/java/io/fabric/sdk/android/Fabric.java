// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served here): it keeps the kits it is
// given and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    /** A Fabric kit such as Crashlytics. */
    public abstract static class Kit {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getSimpleName());
        }
    }
}
