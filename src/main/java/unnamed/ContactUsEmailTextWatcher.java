/*
 * Watches the contact form's email field and blanks the email error label that ContactUsFragment
 * exposes once the field holds any text. Clearing the field back to empty leaves the label
 * unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class ContactUsEmailTextWatcher implements TextWatcher
{
    public final ContactUsFragment fragment;

    public ContactUsEmailTextWatcher(ContactUsFragment fragment)
    {
        this.fragment = fragment;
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
        if (s.length() > 0)
        {
            ContactUsFragment.getEmailError(fragment).setText("");
        }
    }
}
