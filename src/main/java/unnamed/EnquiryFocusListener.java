/*
 * Hides the contact form's keyboard once the enquiry field loses focus. Gaining focus does
 * nothing, so the keyboard opened by a tap stays up.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class EnquiryFocusListener implements View.OnFocusChangeListener
{
    public final ContactUsFragment fragment;

    public EnquiryFocusListener(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
        {
            ContactUsFragment.hideKeyboard(view);
        }
    }
}
