package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.PayBillModel;

import org.json.JSONObject;

/**
 * Reply to the pay-bill link request sent from the payment amount dialog. The link opens the
 * payment page; the page's result comes back to the screen's onActivityResult.
 */
public class PayBillLinkCallback implements BaseResponse<JSONObject>
{
    public final Dialog dialog;

    public PayBillLinkCallback(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (CustomDialog.progressDialog != null && CustomDialog.progressDialog.isShowing())
        {
            CustomDialog.progressDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (!error)
        {
            dialog.dismiss();
            Intent intent = new Intent(Global.currentContext, PaymentActivity.class);
            intent.putExtra("link", PayBillModel.getPayBillResponse().getLink());
            intent.putExtra("requestCode", PaymentActivity.PAY_BILL_REQUEST_CODE);
            ((Activity) Global.currentContext).startActivityForResult(intent, PaymentActivity.PAY_BILL_REQUEST_CODE);
        }
        else if (Global.getBooleanValue(PayBillModel.kPaymentExceeded))
        {
            // The amount is above the maximum: the dialog stays open with the error under the field.
            Global.saveBoolean(PayBillModel.kPaymentExceeded, false);
            CustomDialog.inputErrorView.setText(R.string.payment_amount_exceeded);
            CustomDialog.inputErrorView.setVisibility(View.VISIBLE);
        }
        else
        {
            dialog.dismiss();
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
    }
}
