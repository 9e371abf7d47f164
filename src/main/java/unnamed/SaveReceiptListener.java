package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;

import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Saves the receipt layout as a PDF (Global.createPDF, which then shows the saved-receipt dialog).
 * Without the storage permission it is asked for instead, and the user saves again once granted.
 */
public class SaveReceiptListener implements View.OnClickListener
{
    public final ImageButton dismissButton;
    public final ConstraintLayout receiptLayout;

    public SaveReceiptListener(ImageButton dismissButton, ConstraintLayout receiptLayout)
    {
        this.dismissButton = dismissButton;
        this.receiptLayout = receiptLayout;
    }

    @Override
    public void onClick(View view)
    {
        Activity activity = (Activity) Global.getCurrentContext();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            Global.checkWritePermission(activity);
            return;
        }
        // The close button is left out of the saved page.
        dismissButton.setVisibility(View.INVISIBLE);
        Global.createPDF(activity, receiptLayout, receiptLayout.getHeight(), receiptLayout.getWidth());
        dismissButton.setVisibility(View.VISIBLE);
    }
}
