package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Refreshes the stored outstanding balance after a payment, then the credit and unbilled balance.
 */
public class OutstandingBalanceCallback implements BaseResponse<JSONObject>
{
    public final PaymentActivity activity;

    public OutstandingBalanceCallback(PaymentActivity activity)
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
            Global.setIsMasterApiITokenRefreshed(true);
            PaymentActivity.triggerCreditUnbilledBalanceApi(activity);
        }
    }
}
