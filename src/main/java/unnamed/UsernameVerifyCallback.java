/*
 * Handles the reply to the login screen's username check. The progress dialog closes first. A
 * blocked request re-enables the next button. A failure shows the no-connection text, the general
 * error or the invalid-username text, and success logs the step and moves to the password screen.
 */
package unnamed;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import org.json.JSONObject;

/**
 * An existing user goes on to the password page; otherwise the reason shows under the email
 * field. Every branch enables the next button again.
 */
public class UsernameVerifyCallback implements BaseResponse<JSONObject>
{
    public final LoginFragment fragment;

    public UsernameVerifyCallback(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        fragment.dismissProgressDialog();
        if (requestsBlocked)
        {
            // A blocked request shows nothing, so the button is the only thing restored.
            LoginFragment.getNextButton(fragment).setEnabled(true);
        }
        else if (error)
        {
            // No connection is checked before the generic flag, so it wins when both are set.
            if (LoginModel.hasNoConnection)
            {
                LoginFragment.showErrorMessage(fragment, R.string.no_connection);
                // The flag is reset once its message is shown, so the next failure is judged
                // afresh.
                LoginModel.hasNoConnection = false;
            }
            else if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                // This branch shows a dialog rather than a message under the field, so it enables
                // next itself.
                LoginFragment.getNextButton(fragment).setEnabled(true);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                LoginFragment.showErrorMessage(fragment, R.string.invalid_username);
            }
        }
        else
        {
            FabricAnalytics.logLoginPasswordScreen();
            LoginFragment.showNextScreen(fragment);
        }
    }
}
