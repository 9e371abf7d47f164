package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.history.BillFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;

import org.json.JSONObject;

/**
 * The account's bills are stored: the tab takes them from the store, marks them fresh and clears
 * the request flag that a payment sets, then redraws.
 */
public class BillHistoryCallback implements BaseResponse<JSONObject>
{
    public final BillFragment fragment;

    public BillHistoryCallback(BillFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
        {
            fragment.loadingDialog.dismiss();
        }

        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.errorLogger(fragment.TAG, "bill history failed");
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            return;
        }

        fragment.billDetails = HistoryModel.getBillHistoryResponse();
        Global.setIsBillHistoryApiTokenRefreshed(true);
        Global.saveBoolean(HistoryModel.CALL_BILL_HIS, false);
        // The view may not be made yet; setupViews draws the same list then.
        if (fragment.rootView != null)
        {
            fragment.cellIndexes.clear();
            fragment.populateAdapter();
        }
    }
}
