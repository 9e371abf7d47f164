/*
 * Handles the reply to a PurchaseFragment's DCB purchase history request. The progress dialog
 * closes on every outcome. A blocked reply does nothing more, and a failure is logged and shown as
 * the general error.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.history.PurchaseFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;

import org.json.JSONObject;

/**
 * The account's carrier-billed (DCB) purchases (mobile accounts) are stored: the tab takes them
 * from the store, marks them fresh and redraws.
 */
public class DcbPurchaseHistoryCallback implements BaseResponse<JSONObject>
{
    public final PurchaseFragment fragment;

    public DcbPurchaseHistoryCallback(PurchaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        fragment.dismissProgressDialog();

        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.errorLogger(fragment.TAG, "dcb purchase history failed");
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            return;
        }

        fragment.dcbHistory = HistoryModel.getDCBPurchaseHistoryResponse();
        Global.setIsDcbPurchaseHistoryApiTokenRefreshed(true);
        // Without a rootView there is no view to draw into, so only the data and the fresh flag
        // are kept.
        if (fragment.rootView != null)
        {
            // The index list is cleared first so populateAdapter does not add to the previous
            // rows' indexes.
            fragment.cellIndexes.clear();
            fragment.populateAdapter();
        }
    }
}
