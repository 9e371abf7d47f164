package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * The receipt's cancel button closes it. When a request failed on the way to the receipt (e.g. a
 * refresh after a successful payment), the general error follows.
 */
public class ReceiptCancelListener implements View.OnClickListener
{
    public final Boolean genericError;

    public ReceiptCancelListener(Boolean genericError)
    {
        this.genericError = genericError;
    }

    @Override
    public void onClick(View view)
    {
        CustomDialog.currentDialog.dismiss();
        if (genericError)
        {
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
    }
}
