package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.UpdateCreditLimit;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.UpdateCreditLimitModel;

import org.json.JSONObject;

/**
 * Reply to the credit limit update. A deposit still to be paid opens the payment page (its result
 * comes back to MainPageActivity as request 200); otherwise the limit is raised and the dashboard
 * reloads its credit and unbilled balance.
 */
public class UpdateCreditLimitCallback implements BaseResponse<JSONObject>
{
    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (CustomDialog.progressDialog.isShowing())
        {
            CustomDialog.progressDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (!error)
        {
            UpdateCreditLimit updateCreditLimit = UpdateCreditLimitModel.getUpdateCreditLimit();
            if (updateCreditLimit.isShouldPayDeposit())
            {
                Intent intent = new Intent(Global.currentContext, PaymentActivity.class);
                intent.putExtra("link", updateCreditLimit.getLink());
                intent.putExtra("requestCode", PaymentActivity.UPDATE_CREDIT_LIMIT_REQUEST_CODE);
                ((Activity) Global.currentContext).startActivityForResult(intent, PaymentActivity.UPDATE_CREDIT_LIMIT_REQUEST_CODE);
            }
            else
            {
                Global.saveBoolean("reloadUnbilledUsage", true);
                DashboardFragment.dashboardAdapter.reloadUnbilledUsage();
                CustomDialog.showDialog(DialogType.kSUCCESS_CREDIT_LIMIT);
            }
        }
        else if (Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            // The deposit answer of the good-paymaster check decides which failure is shown.
            CustomDialog.showDialog(Global.getBooleanValue("shouldPayDeposit") ? DialogType.kFAILED_CREDIT_LIMIT : DialogType.kNO_DEPOSIT_NEEDED_CREDIT_LIMIT);
        }
    }
}
