/*
 * Drives the live-chat screen end to end against StandInServer. A seeded customer signs in, opens
 * live chat from the drawer, picks an enquiry topic and starts a session. The test then plays the
 * agent through agentSays, agentTyping and agentEnds and checks the texts the conversation shows.
 * startChat, send and waitForMessage are the shared steps. The participant id read from ChatModel
 * is the key StandInServer keeps the session under, so each agent call needs it while the session
 * is live.
 */
package com.zaltatix.selfcare.support;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.fragment.drawer.LiveChatFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

import org.junit.Test;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveChatTest extends DrawerTestCase {
    /** Opens live chat from the main page, picks the topic at index and starts the chat. */
    private Activity startChat(Activity main, int topic) {
        Activity chat = openFromDrawer(main, R.id.nav_live_chat);
        RecyclerView topics = chat.findViewById(R.id.rv_enquiry);
        // getChildAt gives null for an index the list has not laid out yet, so the wait needs more
        // than topic children before the click.
        waitFor(() -> topics.getChildCount() > topic);
        topics.getChildAt(topic).performClick();
        click(chat, R.id.btn_start);
        // StandInServer's start reply carries no events; the welcome text is queued and arrives
        // only with a later poll or send reply.
        waitFor(Global::getLiveChatSession);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.view_chat).getVisibility());
        return chat;
    }

    /** Waits until the conversation shows a message holding the text. */
    private static void waitForMessage(Activity chat, String text) {
        // Matches against the joined text of every shown TextView, so a message counts once any
        // shown view contains it.
        waitFor(() -> texts(chat.findViewById(R.id.recycler_view)).contains(text));
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // isShown needs every ancestor visible too, so hidden rows add nothing, which the
        // assertFalse checks on the conversation rely on.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static void send(Activity chat, String text) {
        type(chat, R.id.textbox_livechat, text);
        click(chat, R.id.btn_send);
        waitFor(() -> ((TextView) chat.findViewById(R.id.textbox_livechat)).getText().length() == 0);
    }

    @Test
    public void chatsWithAnAgentMinimisesAndEnds() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        Activity chat = startChat(main, 2);
        assertTrue(ChatModel.customInfo.contains("EnquiryType=Self-care"));
        waitForMessage(chat, "Welcome Alice Tan");
        send(chat, "Hello");
        send(chat, "My bill looks wrong");
        // StandInServer answers each sendMessage with every event not yet delivered, the sent
        // message included, so the user's own text comes back from the server side.
        waitForMessage(chat, "My bill looks wrong");
        String participant = ChatModel.getParticipantID();
        StandInServer.agentTyping(participant, true);
        // agentTyping queues a typingIndicator event with value true, which the screen is expected
        // to show as this text.
        waitForMessage(chat, "Agent is typing");
        StandInServer.agentSays(participant, "Let me check that for you.");
        waitForMessage(chat, "Let me check that for you.");

        // Back offers to minimise: the chat goes on behind the main page and comes back.
        back(chat);
        dialogShown(DialogType.kCONFIRMATION_END_CHAT);
        dialogButton(R.id.btn_dialog_ok);
        assertTrue(chat.isFinishing());
        returnToPrevious();
        // The chat activity has finished, but the session flag stays on; reopening must show the
        // earlier messages, so the conversation outlives the activity.
        assertTrue(Global.getLiveChatSession());
        chat = openFromDrawer(main, R.id.nav_live_chat);
        waitForMessage(chat, "My bill looks wrong");
        StandInServer.agentSays(participant, "Your bill is right.");
        waitForMessage(chat, "Your bill is right.");

        // Ending the chat asks once more, then leaves the session and shows the topics again.
        back(chat);
        dialogButton(R.id.btn_dialog_cancel);
        dialogShown(DialogType.kLIVE_CHAT_END_SESSION);
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> !Global.getLiveChatSession());
        // A copy is needed because chat is reassigned above, and a lambda can capture only an
        // effectively final local.
        Activity topics = chat;
        waitFor(() -> topics.findViewById(R.id.view_enquiry).isShown());
        assertEquals("", ChatModel.getParticipantID());
    }

    @Test
    public void endedSessionOffersARestart() {
        Activity chat = startChat(signIn(BEN, BEN_PASSWORD), 0);
        waitForMessage(chat, "Welcome Ben Lim");
        StandInServer.agentTyping(ChatModel.getParticipantID(), true);
        waitForMessage(chat, "Agent is typing");
        // agentEnds queues a System text and a disconnected state change and marks the session
        // ended; StandInServer answers polls until both are delivered, then reports the session
        // unknown.
        StandInServer.agentEnds(ChatModel.getParticipantID());
        waitForMessage(chat, "Live chat session has ended");
        dialogShown(DialogType.kCONFIRMATION_SESSION_CHAT);
        dialogButton(R.id.btn_dialog_ok);
        assertFalse(Global.getLiveChatSession());
        assertTrue(texts(chat.findViewById(R.id.recycler_view)).contains("The agent has left the chat."));

        ViewGroup list = chat.findViewById(R.id.recycler_view);
        // The restart button sits inside a conversation row, so each child row is searched and
        // every shown button is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View restart = list.getChildAt(i).findViewById(R.id.btn_restart_chat);
            if (restart != null && restart.isShown()) {
                restart.performClick();
            }
        }
        idle();
        assertTrue(chat.findViewById(R.id.view_enquiry).isShown());
        click(chat, R.id.btn_start);
        waitFor(Global::getLiveChatSession);
        waitForMessage(chat, "Welcome Ben Lim");
        assertFalse(texts(chat.findViewById(R.id.recycler_view)).contains("The agent has left the chat."));
        // The new chat starts with no one typing.
        assertFalse(texts(chat.findViewById(R.id.recycler_view)).contains("Agent is typing"));
    }

    @Test
    public void pollsAgainWhenTheNetworkComesBack() {
        Activity chat = startChat(signIn(ALICE, ALICE_PASSWORD), 1);
        waitForMessage(chat, "Welcome Alice Tan");
        // Polling has stopped, say on a lost connection: nothing new arrives.
        LiveChatFragment.stopPoll();
        StandInServer.agentSays(ChatModel.getParticipantID(), "Are you still there?");
        // Five seconds of main-looper time pass with no poll, so the agent's message stays queued
        // behind the session's delivered count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(texts(chat.findViewById(R.id.recycler_view)).contains("Are you still there?"));

        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast must start polling again; the next poll returns every event from the
        // delivered count on.
        waitForMessage(chat, "Are you still there?");

        // While the screen is paused a network change schedules no poll; polling starts again on resume.
        top().pause();
        StandInServer.agentSays(ChatModel.getParticipantID(), "I will wait.");
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(LiveChatFragment.pollRunnable);
        top().resume();
        waitForMessage(chat, "I will wait.");
    }

    @Test
    public void logoutLeavesTheChatFirst() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        Activity chat = startChat(main, 0);
        String participant = ChatModel.getParticipantID();
        back(chat);
        // OK minimises, leaving the session running, so logout has a live chat to leave.
        dialogButton(R.id.btn_dialog_ok);
        returnToPrevious();

        NavigationView navigation = main.findViewById(R.id.nav_view);
        ((MainPageActivity) main).onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_logout));
        waitFor(() -> DialogType.kLOGOUT.toString().equals(CustomDialog.logTag));
        dialogButton(R.id.btn_dialog_ok);
        waitFor(main::isFinishing);
        assertFalse(Global.getLiveChatSession());
        // The stand-in no longer knows the session.
        assertThrows(IllegalArgumentException.class, () -> StandInServer.agentSays(participant, "Hello?"));
    }
}
