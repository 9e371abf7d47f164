/*
 * Handles the reply to an add-on purchase made from the edit add-on screen. A blocked request only
 * dismisses the loading dialog. An error dismisses it, then shows either the general error, when
 * the isGenericError flag is set, or the failed add-on dialog.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;

import org.json.JSONObject;

/**
 * A bought add-on or top-up: the success dialog, then the screen reloads (services, then
 * balances, whose handler dismisses the spinner), and the purchase history is fetched again the
 * next time it is shown.
 */
public class PurchaseAddOnHandler implements BaseResponse<JSONObject>
{
    /**
     * The purchased add-on, handed to the success dialog.
     */
    public final AddOnVasServices addOn;

    public PurchaseAddOnHandler(AddOnVasServices addOn)
    {
        this.addOn = addOn;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (requestsBlocked)
        {
            if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
            {
                EditAddonFragment.loadingDialog.dismiss();
            }
        }
        else if (error)
        {
            if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
            {
                EditAddonFragment.loadingDialog.dismiss();
            }
            if (Global.getBooleanValue("isGenericError"))
            {
                // The flag is reset before the dialog is shown, so a later failure starts from
                // false.
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                FabricAnalytics.logAddOnFailedDialog();
                // The same msisdn fills both of the dialog's line arguments.
                CustomDialog.showFailedServicesDialog(DialogType.kFAILED_EDIT_ADD_ON, EditAddonFragment.msisdn, EditAddonFragment.msisdn);
            }
        }
        else
        {
            FabricAnalytics.logMoreAddOnsSuccess();
            FabricAnalytics.logAddOnSuccessDialog();
            Global.saveBoolean(HistoryModel.CALL_ADDON_HIS, true);
            CustomDialog.showPurchaseSuccessDialog(DialogType.kSUCCESS_EDIT_ADD_ON, EditAddonFragment.msisdn, addOn, false);
            // The loading dialog is not dismissed on this path; the reload runs after the success
            // dialog is shown.
            EditAddonFragment.retrieveServices();
        }
    }
}
