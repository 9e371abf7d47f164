package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Last step of reloading the edit add-on screen: the line's subscribed add-ons and balances are
 * stored (the line tab shows them on return) and the list is redrawn.
 */
public final class EditAddonBalanceResponseHandler implements BaseResponse<JSONObject>
{
    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
        {
            EditAddonFragment.loadingDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.errorLogger("EditAddonFragment", "add-on balance failed");
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            EditAddonFragment.reloadEditAddOn();
        }
    }
}
