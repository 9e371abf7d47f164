package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;

/**
 * Watches the payment page's navigation. The page sends the user back to the merchant through a
 * URL containing "/payment/return"; that URL is not loaded, and the payment status is asked for
 * instead.
 */
public class PaymentWebViewClient extends WebViewClient
{
    public static final String RETURN_PATH = "/payment/return";

    public final PaymentActivity activity;

    public PaymentWebViewClient(PaymentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url != null && url.contains(RETURN_PATH))
        {
            PaymentActivity.triggerPaymentStatusApi(activity);
            return true;
        }
        return false;
    }
}
