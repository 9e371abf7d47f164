package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

import org.json.JSONObject;

public final class ChatPollCallback implements BaseResponse<JSONObject>
{
    public final LiveChatFragment fragment;

    public ChatPollCallback(LiveChatFragment fragment)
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
        fragment.updateTypingIndicator();
        // The poll reply clears the session flag when the agent left or the server no longer
        // knows the session; polling then stops and the list ends with the restart cell.
        if (!Global.getLiveChatSession())
        {
            fragment.addDisconnectedMessage();
            refresh(fragment);
            if (!Global.getBooleanValue("chatEnded"))
            {
                Global.saveBoolean("chatEnded", true);
                CustomDialog.showDialog(DialogType.kCONFIRMATION_SESSION_CHAT);
            }
            return;
        }
        refresh(fragment);
        // A failed poll is reported once a visit (onResume clears the flag); polling goes on so
        // the chat picks up again when the connection does.
        if (error && !Global.getBooleanValue("shouldShowCnxIssue"))
        {
            Global.saveBoolean("shouldShowCnxIssue", true);
            CustomDialog.showDialog(DialogType.kCHAT_CONNECTION_ISSUE);
        }
        // A stopped poll (stopPoll left no task) stays stopped.
        if (LiveChatFragment.pollRunnable != null)
        {
            LiveChatFragment.pollHandler.removeCallbacks(LiveChatFragment.pollRunnable);
            LiveChatFragment.pollHandler.postDelayed(LiveChatFragment.pollRunnable, fragment.pollIntervalMs);
        }
    }

    /**
     * Points the list at the model's newest messages and shows the last one.
     */
    public static void refresh(LiveChatFragment fragment)
    {
        fragment.chatAdapter.messages = ChatModel.getNewMsgResponse();
        fragment.chatAdapter.notifyDataSetChanged();
        if (fragment.chatAdapter.getItemCount() > 0)
        {
            LiveChatFragment.chatRecyclerView.scrollToPosition(fragment.chatAdapter.getItemCount() - 1);
        }
    }
}
