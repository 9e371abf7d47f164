package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * The X of every CustomDialog closes it and takes no further step.
 */
public class DialogDismissListener implements View.OnClickListener
{
    public final DialogType type;
    public final Dialog dialog;

    public DialogDismissListener(DialogType type)
    {
        this.type = type;
        this.dialog = CustomDialog.currentDialog;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logDialogCloseButtonClicked();
        dialog.dismiss();
        // A VAS switch that asked for these goes back to the service's state.
        if (type == DialogType.kCONFIRMATION_EDIT_ADD_ON || type == DialogType.kDEPOSIT_NEEDED_IR)
        {
            EditAddonFragment.reloadEditAddOn();
        }
    }
}
