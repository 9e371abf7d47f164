/*
 * Handles the outstanding balance reply, the first of two chained dashboard requests. A blocked or
 * failed reply closes the progress dialog, may show the general error and redraws the dashboard.
 * Success leaves the progress dialog open and asks for the credit and unbilled balance; that
 * callback then closes the dialog and redraws.
 */
package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public class DashboardOutstandingBalanceCallback implements BaseResponse<JSONObject>
{
    public final DashboardFragment fragment;

    public DashboardOutstandingBalanceCallback(DashboardFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (requestsBlocked || error)
        {
            Dialog progressDialog = DashboardFragment.getProgressDialog(fragment);
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // A failure without the generic-error flag shows no dialog here; the dashboard simply
            // redraws with what is stored.
            if (!requestsBlocked && Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            DashboardFragment.reloadDashboard();
        }
        else
        {
            // The stored balance is now fresh; the unbilled balance follows, and it redraws the cards.
            Global.setIsMasterApiITokenRefreshed(true);
            DashboardFragment.requestCreditUnbilledBalance(fragment);
        }
    }
}
