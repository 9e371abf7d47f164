/*
 * Click handler for a dialog's left button. On each click it logs the tap, hides the keyboard for
 * the input field and closes the dialog captured at construction. It then takes the follow-up the
 * dialog type calls for: opening live chat, asking to end the chat session, retrying a plan
 * change, declining push registration, or reloading the add-on screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * The left button of the two-button dialogs: "go to live chat", "end chat", "try again", or a
 * plain "no" / "cancel" that only closes the dialog.
 */
public class DialogCancelListener implements View.OnClickListener
{
    public final EditText inputValue;
    public final DialogType type;
    public final Dialog dialog;

    public DialogCancelListener(EditText inputValue, DialogType type)
    {
        this.inputValue = inputValue;
        this.type = type;
        // Captured now because CustomDialog.currentDialog changes when the next dialog is shown;
        // reading it at click time could close the wrong dialog.
        this.dialog = CustomDialog.currentDialog;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logDialogLeftButtonClicked();
        CustomDialog.hideKeyboard(inputValue);
        // Closing first lets the kLIVE_CHAT_END_SESSION dialog open after this one is gone.
        dialog.dismiss();
        switch (type)
        {
            case kTERMINATED:
            case kPROCESSING:
            case kSMS_CENTER:
                FabricAnalytics.logLiveChatFromDialog();
                Global.drawerFragment = FragmentContainerActivity.fragments.kLIVE_CHAT;
                // The chat screen is started from the shared current context, the screen the
                // dialog was shown on.
                Global.currentContext.startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                break;
            case kCONFIRMATION_END_CHAT:
            case kCHAT_CONNECTION_ISSUE:
                FabricAnalytics.logLiveChatEndSessionDialog();
                CustomDialog.showDialog(DialogType.kLIVE_CHAT_END_SESSION);
                break;
            case kFAILED_CHANGE_PLAN:
                // The same prepared ticket is sent again, with the same progress dialog as the
                // first attempt.
                DialogConfirmListener.requestChangePlan();
                break;
            case kPUSH_NOTIFICATION_ONESIGNAL:
                // Not asked again until the next sign-in.
                Global.saveBoolean(LoginFragment.CALL_PUSH_TOKEN, false);
                break;
            case kCONFIRMATION_EDIT_ADD_ON:
                // A VAS switch that asked for this goes back to the service's state.
                EditAddonFragment.reloadEditAddOn();
                break;
            default:
                break;
        }
    }
}
