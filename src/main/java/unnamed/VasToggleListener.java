package unnamed;

import android.widget.CompoundButton;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * A VAS switch on the edit add-on screen asks to subscribe (switched on) or unsubscribe (switched
 * off); the dialog's OK sends the request.
 */
public class VasToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final CustomAdapter adapter;
    public final AddOnVasServices addOn;

    public VasToggleListener(CustomAdapter adapter, AddOnVasServices addOn)
    {
        this.adapter = adapter;
        this.addOn = addOn;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        FabricAnalytics.logEditAddOnConfirmDialog();
        CustomDialog.showSubscribedDialog(DialogType.kCONFIRMATION_EDIT_ADD_ON, adapter.accountNumber, addOn, !isChecked);
    }
}
