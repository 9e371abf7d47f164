/*
 * Ties the activity's progress dialog to the load progress the WebView reports.
 */
package unnamed;

import android.app.Dialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;

/**
 * Shows the activity's spinner while the payment page loads.
 */
public class PaymentWebChromeClient extends WebChromeClient
{
    public final PaymentActivity activity;

    public PaymentWebChromeClient(PaymentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        Dialog progressDialog = PaymentActivity.getProgressDialog(activity);
        // Null once the activity is destroyed.
        if (progressDialog == null)
        {
            return;
        }
        // Below 100 the dialog is shown if hidden, and at 100 or above it is dismissed if showing.
        // Updates of 10, 40 and 70 therefore show it once, and the final 100 closes it.
        if (newProgress < 100 && !progressDialog.isShowing())
        {
            progressDialog.show();
        }
        else if (newProgress >= 100 && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        // The base class still receives every update.
        super.onProgressChanged(view, newProgress);
    }
}
