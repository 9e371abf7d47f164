/*
 * Make-payment button on the charges breakdown screen. The tap is always logged, and the payment
 * dialog opens only when feature 0 is accessible; otherwise nothing visible happens here.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.dashboard.ChargesBreakdownFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

public class ChargesBreakdownClickListener implements View.OnClickListener
{
    public final ChargesBreakdownFragment fragment;

    public ChargesBreakdownClickListener(ChargesBreakdownFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logChargersBreakDownMakePaymentTap();
        if (Global.isFeatureAccessible(0))
        {
            CustomDialog.showDialog(DialogType.kMAKE_PAYMENT);
        }
    }
}
