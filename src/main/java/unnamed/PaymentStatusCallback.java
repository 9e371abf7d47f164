package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.PaymentStatusModel;

import org.json.JSONObject;

/**
 * First step after the payment page returns. A paid payment goes on to refresh what it changed:
 * the balances for a bill or a credit-limit deposit, the line's services for a roaming deposit.
 * An unpaid one ends the activity with RESULT_FAILED.
 */
public class PaymentStatusCallback implements BaseResponse<JSONObject>
{
    public static final String PAID = "SUCCESS";

    public final PaymentActivity activity;

    public PaymentStatusCallback(PaymentActivity activity)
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
            PaymentActivity.triggerFlagGenericError(activity);
        }
        else if (PaymentActivity.setPaymentSucceeded(activity, PAID.equalsIgnoreCase(PaymentStatusModel.getPaymentStatus().getPaymentStatus())))
        {
            FabricAnalytics.logPaymentSuccess();
            if (PaymentActivity.requestCode == PaymentActivity.IR_PAY_REQUEST_CODE)
            {
                PaymentActivity.triggerRetrieveServicesApi(activity);
            }
            else
            {
                // The bill history is fetched again the next time it is shown.
                Global.saveBoolean(HistoryModel.CALL_BILL_HIS, true);
                PaymentActivity.triggerOutstandingBalanceApi(activity);
            }
        }
        else
        {
            FabricAnalytics.logPaymentFailed();
            activity.setResult(PaymentActivity.RESULT_FAILED);
            activity.finish();
        }
    }
}
