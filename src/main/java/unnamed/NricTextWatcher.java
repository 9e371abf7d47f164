package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Lays the digits typed over the NRIC mask (######-##-####) as they are typed.
 */
public class NricTextWatcher implements TextWatcher
{
    public final EditText editText;

    public NricTextWatcher(EditText editText)
    {
        this.editText = editText;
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
        String formatted = Global.formatNRIC(s.toString());
        if (!formatted.equals(s.toString()))
        {
            // Detached while the text is replaced, so the change does not come back here.
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
