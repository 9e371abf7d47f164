package unnamed;

import android.content.Intent;

import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import org.json.JSONObject;

/**
 * With the customer details stored, the main page opens; it asks to register the device for push
 * when the login screen asked for it.
 */
public class RootCustomerDetailsCallback implements BaseResponse<JSONObject>
{
    public final RootActivity activity;

    public RootCustomerDetailsCallback(RootActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        activity.progressDialog.dismiss();
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            if (LoginModel.hasNoConnection)
            {
                CustomDialog.showDialog(DialogType.kCONNECTION_ERROR);
            }
            else
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kROOT_GENERAL_ERROR);
            }
            return;
        }
        Global.setIsCustomerDetailsApiTokenRefreshed(true);
        // The main page asks before the device is registered (kPUSH_NOTIFICATION_ONESIGNAL).
        activity.startActivity(new Intent(activity, MainPageActivity.class).putExtra(LoginFragment.CALL_PUSH_TOKEN, Global.getBooleanValue(LoginFragment.CALL_PUSH_TOKEN)));
    }
}
