package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

/**
 * Hides the keyboard when the email field (or, through PasswordFocusListener, the password
 * field) loses focus.
 */
public class EmailFocusListener implements View.OnFocusChangeListener
{
    public final LoginFragment fragment;

    public EmailFocusListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
        {
            CustomDialog.hideKeyboard((EditText) view);
        }
    }
}
