/*
 * Handles the reply to the support form sent from ContactUsFragment. The fragment's progress
 * dialog is hidden first, and a blocked request ends there. Otherwise the outcome is logged and a
 * success, failed-form or general error dialog is shown.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public final class SupportFormCallback implements BaseResponse<JSONObject>
{
    public final ContactUsFragment fragment;

    public SupportFormCallback(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // This runs before the blocked check so that a blocked request does not leave the dialog
        // up.
        ContactUsFragment.hideProgressDialog(fragment);
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            FabricAnalytics.logContactUsFailed();
            // The generic-error flag chooses the general error over the form failure, and it is
            // cleared so the next reply starts unset.
            if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                CustomDialog.showDialog(DialogType.kFAILED_SUPPORT_FORM);
            }
        }
        else
        {
            FabricAnalytics.logContactUsSuccess();
            CustomDialog.showDialog(DialogType.kSUCCESS_SUPPORT_FORM);
        }
    }
}
