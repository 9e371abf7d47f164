package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Last refresh after a payment (an account's status may change with it); ends the activity as paid.
 */
public class CustomerDetailsCallback implements BaseResponse<JSONObject>
{
    public final PaymentActivity activity;

    public CustomerDetailsCallback(PaymentActivity activity)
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
            Global.setIsCustomerDetailsApiTokenRefreshed(true);
            Dialog progressDialog = PaymentActivity.getProgressDialog(activity);
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            activity.setResult(PaymentActivity.RESULT_OK);
            activity.finish();
        }
    }
}
