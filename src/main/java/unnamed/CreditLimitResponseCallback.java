/*
 * Handles the reply to the request a CustomAdapter row makes before the credit limit chooser
 * opens. The adapter's progress dialog is closed on every outcome. Success opens the chooser, a
 * failure shows the general error dialog, and a blocked request shows nothing.
 */
package unnamed;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public class CreditLimitResponseCallback implements BaseResponse<JSONObject>
{
    public final CustomAdapter adapter;

    public CreditLimitResponseCallback(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (adapter.progressDialog != null && adapter.progressDialog.isShowing())
        {
            adapter.progressDialog.dismiss();
        }

        if (!requestsBlocked && !error)
        {
            CustomDialog.showDialog(DialogType.kCHOOSE_CREDIT_LIMIT);
        }
        else if (!requestsBlocked)
        {
            // The generic-error flag is cleared whether or not it was set, so it cannot carry over
            // to a later reply.
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
    }
}
