package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

import org.json.JSONObject;

public final class ChatExitCallback implements BaseResponse<JSONObject>
{
    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // The session is over whatever the server answered. The chat views exist only once the
        // chat screen was shown in this run; without them the session is cleared directly.
        if (LiveChatFragment.chatView != null)
        {
            LiveChatFragment.reset();
        }
        else
        {
            ChatModel.setParticipantID("");
            Global.setLiveChatSession(false);
        }
        // A logout that closed the chat first goes on now.
        if (Global.getBooleanValue(Global.kIs_Logout_Triggered))
        {
            Global.executeLogout();
        }
    }
}
