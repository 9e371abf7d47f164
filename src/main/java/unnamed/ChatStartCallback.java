/*
 * Handles the reply to starting a live chat session. Before anything else it re-enables the start
 * button and closes the progress dialog, so a blocked or failed start still leaves the screen
 * usable. A failure then shows the general or connection error dialog. On success it marks the
 * session live, swaps the enquiry form for the chat view, shows the current messages and begins
 * polling, whose replies ChatPollCallback handles.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public final class ChatStartCallback implements BaseResponse<JSONObject>
{
    public final LiveChatFragment fragment;

    public ChatStartCallback(LiveChatFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // The start button was disabled on tap; every outcome gives it back.
        fragment.startButton.setEnabled(true);
        // The progress dialog may be missing or already closed; both checks keep dismiss from
        // being called in those cases.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing())
        {
            fragment.progressDialog.dismiss();
        }
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            if (Global.getBooleanValue("isGenericError"))
            {
                Global.saveBoolean("isGenericError", false);
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            }
            else
            {
                CustomDialog.showDialog(DialogType.kCHAT_CONNECTION_ISSUE);
            }
        }
        else
        {
            FabricAnalytics.logLiveChatSessionScreen();
            // The session flag is set before polling starts because ChatPollCallback treats a
            // cleared flag as the end of the chat.
            Global.setLiveChatSession(true);
            LiveChatFragment.enquiryView.setVisibility(View.GONE);
            LiveChatFragment.chatView.setVisibility(View.VISIBLE);
            ChatPollCallback.refresh(fragment);
            fragment.startPolling();
        }
    }
}
