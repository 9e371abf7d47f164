/*
 * Dialog click listener that tries to start Google Play services' resolution for the current
 * availability status. The status is checked against the app context from OneSignal, turned into a
 * pending intent for the stored activity and sent at once. A cancelled intent is ignored, and any
 * other failure is only printed, so a click never throws.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;
import com.onesignal.OneSignal;

public class PlayServicesErrorListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PlayServicesErrorListener(Runnable handler, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            // The availability status code is passed straight to the resolution call, so the
            // intent targets whatever problem is current at click time.
            availability.getErrorResolutionPendingIntent(activity,
                    availability.isGooglePlayServicesAvailable(OneSignal.appContext),
                    9000).send();
        } catch (PendingIntent.CanceledException ignore) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
