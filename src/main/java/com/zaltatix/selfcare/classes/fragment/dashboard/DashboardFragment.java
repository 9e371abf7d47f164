/*
 * Shows the dashboard: a header with the customer's picture, name, account status, account number
 * and product type, above a six-card list. Data loads in two stages whenever the fragment becomes
 * visible. Stage one uses the cached outstanding balance if it can, or else shows the loading
 * dialog and posts a dashboard request. Stage two, loadCreditUnbilledBalance, does the same for
 * the credit unbilled balance. Offline, both stages just redraw the cards from cached data. The
 * adapter is held in a static field, so the static reloadDashboard can refresh the data cards
 * without an instance, and two static helpers expose the dialog and stage two to code that holds a
 * fragment.
 */
package com.zaltatix.selfcare.classes.fragment.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.AccountStatus;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.RoundedImageView;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.database.model.OutstandingBalance;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.DashboardOutstandingBalanceCallback;
import unnamed.CreditUnbilledBalanceCallback;

public class DashboardFragment extends BaseFragment {

    /**
     * Created in onCreate and shown before each network request; loadCreditUnbilledBalance
     * dismisses it on every branch that does not send a request.
     */
    public Dialog loadingDialog;

    /**
     * Static, so it refers to the adapter built by the most recent setupViews call; it stays null
     * until then, and reloadDashboard does nothing while it is null.
     */
    public static CustomAdapter dashboardAdapter;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.debugLogger("DashboardFragment", "onCreate");

        loadingDialog = Global.getProgressDialog(getActivity());

        FabricAnalytics.logDashboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        Global.debugLogger("DashboardFragment", "onResume");

        // An expired token sets the global scrolling-blocked flag, which loadCreditUnbilledBalance
        // reads to skip the unbilled request and only redraw.
        if (LoginModel.isTokenExpired()) {
            Global.setDashboardScrollingBlocked(true);
        }

        // Redraws the cards from whatever is cached, without any network call.
        reloadDashboard();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Fetching runs only when the hint turns true, not when the fragment is hidden.
        if (isVisibleToUser) {
            Global.debugLogger("DashboardFragment", "setUserVisibleHint");

            Global.debugLogger("DashboardFragment", "callOutstandingBalanceApi");

            if (!Global.isNetworkAvailable(Global.currentContext)) {
                reloadDashboard();
            } else {
                OutstandingBalance outstandingBalance = MasterAPIModel.outstandingBalance(SwitchModel.getSelectedAccountNo());
                // Cached data is used only if all three hold: the token is valid, an outstanding
                // balance is cached for the account, and the first master token is marked
                // refreshed. For example, a valid token with no cached balance still sends the
                // request.
                if (!LoginModel.isTokenExpired() && outstandingBalance != null && Global.getIsMasterApiITokenRefreshed()) {
                    loadCreditUnbilledBalance();
                } else {
                    // show loading
                    if (loadingDialog != null && !loadingDialog.isShowing())
                        loadingDialog.show();

                    // The static accountCode is assigned before getMasterApiParams is called; keep
                    // the two in this order, here and in loadCreditUnbilledBalance.
                    MasterAPIModel.accountCode = SwitchModel.getSelectedAccountNo();
                    String masterApiParam = MasterAPIModel.getMasterApiParams();
                    Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kDASHBOARD, masterApiParam, new DashboardOutstandingBalanceCallback(this));
                }
            }
        }
    }

    @Override
    public void setupViews(View v) {
        Global.debugLogger("DashboardFragment", "setupViews()...");

        // CUSTOMER DETAILS
        RoundedImageView imgProfilePic = v.findViewById(R.id.img_profile_pic);
        CustomTextView txtName = v.findViewById(R.id.txt_name);
        CustomTextView txtStatus = v.findViewById(R.id.txt_status);
        CustomTextView txtAccNum = v.findViewById(R.id.txt_acc_num);
        ConstraintLayout llProductType = v.findViewById(R.id.ll_product_type);
        CustomTextView txtProductType = v.findViewById(R.id.txt_product_type);

        // customer details
        String profiePicUrl = Global.localUrl("https://www.provider.example/profile_pictures/");
        CustomerDetails customerDetails = CustomerDetailsModel.customerDetails();
        // Without customer details the base URL is loaded unchanged; the profile icon is used both
        // while loading and when the load fails.
        profiePicUrl += customerDetails != null ? customerDetails.getProfilePicture() : "";
        Picasso.get().load(profiePicUrl).fit().placeholder(R.mipmap.icon_profile).error(R.mipmap.icon_profile).into(imgProfilePic);

        txtName.setText(CustomerDetailsModel.getFullName());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Capitalises the status for display, so "SUSPENDED" becomes "Suspended"; the status must
        // be non-null and at least one character long, or substring throws.
        txtStatus.setText(CustomerDetailsModel.getAccountStatus(SwitchModel.getSelectedAccountNo()).substring(0, 1).toUpperCase().concat(CustomerDetailsModel.getAccountStatus(SwitchModel.getSelectedAccountNo()).substring(1).toLowerCase()));

        // The displayed text is compared case-insensitively with each enum constant's string form.
        // A status that matches none of them keeps the layout's default background.
        if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.SUSPENDED))) {
            txtStatus.setBackgroundResource(R.drawable.suspended_status_bg);
        } else if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.TERMINATED))
                    || txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.INACTIVE))){
            txtStatus.setBackgroundResource(R.drawable.terminated_status_bg);
        } else if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.PROCESSING))) {
            txtStatus.setBackgroundResource(R.drawable.processing_status_bg);
        }

        txtAccNum.setText(SwitchModel.getSelectedAccountNo());

        String productType = SwitchModel.getSelectedProductType();
        if (productType != null) {
            // Only the codes SS and LS change the badge; a null or other code leaves the layout
            // defaults.
            if (productType.equalsIgnoreCase("SS")) {
                llProductType.setBackgroundResource(R.drawable.ss_product_type_bg);
                txtProductType.setText(R.string.prod_type_small_screen);
            } else if (productType.equalsIgnoreCase("LS")) {
                llProductType.setBackgroundResource(R.drawable.ls_product_type_bg);
                txtProductType.setText(R.string.prod_type_large_screen);
            }
        }

        //SETUP RECYCLER VIEW
        RecyclerView rvDashboard = v.findViewById(R.id.rv_dashboard);
        rvDashboard.setHasFixedSize(false);
        ArrayList<Integer> cells = new ArrayList<>();

        CustomAdapter.CARD_CELL card1 =  CustomAdapter.CARD_CELL.kSIMPLE;
        CustomAdapter.CARD_CELL card2 =  CustomAdapter.CARD_CELL.kSOLOBUTTON;
        CustomAdapter.CARD_CELL card3 =  CustomAdapter.CARD_CELL.kBANNER;
        CustomAdapter.CARD_CELL card4 =  CustomAdapter.CARD_CELL.kSOLOBUTTON;
        CustomAdapter.CARD_CELL card5 =  CustomAdapter.CARD_CELL.kSIMPLE;
        CustomAdapter.CARD_CELL card6 =  CustomAdapter.CARD_CELL.kSIMPLE;

        // Positions 0 to 5 here match the indexes refreshed in reloadDashboard, so reordering
        // these cards means updating that method as well.
        cells.add(card1.ordinal());
        cells.add(card2.ordinal());
        cells.add(card3.ordinal());
        cells.add(card4.ordinal());
        cells.add(card5.ordinal());
        cells.add(card6.ordinal());

        dashboardAdapter = new CustomAdapter(cells, CustomAdapter.PAGE.kDASHBOARD);
        rvDashboard.setAdapter(dashboardAdapter);
        rvDashboard.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        rvDashboard.setLayoutManager(manager);
    }

    /**
     * Stage two of loading. It dismisses the dialog and redraws when offline, when scrolling is
     * blocked, or when cached data is usable. Otherwise it shows the dialog and posts the credit
     * unbilled request. Cached data is usable only when an unbilled balance is cached, the second
     * master token is marked refreshed, and the stored reloadUnbilledUsage flag is false. Setting
     * that flag therefore forces a request even when data is cached.
     */
    public final void loadCreditUnbilledBalance() {
        Global.debugLogger("DashboardFragment", "callCreditUnbilledBalanceApi");

        if (!Global.isNetworkAvailable(Global.currentContext)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

            reloadDashboard();
        } else {
            CreditUnbilledBalance unbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
            if (!Global.getDashboardScrollingBlocked()) {
                if (unbilledBalance != null && Global.getIsMasterApiIITokenRefreshed() && !Global.getBooleanValue("reloadUnbilledUsage")) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();

                    reloadDashboard();
                } else {
                    // show loading
                    if (loadingDialog != null && !loadingDialog.isShowing())
                        loadingDialog.show();

                    MasterAPIModel.accountCode = SwitchModel.getSelectedAccountNo();
                    String masterApiParam = MasterAPIModel.getMasterApiParams();
                    Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCREDIT_UNBILLED, masterApiParam, new CreditUnbilledBalanceCallback(this));
                }
            } else {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                reloadDashboard();
            }
        }
    }

    /**
     * Static so it can run without a fragment instance. It notifies positions 0, 3, 4 and 5 one by
     * one, leaving cards 1 and 2 unrefreshed.
     */
    public static void reloadDashboard() {
        Global.debugLogger("DashboardFragment", "reloading dashboard");

        if (dashboardAdapter != null) {
            dashboardAdapter.notifyItemChanged(0);
            dashboardAdapter.notifyItemChanged(3);
            dashboardAdapter.notifyItemChanged(4);
            dashboardAdapter.notifyItemChanged(5);
        }
    }

    /**
     * Static accessor for an instance's dialog; it returns null if the fragment's onCreate has not
     * yet run.
     */
    public static Dialog getProgressDialog(DashboardFragment fragment) {
        return fragment.loadingDialog;
    }

    /**
     * Static entry point to stage two for a given fragment instance.
     */
    public static void requestCreditUnbilledBalance(DashboardFragment fragment) {
        fragment.loadCreditUnbilledBalance();
    }
}
