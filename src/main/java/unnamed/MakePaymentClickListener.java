/*
 * Handles the dashboard's make-payment tap: it logs the tap, then opens the payment dialog only
 * when Global.isFeatureAccessible(0) passes.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

public class MakePaymentClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public MakePaymentClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // Logged before the check, so taps that open no payment dialog are counted too.
        FabricAnalytics.logDashboardMakePaymentTap();
        // A processing or terminated account gets its own dialog instead.
        if (Global.isFeatureAccessible(0))
        {
            CustomDialog.showDialog(DialogType.kMAKE_PAYMENT);
        }
    }
}
