/*
 * Reuses the email field's watcher behaviour for the password field, pointed at the password's own
 * error text.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

public class PasswordTextWatcher extends EmailTextWatcher
{
    public PasswordTextWatcher(LoginFragment fragment)
    {
        super(fragment, LoginFragment.getPasswordErrorText(fragment));
    }
}
