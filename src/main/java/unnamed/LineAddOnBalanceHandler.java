package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * The line's subscribed add-ons and balances are stored; the line is marked fresh (keyed by
 * "currentMsisdn") and the tab is drawn from the store.
 */
public class LineAddOnBalanceHandler implements BaseResponse<JSONObject>
{
    public final LineFragment fragment;

    public LineAddOnBalanceHandler(LineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        Dialog progressDialog = LineFragment.accessProgressDialog(fragment);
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
            Global.errorLogger("LineFragment", "add-on balance failed");
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            Global.setIsLineApiTokenRefreshed(true, false);
        }
        // Whatever is stored for the line is shown, also after a failure.
        LineFragment.accessPopulateAdapter(fragment);
    }
}
