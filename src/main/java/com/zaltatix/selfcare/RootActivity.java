package com.zaltatix.selfcare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.Localization;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import unnamed.RootCustomerDetailsCallback;

/**
 * The launcher. It sets up the shared request manager and language, then stays at the bottom of
 * the task: a signed-out user is sent to the login screen, and a signed-in one gets the customer
 * details loaded before the main page opens.
 */
public class RootActivity extends AppCompatActivity {

    public static RootActivity rootActivity;

    public Dialog progressDialog;

    /**
     * The live root activity. Dialogs attach to it after a lost connection.
     */
    public static Context getRootContext() {
        return rootActivity;
    }

    public static void showLogin() {
        Global.drawerFragment = FragmentContainerActivity.fragments.kLOGIN;
        rootActivity.startActivity(new Intent(rootActivity, FragmentContainerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootActivity = this;
        Global.currentContext = this;
        Global.webServiceMngr = new WebServiceManager(this);
        Global.languageChoice = new Localization();
        Global.languageChoice.setLanguage(Localization.ENGLISH);
        Global.languageChoice.updateLanguage();
        FabricAnalytics.logRootScreen();
    }

    /**
     * Runs on start and again whenever the login screen above finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Global.currentContext = this;

        if (!LoginModel.isUserLoggedIn()) {
            showLogin();
            return;
        }

        if (progressDialog == null) {
            progressDialog = Global.getProgressDialog(this);
        }
        progressDialog.show();

        CustomerDetailsModel.prepareCustomerDetailsParams(Global.getTempEmail());
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCUSTOMER_DETAILS, CustomerDetailsModel.getCustomerDetailsParams(), new RootCustomerDetailsCallback(this));
    }
}
