/*
 * Builds and shows the app's modal dialogs from one shared alert layout, picking text, visibility
 * and buttons by DialogType, and sends the web requests that some of those dialogs start. The
 * show* entry points store their arguments in static fields and then call showDialog, whose switch
 * reads those fields. The cancel, dismiss and confirm listeners created at the end of showDialog
 * are handed the dialog type, and the request methods further down read the same statics, such as
 * creditLimitTier, msisdn and inputErrorView. The class has no instance fields, so each call
 * overwrites what the previous dialog left, and every value a dialog type reads must be set before
 * showDialog runs. The two receipt types swap the content for a second layout through
 * buildReceiptDialog.
 */
package com.zaltatix.selfcare.classes.utility.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.CustomButton;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.model.PaymentStatus;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CreditLimitListModel;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.PaymentStatusModel;
import com.zaltatix.selfcare.classes.webservice.model.SimDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;
import com.zaltatix.selfcare.classes.webservice.model.UpdateCreditLimitModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.NricTextWatcher;
import unnamed.CreditLimitCheckListener;
import unnamed.AmountTouchListener;
import unnamed.AmountTextWatcher;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.DialogConfirmListener;
import unnamed.OptionCheckListener;
import unnamed.ReceiptCancelListener;
import unnamed.ReceiptDismissListener;
import unnamed.SaveReceiptListener;
import unnamed.ForgotUsernameCallback;
import unnamed.ForgotPasswordCallback;
import unnamed.TriggerApnCallback;
import unnamed.ActivationCodeCallback;
import unnamed.GoodPayMasterCallback;
import unnamed.UpdateCreditLimitCallback;
import unnamed.OnDismissCancelListener;

/**
 * Every member besides the constructor is static, and the dialogs it shows are plain Dialog
 * objects kept in currentDialog, not instances of this class.
 */
public class CustomDialog extends Dialog {

    /**
     * Host activity callback for the option dialogs: kID_TYPE, kPRODUCT_OF_INTEREST, kENQUIRY_TYPE
     * and kENQUIRY_DETAILS cast the activity to it and store it in communicator, so an activity
     * that does not implement it makes those cases throw ClassCastException.
     */
    public interface Communicator {

        /**
         * Takes the type of the dialog being reported and an index, for the host activity to act
         * on; this class only assigns communicator and never calls it.
         */
        void onDialogDismiss(DialogType dialogType, int receiptIndex);
    }

    public static final int NEW_VERSION = 600;
    /**
     * Replaced by the enum name of the dialog type at the start of each showDialog call, so it
     * names the last dialog built.
     */
    public static String logTag = "CustomDialog";
    /**
     * Read by kCONFIRMATION_EDIT_ADD_ON and kSUCCESS_EDIT_ADD_ON, which call getServiceType and
     * getName on it, so it must be non-null before either type is shown; showPurchaseDialog,
     * showPurchaseSuccessDialog and showSubscribedDialog set it.
     */
    public static AddOnVasServices selectedAddOn;
    /**
     * Phone line shared by the APN, SIM PIN, SIM PUK and add-on cases and by triggerApnSettings
     * and requestApnActivation; each show method that takes a line number overwrites it.
     */
    public static String msisdn;
    public static String depositAmount;
    /**
     * Sent by triggerApnSettings together with msisdn; nothing in this class assigns it, so it has
     * to be set before that call.
     */
    public static String apnName;
    /**
     * Body text for kSERVER_MAINTENANCE, kNEW_VERSION, kREFRESH_TOKEN_FAILED and
     * kAPI_REQUEST_ERROR; within this class only showRequestErrorDialog sets it, and it keeps its
     * last value between dialogs.
     */
    public static String requestErrorMessage;
    /**
     * Header and body for kPUSH_NOTIFICATION; neither is assigned in this class, so both must be
     * set before that type is shown.
     */
    public static String titleText;
    public static String bodyText;
    /**
     * Read by kPUSH_NOTIFICATION with equalsIgnoreCase, so it must be non-null whenever that type
     * is shown.
     */
    public static String fundingStatus;
    /**
     * Chosen credit limit as plain number text: kCHOOSE_CREDIT_LIMIT writes it from the first
     * option's label, kCONFIRMATION_CREDIT_LIMIT formats it, and retrieveGoodPayMaster and
     * updateCreditLimit parse it with Double.parseDouble, so it must stay numeric.
     */
    public static String creditLimitTier;
    public static String selectedValue;
    /**
     * Position of the option that populateRadioOptions checks first in every option dialog, and
     * the switch in kINPUT_FORGOT_EMAIL between ID number and passport input; it must be below the
     * number of options being shown.
     */
    public static int idTypeIndex;
    /**
     * Picks the kENQUIRY_DETAILS option array: 0, 1 and 2 each map to one array, and any other
     * value leaves the array empty.
     */
    public static int enquiryDetailIndex;
    /**
     * History position that buildReceiptDialog hands to HistoryModel for kVIEW_RECEIPT.
     */
    public static int receiptIndex;
    /**
     * Chooses unsubscribe wording over subscribe wording, only for add-ons whose service type is
     * vas.
     */
    public static boolean isUnsubscribe;

    /**
     * Error line of the input dialogs, rebound to the new layout on every showDialog call;
     * forgotUsername and forgotPassword write into it, so it points at the last dialog built.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView inputErrorView;

    /**
     * Radio group of the latest dialog; populateRadioOptions and the credit limit case add buttons
     * to it, so showDialog must have bound it before either runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static RadioGroup optionGroup;

    /**
     * Button checked when an option dialog opens: the child at idTypeIndex for string options, or
     * the first child for credit limits.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppCompatRadioButton selectedOption;

    /**
     * Holds the caller's list itself, not a copy, and kCONFIRMATION_MSISDN sorts it in place, so
     * the caller sees the new order.
     */
    public static List<String> msisdnList;
    /**
     * Set from the activity by the four option cases; it keeps the last activity that opened one
     * of them.
     */
    public static Communicator communicator;
    /**
     * Dialog built by the last showDialog call; a new call replaces this reference without
     * dismissing the earlier dialog here.
     */
    public static Dialog currentDialog;
    /**
     * Built once at class load from Global.currentContext. showDialog, retrieveGoodPayMaster and
     * updateCreditLimit each replace it with a fresh instance before use.
     */
    public static Dialog progressDialog = Global.getProgressDialog(Global.currentContext);

    /**
     * Only forwards the context to Dialog; nothing in this class creates instances.
     */
    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    // Show Bill Receipt Dialog
    public static void showBillReceiptDialog(DialogType dialogType, int index) {

        // Stored before showDialog so buildReceiptDialog can read it for kVIEW_RECEIPT; a
        // kSUCCESS_PAYMENT receipt reads the payment status instead and ignores it.
        receiptIndex = index;

        FabricAnalytics.logReceiptDialog();

        showDialog(dialogType);
    }

    // Show Confirm MSISDN Dialog
    public static void showConfirmMsisdn(DialogType dialogType, List<String> msisdn, String oldLineMsisdn) {

        // Keeps the list reference so kCONFIRMATION_MSISDN can sort it and join it into the
        // message.
        msisdnList = msisdn;

        showDialog(dialogType);
    }

    // Show Deposit Needed Dialog
    public static void showDepositNeededDialog(DialogType dialogType, String depositValue) {

        depositAmount = depositValue;

        FabricAnalytics.logDepositNeededDialog();

        showDialog(dialogType);
    }

    // Show Deposit Needed Credit Limit Dialog
    public static void showDepositNeededCreditLimitDialog() {

        // Logs the same analytics event as showDepositNeededDialog but always shows
        // kDEPOSIT_NEEDED_CREDIT_LIMIT, whose amount comes from the value retrieveGoodPayMaster
        // saved.
        FabricAnalytics.logDepositNeededDialog();

        showDialog(DialogType.kDEPOSIT_NEEDED_CREDIT_LIMIT);
    }

    // Show Failed Change Plan Dialog
    public static void showFailedChangePlanDialog() {
        // Always shows kFAILED_CHANGE_PLAN, the two-button layout with a try-again cancel button
        // next to OK.
        showDialog(DialogType.kFAILED_CHANGE_PLAN);
    }

    // Ends the live chat session if one is open, otherwise logs out directly
    public static void logout() {

        // Saved before the branch, so the flag is stored whether the chat exit or the direct
        // logout runs.
        Global.saveBoolean("isLogoutTriggered", true);

        // With a live chat session open, logout goes through LiveChatFragment.chatExit instead of
        // calling Global.executeLogout here.
        if (Global.getLiveChatSession()) {
            LiveChatFragment.chatExit();
        } else {
            Global.executeLogout();
        }
    }

    // Show Failed Purchase or Subscription Dialog
    public static void showFailedServicesDialog(DialogType dialogType, String lineNumber, String oldLineNumber) {

        msisdn = lineNumber;

        showDialog(dialogType);
    }

    // Show Purchase Dialog
    public static void showPurchaseDialog(DialogType dialogType, String lineNumber, AddOnVasServices addOn) {

        // Both values are read by kCONFIRMATION_EDIT_ADD_ON; isUnsubscribe is not touched, so it
        // keeps whatever the last caller set and still chooses between the vas subscribe and
        // unsubscribe texts.
        msisdn = lineNumber;
        selectedAddOn = addOn;
        showDialog(dialogType);
    }

    // Show Purchase or Subscription Success Dialog
    public static void showPurchaseSuccessDialog(DialogType dialogType, String lineNumber, AddOnVasServices addOn, boolean unsubscribe) {

        // All three are read by kSUCCESS_EDIT_ADD_ON to pick the success wording for the add-on.
        msisdn = lineNumber;
        selectedAddOn = addOn;
        isUnsubscribe = unsubscribe;

        showDialog(dialogType);
    }

    // Show Request Error Dialog
    public static void showRequestErrorDialog(DialogType dialogType, String errorMessage) {

        // Must be stored before showDialog, because the message cases read the static rather than
        // an argument.
        requestErrorMessage = errorMessage;

        showDialog(dialogType);
    }
    // Show SIM Details Dialog
    public static void showSimDetailsDialog(DialogType dialogType, String lineNumber) {

        // Read by kSIM_PIN and kSIM_PUK to look up the code for this phone line in
        // SimDetailsModel.
        msisdn = lineNumber;

        // Only the PIN and PUK types get an analytics event; any other type is shown without one.
        if (dialogType == DialogType.kSIM_PIN) {
            FabricAnalytics.logPinDialog();
        }
        else if (dialogType == DialogType.kSIM_PUK) {
            FabricAnalytics.logPukDialog();
        }

        showDialog(dialogType);
    }

    // Show Subscribed Dialog
    public static void showSubscribedDialog(DialogType dialogType, String lineNumber, AddOnVasServices addOn, boolean unsubscribe) {

        // Same three fields as showPurchaseSuccessDialog in a different order; they are only read
        // once showDialog runs, so the order has no effect.
        msisdn = lineNumber;
        isUnsubscribe = unsubscribe;
        selectedAddOn = addOn;

        showDialog(dialogType);
    }

    // Show Support Us Dialog
    public static void showSupportUsDialog(DialogType dialogType, int index) {

        // The index becomes the checked option when populateRadioOptions builds the group.
        idTypeIndex = index;

        showDialog(dialogType);
    }

    // Show Support Us Dialog
    public static void showSupportUsDialog(DialogType dialogType, int detailIndex, int typeIndex) {

        // enquiryDetailIndex picks which detail array kENQUIRY_DETAILS loads, and typeIndex
        // becomes the option checked when the group opens.
        enquiryDetailIndex = detailIndex;
        idTypeIndex = typeIndex;

        showDialog(dialogType);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "InflateParams"})
    public static void showDialog(DialogType dialogType) {

        // Tags later logs with the enum name of the dialog being built.
        logTag = dialogType.toString();

        // The dialog normally attaches to the current context; after a lost connection, signalled
        // by LoginModel.hasNoConnection, the root activity's context is used instead.
        Context context = Global.getCurrentContext();

        if (LoginModel.hasNoConnection()) {
            context = RootActivity.getRootContext();
        }

        // The flag is consumed here, so only the first dialog after a lost connection switches to
        // the root context.
        LoginModel.setHasNoConnection(false);

        // isGenericError is read once and cleared at once, so it affects only this dialog; the
        // value goes to the confirm listener and, for receipts, to buildReceiptDialog.
        boolean genericError = Global.getBooleanValue("isGenericError");

        Global.saveBoolean("isGenericError", false);

        // A fresh Dialog on each call; the shared layout is inflated into it next, so every view
        // lookup below comes from this new content.
        currentDialog = new Dialog(context);

        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.alert_dialog_custom_view);

        // The chosen context must be an Activity, or this cast throws; the activity supplies the
        // display size, the Communicator cast and the isFinishing check before showing.
        Activity activity = (Activity) context;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
     
        // Display size in pixels, used only for the dialog width below.
        display.getSize(size);

        if (currentDialog.getWindow() != null) {
            // Width is 85 percent of the display width truncated to int, so a 1080 px wide display
            // gives (int) 918.0 = 918 px; height wraps the content.
            currentDialog.getWindow().setLayout((int) (size.x * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back key and outside touches go to OnDismissCancelListener; the cases that call
        // setCancelable(false) block those cancels.
        currentDialog.setOnCancelListener(new OnDismissCancelListener());

        TextView headerTitle = (TextView) currentDialog.findViewById(R.id.txt_dialog_header_title);
        TextView bodyTitle = (TextView) currentDialog.findViewById(R.id.txt_dialog_body_title);
        TextView detailView = (TextView) currentDialog.findViewById(R.id.txt_dialog_detail);
        TextView descriptionTitle = (TextView) currentDialog.findViewById(R.id.txt_dialog_description_title);
        LinearLayout layout = (LinearLayout) currentDialog.findViewById(R.id.ll_buttons);
        RelativeLayout separator = (RelativeLayout) currentDialog.findViewById(R.id.separator);
        ImageButton buttonDismiss = (ImageButton) currentDialog.findViewById(R.id.btn_dismiss);
        // Static views are rebound here so forgotUsername, forgotPassword and populateRadioOptions
        // reach the views of this dialog.
        inputErrorView = (TextView) currentDialog.findViewById(R.id.txt_input_error);
        EditText inputValue = (EditText) currentDialog.findViewById(R.id.txt_input_value);
        TextView description = (TextView) currentDialog.findViewById(R.id.txt_dialog_description);
        optionGroup = (RadioGroup) currentDialog.findViewById(R.id.rg_dialog);
        // Loaded for every type; kSELECTION_FORGOT_EMAIL uses idTypes and kID_TYPE uses
        // contactUsIdTypes.
        String[] idTypes = context.getResources().getStringArray(R.array.id_types);
        String[] contactUsIdTypes = context.getResources().getStringArray(R.array.contact_us_id_types);
        Button cancelButton = (Button) currentDialog.findViewById(R.id.btn_dialog_cancel);
        Button okButton = (Button) currentDialog.findViewById(R.id.btn_dialog_ok);
        // Width 0 with weight 0.9 lets the OK button share the row with the cancel button in the
        // two-button cases that apply these params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.9f);

        // Rebuilt for the current context; forgotUsername and forgotPassword show this instance
        // without rebuilding it, so it must come from the latest dialog.
        progressDialog = Global.getProgressDialog(Global.getCurrentContext());

        // Cases follow the declaration order of DialogType
        switch (dialogType) {

            // Each case starts from the inflated layout and hides what it does not use; views a
            // case leaves alone keep their state from the layout.
            case kSERVER_MAINTENANCE: // Maintenance
                // Not cancelable, so back key and outside touches do nothing and only the buttons,
                // whose listeners get this type, close or act on it.
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.maintenance_title);
                bodyTitle.setText(requestErrorMessage);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kNEW_VERSION: // New version
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.new_version_title);
                bodyTitle.setText(requestErrorMessage);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.goto_playstore);
                break;
                
            // Same as the maintenance case except the header is hidden, leaving only the message
            // and OK.
            case kREFRESH_TOKEN_FAILED: // Message only
                currentDialog.setCancelable(false);
                bodyTitle.setText(requestErrorMessage);
                headerTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kGENERAL_ERROR: // Generic error
            // kROOT_GENERAL_ERROR falls through to the same setup; the listeners still receive the
            // type that was passed in, so they can tell the two apart.
            case kROOT_GENERAL_ERROR:
                FabricAnalytics.logGenericErrorDialog();
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.general_error);
                headerTitle.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kDISABLED_CREDIT_UNBILLED: // More features info
                // Logs the generic error event although the content is the info message about more
                // features.
                FabricAnalytics.logGenericErrorDialog();
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.title_info);
                bodyTitle.setText(R.string.more_feature);
                headerTitle.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // Cancelable, and one of the two-button cases: the cancel button is relabelled for
            // live chat and OK keeps the okay label.
            case kTERMINATED: // Account terminated
                headerTitle.setText(R.string.acct_terminated);
                bodyTitle.setText(R.string.acct_terminated_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.go_to_live_chat);
                okButton.setText(R.string.okay);
                // Two-button variant: the separator and cancel button become visible, and OK
                // switches to the weighted params and a borderless white style. The same block
                // repeats in the other two-button cases.
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Single button relabelled for payment; the cancel button keeps its layout state.
            case kSUSPENDED: // Line suspended
                headerTitle.setText(R.string.line_suspended);
                bodyTitle.setText(R.string.line_suspended_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.make_payment);
                break;

            // Same two-button setup and labels as kTERMINATED, with processing texts.
            case kPROCESSING: // Account in processing
                headerTitle.setText(R.string.acct_processing);
                bodyTitle.setText(R.string.acct_processing_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.go_to_live_chat);
                okButton.setText(R.string.okay);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Header and body come from titleText and bodyText, which must be set before this type
            // is shown.
            case kPUSH_NOTIFICATION: // Custom title and body
                currentDialog.setCancelable(false);
                headerTitle.setText(titleText);
                bodyTitle.setText(bodyText);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                // Matching the literal, ignoring case, relabels OK for going to settings; any
                // other status keeps the plain okay label.
                if (fundingStatus.equalsIgnoreCase("zerodr")) {
                    okButton.setText(R.string.goto_settings);
                } else {
                    okButton.setText(R.string.okay);
                }
                break;

            case kPUSH_NOTIFICATION_ONESIGNAL: // Notification permission
                currentDialog.setCancelable(false);

                String title = Global.getCurrentContext().getString(R.string.app_name);
                String message = Global.getCurrentContext().getString(R.string.title_notification_permission);

                // Header is the app name in double quotes followed directly by the permission
                // title, with no space inserted between them.
                headerTitle.setText("\"".concat(title).concat("\"").concat(message));
                bodyTitle.setText(R.string.message_notification_permission);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.dont_allow_notification);
                okButton.setText(R.string.allow_notification);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Only the body text changes and the header is hidden; the OK label and the cancel
            // button keep their layout state.
            case kPERMISSION_DENIED: // Permission denied
                headerTitle.setVisibility(View.GONE);
                bodyTitle.setText(R.string.permission_denied);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                break;

            // Shows the server-provided message stored in requestErrorMessage under a fixed
            // header.
            case kAPI_REQUEST_ERROR: // Request error
                headerTitle.setText(R.string.something_went_wrong);
                bodyTitle.setText(requestErrorMessage);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kSELECTION_FORGOT_EMAIL: // Forgot email: choose ID type
                // Reset to 0 before populateRadioOptions runs, so the first entry of id_types is
                // checked whenever this selection opens.
                idTypeIndex = 0;
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.forgot_email);
                bodyTitle.setText(R.string.format_selection_message);
                optionGroup.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                populateRadioOptions(currentDialog, idTypes);
                okButton.setText(R.string.okay);
                break;

            case kINPUT_FORGOT_EMAIL: // Forgot email: enter ID
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.forgot_email);
                // idTypeIndex 0 gives a numeric field with NricTextWatcher attached; any other
                // index gives plain text with no hint set here.
                if (idTypeIndex == 0) {
                    bodyTitle.setText(R.string.nric_message);
                    inputValue.setHint(R.string.nric_placeholder);
                    inputValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputValue.addTextChangedListener(new NricTextWatcher(inputValue));
                } else {
                    bodyTitle.setText(R.string.passport_message);
                    inputValue.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                inputValue.setVisibility(View.VISIBLE);
                // Focus is requested before showSoftInput, because that method only acts on a
                // field that already has focus.
                inputValue.requestFocus();
                showSoftInput(currentDialog, inputValue);
                // INVISIBLE rather than GONE keeps the error line's space, so the dialog height
                // does not change when an error is shown.
                inputErrorView.setVisibility(View.INVISIBLE);
                okButton.setText(R.string.confirm);
                break;

            case kSUCCESS_FORGOT_EMAIL: // Forgot email: result
                headerTitle.setText(R.string.forgot_email);
                bodyTitle.setText(R.string.your_email);
                detailView.setVisibility(View.GONE);
                // The email shown in the description title is read from LoginModel when the dialog
                // is built.
                descriptionTitle.setText(LoginModel.getEmail());
                description.setText(R.string.forgot_email_description);
                okButton.setText(R.string.okay);
                // setTextSize takes scaled pixel units here, the TextView default.
                bodyTitle.setTextSize(14);
                description.setTextSize(12);
                description.setTextColor(Color.BLACK);
                break;

            case kERROR_FORGOT_EMAIL: // Forgot email: error
                headerTitle.setText(R.string.forgot_email);
                bodyTitle.setText(R.string.error);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                bodyTitle.setTextSize(14);
                description.setTextSize(12);
                description.setTextColor(Color.BLACK);
                break;

            // Input type is set after requestFocus; the combined flags give a text field with the
            // email address variation.
            case kINPUT_FORGOT_PASSWORD: // Forgot password: enter email
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.forgot_password);
                bodyTitle.setText(R.string.format_password_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                inputValue.setVisibility(View.VISIBLE);
                inputValue.requestFocus();
                inputValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                showSoftInput(currentDialog, inputValue);
                inputErrorView.setVisibility(View.INVISIBLE);
                okButton.setText(R.string.confirm);
                break;

            case kSUCCESS_FORGOT_PASSWORD: // Forgot password: result
                headerTitle.setText(R.string.forgot_password);
                bodyTitle.setText(R.string.forgot_password_description);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                bodyTitle.setTextSize(14);
                description.setTextSize(12);
                description.setTextColor(Color.BLACK);
                break;

            case kERROR_FORGOT_PASSWORD: // Forgot password: error
                headerTitle.setText(R.string.forgot_password);
                bodyTitle.setText(R.string.error);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                bodyTitle.setTextSize(14);
                description.setTextSize(12);
                description.setTextColor(Color.BLACK);
                break;

            // Not cancelable so the amount entry can only be left through its buttons.
            case kMAKE_PAYMENT: // Enter payment amount
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.enter_payment_amount);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                // The selected account's left balance is formatted with its currency prefix, the
                // RM is stripped and trimmed, and any result containing a parenthesis becomes
                // 0.00; a formatted 'RM 12.50' therefore prefills 12.50.
                String amount = Global.formatAmount(MasterAPIModel.mainBalance(SwitchModel.getSelectedAccountNo()).getLeftBalance(), true);
                amount = amount.replace("RM", "").trim();
                amount = amount.contains("(") ? "0.00" : amount;
                inputValue.setText(amount);
                inputValue.setVisibility(View.VISIBLE);
                inputErrorView.setVisibility(View.INVISIBLE);
                inputValue.requestFocus();
                showSoftInput(currentDialog, inputValue);
                // Puts the cursor after the prefilled amount; the touch listener and text watcher
                // added next act on later touches and edits.
                inputValue.setSelection(inputValue.getText().length());
                inputValue.setOnTouchListener(new AmountTouchListener());
                inputValue.addTextChangedListener(new AmountTextWatcher(inputValue));
                okButton.setText(R.string.next);
                break;

            case kREQUEST_APN: // APN settings
                headerTitle.setText(R.string.apn_settings_header_title);

                // The APN body string is a format pattern whose placeholder receives the formatted
                // msisdn.
                String body = Global.getCurrentContext().getResources().getString(R.string.apn_settings_body_title);
                String lineNumber = Global.formatMsisdn(msisdn);

                bodyTitle.setText(String.format(body, lineNumber));
                bodyTitle.setTextSize(14);
                detailView.setVisibility(View.GONE);
                // INVISIBLE keeps the title's space above the description.
                descriptionTitle.setVisibility(View.INVISIBLE);
                description.setText(R.string.apn_settings_description);
                description.setTextColor(Color.BLACK);
                okButton.setText(R.string.request);
                break;

            // Only the field and keyboard are brought up; the input type and error line keep their
            // layout state.
            case kINPUT_TAC: // Enter TAC
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.enter_tac);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                inputValue.setVisibility(View.VISIBLE);
                inputValue.requestFocus();
                okButton.setText(R.string.confirm);
                showSoftInput(currentDialog, inputValue);
                break;

            case kMAXIMUM_TAC_REQUEST: // Maximum TAC requests
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.max_tac_request_msg);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kTAC_INTERVAL: // TAC request interval
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.tac_interval_msg);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // The code shown in large primary-colour text is looked up in SimDetailsModel for
            // msisdn; the body typeface is loaded from the app assets on every call.
            case kSIM_PUK: // SIM PUK
                headerTitle.setText(R.string.sim_puk_header_title);
                bodyTitle.setText(R.string.sim_puk_body_title);
                bodyTitle.setTextSize(14);
                bodyTitle.setTextColor(Color.BLACK);
                bodyTitle.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                detailView.setText(SimDetailsModel.getPuk(msisdn));
                detailView.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                detailView.setTextSize(20);
                descriptionTitle.setText(R.string.good_to_know);
                descriptionTitle.setTextSize(14);
                description.setText(R.string.sim_puk_description);
                okButton.setText(R.string.okay);
                break;

            // Same structure as kSIM_PUK, reading the PIN for msisdn instead.
            case kSIM_PIN: // SIM PIN
                headerTitle.setText(R.string.sim_pin_header_title);
                bodyTitle.setText(R.string.sim_pin_body_title);
                bodyTitle.setTextSize(14);
                bodyTitle.setTextColor(Color.BLACK);
                bodyTitle.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                detailView.setText(SimDetailsModel.getPin(msisdn));
                detailView.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                detailView.setTextSize(20);
                descriptionTitle.setText(R.string.good_to_know);
                descriptionTitle.setTextSize(14);
                description.setText(R.string.sim_pin_description);
                okButton.setText(R.string.okay);
                break;

            // Same styling as the SIM code cases, but the detail is a fixed literal instead of a
            // lookup, and a live chat cancel button is added.
            case kSMS_CENTER: // SMS center
                headerTitle.setText(R.string.sms_center_header_title);
                bodyTitle.setText(R.string.sms_center_body_title);
                bodyTitle.setTextSize(14);
                bodyTitle.setTextColor(Color.BLACK);
                bodyTitle.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                detailView.setText("+6000\u201300000000");
                detailView.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                detailView.setTextSize(20);
                descriptionTitle.setVisibility(View.INVISIBLE);
                description.setText(R.string.sms_center_description);
                description.setTextSize(12);
                cancelButton.setText(R.string.go_to_live_chat);
                okButton.setText(R.string.okay);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            case kTOOLTIP_CREDIT_LIMIT: // Credit limit tooltip
                headerTitle.setText(R.string.credit_limit);
                bodyTitle.setText(R.string.credit_limit_tooltip_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kTOOLTIP_UNBILLED_USAGE: // Unbilled usage tooltip
                headerTitle.setText(R.string.unbilled_usage);
                bodyTitle.setText(R.string.unbilled_usage_body);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // Builds one radio button per tier from CreditLimitListModel, labelled with the
            // resulting total limit.
            case kCHOOSE_CREDIT_LIMIT: // Choose credit limit
                headerTitle.setText(R.string.edit_credit_limit);
                currentDialog.setCancelable(false);
                optionGroup.setVisibility(View.VISIBLE);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                List<CreditLimitInfo> creditLimitInfoList = CreditLimitListModel.getCreditLimitList();
                CreditUnbilledBalance creditUnbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
                // A missing balance is replaced by a default object so the getter calls below
                // still run.
                if (creditUnbilledBalance == null) {
                    creditUnbilledBalance = new CreditUnbilledBalance();
                }
                // creditList holds the number behind each button in button order and is handed to
                // CreditLimitCheckListener.
                List<Integer> creditList = new ArrayList<>();
                int totalCreditLimit = 0;
                for (int i = 0; i < creditLimitInfoList.size(); i++) {
                    // When the stored total is valid, each pass restarts from it, so every option
                    // is total plus that tier's upgrade: total 500 with upgrades 200 and 300 gives
                    // 700 and 800. When the total is 'null' or empty it is never reset, so the
                    // upgrades add up: 200, then 500.
                    if (!creditUnbilledBalance.getTotalCreditLimit().equals("null") && !creditUnbilledBalance.getTotalCreditLimit().equals("")) {
                        totalCreditLimit = Integer.parseInt(creditUnbilledBalance.getTotalCreditLimit());
                    }
                    // Inflated without a parent, so the root layout attributes of
                    // radio_button_custom are not applied and addView supplies defaults.
                    AppCompatRadioButton button = (AppCompatRadioButton) currentDialog.getLayoutInflater().inflate(R.layout.radio_button_custom, null);
                    button.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                    String creditUpgradeAmount = creditLimitInfoList.get(i).getCreditLimitUpgradeAmount();
                    // An upgrade of 'null' or empty adds nothing, so that option repeats the
                    // running total; any other value must be whole-number text for
                    // Integer.parseInt.
                    if (!creditUpgradeAmount.equals("null") && !creditUpgradeAmount.equals("")) {
                        totalCreditLimit += Integer.parseInt(creditUpgradeAmount);
                    }
                    creditList.add(totalCreditLimit);
                    button.setText(Global.formatAmount(String.valueOf(totalCreditLimit), false));
                    // Ids are the loop index 0, 1, 2 and so on, matching positions in creditList.
                    button.setId(i);
                    optionGroup.addView(button);
                }
                // The tier list must hold at least one entry: with none, getChildAt(0) returns
                // null and this call throws. The first option starts checked.
                optionGroup.check(optionGroup.getChildAt(0).getId());
                selectedOption = (AppCompatRadioButton) optionGroup.getChildAt(0);
                selectedOption.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.textColorSecondary));
                // Derived from the label: a label of 'RM 1,500' yields '1500'. Only the exact 'RM
                // ' prefix with its space and the commas are removed.
                creditLimitTier = (String) selectedOption.getText();
                creditLimitTier = creditLimitTier.replace("RM ", "");
                creditLimitTier = creditLimitTier.replace(",", "");
                optionGroup.setOnCheckedChangeListener(new CreditLimitCheckListener(creditList));
                okButton.setText(R.string.okay);
                break;

            case kCONFIRMATION_CREDIT_LIMIT: // Increase credit limit confirmation
                headerTitle.setText(R.string.increase_credit_limit);
                // Reuses the variable declared in the kCHOOSE_CREDIT_LIMIT case; switch cases
                // share one scope, so it is assigned afresh here.
                creditUnbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
                if (creditUnbilledBalance == null) {
                    creditUnbilledBalance = new CreditUnbilledBalance();
                }
                // Parses with Double.parseDouble, unlike the other credit limit code, so a decimal
                // total is accepted here; 'null' or empty counts as 0.0.
                Double currentCreditLimit = !creditUnbilledBalance.getTotalCreditLimit().equals("null") && !creditUnbilledBalance.getTotalCreditLimit().equals("") ? Double.parseDouble(creditUnbilledBalance.getTotalCreditLimit()) : 0.0;
                String currentCreditLimitText = Global.formatAmount(String.valueOf(currentCreditLimit), false);
                // creditLimitTier must already hold the chosen tier, as kCHOOSE_CREDIT_LIMIT sets
                // it.
                String newCreditLimitTier = Global.formatAmount(creditLimitTier, false);
                // body was declared in the kREQUEST_APN case; the shared switch scope lets later
                // cases assign it without a declaration.
                body = Global.getCurrentContext().getResources().getString(R.string.credit_limit_confirmation);
                bodyTitle.setText(String.format(body, currentCreditLimitText, newCreditLimitTier));
                detailView.setText(R.string.no_deposit_needed);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                detailView.setTextSize(14);
                detailView.setTextColor(Color.BLACK);
                okButton.setText(R.string.confirm);
                break;

            case kNO_DEPOSIT_NEEDED_CREDIT_LIMIT: // Update credit limit failed, no deposit
                headerTitle.setText(R.string.update_credit_limit_failed);
                bodyTitle.setText(R.string.update_credit_limit_failed_no_deposit_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kDEPOSIT_NEEDED_CREDIT_LIMIT: // Credit limit deposit needed
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.deposit_needed);
                bodyTitle.setText(R.string.credit_limit_deposit_needed_body);
                bodyTitle.setTextSize(16);
                detailView.setVisibility(View.INVISIBLE);
                descriptionTitle.setText(R.string.deposit_needed_description);
                descriptionTitle.setTextSize(16);
                descriptionTitle.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.textColorSecondary));
                descriptionTitle.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                // Shows the amount retrieveGoodPayMaster saved under credit_limit_deposit_value,
                // with 'RM ' in front.
                description.setText("RM ".concat(Global.getStringValue("credit_limit_deposit_value")));
                description.setTextSize(16);
                description.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                description.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                okButton.setText(R.string.make_payment);
                break;

            case kDEPOSIT_NEEDED_IR: // IR deposit needed
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.deposit_needed);

                // When is_ir_payment is false, the body and the amount keep whatever text the
                // layout holds; only the styling below is applied.
                if (Global.getBooleanValue("is_ir_payment")) {
                    bodyTitle.setText(R.string.ir_deposit_needed_body);
                    description.setText("RM ".concat(Global.getStringValue("ir_deposit_value")));
                }

                bodyTitle.setTextSize(16);
                detailView.setVisibility(View.INVISIBLE);
                descriptionTitle.setText(R.string.deposit_needed_description);
                descriptionTitle.setTextSize(16);
                descriptionTitle.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.textColorSecondary));
                descriptionTitle.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                description.setTextSize(16);
                description.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                description.setTypeface(Typeface.createFromAsset(Global.getCurrentContext().getAssets(), "font/Solitas-NorMed.otf"));
                okButton.setText(R.string.make_payment);
                break;

            case kSUCCESS_CREDIT_LIMIT: // Update credit limit success
                // credit_limit_tier is the raw tier text saved by updateCreditLimit, formatted
                // into the success message.
                body = Global.getCurrentContext().getResources().getString(R.string.update_credit_limit_success_message);
                String creditLimit = Global.formatAmount(Global.getStringValue("credit_limit_tier"), false);

                headerTitle.setText(R.string.update_credit_limit_success);
                bodyTitle.setText(String.format(body, creditLimit));
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kFAILED_CREDIT_LIMIT: // Update credit limit failed
                headerTitle.setText(R.string.update_credit_limit_failed);
                bodyTitle.setText(R.string.update_credit_limit_failed_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kVIEW_RECEIPT: // Receipts
            case kSUCCESS_PAYMENT:
                // Receipts replace the content of the same Dialog object, so the views looked up
                // above are no longer displayed; the receipt layout's own buttons get their
                // listeners inside buildReceiptDialog.
                currentDialog = buildReceiptDialog(dialogType, genericError);
                break;

            case kNO_RECEIPT: // No receipt
                headerTitle.setText(R.string.no_receipt);
                bodyTitle.setText(R.string.no_receipt_available);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kSAVED_RECEIPT: // Receipt saved
                headerTitle.setText(R.string.receipt_saved_title);
                bodyTitle.setText(R.string.receipt_saved_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kFAILED_PAYMENT: // Payment failed
                headerTitle.setText(R.string.failed);
                bodyTitle.setText(R.string.payment_unsuccessful);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kIR_SUCCESS_PAYMENT: // Payment success
                headerTitle.setText(R.string.success);
                bodyTitle.setText(R.string.payment_successful);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kCONFIRMATION_SESSION_CHAT: // Live chat disconnected
                headerTitle.setText(R.string.live_chat);
                bodyTitle.setText(R.string.live_chat_disconnected_body);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay_got_it);
                break;

            // Cancel is labelled end chat and OK minimize; what each does is left to the
            // listeners, which receive kCONFIRMATION_END_CHAT.
            case kCONFIRMATION_END_CHAT: // Live chat end or minimize
                headerTitle.setText(R.string.live_chat);
                bodyTitle.setText(R.string.live_chat_end_body);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.end_chat);
                okButton.setText(R.string.minimize);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Not cancelable, so the user has to answer yes or no.
            case kLIVE_CHAT_END_SESSION: // Live chat end session
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.live_chat);
                bodyTitle.setText(R.string.live_chat_end_session);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.no);
                okButton.setText(R.string.yes);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Not cancelable; the two buttons offer end chat and retry.
            case kCHAT_CONNECTION_ISSUE: // Live chat connection issue
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.live_chat_connection_issue);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.end_chat);
                okButton.setText(R.string.retry);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            case kCONFIRMATION_EDIT_ADD_ON: // Add-on confirmation
                headerTitle.setText(R.string.confirmation_title);
                currentDialog.setCancelable(false);
                // A service type equal to vas, ignoring case, picks subscribe or unsubscribe text
                // from isUnsubscribe; anything else gets the purchase text. Each string is
                // formatted with the add-on name and the formatted msisdn.
                if (selectedAddOn.getServiceType().equalsIgnoreCase("vas")) {
                    if (isUnsubscribe) {
                        // Only the unsubscribe confirmation is logged to analytics.
                        FabricAnalytics.logAddOnUnsubscribeDialog();
                        body = Global.getCurrentContext().getResources().getString(R.string.vas_unsubscribe_confirmation_body, selectedAddOn.getName(), Global.formatMsisdn(msisdn));
                    }
                    else {
                        body = Global.getCurrentContext().getResources().getString(R.string.vas_subscribe_confirmation_body, selectedAddOn.getName(), Global.formatMsisdn(msisdn));
                    }
                }
                else {
                    body = Global.getCurrentContext().getResources().getString(R.string.addon_confirmation_body, selectedAddOn.getName(), Global.formatMsisdn(msisdn));
                }
                bodyTitle.setText(body);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.confirm);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(R.string.cancel);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                bodyTitle.setTextSize(16);
                break;

            case kSUCCESS_EDIT_ADD_ON: // Add-on success
                headerTitle.setText(R.string.success_title);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                bodyTitle.setTextSize(16);
                // Vas results also show a reminder description at a smaller size; the reminder
                // title text is set but kept INVISIBLE, which holds its space.
                if (selectedAddOn.getServiceType().equalsIgnoreCase("vas")) {
                    if (isUnsubscribe) {
                        body = Global.getCurrentContext().getResources().getString(R.string.success_unsubscription, selectedAddOn.getName());
                    }
                    else {
                        body = Global.getCurrentContext().getResources().getString(R.string.success_subscription, selectedAddOn.getName());
                    }
                    bodyTitle.setTextSize(14);
                    descriptionTitle.setText(R.string.reminder_title);
                    descriptionTitle.setVisibility(View.INVISIBLE);
                    description.setVisibility(View.VISIBLE);
                    description.setText(R.string.success_reminder);
                    description.setTextSize(12);
                    description.setTextColor(Color.BLACK);
                }
                else {
                    body = Global.getCurrentContext().getResources().getString(R.string.success_purchase, selectedAddOn.getName());
                }
                bodyTitle.setText(body);
                okButton.setText(R.string.okay);
                break;

            case kFAILED_EDIT_ADD_ON: // Add-on failed
                headerTitle.setText(R.string.edit_addon_failed);
                bodyTitle.setText(R.string.request_failed);
                bodyTitle.setTextSize(16);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kSUCCESS_CHANGE_PLAN: // Request received
                headerTitle.setText(R.string.success);
                bodyTitle.setText(R.string.request_received);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // Labels the cancel button try again; the listeners receive kFAILED_CHANGE_PLAN to act
            // on it.
            case kFAILED_CHANGE_PLAN: // Request failed, try again
                headerTitle.setText(R.string.failed);
                bodyTitle.setText(R.string.general_error);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.try_again);
                okButton.setText(R.string.okay);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            case kERROR_LINE_SELECTION: // No line selected
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.please_select_line);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kTERMS_AND_CONDITIONS: // Terms and conditions not read
                headerTitle.setText(R.string.error);
                bodyTitle.setText(R.string.read_TC);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kCONFIRMATION_MSISDN: // Confirm MSISDN

                // Joins the sorted numbers newest-first: each pass puts the current number before
                // the text so far. Sorted [a, b, c] gives "a\n", then "b\na\n", then "c\nb\na\n",
                // ending with a newline; a single number is used as it is, with no newline.
                String msisdnValues = "";
                // Sorts the caller's list in place, in ascending string order.
                Collections.sort(msisdnList);

                for (String s : msisdnList) {
                    if (msisdnList.size() > 1) {
                        s = s.concat("\n").concat(msisdnValues);
                    }
                    msisdnValues = s;
                }

                body = Global.getCurrentContext().getResources().getString(R.string.confirm_msisdn, msisdnValues);
                headerTitle.setText(R.string.confirmation_title);
                bodyTitle.setText(body);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.cancel);
                okButton.setText(R.string.okay);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            case kID_TYPE: // ID type options
                // The activity must implement Communicator; the cast throws ClassCastException
                // otherwise.
                communicator = (Communicator) activity;
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.id_type);
                optionGroup.setVisibility(View.VISIBLE);
                bodyTitle.setVisibility(View.VISIBLE);
                bodyTitle.setText(R.string.select_id_type);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                // idTypeIndex, set by showSupportUsDialog, picks the option checked on opening.
                populateRadioOptions(currentDialog, contactUsIdTypes);
                okButton.setText(R.string.okay);
                break;

            case kPRODUCT_OF_INTEREST: // Product interest options
                communicator = (Communicator) activity;
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.product_interest);
                optionGroup.setVisibility(View.VISIBLE);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                // Product and enquiry lists also open checked at idTypeIndex, so it must be within
                // their length.
                String[] productOptions = context.getResources().getStringArray(R.array.product_types);
                populateRadioOptions(currentDialog, productOptions);
                okButton.setText(R.string.okay);
                break;

            case kENQUIRY_TYPE: // Enquiry type options
                communicator = (Communicator) activity;
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.enquiry_type);
                optionGroup.setVisibility(View.VISIBLE);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                String[] enquiryOptions = context.getResources().getStringArray(R.array.enquiry_types);
                populateRadioOptions(currentDialog, enquiryOptions);
                okButton.setText(R.string.okay);
                break;

            case kENQUIRY_DETAILS: // Enquiry detail options
                communicator = (Communicator) activity;
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.enquiry_details);
                optionGroup.setVisibility(View.VISIBLE);
                bodyTitle.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                // Starts empty; an enquiryDetailIndex other than 0, 1 or 2 keeps it empty, and
                // populateRadioOptions then finds no child to check and throws.
                String[] enquiryDetailOptions = {};

                if (enquiryDetailIndex == 0) {
                    enquiryDetailOptions = context.getResources().getStringArray(R.array.general_enquiry_details);
                }
                else if (enquiryDetailIndex == 1) {
                    enquiryDetailOptions = context.getResources().getStringArray(R.array.technical_enquiry_details);
                }
                else if (enquiryDetailIndex == 2) {
                    enquiryDetailOptions = context.getResources().getStringArray(R.array.account_and_delivery_details);
                }
                populateRadioOptions(currentDialog, enquiryDetailOptions);
                okButton.setText(R.string.okay);
                break;

            case kSUPPORT_US_ERROR_FIELDS: // Contact us missing field
                FabricAnalytics.logGenericErrorDialog();
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.title_oh_sorry);
                bodyTitle.setText(R.string.contact_us_missing_field_error_message);
                headerTitle.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kSUCCESS_SUPPORT_FORM: // Request submitted
                headerTitle.setText(R.string.title_great);
                bodyTitle.setText(R.string.request_submitted);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            case kFAILED_SUPPORT_FORM: // Request not submitted
                headerTitle.setText(R.string.title_were_sorry);
                bodyTitle.setText(R.string.general_error);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // Yes and No are the OK and cancel buttons in the two-button style; the listeners
            // created below receive kLOGOUT.
            case kLOGOUT: // Logout
                headerTitle.setText(R.string.logout);
                bodyTitle.setText(R.string.logout_message);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                cancelButton.setText(R.string.no);
                okButton.setText(R.string.yes);
                layout.setPadding(Global.convertDPtoInt(15), 0, Global.convertDPtoInt(15), Global.convertDPtoInt(5));
                separator.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setLayoutParams(params);
                okButton.setBackgroundResource(R.drawable.button_bg_white_no_border);
                okButton.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.primaryColor));
                break;

            // Not cancelable, so the dialog only closes through its button.
            case kCONNECTION_ERROR: // No connection
                currentDialog.setCancelable(false);
                headerTitle.setText(R.string.connection_error_title);
                bodyTitle.setText(R.string.no_connection);
                detailView.setVisibility(View.GONE);
                descriptionTitle.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                okButton.setText(R.string.okay);
                break;

            // Types with no case keep the inflated layout unchanged, but they still get listeners
            // and are shown.
            default:
                break;
        }

        // Set cancel button listener
        cancelButton.setOnClickListener(new DialogCancelListener(inputValue, dialogType));

        // Set dismiss button listener
        buttonDismiss.setOnClickListener(new DialogDismissListener(dialogType));

        // Set ok button listener
        okButton.setOnClickListener(new DialogConfirmListener(dialogType, inputValue, genericError));

        // Check if dialog activity is finishing?
        if (!activity.isFinishing()) {
            // Show dialog
            currentDialog.show();
        }
    }

    /**
     * Hides the soft keyboard for the given field's window, using the input method service of the
     * application context; when the service is null nothing happens.
     */
    public static void hideKeyboard(EditText view) {

        InputMethodManager imm = (InputMethodManager) Global.currentContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Works out the deposit a credit limit raise needs, saves it for the deposit dialog and
     * requests the payment master data; creditLimitTier must hold numeric text before the call.
     */
    public static void retrieveGoodPayMaster() {
  
        CreditUnbilledBalance creditUnbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
  
        // A missing balance is replaced by a default object so the total check below still runs.
        if (creditUnbilledBalance == null) {
            creditUnbilledBalance = new CreditUnbilledBalance();
        }

        int totalCreditLimit = 0;

        // A total of 'null' or empty counts as 0; any other value must be whole-number text,
        // because Integer.parseInt throws on '1000.00'.
        if (!creditUnbilledBalance.getTotalCreditLimit().equals("null") && !creditUnbilledBalance.getTotalCreditLimit().equals("")) {
            totalCreditLimit = Integer.parseInt(creditUnbilledBalance.getTotalCreditLimit());
        }

        // Parsed as double and truncated toward zero, so '1500.00' and '1500.9' both become 1500.
        int creditLimitValue = Double.valueOf(Double.parseDouble(creditLimitTier)).intValue();
        // This local int hides the static String depositAmount. Tier 1500 with total 1000 gives
        // 500.
        int depositAmount = creditLimitValue - totalCreditLimit;

        // The saved value is the difference when the total is above 0, and the whole tier
        // otherwise. For a total of 0 both are the same number. kDEPOSIT_NEEDED_CREDIT_LIMIT shows this value.
        Global.saveString("credit_limit_deposit_value", String.valueOf(totalCreditLimit > 0 ? depositAmount : creditLimitValue));
  
        // The request carries the difference, not the full tier, in its creditLimitTier field.
        UpdateCreditLimitModel.acctCode = SwitchModel.getSelectedAccountNo();
        UpdateCreditLimitModel.creditLimitTier = depositAmount;

        String parameters = UpdateCreditLimitModel.getRequestGoodPayMasterParams();
        // A fresh progress dialog for the current context, shown only if it is not already
        // visible.
        progressDialog = Global.getProgressDialog(Global.currentContext);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Make retrieve master request
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kRETRIEVE_GOOD_PAY_MASTER, parameters, new GoodPayMasterCallback());
    }

    /**
     * Sends the trigger APN request for the selected account using the static msisdn and apnName;
     * no progress dialog is shown here, and TriggerApnCallback receives the result.
     */
    public static void triggerApnSettings() {

        // Prepare trigger APN params
        SimDetailsModel.prepareTriggerAPNParams(SwitchModel.getSelectedAccountNo(), msisdn, apnName);

        String parameters = SimDetailsModel.getSimDetailsParams(SimDetailsModel.SIM_REQUEST.kTRIGGER_APN_SETTING);

        // Make trigger APN request
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kTRIGGER_APN_SETTINGS, parameters, new TriggerApnCallback());
    }

    /**
     * Requests an activation code for msisdn on the selected account and hands the given dialog to
     * ActivationCodeCallback.
     */
    public static void requestApnActivation(Dialog dialog) {

        String acctCode = SwitchModel.getSelectedAccountNo();
        // Local copy of the static line; the local name hides the static for the rest of the
        // method.
        String msisdn = CustomDialog.msisdn;

        // Prepare request params
        SimDetailsModel.acctCode = acctCode;
        // Both fields are set on SimDetailsModel before the kREQUEST_ACTIVATION_CODE params are
        // built.
        SimDetailsModel.msisdn = msisdn;

        String parameters = SimDetailsModel.getSimDetailsParams(SimDetailsModel.SIM_REQUEST.kREQUEST_ACTIVATION_CODE);

        // Make APN request
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kREQUEST_APN, parameters, new ActivationCodeCallback(dialog));
    }

    /**
     * Sends a forgot username request for the entered ID, or shows a no connection message when
     * offline; the dialog goes to ForgotUsernameCallback.
     */
    public static void forgotUsername(Dialog dialog, String idValue) {

        if (!Global.isNetworkAvailable(Global.currentContext)) {

            // Offline: no request is made and the dialog stays open with the message, which needs
            // inputErrorView bound by showDialog.
            inputErrorView.setText(R.string.no_connection);
            inputErrorView.setVisibility(View.VISIBLE);
        } else {

            // Shows the progress dialog built by the last showDialog call; it is not rebuilt here.
            progressDialog.show();

            // The ID is stored on LoginModel before getRequestForgotUsername builds the params.
            LoginModel.nric = idValue;
            String parameters = LoginModel.getRequestForgotUsername();

            // Make forgot username request
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kFORGOT_USERNAME, parameters, new ForgotUsernameCallback(dialog));
        }
    }

    /**
     * Same flow as forgotUsername, with the email stored on LoginModel and ForgotPasswordCallback
     * given the dialog.
     */
    public static void forgotPassword(Dialog dialog, String email) {

        if (!Global.isNetworkAvailable(Global.currentContext)) {

            inputErrorView.setText(R.string.no_connection);
            inputErrorView.setVisibility(View.VISIBLE);
        } else {

            // Shows the progress dialog built by the last showDialog call; it is not rebuilt here.
            progressDialog.show();

            // The email is stored on LoginModel before getRequestForgotPassword builds the params.
            LoginModel.email = email;
            String parameters = LoginModel.getRequestForgotPassword();

            // Make forgot password request
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kFORGOT_PASSWORD, parameters, new ForgotPasswordCallback(dialog));
        }
    }

    /**
     * Sends the credit limit change for the selected account and default line: the amount is the
     * chosen tier minus the current total, so tier '2000' with total 1500 sends 500, and a 'null'
     * or empty total sends the whole tier.
     */
    public static void updateCreditLimit() {

        // Rebuilt for the current context and shown unless already visible, before the amount is
        // worked out.
        progressDialog = Global.getProgressDialog(Global.currentContext);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        CreditUnbilledBalance creditUnbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());

        if (creditUnbilledBalance == null) {
            creditUnbilledBalance = new CreditUnbilledBalance();
        }

        int totalCreditLimit = 0;

        // A total of 'null' or empty counts as 0; any other value must be whole-number text for
        // Integer.parseInt.
        if (!creditUnbilledBalance.getTotalCreditLimit().equals("null") && !creditUnbilledBalance.getTotalCreditLimit().equals("")) {
            totalCreditLimit = Integer.parseInt(creditUnbilledBalance.getTotalCreditLimit());
        }

        // The local int hides the static of the same name, so the static is reached as
        // CustomDialog.creditLimitTier; parsing truncates, so '2000.50' gives 2000.
        int creditLimitTier = Double.valueOf(Double.parseDouble(CustomDialog.creditLimitTier)).intValue();
        int creditLimitValue = creditLimitTier - totalCreditLimit;

        // Saves the raw tier text, not the difference, for kSUCCESS_CREDIT_LIMIT to show.
        Global.saveString("credit_limit_tier", String.valueOf(CustomDialog.creditLimitTier));

        // Set params for update credit limit
        UpdateCreditLimitModel.prepareUpdateCreditLimitParams(SwitchModel.getSelectedAccountNo(), CustomerDetailsModel.getDefaultLineNumber(), creditLimitValue);
        String parameters = UpdateCreditLimitModel.getUpdateCreditLimitParams();

        // Make update credit limit request
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kUPDATE_CREDIT_LIMIT, parameters, new UpdateCreditLimitCallback());
    }

    /**
     * Adds one radio button per option to the current optionGroup, checks the one at idTypeIndex
     * and attaches OptionCheckListener with the option texts.
     */
    public static void populateRadioOptions(Dialog dialog, String[] options) {

        for (int i = 0; i < options.length; i++) {

            AppCompatRadioButton button = (AppCompatRadioButton) dialog.getLayoutInflater().inflate(R.layout.radio_button_custom, null);
            button.setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorMed.otf"));
            button.setText(options[i]);
            // Button ids are array positions, so a checked id equals the option's index in
            // options.
            button.setId(i);
            optionGroup.addView(button);
        }

        // The group comes from a newly inflated layout, so positions start at 0; idTypeIndex must
        // be below options.length, or getChildAt returns null and the calls after it throw.
        optionGroup.check(optionGroup.getChildAt(idTypeIndex).getId());
        selectedOption = (AppCompatRadioButton) optionGroup.getChildAt(idTypeIndex);
        // Only the initially checked button gets the secondary text colour here;
        // OptionCheckListener receives the option texts for later changes.
        selectedOption.setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
        optionGroup.setOnCheckedChangeListener(new OptionCheckListener(options));
    }

    /**
     * kINPUT_FORGOT_EMAIL, kSUCCESS_FORGOT_EMAIL, kINPUT_FORGOT_PASSWORD, kSUCCESS_FORGOT_PASSWORD
     * and kMAKE_PAYMENT report false, and every other type, their error types too, reports true.
     */
    public static boolean isCancellable(DialogType dialogType) {

        switch (dialogType) {

            case kINPUT_FORGOT_EMAIL:
            case kSUCCESS_FORGOT_EMAIL:
            case kINPUT_FORGOT_PASSWORD:
            case kSUCCESS_FORGOT_PASSWORD:
            case kMAKE_PAYMENT:
                return false;

            default:
                break;
        }

        return true;
    }

    /**
     * Requests an always-visible keyboard for the dialog window only when the field already has
     * focus, which is why callers call requestFocus first; an unfocused field leaves the window
     * unchanged.
     */
    public static void showSoftInput(Dialog dialog, EditText input) {

        if (input.isFocused()) {

            if (dialog.getWindow() != null) {
                // Set before the dialog is shown, so the keyboard comes up with the window.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // Show keyboard
            }
        }
    }

    /**
     * Swaps the content of currentDialog for the receipt layout and fills it. kSUCCESS_PAYMENT reads
     * the latest payment status, and kVIEW_RECEIPT the history entry at receiptIndex. Any other type leaves
     * the fields as inflated. Always returns the same dialog object it was given through
     * currentDialog.
     */
    public static Dialog buildReceiptDialog(DialogType dialogType, Boolean genericError) {

        // Replaces the alert layout on the same dialog, so the views found in showDialog are no
        // longer displayed.
        currentDialog.setContentView(R.layout.bill_receipt);
        // Receipts cannot be cancelled by back key or outside touch, whatever the type.
        currentDialog.setCancelable(false);

        ConstraintLayout layout = (ConstraintLayout) currentDialog.findViewById(R.id.ll_bill_receipt);
        TextView receiptHeaderTitle = (TextView) currentDialog.findViewById(R.id.txt_receipt);
        TextView accountNo = (TextView) currentDialog.findViewById(R.id.txt_account_no);
        TextView paymentDate = (TextView) currentDialog.findViewById(R.id.txt_payment_date);
        TextView paymentMethod = (TextView) currentDialog.findViewById(R.id.txt_payment_method);
        TextView paymentAmount = (TextView) currentDialog.findViewById(R.id.txt_payment_amount);
        CustomButton cancelButton = (CustomButton) currentDialog.findViewById(R.id.btn_cancel);
        CustomButton saveButton = (CustomButton) currentDialog.findViewById(R.id.btn_save_receipt);
        ImageButton buttonDismiss = (ImageButton) currentDialog.findViewById(R.id.btn_dismiss_receipt);
        // The layout's header text is read before any change, so the id appended below follows it
        // after one space.
        String headerTitle = receiptHeaderTitle.getText().toString();

        switch (dialogType) {

            case kSUCCESS_PAYMENT: // Payment receipt
                PaymentStatus paymentStatus = PaymentStatusModel.getPaymentStatus();
                String tranId = "";
                // A missing payment status leaves the id, method and amount empty, so the header
                // ends in a bare space.
                if (paymentStatus != null) {
                    tranId = paymentStatus.getTranId();
                }

                receiptHeaderTitle.setText(headerTitle.concat(" ").concat(tranId));
                accountNo.setText(Global.getStringValue("selectedAccountNo"));

                // The receipt date is the device's current date in dd MMM yyyy with English month
                // names, not a date taken from the payment status.
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                Date date = new Date();
                String receiptDate = formatter.format(date);

                paymentDate.setText(receiptDate);
                if (paymentStatus != null) {
                    paymentMethod.setText(paymentStatus.getPaymentMethod());
                    paymentAmount.setText(Global.formatAmount(paymentStatus.getPaymentAmount(), false));
                }
                break;

            case kVIEW_RECEIPT: // Bill receipt from payment history
                // The history entry must hold at least four values, in order: id, date as
                // yyyyMMdd, method and amount; the amount is shown as given, without formatAmount.
                List<String> items = HistoryModel.getLatestPaymentDetailValues(receiptIndex);
                receiptHeaderTitle.setText(headerTitle.concat(" ").concat(items.get(0)));
                accountNo.setText(Global.getStringValue("selectedAccountNo"));
                // Reformats the yyyyMMdd value to the same dd MMM yyyy pattern that
                // kSUCCESS_PAYMENT uses.
                paymentDate.setText(Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", items.get(1)));
                paymentMethod.setText(items.get(2));
                paymentAmount.setText(items.get(3));
                break;

            default:
                break;
        }

        // genericError is the flag showDialog read and cleared; the cancel listener receives it.
        cancelButton.setOnClickListener(new ReceiptCancelListener(genericError));
        buttonDismiss.setOnClickListener(new ReceiptDismissListener());
        // The save listener is given the dismiss button and the receipt container.
        saveButton.setOnClickListener(new SaveReceiptListener(buttonDismiss, layout));

        return currentDialog;
    }
}
