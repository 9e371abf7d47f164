/*
 * Handles the outcome of a login request for the given LoginFragment, recording the result with
 * the analytics logger and updating login state and the fragment's views. A blocked request is
 * logged as maintenance. An error marks the user logged out and picks one message from two
 * one-shot flags: no connection first, then a generic server error, and otherwise an incorrect
 * password. Every branch dismisses the progress dialog, and success also finishes the host
 * activity.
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

public class LoginResponseHandler implements BaseResponse<JSONObject>
{
    public final LoginFragment fragment;

    public LoginResponseHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (requestsBlocked)
        {
            FabricAnalytics.sharedInstance().logLogin(false, "Server Maintenance");
            fragment.dismissProgressDialog();
        }
        else if (error)
        {
            LoginModel.setIsUserLoggedIn(false);
            Global.errorLogger(fragment.TAG, "Invalid user or password");
            // The no-connection flag is cleared once reported, so it affects only this one failed
            // attempt.
            if (LoginModel.hasNoConnection)
            {
                FabricAnalytics.sharedInstance().logLogin(false, "No internet connection");
                LoginFragment.getPasswordErrorText(fragment).setText(R.string.no_connection);
                LoginModel.hasNoConnection = false;
            }
            else if (Global.getBooleanValue("isGenericError"))
            {
                FabricAnalytics.sharedInstance().logLogin(false, "Server Connection issue");
                LoginFragment.clearFragmentTextView(fragment, LoginFragment.getPasswordErrorText(fragment));
                Global.saveBoolean("isGenericError", false);
                LoginFragment.getNextButton(fragment).setEnabled(true);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                FabricAnalytics.sharedInstance().logLogin(false, "Incorrect Password");
                //Log login failure
                LoginFragment.getPasswordErrorText(fragment).setText(R.string.invalid_password);
            }
            fragment.dismissProgressDialog();
        }
        else
        {
            FabricAnalytics.sharedInstance().logLogin(true, "Success");
            LoginModel.setIsUserLoggedIn(true);
            // Stored product and account selections are removed so no earlier choice carries over
            // into the new session.
            Global.removeValue("selectedProductType");
            Global.removeValue("selectedAccountNo");
            // The entered email is kept through Global.setTempEmail before the fragment's activity
            // is finished.
            Global.setTempEmail(LoginFragment.getEmailEditText(fragment).getText().toString());
            fragment.dismissProgressDialog();
            // The dialog is dismissed before the activity finishes, so it is not left attached to
            // a closing activity.
            fragment.getActivity().finish();
        }
    }
}
