package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;

/**
 * One scheduled poll. The newest task is kept as LiveChatFragment.pollRunnable, the one stopPoll
 * removes and ChatPollCallback posts again; a task replaced by a newer start polls no more, so a
 * second startPolling never leaves two polls running.
 */
public final class ChatPollTask implements Runnable
{
    public final LiveChatFragment fragment;

    public ChatPollTask(LiveChatFragment fragment)
    {
        this.fragment = fragment;
        LiveChatFragment.pollRunnable = this;
    }

    @Override
    public void run()
    {
        if (LiveChatFragment.pollRunnable == this)
        {
            fragment.requestPoll();
        }
    }
}
