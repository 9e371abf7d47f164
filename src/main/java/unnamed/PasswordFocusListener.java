package unnamed;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

/**
 * Hides the keyboard when the password field loses focus, as EmailFocusListener does for the email
 * field.
 */
public class PasswordFocusListener extends EmailFocusListener
{
    public PasswordFocusListener(LoginFragment fragment)
    {
        super(fragment);
    }
}
