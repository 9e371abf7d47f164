/*
 * Handles the forgot-email link on the sign-in screen by logging the tap and opening the first
 * dialog of that flow.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * Forgot email starts with the choice of ID type.
 */
public class ForgotEmailClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public ForgotEmailClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logForgotEmailDialog();
        // ForgotUsernameCallback later replaces the input dialog with either the email found or an
        // error dialog.
        CustomDialog.showDialog(DialogType.kSELECTION_FORGOT_EMAIL);
    }
}
