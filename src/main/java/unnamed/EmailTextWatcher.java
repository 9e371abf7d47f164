package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

/**
 * Clears the email error as soon as the address is edited (PasswordTextWatcher: the password
 * error, as the password is edited).
 */
public class EmailTextWatcher implements TextWatcher
{
    public final LoginFragment fragment;
    public final TextView errorText;

    public EmailTextWatcher(LoginFragment fragment)
    {
        this(fragment, LoginFragment.getEmailErrorText(fragment));
    }

    public EmailTextWatcher(LoginFragment fragment, TextView errorText)
    {
        this.fragment = fragment;
        this.errorText = errorText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        LoginFragment.clearFragmentTextView(fragment, errorText);
    }
}
