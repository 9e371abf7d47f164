/*
 * Handles the result of an add-on edit request by acting on static members of EditAddonFragment. A
 * blocked request takes precedence over an error and only closes the loading dialog if it is
 * showing. An error also logs and shows the general error dialog. Success refreshes the adapter's
 * list and then reloads the add-on balance.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public final class EditAddonResponseHandler implements BaseResponse<JSONObject>
{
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
            Global.errorLogger("EditAddonFragment", "retrieve services failed");
            if (EditAddonFragment.loadingDialog != null && EditAddonFragment.loadingDialog.isShowing())
            {
                EditAddonFragment.loadingDialog.dismiss();
            }
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            // The success branch leaves loadingDialog untouched.
            EditAddonFragment.adapter.notifyDataSetChanged();
            EditAddonFragment.loadAddOnBalance();
        }
    }
}
