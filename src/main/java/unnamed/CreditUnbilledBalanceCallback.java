/*
 * Handles the credit and unbilled balance reply, the second step that
 * DashboardOutstandingBalanceCallback starts. It closes the fragment's progress dialog. On success
 * it marks the stored balance data as refreshed and clears reloadUnbilledUsage; on failure it
 * shows the general error or the disabled-cards dialog. Every outcome, a blocked one included,
 * ends by redrawing the dashboard.
 */
package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public class CreditUnbilledBalanceCallback implements BaseResponse<JSONObject>
{
    public final DashboardFragment fragment;

    public CreditUnbilledBalanceCallback(DashboardFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        Dialog progressDialog = DashboardFragment.getProgressDialog(fragment);
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        if (!requestsBlocked && !error)
        {
            Global.setIsMasterApiIITokenRefreshed(true);
            // Clearing this records that no further unbilled-usage reload is pending.
            Global.saveBoolean("reloadUnbilledUsage", false);
        }
        else if (!requestsBlocked && Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else if (!requestsBlocked)
        {
            // Server failures other than 510, 600 and 401 arrive without the generic-error flag
            // (WebServiceManager.handleResponse): the credit and unbilled cards are unavailable.
            CustomDialog.showDialog(DialogType.kDISABLED_CREDIT_UNBILLED);
        }
        // The redraw runs even for a blocked request, so the cards always show whatever is stored
        // at that moment.
        DashboardFragment.reloadDashboard();
    }
}
