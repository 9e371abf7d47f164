/*
 * Handles two passes over the dialog type. In the first switch, input types validate or start
 * their request and return without reaching the dismiss. Every other type falls through, closes
 * the captured dialog, and the second switch starts the follow-up: logout, the store or the
 * settings page, another screen, the next dialog, or the chosen request. A type missing from both
 * switches only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.onesignal.OneSignal;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;
import com.zaltatix.selfcare.classes.webservice.model.PayBillModel;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;

/**
 * The OK (right) button of every CustomDialog: it closes the dialog and takes the step the dialog
 * type leads to. The input dialogs stay open while their request runs; its callback closes them.
 */
public class DialogConfirmListener implements View.OnClickListener
{
    public final DialogType type;
    public final EditText inputValue;
    public final boolean genericError;
    public final Dialog dialog;

    public DialogConfirmListener(DialogType type, EditText inputValue, boolean genericError)
    {
        this.type = type;
        this.inputValue = inputValue;
        this.genericError = genericError;
        // showDialog builds the listeners right after the dialog they belong to.
        this.dialog = CustomDialog.currentDialog;
    }

    /**
     * Sends the change-of-plan ticket prepared in ChangePlanModel; also the "try again" of its
     * failure dialog.
     */
    public static void requestChangePlan()
    {
        // Both callers, kCONFIRMATION_MSISDN here and kFAILED_CHANGE_PLAN in DialogCancelListener,
        // have already dismissed their dialog when this shows the progress dialog.
        CustomDialog.progressDialog.show();
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCHANGE_PLAN, ChangePlanModel.getCreationOfTicketRequest(), new ChangePlanCallback());
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logDialogRightButtonClicked();
        // The cast fails unless the current context is an Activity; startActivityForResult and
        // finish below need one.
        Activity activity = (Activity) Global.currentContext;
        // Read for every type, so inputValue must be non-null for any dialog this listener serves.
        String value = inputValue.getText().toString();

        switch (type)
        {
            case kINPUT_FORGOT_EMAIL:
                CustomDialog.hideKeyboard(inputValue);
                // The still-open dialog is handed on, so the request's handling closes it rather
                // than this click.
                CustomDialog.forgotUsername(dialog, value);
                return;
            case kINPUT_FORGOT_PASSWORD:
                // An invalid address shows the error under the field and returns with the keyboard
                // still up, so the user can correct it.
                if (!Global.isValidEmail(value))
                {
                    CustomDialog.inputErrorView.setText(R.string.invalid_email);
                    CustomDialog.inputErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                CustomDialog.hideKeyboard(inputValue);
                CustomDialog.forgotPassword(dialog, value);
                return;
            case kMAKE_PAYMENT:
                // Only blank input is rejected; the value goes on untrimmed, e.g. "  " is refused
                // while " 50" is passed as " 50".
                if (value.trim().isEmpty())
                {
                    CustomDialog.inputErrorView.setText(R.string.enter_payment_amount);
                    CustomDialog.inputErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                CustomDialog.hideKeyboard(inputValue);
                PayBillModel.preparePayBillParams(value);
                CustomDialog.progressDialog.show();
                // PayBillLinkCallback gets the open dialog because this branch returns without
                // dismissing it.
                Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kIPAY_LINK, PayBillModel.getPayBillParams(), new PayBillLinkCallback(dialog));
                return;
            case kREQUEST_APN:
                // As with the other input types, the progress dialog is shown and the dialog is
                // handed on still open.
                CustomDialog.progressDialog.show();
                CustomDialog.requestApnActivation(dialog);
                return;
            default:
                break;
        }

        // Only types the first switch did not return from reach this point.
        dialog.dismiss();
        switch (type)
        {
            case kSERVER_MAINTENANCE:
            case kREFRESH_TOKEN_FAILED:
                // Server maintenance and a failed token refresh both end the signed-in session
                // through the same logout.
                CustomDialog.logout();
                break;
            case kNEW_VERSION:
                // Opens the store page for the package id in Global.dynamicPackageId; NEW_VERSION
                // is the request code the activity's result handler receives.
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Global.dynamicPackageId)), CustomDialog.NEW_VERSION);
                break;
            case kROOT_GENERAL_ERROR:
                // Signed in but without customer details the root has nothing to show: the app
                // closes and the next start tries again.
                ((Activity) RootActivity.getRootContext()).finish();
                break;
            case kSUSPENDED:
                // A suspended account is led straight to the payment amount dialog, whose confirm
                // runs the kMAKE_PAYMENT branch above.
                CustomDialog.showDialog(DialogType.kMAKE_PAYMENT);
                break;
            case kPUSH_NOTIFICATION:
                // Only a funding status of "zerodr", in any letter case, opens settings; any other
                // status just closes the dialog, and fundingStatus must be non-null.
                if (CustomDialog.fundingStatus.equalsIgnoreCase("zerodr"))
                {
                    Global.drawerFragment = FragmentContainerActivity.fragments.kSETTINGS;
                    activity.startActivity(new Intent(activity, FragmentContainerActivity.class));
                }
                break;
            case kPUSH_NOTIFICATION_ONESIGNAL:
                // Accepting registers through PushTokenCallback once OneSignal has ids; declining
                // is handled by DialogCancelListener.
                OneSignal.idsAvailable(new PushTokenCallback());
                break;
            case kPERMISSION_DENIED:
                // Opens the system details page for this app's package, where a denied permission
                // can be granted.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                break;
            case kSELECTION_FORGOT_EMAIL:
                FabricAnalytics.logInputEmailDialog();
                CustomDialog.showDialog(DialogType.kINPUT_FORGOT_EMAIL);
                break;
            case kINPUT_TAC:
                CustomDialog.hideKeyboard(inputValue);
                // Unlike the input types above, this dialog is closed before its request; the
                // typed value is stored in CustomDialog.apnName before triggerApnSettings runs.
                CustomDialog.apnName = value;
                CustomDialog.progressDialog.show();
                CustomDialog.triggerApnSettings();
                break;
            case kCHOOSE_CREDIT_LIMIT:
                CustomDialog.retrieveGoodPayMaster();
                break;
            case kCONFIRMATION_CREDIT_LIMIT:
            case kDEPOSIT_NEEDED_CREDIT_LIMIT:
                // Confirming a limit, with or without a deposit, goes through the same update.
                CustomDialog.updateCreditLimit();
                break;
            case kDEPOSIT_NEEDED_IR:
                // The link comes from ServicesModel, and IR_PAY_REQUEST_CODE is sent both as an
                // extra and as the request code, so both PaymentActivity and the result handler
                // know which payment it was.
                activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra("link", ServicesModel.getiPayLink())
                        .putExtra("requestCode", PaymentActivity.IR_PAY_REQUEST_CODE), PaymentActivity.IR_PAY_REQUEST_CODE);
                break;
            case kCONFIRMATION_END_CHAT:
                // Minimise: the chat screen closes and the session goes on.
                activity.finish();
                break;
            case kLIVE_CHAT_END_SESSION:
                // Unlike kCONFIRMATION_END_CHAT, which only finishes the activity, this ends the
                // session itself.
                LiveChatFragment.chatExit();
                break;
            case kCHAT_CONNECTION_ISSUE:
                // Polling goes on; a further failure is reported again.
                Global.saveBoolean("shouldShowCnxIssue", false);
                break;
            case kCONFIRMATION_EDIT_ADD_ON:
                if (CustomDialog.selectedAddOn.getServiceType().equalsIgnoreCase("vas"))
                {
                    // The renewal flag that subscribeVas sends as the action removes the service.
                    EditAddonFragment.subscribeVas(CustomDialog.msisdn, CustomDialog.selectedAddOn, CustomDialog.isUnsubscribe);
                }
                else
                {
                    // Any service type other than "vas", compared ignoring case, goes through
                    // purchaseSubscribe, which takes no unsubscribe flag.
                    EditAddonFragment.purchaseSubscribe(CustomDialog.msisdn, CustomDialog.selectedAddOn);
                }
                break;
            case kCONFIRMATION_MSISDN:
                requestChangePlan();
                break;
            case kSUCCESS_CHANGE_PLAN:
                // The new ticket is listed with the account's others.
                Global.drawerFragment = FragmentContainerActivity.fragments.kTRACK_TICKET;
                activity.startActivity(new Intent(activity, FragmentContainerActivity.class));
                break;
            case kID_TYPE:
            case kPRODUCT_OF_INTEREST:
            case kENQUIRY_TYPE:
            case kENQUIRY_DETAILS:
                // The four picker dialogs report back through the shared communicator with
                // idTypeIndex; the receiver tells them apart by type.
                CustomDialog.communicator.onDialogDismiss(type, CustomDialog.idTypeIndex);
                break;
            case kLOGOUT:
                FabricAnalytics.logLogoutTap();
                // The same logout as maintenance and token-refresh failure, with an analytics
                // event logged first.
                CustomDialog.logout();
                break;
            default:
                break;
        }
    }
}
