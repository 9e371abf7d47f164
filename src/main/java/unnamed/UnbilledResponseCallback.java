/*
 * Handles the reply to the unbilled usage request with the adapter's progress dialog. The dialog
 * closes first. Success then unblocks the dashboard and reloads it, and failures show the general
 * error or the disabled credit and unbilled dialog. A blocked request does nothing more.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public class UnbilledResponseCallback implements BaseResponse<JSONObject>
{
    public final CustomAdapter adapter;

    public UnbilledResponseCallback(CustomAdapter adapter)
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

        // Each branch tests requestsBlocked itself, so a blocked reply matches none of them and
        // only the dialog close above takes effect.
        if (!requestsBlocked && !error)
        {
            // Unblocking shows the credit limit and unbilled cards and collapses load more.
            Global.setIsMasterApiIITokenRefreshed(true);
            Global.setDashboardScrollingBlocked(false);
            // UpdateCreditLimitCallback sets this flag after a raised limit, and it is cleared
            // here once the usage has loaded.
            Global.saveBoolean("reloadUnbilledUsage", false);
            DashboardFragment.reloadDashboard();
        }
        else if (!requestsBlocked && Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else if (!requestsBlocked)
        {
            // Server failures other than 510, 600 and 401 arrive without the generic-error flag.
            CustomDialog.showDialog(DialogType.kDISABLED_CREDIT_UNBILLED);
        }
    }
}
