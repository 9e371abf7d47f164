/*
 * Always closes the shared progress dialog first, then shows one of three results. A blocked
 * request shows nothing, a failure shows an error dialog, and a success shows the success dialog
 * after an analytics event.
 */
package unnamed;

import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Result of the change-of-plan ticket request that the MSISDN confirmation sends.
 */
public final class ChangePlanCallback implements BaseResponse<JSONObject>
{
    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (CustomDialog.progressDialog != null && CustomDialog.progressDialog.isShowing())
        {
            CustomDialog.progressDialog.dismiss();
        }
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            // isGenericError chooses the plain general error. It is consumed here, set back to
            // false once shown, so a later failure gets the retry dialog unless the flag is set
            // again.
            if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                // Its "try again" button sends the same request again.
                CustomDialog.showFailedChangePlanDialog();
            }
        }
        else
        {
            FabricAnalytics.logChangePlanSuccess();
            CustomDialog.showDialog(DialogType.kSUCCESS_CHANGE_PLAN);
        }
    }
}
