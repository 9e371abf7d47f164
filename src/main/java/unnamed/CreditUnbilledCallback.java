package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Refreshes the stored credit and unbilled balance after a payment, then the customer details.
 */
public class CreditUnbilledCallback implements BaseResponse<JSONObject>
{
    public final PaymentActivity activity;

    public CreditUnbilledCallback(PaymentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (requestsBlocked)
        {
            Dialog progressDialog = PaymentActivity.getProgressDialog(activity);
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
        else if (error)
        {
            // The payment itself went through, so this still reports it as paid.
            PaymentActivity.triggerFlagGenericError(activity);
        }
        else
        {
            Global.setIsMasterApiIITokenRefreshed(true);
            PaymentActivity.triggerCustomerDetailsApi(activity);
        }
    }
}
