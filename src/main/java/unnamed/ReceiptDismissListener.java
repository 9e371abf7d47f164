/*
 * Closes whichever dialog CustomDialog currently tracks, with no further action.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

public class ReceiptDismissListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        CustomDialog.currentDialog.dismiss();
    }
}
