/*
 * Handles the reply to the retrieve-services request started from the line tab. The tab's progress
 * dialog closes first, and a blocked request ends there. A failure is logged and shows the general
 * error. A success passes the msisdn, which LineAdapterListener stored in LineFragment, to a new
 * container activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * With the line's add-ons and VAS in memory, opens the edit add-on screen for that line.
 */
public class LineRetrieveServicesHandler implements BaseResponse<JSONObject>
{
    public final LineFragment fragment;

    public LineRetrieveServicesHandler(LineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        Dialog progressDialog = LineFragment.accessProgressDialog(fragment);
        // The fragment's dialog may be null or already closed, so it is checked before dismissing.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.errorLogger("LineFragment", "retrieve services failed");
            // The generic-error flag is cleared before the general error dialog is shown, as the
            // other reply handlers do.
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            // The edited line is the one a roaming deposit payment refreshes afterwards.
            Global.saveString("currentMsisdn", LineFragment.msisdn);
            // Global.drawerFragment is set before startActivity, so it already names the edit
            // add-on screen when the container starts.
            Global.drawerFragment = FragmentContainerActivity.fragments.kEDIT_ADDON;
            Intent intent = new Intent(Global.currentContext, FragmentContainerActivity.class);
            intent.putExtra("selectedMsisdn", LineFragment.msisdn);
            Global.currentContext.startActivity(intent);
        }
    }
}
