/*
 * Touch handler for the chat input box. It sets ChatModel's shared keyboard flag, which
 * ChatListTouchListener reads to decide whether a touch on the list should close the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

public final class ChatTextBoxTouchListener implements View.OnTouchListener
{
    public final LiveChatFragment fragment;

    public ChatTextBoxTouchListener(LiveChatFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // The box opens the keyboard itself; this only records it for ChatListTouchListener.
        ChatModel.isKeyboardVisible = true;
        return false;
    }
}
