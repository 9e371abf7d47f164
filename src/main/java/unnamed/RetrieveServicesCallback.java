package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Refreshes the line's services after a roaming deposit, then its subscribed add-ons.
 */
public class RetrieveServicesCallback implements BaseResponse<JSONObject>
{
    public final PaymentActivity activity;

    public RetrieveServicesCallback(PaymentActivity activity)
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
            PaymentActivity.triggerSubscribedAddOnBalanceApi(activity);
        }
    }
}
