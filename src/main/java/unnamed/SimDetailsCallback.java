/*
 * Handles the reply to the SIM details request with the adapter's progress dialog and account
 * number. A blocked request only closes the dialog. A failure shows the general error. On success
 * the PUK data is marked fresh, a PUK or PIN success is logged according to dialogType, and the
 * SIM details dialog opens for the adapter's account.
 */
package unnamed;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * The line's SIM details are stored by msisdn; the PUK or PIN dialog then shows them.
 */
public class SimDetailsCallback implements BaseResponse<JSONObject>
{
    public final CustomAdapter adapter;
    public final DialogType dialogType;

    public SimDetailsCallback(CustomAdapter adapter, DialogType dialogType)
    {
        this.adapter = adapter;
        this.dialogType = dialogType;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // The dialog is closed before any branch, so no outcome, a blocked one included, leaves
        // the spinner up.
        if (adapter.progressDialog != null && adapter.progressDialog.isShowing())
        {
            adapter.progressDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.errorLogger("SimDetailsCallback", "sim details failed");
            // The flag is cleared here so it does not carry over into the next reply.
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            // Keyed by "currentMsisdn", the line whose tab is shown.
            Global.setIsPukTokenRefreshed(true, false);
            // Any dialog type other than kSIM_PUK is logged as a PIN success.
            if (dialogType == DialogType.kSIM_PUK)
            {
                FabricAnalytics.logPukSuccess();
            }
            else
            {
                FabricAnalytics.logPinSuccess();
            }
            CustomDialog.showSimDetailsDialog(dialogType, adapter.accountNumber);
        }
    }
}
