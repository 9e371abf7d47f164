/*
 * Shows the selected account's bill history as a list of cards. onCreate takes the stored bill
 * list from HistoryModel, and setupViews builds cells from it through populateAdapter, showing an
 * empty message when there are no bills. Each time the tab becomes visible, it may POST a fresh
 * history request through Global.webServiceMngr while a progress dialog shows. BillHistoryCallback
 * receives this fragment to handle the reply. onDestroy dismisses the dialog if it is still up.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.history;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillHistoryCallback;
import unnamed.CardCellUtils;

public class BillFragment extends BaseFragment {

    public View rootView;
    public TextView emptyView;
    public Dialog loadingDialog;
    public List<BillDetail> billDetails;
    /**
     * Index list handed to CustomAdapter and filled by populateAdapter. It must be emptied before
     * each refill, or cells would repeat.
     */
    public ArrayList<Integer> cellIndexes = new ArrayList<>();

    public static BillFragment newInstance() {
        return new BillFragment();
    }

    @Override
    public int getLayout() {
        return  R.layout.fragment_bill;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = Global.getProgressDialog(getActivity());
        // May be null or empty. setUserVisibleHint treats both as having no local data.
        billDetails = HistoryModel.getBillHistoryResponse();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If this runs before onCreate, loadingDialog and billDetails are still null. The dialog
        // is then skipped, but noData is true, so the request is still sent.
        if (isVisibleToUser) {

            // Log Fabric Analytics - on history screen
            FabricAnalytics.logBillScreen();

            Global.debugLogger(TAG, "setUserVisibleHint");

            // If there is no local bill history data, call the webservice
            boolean noData = billDetails == null || billDetails.size() == 0;
            // Any one of four conditions sends a request: the stored shouldCallBillHis flag, an
            // expired login token, a bill-history token not yet refreshed, or no local bills.
            // Example: with 3 stored bills, the flag false and the token valid and refreshed,
            // nothing is sent and the stored list stays.
            if (Global.getBooleanValue("shouldCallBillHis") ||
                        LoginModel.isTokenExpired() ||
                        !Global.getIsBillHistoryApiTokenRefreshed() ||
                        noData) {
                Global.debugLogger(TAG, "makeBillHistoryRequest()");

                // isShowing is checked so a second visibility change during a pending request does
                // not show the dialog again.
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show();

                // HistoryModel.accountCode is static and is set from the current selection just
                // before the request parameters are built.
                HistoryModel.accountCode = SwitchModel.getSelectedAccountNo();
                String params = HistoryModel.getHistoryParams(HistoryModel.HISTORY_TYPE.kBILL, SwitchModel.getSelectedProductType());
                // The callback is handed this fragment, whose public fields and populateAdapter it
                // can use.
                Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kHISTORY_BILL, params, new BillHistoryCallback(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so no dialog stays showing once the fragment is gone.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void setupViews(View view) {

        // Define empty bill layout view
        emptyView = (TextView) view.findViewById(R.id.txt_empty_bill_history);

        // Kept so populateAdapter can find the RecyclerView again when it is called outside
        // setupViews.
        rootView = view;

        // Emptied first, as BillHistoryCallback does, since a view made again on the same
        // fragment runs this again.
        cellIndexes.clear();
        populateAdapter();
    }

    public final void populateAdapter() {
        Global.debugLogger(TAG, "populateAdapter()");
        // The adapter is handed cellIndexes before the loop below fills it.
        CustomAdapter billHistoryAdapter = new CustomAdapter(cellIndexes, CustomAdapter.PAGE.kHISTORY_BILL);

        RecyclerView billRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_bill_history);
        billRecyclerView.setHasFixedSize(true);
        billRecyclerView.setAdapter(billHistoryAdapter);
        billRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Global.debugLogger(TAG, "setBillHistoryItems()");
        // The count comes from billDetails as it stands now, set in onCreate or later by other
        // code, not from the adapter.
        int itemsCount = billDetails.size();
        // The loop index advances only through the value addCell returns, with a step
        // argument of 1. No bills means no cells and the empty view is shown.
        if (itemsCount > 0) {
            // Bill history is not empty
            for (int index = 0; index < itemsCount; index = CardCellUtils.addCell
                    (CustomAdapter.CARD_CELL.kSIMPLE, cellIndexes, index, 1));

            emptyView.setVisibility(View.GONE);

        } else {
            // Bill history is empty
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
