package com.zaltatix.selfcare.classes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.PaymentStatusModel;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;
import com.zaltatix.selfcare.classes.webservice.model.SubscribedAddOnBalanceModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import unnamed.CreditUnbilledCallback;
import unnamed.CustomerDetailsCallback;
import unnamed.OutstandingBalanceCallback;
import unnamed.PaymentStatusCallback;
import unnamed.PaymentWebChromeClient;
import unnamed.PaymentWebViewClient;
import unnamed.RetrieveServicesCallback;
import unnamed.SubscribedAddOnBalanceCallback;

/**
 * Hosts a WebView that loads the payment page passed in the "link" extra, then runs follow-up API
 * calls on behalf of its WebView clients and request callbacks.
 */
public class PaymentActivity extends AppCompatActivity {

    /*
        Determines from where the PaymentActivity is called
     */
    public static final int UPDATE_CREDIT_LIMIT_REQUEST_CODE = 200;
    public static final int PAY_BILL_REQUEST_CODE = 201;
    public static final int IR_PAY_REQUEST_CODE = 202;

    /*
        WebView objects
     */
    public static String paymentUrl;
    public WebView webView;
    public LinearLayout paymentLayout;

    public Dialog progressDialog;

    /**
     * Static, so each onCreate overwrites it for every instance. It stays 0 when the "requestCode"
     * extra is absent, and 0 matches none of the request codes above.
     */
    public static int requestCode;

    /**
     * These shadow the Activity result constants with other values: RESULT_FAILED here is -1, the
     * platform's RESULT_OK. Callers must compare against PaymentActivity's constants.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_FAILED_GENERIC = -2;

    /**
     * Read by flagGenericError, so a payment already marked successful is still reported as
     * RESULT_OK.
     */
    public boolean paymentSucceeded = false;

    @Override
    public void onBackPressed() {
        FabricAnalytics.logWebePayBackButtonClicked();
        // remove the flag
        LoginModel.hasNoConnection = false;
        // The platform's RESULT_CANCELED (0) is none of this class's result codes, so a back
        // press is always reported as a cancellation.
        this.setResult(RESULT_CANCELED);

        // Only the IR pay flow reloads the add-on screen; other callers get no refresh.
        if (requestCode == IR_PAY_REQUEST_CODE) {
            EditAddonFragment.reloadEditAddOn();
        }

        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FabricAnalytics.logWebePayScreen();
        Global.debugLogger("PaymentActivity", "onCreate");
        Global.languageChoice.updateLanguage();

        this.setContentView(R.layout.activity_payment_web_view);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // this option adds the back arrow on the toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // if lollipop or higher, hide the gradient shadow
        View gradientShadowView = this.findViewById(R.id.gradientShadow);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gradientShadowView.setVisibility(View.GONE);
        }

        /*
            Retrieve passed data from previous activity
         */
        Intent intent = this.getIntent();
        // May be null when the extra is missing; it is handed to loadUrl unchecked.
        paymentUrl = intent.getStringExtra("link");
        requestCode = intent.getIntExtra("requestCode", 0);

        Global.debugLogger("PaymentActivity", "requestCode: " + requestCode);

        FabricAnalytics.logPaymentScreen();

        /*
            Prepare progress dialog
         */
        View progressDialogView = View.inflate(this, R.layout.progress_dialog, null);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only showLoadingIndicator or a callback can dismiss it while a
        // request is pending.
        dialog.setCancelable(false);
        dialog.setContentView(progressDialogView);
        // making parents background transparent
        Global.clearParentsBackgrounds(progressDialogView);
        progressDialog = dialog;

        /*
            Load the WebView
         */
        loadWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Global.debugLogger("PaymentActivity", "onDestroy called");

        // remove flag
        LoginModel.hasNoConnection = false;

        // The WebView is detached from its parent before destroy. Setting it to null afterwards
        // makes getWebView return null for any callback that arrives late.
        if (paymentLayout != null && webView != null) {
            paymentLayout.removeView(webView);
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Late callbacks then go through showLoadingIndicator's null checks and skip the dialog.
        progressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // triggers when tapping the back arrow on the toolbar
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not only the home arrow.
        return true;
    }

    private void loadWebView() {
        Global.debugLogger("PaymentActivity", "loadWebView()");
        Global.debugLogger("PaymentActivity", "paymentUrl: " + paymentUrl);
        WebSettings settings;

        // Reassigned on each load and read back in onDestroy.
        paymentLayout = this.findViewById(R.id.ll_payment_webview);
        webView = paymentLayout.findViewById(R.id.payView);

        settings = (webView != null) ? webView.getSettings() : null;

        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(false);

            // enable zoom buttons on the web page
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(true);

            // not support multiple window
            settings.setSupportMultipleWindows(false);

            settings.setDomStorageEnabled(true);
        }

        webView.loadUrl(paymentUrl);
        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.setWebChromeClient(new PaymentWebChromeClient(this));
    }

    /*
        Helper Functions
     */

    // Shows the progress dialog when online; returns false only when offline and a showing dialog had to be dismissed
    public final boolean showLoadingIndicator() {
        Global.debugLogger("PaymentActivity", "showLoadingIndicator()");

        if(Global.isNetworkAvailable(this)) {
            if(progressDialog != null) {
                if(!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            return true;
        } else {
            // Offline with no visible dialog still returns true, so the request is attempted
            // anyway.
            if(progressDialog != null) {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    return false;
                }
            }

            return true;
        }
    }

    /*
    API CALLS
    */

    /*
        Function Name: callPaymentStatusApi
        Description: Calls payment status API to know the status of the payment
     */
    public final void callPaymentStatusApi() {
        Global.debugLogger("PaymentActivity", "callPaymentStatusApi()");

        // A false return means the device was offline and the spinner was taken down, so no
        // request is sent.
        if(!showLoadingIndicator()) {
            return;
        }

        // update accountCode in the model
        PaymentStatusModel.accountCode = SwitchModel.getSelectedAccountNo();

        String postParams = PaymentStatusModel.getPaymentStatusParams();

        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kPAYMENT_STATUS, postParams, new PaymentStatusCallback(this));
    }

    public final void flagGenericError() {
        Global.debugLogger("PaymentActivity", "flagGenericError()");

        // A payment marked successful overrides the generic error.
        if( paymentSucceeded ) {
            this.setResult(RESULT_OK);
        }
        else {
            this.setResult(RESULT_FAILED_GENERIC);
        }

        this.finish();
    }

    /*
        Function Name: callOutstandingBalanceApi
        Description: Calls master API (dashboard request) for the selected account.
     */
    public final void callOutstandingBalanceApi() {
        // The static accountCode must be set before getMasterApiParams builds the body, since the
        // params come from the model's static state.
        Global.debugLogger("PaymentActivity", "callOutstandingBalanceApi()");

        if( !showLoadingIndicator() ) {
            return;
        }

        // update accountCode in the model
        MasterAPIModel.accountCode= SwitchModel.getSelectedAccountNo();

        // build POST params from the model DAO
        String postParams = MasterAPIModel.getMasterApiParams();

        // request API call
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kDASHBOARD, postParams, new OutstandingBalanceCallback(this));
    }

    /*
        Function Name: callCreditUnbilledBalanceApi
        Description: Calls master API (credit unbilled request) for the selected account.
     */
    public final void callCreditUnbilledBalanceApi() {
        // Same request body as callOutstandingBalanceApi; only the request type and callback
        // differ.
        Global.debugLogger("PaymentActivity", "callCreditUnbilledBalanceApi()");

        if( !showLoadingIndicator() ) {
            return;
        }

        // update accountCode in the model
        MasterAPIModel.accountCode= SwitchModel.getSelectedAccountNo();

        // build POST params from the model DAO
        String postParams = MasterAPIModel.getMasterApiParams();

        // request API call
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCREDIT_UNBILLED, postParams, new CreditUnbilledCallback(this));
    }

    /*
        Function Name: callRetrieveServicesApi
        Description: Calls retrieve services API for the selected account and MSISDN.
    */
    public final void callRetrieveServicesApi() {
        Global.debugLogger("PaymentActivity", "callRetrieveServicesApi()");

        if(!showLoadingIndicator()) {
            return;
        }

        // initialize the body parameters
        String accountNo = SwitchModel.getSelectedAccountNo();
        String msisdn = Global.getStringValue("currentMsisdn");
        // These static fields must be filled before getRetrieveServicesParams reads them. The
        // msisdn is the line whose tab LineFragment showed last ("currentMsisdn").
        ServicesModel.acctCode = accountNo;
        ServicesModel.msisdn = msisdn;

        String postParams = ServicesModel.getRetrieveServicesParams();
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kRETRIEVE_SERVICES, postParams, new RetrieveServicesCallback(this));
    }

    /**
     * Function Name: callSubscribedAddOnBalanceApi
     * Description: To get subscribed add-on balance
     */
    public final void callSubscribedAddOnBalanceApi() {
        Global.debugLogger("PaymentActivity", "callSubscribedAddOnBalanceApi()");

        if (!showLoadingIndicator()) {
            return;
        }

        String acctCode = SwitchModel.getSelectedAccountNo();
        String msisdn = Global.getStringValue("currentMsisdn");

        // The model's static fields are set first because getSubscribedAddOnParams builds the body
        // from them.
        SubscribedAddOnBalanceModel.acctCode = acctCode;
        SubscribedAddOnBalanceModel.msisdn = msisdn;

        String postParams = SubscribedAddOnBalanceModel.getSubscribedAddOnParams();

        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kADD_ON_BALANCE, postParams, new SubscribedAddOnBalanceCallback(this));
    }

    /*
        Function Name: callCustomerDetailsApi
        Description: Calls customer details API.
     */
    public final void callCustomerDetailsApi() {
        Global.debugLogger("PaymentActivity", "callCustomerDetailsApi()");

        // Username is copied from the stored email before the params are built.
        if (!showLoadingIndicator()) {
            return;
        }

        // update email address in the model
        CustomerDetailsModel.username = CustomerDetailsModel.getEmailAddress();

        // build POST params from the model DAO
        String postParams = CustomerDetailsModel.getCustomerDetailsParams();

        // request API call
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCUSTOMER_DETAILS, postParams, new CustomerDetailsCallback(this));

    }

    /*
     * Static accessors used by the web view clients and request callbacks
     * */

    public static WebView getWebView(PaymentActivity activity) {
        // The activity must be non-null. This returns null after onDestroy.
        return activity.webView;
    }

    public static void triggerPaymentStatusApi(PaymentActivity activity) {
        activity.callPaymentStatusApi();
    }

    public static void triggerSubscribedAddOnBalanceApi(PaymentActivity activity){
        activity.callSubscribedAddOnBalanceApi();
    }

    public static Dialog getProgressDialog(PaymentActivity activity) {
        return activity.progressDialog;
    }

    public static void triggerFlagGenericError(PaymentActivity activity) {
        activity.flagGenericError();
    }

    public static void triggerCustomerDetailsApi(PaymentActivity activity) {
        activity.callCustomerDetailsApi();
    }

    public static void triggerCreditUnbilledBalanceApi(PaymentActivity activity) {
        activity.callCreditUnbilledBalanceApi();
    }

    public static void triggerRetrieveServicesApi(PaymentActivity activity){
        activity.callRetrieveServicesApi();
    }

    public static void triggerOutstandingBalanceApi(PaymentActivity activity) {
        activity.callOutstandingBalanceApi();
    }

    /**
     * Returns the value it was given, so a caller can set the flag and branch on it in one
     * expression.
     */
    public static boolean setPaymentSucceeded(PaymentActivity activity, boolean bool) {
        activity.paymentSucceeded = bool;
        return bool;
    }
}
