/*
 * Handles the reply to sending a chat message. A blocked request is ignored. A failure shows the
 * general error dialog when the shared isGenericError flag is set, and the chat connection dialog
 * otherwise. Success empties the text box, updates the typing indicator and redraws the list from
 * the model's newest messages.
 */
package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

public final class ChatSendCallback implements BaseResponse<JSONObject>
{
    public final LiveChatFragment fragment;

    public ChatSendCallback(LiveChatFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            // The text stays in the box so that it can be sent again.
            if (Global.getBooleanValue("isGenericError"))
            {
                // The flag is cleared before the dialog is shown, so a later failure without the
                // flag gets the connection dialog instead.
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
            LiveChatFragment.chatTextBox.setText("");
            fragment.updateTypingIndicator();
            ChatPollCallback.refresh(fragment);
        }
    }
}
