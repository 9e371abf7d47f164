/*
 * Handles the reply to a VAS subscribe or unsubscribe request, working through EditAddonFragment's
 * static members. A blocked or failed request closes the loading dialog and reloads the screen. A
 * failure then shows the general error or the failed-add-on dialog. On success the success dialog
 * shows and the services are fetched again.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * A VAS subscribed, or unsubscribed when isRenewal is set: the success dialog, then the screen
 * reloads. On failure the list is redrawn so the switch shows the service's state again.
 */
public class SubscribeVasHandler implements BaseResponse<JSONObject>
{
    /**
     * The service the request was for; only the success dialog reads it.
     */
    public final AddOnVasServices addOn;

    public SubscribeVasHandler(AddOnVasServices addOn)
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
            // A blocked request also reloads, so a switch the user flipped is reset just as on
            // failure.
            EditAddonFragment.reloadEditAddOn();
        }
        else if (error)
        {
            if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
            {
                EditAddonFragment.loadingDialog.dismiss();
            }
            EditAddonFragment.reloadEditAddOn();
            // When the generic-error flag is set, the general error is shown instead of the add-on
            // failure, and the flag is cleared first so the next reply starts unset.
            if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                FabricAnalytics.logAddOnFailedDialog();
                // The msisdn fills both of the dialog's number arguments.
                CustomDialog.showFailedServicesDialog(DialogType.kFAILED_EDIT_ADD_ON, EditAddonFragment.msisdn, EditAddonFragment.msisdn);
            }
        }
        else
        {
            FabricAnalytics.logAddOnSuccessDialog();
            // isRenewal tells the dialog whether this was an unsubscribe.
            CustomDialog.showPurchaseSuccessDialog(DialogType.kSUCCESS_EDIT_ADD_ON, EditAddonFragment.msisdn, addOn, EditAddonFragment.isRenewal);
            EditAddonFragment.retrieveServices();
        }
    }
}
