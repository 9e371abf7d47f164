/*
 * Restarts the live chat when its control is tapped: it logs the tap, resets LiveChatFragment's
 * shared state, gives the adapter a new message list and redraws it.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatAdapter;
import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

public final class RestartChatClickListener implements View.OnClickListener
{
    public final LiveChatAdapter adapter;

    public RestartChatClickListener(LiveChatAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // Back to the topic list with the ended conversation cleared, ready for a new start.
        FabricAnalytics.logRestartChatTap();
        LiveChatFragment.reset();
        adapter.messages = ChatModel.getNewMsgResponse();
        // Without this the rows still show the old messages, because only the field was swapped.
        adapter.notifyDataSetChanged();
    }
}
