package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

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
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
