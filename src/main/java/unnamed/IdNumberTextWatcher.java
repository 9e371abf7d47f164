package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;
import com.zaltatix.selfcare.classes.utility.Global;

public final class IdNumberTextWatcher implements TextWatcher
{
    public final ContactUsFragment fragment;

    public IdNumberTextWatcher(ContactUsFragment fragment)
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
        // An IC number (the first ID type, told by its label as the check on submit does) takes
        // the XXXXXX-XX-XXXX mask that the 14-character check expects. setText, unlike editing s,
        // is not filtered by the numeric keyboard's listener, so the dashes stay; it calls this
        // watcher again with the masked text.
        if (ContactUsFragment.idTypeText.getText().toString().equalsIgnoreCase(ContactUsFragment.idTypes[0]))
        {
            String masked = Global.formatNRIC(s.toString());
            if (!masked.equals(s.toString()))
            {
                ContactUsFragment.idNumberInput.setText(masked);
                ContactUsFragment.idNumberInput.setSelection(masked.length());
                return;
            }
        }
        if (s.length() > 0)
        {
            ContactUsFragment.idNumberError.setText("");
        }
    }
}
