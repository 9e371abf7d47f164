/*
 * Watches a contact form field and blanks the contact error label that ContactUsFragment exposes
 * as soon as the field holds any text. Emptying the field again leaves the label as it is, e.g.
 * deleting the last character does not bring the error back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class ContactTextWatcher implements TextWatcher
{
    public final ContactUsFragment fragment;

    public ContactTextWatcher(ContactUsFragment fragment)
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
            ContactUsFragment.getContactError(fragment).setText("");
        }
    }
}
