package unnamed;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Reply to the good-paymaster check for the chosen credit limit: an account that must pay a
 * deposit is told so, any other is asked to confirm.
 */
public class GoodPayMasterCallback implements BaseResponse<JSONObject>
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
            if (Global.getBooleanValue("shouldPayDeposit"))
            {
                CustomDialog.showDepositNeededCreditLimitDialog();
            }
            else
            {
                CustomDialog.showDialog(DialogType.kCONFIRMATION_CREDIT_LIMIT);
            }
        }
        else if (Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            CustomDialog.showDialog(DialogType.kFAILED_CREDIT_LIMIT);
        }
    }
}
