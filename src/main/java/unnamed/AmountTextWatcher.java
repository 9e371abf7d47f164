package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

/**
 * Keeps the payment amount a plain amount: digits, group commas and one decimal point with at most
 * two decimals. Anything else typed is dropped, and editing clears the error under the field.
 */
public class AmountTextWatcher implements TextWatcher
{
    public final EditText amountView;

    public AmountTextWatcher(EditText amountView)
    {
        this.amountView = amountView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        CustomDialog.inputErrorView.setVisibility(View.INVISIBLE);

        String amount = editable.toString();
        String guarded = amount.replaceAll("[^0-9.,]", "");
        int point = guarded.indexOf('.');
        if (point >= 0)
        {
            String decimals = guarded.substring(point + 1).replaceAll("[^0-9]", "");
            guarded = guarded.substring(0, point + 1) + decimals.substring(0, Math.min(2, decimals.length()));
        }
        // Replacing the text calls this watcher again, with nothing left to change.
        if (!guarded.equals(amount))
        {
            editable.replace(0, editable.length(), guarded);
        }
    }
}
