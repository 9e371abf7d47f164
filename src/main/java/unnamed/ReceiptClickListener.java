package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;

/**
 * "View receipt" on a bill: the receipt of the bill's latest payment, or the no-receipt dialog for
 * a bill with no payment.
 */
public class ReceiptClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    public final int position;

    public ReceiptClickListener(CustomAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (HistoryModel.getLatestPaymentDetailValues(position).isEmpty())
        {
            FabricAnalytics.logNoReceiptDialog();
            CustomDialog.showDialog(DialogType.kNO_RECEIPT);
        }
        else
        {
            CustomDialog.showBillReceiptDialog(DialogType.kVIEW_RECEIPT, position);
        }
    }
}
