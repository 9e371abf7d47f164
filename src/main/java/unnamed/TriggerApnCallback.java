/*
 * Handles the reply to the APN request with the shared CustomDialog progress dialog. A blocked
 * request ends once that dialog closes. Success is only logged, and a failure shows the general
 * error or a request-failed dialog.
 */
package unnamed;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * After the TAC was sent: the APN settings go to the line by SMS, or the request failed (a wrong
 * TAC among others).
 */
public class TriggerApnCallback implements BaseResponse<JSONObject>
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
        // Success shows no dialog here; the only result the user gets is the SMS.
        if (!error)
        {
            FabricAnalytics.logAPNSettingsSuccess();
        }
        else if (Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            // Every failure without the generic flag, a wrong TAC included, gets the same
            // request_failed text.
            CustomDialog.showRequestErrorDialog(DialogType.kAPI_REQUEST_ERROR, Global.getCurrentContext().getString(R.string.request_failed));
        }
    }
}
