/*
 * Shows purchase history for the selected product type. Type "SS" uses the DCB purchase list and
 * "LS" the add-on purchase list, and onCreate reads the matching one from HistoryModel.
 * populateAdapter binds a CustomAdapter for that type and adds one card cell when any history
 * exists, or else shows an empty message. When the tab becomes visible it may POST a history
 * request for the same type, with a progress dialog and a callback that receives this fragment.
 * Any product type other than SS or LS gets no adapter and no request.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.history;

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
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddonPurchaseHistoryCallback;
import unnamed.CardCellUtils;
import unnamed.DcbPurchaseHistoryCallback;

public class PurchaseFragment extends BaseFragment {

    public View rootView;
    public TextView emptyView;
    /**
     * onCreate loads only the list that matches the product type, and the other stays null.
     */
    public List<DCBPurchaseHistory> dcbHistory;
    public List<AddonPurchaseHistory> addonHistory;
    public ArrayList<Integer> cellIndexes = new ArrayList<>();

    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

    @Override
    public int getLayout() {
        return  R.layout.fragment_purchase;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null product type skips both loads and leaves both lists null. The comparisons ignore
        // case, so "ss" also matches.
        String product = SwitchModel.getSelectedProductType();

        if (product != null) {
            if (product.equalsIgnoreCase("SS")) {
                dcbHistory = HistoryModel.getDCBPurchaseHistoryResponse();
            } else if (product.equalsIgnoreCase("LS")) {
                addonHistory = HistoryModel.getAddonPurchaseHistoryResponse();
            }
        }
    }

    @Override
    public void setupViews(View view) {

        // Define empty purchase layout view
        emptyView = (TextView) view.findViewById(R.id.txt_empty_purchase_history);

        rootView = view;

        // Emptied first, as the history callbacks do, since a view made again on the same
        // fragment runs this again.
        cellIndexes.clear();
        populateAdapter();
    }

    public final void populateAdapter() {
        Global.debugLogger(TAG, "populateAdapter()");

        // Stays null for a product type other than SS or LS, and the RecyclerView is then given no
        // adapter.
        CustomAdapter purchaseHistoryAdapter = null;

        // The literal is the receiver of equalsIgnoreCase, so a null product type simply fails
        // both tests here.
        if ("SS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {
            purchaseHistoryAdapter = new CustomAdapter(cellIndexes, CustomAdapter.PAGE.kDCB_PURCHASE_HISTORY);
        } else if ("LS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {
            purchaseHistoryAdapter = new CustomAdapter(cellIndexes, CustomAdapter.PAGE.kADDON_PURCHASE_HISTORY);
        }

        RecyclerView purchaseRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_purchase_history);
        purchaseRecyclerView.setHasFixedSize(true);
        purchaseRecyclerView.setAdapter(purchaseHistoryAdapter);
        purchaseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Global.debugLogger(TAG, "setHistoryItems()");
        // Starts at 0, so an unknown product type falls through to the empty view.
        int itemsCount = 0;
        if ("SS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {
            // For SS the count comes from a new HistoryModel call rather than the dcbHistory
            // field.
            itemsCount = HistoryModel.getDCBPurchaseHistoryResponse().size();
        } else if ("LS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {
            itemsCount = addonHistory.size();
        }
        Global.debugLogger(TAG, "count: " + itemsCount);
        if (itemsCount > 0) {
            // Purchase history is not empty
            CardCellUtils.addCell(CustomAdapter.CARD_CELL.kRECYCLERVIEW, cellIndexes);
            emptyView.setVisibility(View.GONE);

        } else {
            // Purchase history is empty
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the dialog that requestHistory opens with showProgressDialog, so it does not
        // outlive the fragment.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Log Fabric Analytics - on history screen
            FabricAnalytics.logPurchaseHistoryScreen();
            FabricAnalytics.logPurchaseScreen();

            // The DCB branch asks on an expired token, a DCB token not yet refreshed, or an empty
            // stored list. Unlike the LS branch, it checks no stored shouldCall flag.
            if ("SS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {

                // If there is no local DCB purchase history data, call the webservice
                if (LoginModel.isTokenExpired() ||
                        !Global.isDcbPurchaseHistoryApiTokenRefreshed ||
                        dcbHistory.size() == 0) {
                    requestHistory();
                }

            } else if ("LS".equalsIgnoreCase(SwitchModel.getSelectedProductType())) {

                // If there is no local add-on purchase history data, call the webservice
                if (Global.getBooleanValue("shouldCallAddonPurchaseHis") ||
                        LoginModel.isTokenExpired() ||
                        !Global.isAddOnPurchaseHistoryApiTokenRefreshed ||
                        addonHistory.size() == 0) {
                    requestHistory();
                }
            }
        }
    }

    public final void requestHistory() {
        Global.debugLogger(TAG, "makePurchaseHistoryRequest()");

        // Set on the static HistoryModel before either request is built.
        HistoryModel.accountCode = SwitchModel.getSelectedAccountNo();

        // Here the product type is the receiver, so this method needs a non-null type.
        // setUserVisibleHint calls it only after matching SS or LS.
        if (SwitchModel.getSelectedProductType().equalsIgnoreCase("SS")) {
            // The dialog is shown only inside a matching branch, so it never appears when no
            // request is sent.
            showProgressDialog();
            String historyParams = HistoryModel.getHistoryParams(HistoryModel.HISTORY_TYPE.kDCB_PURCHASE,
                    SwitchModel.getSelectedProductType());
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kHISTORY_DCB,
                    historyParams, new DcbPurchaseHistoryCallback(this));

        } else if (SwitchModel.getSelectedProductType().equalsIgnoreCase("LS")) {
            showProgressDialog();
            String historyParams = HistoryModel.getHistoryParams(HistoryModel.HISTORY_TYPE.kADD_ON_PURCHASE,
                    SwitchModel.getSelectedProductType());
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kHISTORY_ADDON,
                    historyParams, new AddonPurchaseHistoryCallback(this));
        }
    }
}
