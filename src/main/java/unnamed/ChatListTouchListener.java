/*
 * Touch handler for the chat message list. It closes the soft keyboard when ChatModel's shared
 * flag says the keyboard is open; ChatTextBoxTouchListener sets that flag when the input box is
 * touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

public final class ChatListTouchListener implements View.OnTouchListener
{
    public final LiveChatFragment fragment;

    public ChatListTouchListener(LiveChatFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Touching the conversation closes the keyboard; the list still scrolls.
        if (ChatModel.isKeyboardVisible)
        {
            LiveChatFragment.hideKeyboard(LiveChatFragment.chatTextBox);
        }
        return false;
    }
}
