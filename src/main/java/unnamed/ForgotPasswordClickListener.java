/*
 * Handles the forgot-password link by logging the tap and opening the dialog where the reset is
 * requested.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

public class ForgotPasswordClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public ForgotPasswordClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logForgotPasswordDialog();
        // This opens the input dialog directly, without the ID-type selection that forgot email
        // starts with.
        CustomDialog.showDialog(DialogType.kINPUT_FORGOT_PASSWORD);
    }
}
