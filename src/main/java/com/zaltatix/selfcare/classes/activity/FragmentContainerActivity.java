/*
 * Shows one screen, picked from the shared static Global.drawerFragment, which callers set just
 * before they start this activity. onCreate maps that value to a fragment and tag and adds it.
 * onBackPressed reads the same value again, so changing it while this activity is open changes how
 * back behaves. The live chat screen also registers a connectivity receiver; stopping or
 * destroying the activity halts chat polling and clears the shared network observers. Results from
 * payment and new-version screens become dialogs, a dashboard launch or a restart, and dialog
 * dismissals go to ContactUsFragment.
 */
package com.zaltatix.selfcare.classes.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.fragment.dashboard.ChargesBreakdownFragment;
import com.zaltatix.selfcare.classes.fragment.dashboard.UnbilledUsageFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.NotificationsFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.OrdersFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.ProfileFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.SettingsFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.SupportFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.SwitchAccountFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.SwitchProductFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.WhatsNewFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.changeplan.IntroductionFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.changeplan.SelectPlanFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.history.HistoryFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.ticket.TicketDetailsFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.ticket.TicketStatusFragment;
import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.utility.livechat.NetworkChangedReceiver;
import com.zaltatix.selfcare.classes.utility.pushnotification.NotificationOpenedHandler;

/**
 * CustomDialog.Communicator lets dialogs report which button closed them through onDialogDismiss.
 */
public class FragmentContainerActivity extends AppCompatActivity implements CustomDialog.Communicator {

    /** Registered while the live chat screen is shown, so its observers hear connectivity changes. */
    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * Each value selects the fragment onCreate adds and the back handling. kTICKET_DETAILS and
     * kDEFAULT add no fragment, so the container stays empty. kWHATS_NEW, kSUPPORT,
     * kNOTIFICATIONS, kORDERS, kCHANGE_OF_PLANS_REMARKS and kDEFAULT have no back case of their
     * own and fall to the default finish().
     */
    public enum fragments {
        kLOGIN, kCONTACT_US, kSWITCH_PRODUCT, kSWITCH_ACCOUNT, kWHATS_NEW, kPROFILE, kLIVE_CHAT,
        kHISTORY, kSUPPORT, kSETTINGS, kNOTIFICATIONS, kORDERS,
        kUNBILLED_USAGE, kCHARGES_BREAKDOWN, kEDIT_ADDON, kCHANGE_OF_PLANS, kCHANGE_OF_PLANS_LINESELECT,
        kCHANGE_OF_PLANS_REMARKS, kTRACK_TICKET, kTICKET_DETAILS, kDEFAULT
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Other code reaches this screen through the shared context, so it is set before any
        // fragment is added.
        Global.currentContext = this;
        Global.languageChoice.updateLanguage();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        View gradientShadowView = findViewById(R.id.gradientShadow);
        // The gradient shadow is hidden only for the login and history screens; every other screen
        // keeps the layout's default visibility.
        if (Global.drawerFragment == FragmentContainerActivity.fragments.kLOGIN ||
            Global.drawerFragment == FragmentContainerActivity.fragments.kHISTORY) {
            gradientShadowView.setVisibility(View.GONE);
        }


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // Switching on an enum that is null throws NullPointerException, so Global.drawerFragment
        // must be set before this activity starts. Each case adds one fragment under its own tag.
        // kCHANGE_OF_PLANS_REMARKS reuses TicketDetailsFragment under the tag "remarks".
        switch(Global.drawerFragment){
            case kLOGIN:
                LoginFragment loginFragment = new LoginFragment();
                fragmentTransaction.add(R.id.fragment_container, loginFragment, "login");
                // The login screen has no toolbar at all, not just a hidden title.
                getSupportActionBar().hide();
                break;
            case kCONTACT_US:
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                fragmentTransaction.add(R.id.fragment_container, contactUsFragment, "contact_us");
                break;
            case kSWITCH_PRODUCT:
                SwitchProductFragment switchProductFragment = new SwitchProductFragment();
                fragmentTransaction.add(R.id.fragment_container, switchProductFragment, "switch_product");
                break;
            case kSWITCH_ACCOUNT:
                SwitchAccountFragment switchAccountFragment = new SwitchAccountFragment();
                fragmentTransaction.add(R.id.fragment_container, switchAccountFragment, "switch_account");
                break;
            case kWHATS_NEW:
                fragmentTransaction.add(R.id.fragment_container, new WhatsNewFragment(), "whats_new");
                break;
            case kPROFILE:
                fragmentTransaction.add(R.id.fragment_container, new ProfileFragment(), "profile");
                break;
            case kLIVE_CHAT:
                // The receiver is kept in the field only so onDestroy can unregister it; for every
                // other screen the field stays null.
                networkChangedReceiver = new NetworkChangedReceiver();
                registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                LiveChatFragment liveChatFragment = new LiveChatFragment();
                fragmentTransaction.add(R.id.fragment_container, liveChatFragment, "live_chat");
                break;
            case kHISTORY:
                HistoryFragment historyFragment = new HistoryFragment();
                fragmentTransaction.add(R.id.fragment_container, historyFragment, "history");
                break;
            case kSUPPORT:
                fragmentTransaction.add(R.id.fragment_container, new SupportFragment(), "support");
                break;
            case kSETTINGS:
                fragmentTransaction.add(R.id.fragment_container, new SettingsFragment(), "settings");
                break;
            case kNOTIFICATIONS:
                fragmentTransaction.add(R.id.fragment_container, new NotificationsFragment(), "notifications");
                break;
            case kORDERS:
                fragmentTransaction.add(R.id.fragment_container, new OrdersFragment(), "orders");
                break;
            case kUNBILLED_USAGE:
                fragmentTransaction.add(R.id.fragment_container, new UnbilledUsageFragment(), "unbilled_usage");
                break;
            case kCHARGES_BREAKDOWN:
                fragmentTransaction.add(R.id.fragment_container, new ChargesBreakdownFragment(), "charges_breakdown");
                break;
            case kEDIT_ADDON:
                fragmentTransaction.add(R.id.fragment_container, new EditAddonFragment(), "edit_addon");
                break;
            case kCHANGE_OF_PLANS:
                fragmentTransaction.add(R.id.fragment_container, new IntroductionFragment(), "change_of_plan");
                break;
            case kCHANGE_OF_PLANS_LINESELECT:
                fragmentTransaction.add(R.id.fragment_container, new SelectPlanFragment(),"line_selection");
                break;
            case kCHANGE_OF_PLANS_REMARKS:
                fragmentTransaction.add(R.id.fragment_container, new TicketDetailsFragment(), "remarks");
                break;
            case kTICKET_DETAILS:
                break;
            case kTRACK_TICKET:
                fragmentTransaction.add(R.id.fragment_container, new TicketStatusFragment(), "track");
                break;
            case kDEFAULT:
                break;
        }
        // This is committed inside onCreate, before any state save, so a plain commit() is allowed
        // here. A recreated activity already holds its restored fragment, so nothing is added then.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Global.currentContext = this;
        // The context is set again on every resume because another activity may have replaced the
        // shared context while this one was in the background.
        NotificationOpenedHandler.showOpenedNotification();
    }

    @Override
    public void onDestroy() {
        // Polling and observers are cleared here as well as in onStop. The receiver is
        // unregistered only when it was registered, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        LiveChatFragment.stopPoll();
        NetworkChangedReceiver.getObservable().deleteObservers();
        if (networkChangedReceiver != null) {
            unregisterReceiver(networkChangedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // deleteObservers acts on the observable that getObservable returns, not on observers
        // local to this screen.
        super.onStop();
        LiveChatFragment.stopPoll();
        NetworkChangedReceiver.getObservable().deleteObservers();
    }

    /**
     * Logs the back tap for the current screen and goes back; on the login screen back is ignored.
     */
    @Override
    public void onBackPressed() {

        // Every back path except login and an active chat ends in super.onBackPressed() or
        // finish().
        switch(Global.drawerFragment){

            case kLOGIN:
                FabricAnalytics.logLoginEMailBackButtonClicked();
                break;
            case kCONTACT_US:
                FabricAnalytics.logContactusBackButtonClicked();
                super.onBackPressed();
                break;
            case kSWITCH_PRODUCT:
                FabricAnalytics.logSwitchProductBackButtonClicked();
                super.onBackPressed();
                break;
            case kSWITCH_ACCOUNT:
                FabricAnalytics.logSwitchAccountBackButtonClicked();
                super.onBackPressed();
                break;
            case kPROFILE:
                FabricAnalytics.logProfileBackButtonClicked();
                super.onBackPressed();
                break;
            case kLIVE_CHAT:
                // With an active session, back asks for confirmation instead of leaving. The
                // click-time stamp is written only after the preventMultipleClicks check passes,
                // so a second tap within the guard window returns before another dialog can open.
                // With no session, the flag is cleared again and the screen closes.
                if(Global.getLiveChatSession()){
                    FabricAnalytics.logLiveChatSessionBackButtonClicked();
                    if (Global.preventMultipleClicks())
                        return;
                    Global.mLastClickTime = SystemClock.elapsedRealtime();
                    CustomDialog.showDialog(DialogType.kCONFIRMATION_END_CHAT);
                }
                else{
                    Global.setLiveChatSession(false);
                    finish();
                }
                break;
            case kHISTORY:
                FabricAnalytics.logHistoryBackButtonClicked();
                super.onBackPressed();
                break;
            case kSETTINGS:
                FabricAnalytics.logSettingsBackButtonClicked();
                super.onBackPressed();
                break;
            case kUNBILLED_USAGE:
                FabricAnalytics.logViewUnbilledBackButtonClicked();
                super.onBackPressed();
                break;
            case kCHARGES_BREAKDOWN:
                FabricAnalytics.logViewChargesBackButtonClicked();
                super.onBackPressed();
                break;
            case kEDIT_ADDON:
                FabricAnalytics.logEditAddonBackButtonClicked();
                super.onBackPressed();
                break;
            case kCHANGE_OF_PLANS:
                FabricAnalytics.logChangeIntoBackButtonClicked();
                super.onBackPressed();
                break;
            case kCHANGE_OF_PLANS_LINESELECT:
                FabricAnalytics.logLineSelectBackButtonClicked();
                super.onBackPressed();
                break;
            case kTICKET_DETAILS:
                FabricAnalytics.logTicketDetailsBackButtonClicked();
                super.onBackPressed();
                break;
            case kTRACK_TICKET:
                FabricAnalytics.logTrackTicketBackButtonClicked();
                super.onBackPressed();
                break;
            // Screens without a case close here with no analytics event.
            default:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // The toolbar Up arrow takes the same path as the system back key, including the live chat
        // confirmation. Returning true consumes every menu item, not just Up.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public void onDialogDismiss(DialogType type, int chosenButton) {
        // Every dismissal goes to ContactUsFragment's static handler, whichever screen is shown.
        ContactUsFragment.onDialogDismiss(type, chosenButton);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The called activity's result convention applies here: RESULT_FAILED (-1) shows the
        // failed-payment dialog and 1 means success. Any other value, including RESULT_CANCELED
        // (0), does nothing. On success the dashboard is opened with extra "resultCode" = 1, which
        // its onResume turns into the success dialog.
        if (requestCode == PaymentActivity.PAY_BILL_REQUEST_CODE) {
            if (resultCode == PaymentActivity.RESULT_FAILED) {
                CustomDialog.showDialog(DialogType.kFAILED_PAYMENT);
            } else if (resultCode == PaymentActivity.RESULT_OK) {
                Intent intent = new Intent(this, MainPageActivity.class);
                intent.putExtra("resultCode", PaymentActivity.RESULT_OK);
                startActivity(intent);
            }
        }

        // For an add-on payment, both success and failure reload the edit add-on data before the
        // dialog is shown; any other result code does nothing.
        if (requestCode == PaymentActivity.IR_PAY_REQUEST_CODE) {
            if (resultCode == PaymentActivity.RESULT_FAILED) {
                EditAddonFragment.reloadEditAddOn();
                CustomDialog.showDialog(DialogType.kFAILED_PAYMENT);
            } else if (resultCode == PaymentActivity.RESULT_OK) {
                EditAddonFragment.reloadEditAddOn();
                CustomDialog.showDialog(DialogType.kIR_SUCCESS_PAYMENT);
            }
        }

        // The activity finishes, then relaunches itself through a zero-delay post. The post runs
        // only after this callback returns and reads Global.currentContext at that moment.
        if (requestCode == CustomDialog.NEW_VERSION) {
            finish();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                }
            }, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the write-permission request is handled; other request codes are ignored. A grant
        // needs no action here, while an empty result (cancelled) or a denial shows the
        // permission-denied dialog.
        switch (requestCode) {
            case Global.REQUEST_WRITE_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // the permission was granted.
                } else {
                    // Permission denied, tell the user.
                    CustomDialog.showDialog(DialogType.kPERMISSION_DENIED);
                }
                return;
            }
        }
    }
}
