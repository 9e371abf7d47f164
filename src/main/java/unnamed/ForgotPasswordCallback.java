/*
 * Reuses ForgotUsernameCallback's reply handling, with the forgot-password error and success
 * dialogs swapped in.
 */
package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

public class ForgotPasswordCallback extends ForgotUsernameCallback
{
    public ForgotPasswordCallback(Dialog dialog)
    {
        super(dialog, DialogType.kERROR_FORGOT_PASSWORD, DialogType.kSUCCESS_FORGOT_PASSWORD);
    }
}
