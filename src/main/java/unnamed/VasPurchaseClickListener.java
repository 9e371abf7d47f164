/*
 * Handles an add-on or top-up buy button: it logs the confirm-dialog event and opens the
 * confirmation dialog with the adapter's account number and this add-on.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * The buy button of an add-on or top-up on the edit add-on screen; the dialog's OK buys it.
 */
public class VasPurchaseClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    /**
     * The add-on of the row this button belongs to, fixed when the listener is created.
     */
    public final AddOnVasServices addOn;

    public VasPurchaseClickListener(CustomAdapter adapter, AddOnVasServices addOn)
    {
        this.adapter = adapter;
        this.addOn = addOn;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logEditAddOnConfirmDialog();
        CustomDialog.showPurchaseDialog(DialogType.kCONFIRMATION_EDIT_ADD_ON, adapter.accountNumber, addOn);
    }
}
