/*
 * Handles the reply to an international roaming VAS request through EditAddonFragment's static
 * members. The loading dialog closes first on every outcome. Blocked and failed requests reload
 * the screen, and a failure also shows the general error or the failed-add-on dialog. A successful
 * reply is then checked for a required deposit before the service is treated as on.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;

import org.json.JSONObject;

/**
 * International roaming: when the reply asks for a deposit, the deposit dialog shows its amount and
 * its "make payment" opens the payment page (request 202, handled by FragmentContainerActivity).
 * Without a deposit the service is on and the screen reloads.
 */
public class SubscribeVasIrHandler implements BaseResponse<JSONObject>
{
    public final AddOnVasServices addOn;

    public SubscribeVasIrHandler(AddOnVasServices addOn)
    {
        this.addOn = addOn;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // Closing here, before any branch, keeps the spinner from staying behind the deposit,
        // error or success dialog.
        if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
        {
            EditAddonFragment.loadingDialog.dismiss();
        }

        if (requestsBlocked)
        {
            EditAddonFragment.reloadEditAddOn();
        }
        else if (error)
        {
            EditAddonFragment.reloadEditAddOn();
            // The generic-error flag picks the general error and is cleared so the next reply
            // starts unset.
            if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                FabricAnalytics.logAddOnFailedDialog();
                CustomDialog.showFailedServicesDialog(DialogType.kFAILED_EDIT_ADD_ON, EditAddonFragment.msisdn, EditAddonFragment.msisdn);
            }
        }
        else if (ServicesModel.isShouldPayDeposit())
        {
            // Read by the deposit dialog.
            Global.saveBoolean("is_ir_payment", true);
            // The amount comes from the add-on passed in, not from the reply; the same value is
            // both stored and shown.
            Global.saveString("ir_deposit_value", addOn.getDepositValue());
            CustomDialog.showDepositNeededDialog(DialogType.kDEPOSIT_NEEDED_IR, addOn.getDepositValue());
        }
        else
        {
            FabricAnalytics.logAddOnSuccessDialog();
            // false stands where the plain VAS handler passes isRenewal, because this path only
            // switches roaming on.
            CustomDialog.showPurchaseSuccessDialog(DialogType.kSUCCESS_EDIT_ADD_ON, EditAddonFragment.msisdn, addOn, false);
            // Fetching the services again lets the screen show roaming as on.
            EditAddonFragment.retrieveServices();
        }
    }
}
