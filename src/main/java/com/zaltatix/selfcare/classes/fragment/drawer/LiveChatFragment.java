/*
 * Drives the live chat screen. It switches between an enquiry picker and the conversation view,
 * sends start, send, poll and exit requests through Global.webServiceMngr, and rebuilds
 * ChatModel's message array for typing and disconnection notices. Views and the poll handler are
 * static so that static helpers such as reset() and hideKeyboard() and the listener and callback
 * objects can reach them; these helpers work only after onCreateView and onViewCreated have filled
 * them. Polling runs only while Global.getLiveChatSession() is true. It starts from onResume or
 * from a network change reported through NetworkChangedReceiver's observable, and it stops in
 * onPause and onDestroy.
 */
package com.zaltatix.selfcare.classes.fragment.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.utility.livechat.NetworkChangedReceiver;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EnquiryAdapter;
import unnamed.ChatListTouchListener;
import unnamed.ChatTextBoxTouchListener;
import unnamed.ChatStartCallback;
import unnamed.ChatPollCallback;
import unnamed.ChatSendCallback;
import unnamed.ChatExitCallback;
import unnamed.ChatPollTask;

/**
 * Handles clicks for the start and send buttons, and observes network changes through update().
 */
public class LiveChatFragment extends Fragment implements View.OnClickListener, Observer {

    @SuppressLint("StaticFieldLeak")
    public static RecyclerView chatRecyclerView;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView enquiryRecyclerView;
    @SuppressLint("StaticFieldLeak")
    public static View rootView;
    @SuppressLint("StaticFieldLeak")
    public static ConstraintLayout enquiryView;
    @SuppressLint("StaticFieldLeak")
    public static ConstraintLayout chatView;
    @SuppressLint("StaticFieldLeak")
    public static EditText chatTextBox;
    /**
     * Created when the class loads and replaced by each startPolling call; stopPoll removes
     * pollRunnable's callbacks from whichever handler is current.
     */
    public static Handler pollHandler = new Handler();
    public static Runnable pollRunnable;
    public Button startButton;
    /**
     * Reset to 2000 by every startPolling call.
     */
    public int pollIntervalMs = 2000;
    public Dialog progressDialog;
    public LiveChatAdapter chatAdapter;

    /**
     * List order matters. The index stored as "selectedEnquiry" picks the label sent when a chat
     * starts; for example, index 3 gives "Technical enquiries".
     */
    public static ArrayList getEnquiryOptions() {
        ArrayList optionList = new ArrayList<>();
        optionList.add("Enquiry");
        optionList.add("Bill charges & payment");
        optionList.add("Self-care");
        optionList.add("Technical enquiries");
        optionList.add("Mobile app");
        optionList.add("Installation/delivery");
        optionList.add("Service reactivation");
        optionList.add("Service cancellation request");
        optionList.add("Report lost/damage device");
        return optionList;
    }

    /**
     * Sends the exit request with an empty body; the result is handled by ChatExitCallback.
     */
    public static void chatExit() {
        Global.webServiceMngr.executeApiRequest("POST",
                WebServiceManager.REQUEST.kCHAT_EXIT,
                "",
                new ChatExitCallback());
    }

    /**
     * Returns the screen to the enquiry picker and ends the local session. It casts
     * Global.currentContext to Activity and uses rootView, chatView, enquiryView and chatTextBox,
     * so all of them must already be set.
     */
    public static void reset() {
        ChatModel.setNewMsgResponse(new JSONArray());
        ChatModel.setParticipantID("");
        Global.setLiveChatSession(false);
        chatView.setVisibility(View.GONE);
        enquiryView.setVisibility(View.VISIBLE);

        Activity context = (Activity) Global.currentContext;
        enquiryRecyclerView = rootView.findViewById(R.id.rv_enquiry);
        enquiryRecyclerView.setAdapter(new EnquiryAdapter(getEnquiryOptions()));
        enquiryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        enquiryRecyclerView.setHasFixedSize(true);

        hideKeyboard(chatTextBox);
    }

    public static void stopPoll() {
        Global.debugLogger(LiveChatFragment.class.getSimpleName(), "stoppoll called");
        // Removing callbacks for a null runnable is allowed by Handler, so calling this twice does
        // no harm.
        pollHandler.removeCallbacks(pollRunnable);
        pollRunnable = null;
    }

    public static void hideKeyboard(View focusedView) {
        // The keyboard flag is cleared before the cast below, so it is false even if hiding the
        // keyboard fails.
        ChatModel.isKeyboardVisible = false;

        Activity context = (Activity) Global.currentContext;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token of the given view is used, so the view must still be attached for the
        // keyboard to close.
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog is created once per fragment and reused for the start request.
        progressDialog = Global.getProgressDialog(getActivity());
        Global.disableToolbarTouch(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored statically so reset() can find the enquiry list inside it.
        rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        stopPoll();
        NetworkChangedReceiver.getObservable().deleteObserver(this);
        // Only when no live session is active is the exit request sent and the participant ID
        // cleared; an active session survives the fragment being destroyed.
        if (!Global.getLiveChatSession()) {
            Global.saveBoolean("isLogoutTriggered", false);
            chatExit();
            ChatModel.setParticipantID("");
        }
        // A dialog still showing when its activity goes away leaks its window, so it is dismissed
        // here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        Global.debugLogger(LiveChatFragment.class.getSimpleName(), "ondestroy called");
    }

    @Override
    public void onPause() {
        super.onPause();
        Global.debugLogger(LiveChatFragment.class.getSimpleName(), "onPause called");
        // Polling stops whenever the fragment leaves the foreground, and the network observer is
        // removed so a network change can't restart it. onResume adds the observer again and
        // restarts polling only while a session is active.
        stopPoll();
        NetworkChangedReceiver.getObservable().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both stored flags are cleared on every resume.
        Global.saveBoolean("chatEnded", false);
        Global.saveBoolean("shouldShowCnxIssue", false);
        if (Global.getLiveChatSession()) {
            startPolling();
        }
        // The observer is added on every resume and removed on every pause (and in onDestroy).
        // java.util.Observable ignores an observer that is already registered, so it is never
        // added twice.
        NetworkChangedReceiver.getObservable().addObserver(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomTextView txtToolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
        txtToolbarTitle.setText(getResources().getString(R.string.live_chat).toLowerCase());

        // The adapter gets ChatModel's array as it is at this moment; a later setNewMsgResponse
        // replaces ChatModel's array but not the adapter's messages field.
        chatAdapter = new LiveChatAdapter(ChatModel.getNewMsgResponse());
        chatRecyclerView = view.findViewById(R.id.recycler_view);
        chatRecyclerView.setHasFixedSize(true);
        chatRecyclerView.setAdapter(chatAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(Global.currentContext);
        // Stacking from the end keeps the newest messages at the bottom and in view.
        manager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(manager);

        // Both touch listeners receive this fragment.
        chatRecyclerView.setOnTouchListener(new ChatListTouchListener(this));
        chatTextBox = view.findViewById(R.id.textbox_livechat);
        chatTextBox.setOnTouchListener(new ChatTextBoxTouchListener(this));

        chatView = view.findViewById(R.id.view_chat);
        enquiryView = view.findViewById(R.id.view_enquiry);

        // An active session goes straight to the conversation; otherwise the enquiry list is
        // built, as in reset().
        if (Global.getLiveChatSession()) {
            FabricAnalytics.logLiveChatSessionScreen();
            enquiryView.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
        } else {
            FabricAnalytics.logLiveChatInquiry();
            enquiryRecyclerView = view.findViewById(R.id.rv_enquiry);
            enquiryRecyclerView.setHasFixedSize(true);
            enquiryRecyclerView.setAdapter(new EnquiryAdapter(getEnquiryOptions()));
            enquiryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        startButton = view.findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        ConstraintLayout sendButton = view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                FabricAnalytics.logSendChatTap();

                String sendMsg = chatTextBox.getText().toString();
                // Empty text is ignored, so no request is made for a blank box.
                if (!sendMsg.equals("")) {
                    // The text is placed in ChatModel.message before the send parameters are built
                    // from ChatModel.
                    ChatModel.message = sendMsg;
                    String sendMsgParams = ChatModel.getChatSendParams();
                    Global.webServiceMngr.executeApiRequest("POST",
                            WebServiceManager.REQUEST.kCHAT_SEND,
                            sendMsgParams,
                            new ChatSendCallback(this));
                }
                break;
            case R.id.btn_start:
                // Disabled at once so repeated taps can't send several start requests; it is
                // enabled again here only when there is no network.
                startButton.setEnabled(false);
                FabricAnalytics.logStartChatTap();

                boolean isNetworkAvailable = Global.isNetworkAvailable(Global.currentContext);
                if (!isNetworkAvailable) {
                    startButton.setEnabled(true);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
                } else {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    // Earlier conversation data, the participant ID and the typing state are
                    // cleared before the start request, so old entries don't mix into the new
                    // session.
                    ChatModel.chatResponse = new JSONArray();
                    ChatModel.setNewMsgResponse(new JSONArray());
                    ChatModel.setParticipantID("");
                    ChatModel.agentTyping = false;
                    String customerName = CustomerDetailsModel.getFullName();
                    // Example: a stored value of 1 selects "Bill charges & payment" as the enquiry
                    // label.
                    int selectedEnquiry = Global.getIntValue("selectedEnquiry");
                    ChatModel.prepareChatStartParams("LTE", "Workgroup", customerName, getEnquiryOptions().get(selectedEnquiry).toString());
                    String chatParams = ChatModel.getChatStartParams();

                    // ChatStartCallback receives this fragment to act on the result.
                    Global.webServiceMngr.executeApiRequest("POST",
                            WebServiceManager.REQUEST.kCHAT_START,
                            chatParams,
                            new ChatStartCallback(this));
                }
                break;
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        Global.debugLogger(LiveChatFragment.class.getSimpleName(), "updating poll after internet connection changed");
        if (Global.getLiveChatSession()) {
            startPolling();
        }
    }

    /**
     * Issues one poll request with an empty body; ChatPollCallback handles the reply with this
     * fragment.
     */
    public final void requestPoll() {
        Global.webServiceMngr.executeApiRequest("GET",
                WebServiceManager.REQUEST.kCHAT_POLL,
                "",
                new ChatPollCallback(this));
    }

    /**
     * Rebuilds ChatModel's array keeping only text and url entries, which drops any earlier typing
     * or disconnected row. Example: with the agent typing, [text, text, typingIndicator] becomes
     * [text, text, new typingIndicator], so at most one indicator is ever present; with the agent
     * not typing it becomes [text, text].
     */
    public final void updateTypingIndicator() {
        if (ChatModel.getIsAgentTyping()) {
            JSONArray newMsgRes = new JSONArray();
            JSONArray msgRes = ChatModel.getNewMsgResponse();
            for (int i = 0; i < msgRes.length(); i++) {
                try {
                    JSONObject agntMsg = msgRes.getJSONObject(i);
                    // An entry without "type" throws here; the exception is caught per entry, so
                    // only that entry is dropped.
                    if (agntMsg.get("type").equals("text") || agntMsg.get("type").equals("url")) {
                        newMsgRes.put(agntMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject sysMsg = new JSONObject();
            try {
                sysMsg.put("participantType", "System");
                sysMsg.put("type", "typingIndicator");
                sysMsg.put("value", "Agent is typing");
                newMsgRes.put(sysMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ChatModel.setNewMsgResponse(newMsgRes);
        } else {
            JSONArray newMsgRes = new JSONArray();
            JSONArray msgRes = ChatModel.getNewMsgResponse();
            for (int i = 0; i < msgRes.length(); i++) {
                try {
                    JSONObject agntMsg = msgRes.getJSONObject(i);
                    if (agntMsg.get("type").equals("text") || agntMsg.get("type").equals("url")) {
                        newMsgRes.put(agntMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ChatModel.setNewMsgResponse(newMsgRes);
        }
    }

    /**
     * Runs only when no live session is active; otherwise the array is left as it is. It drops
     * earlier system rows with the same text/url filter, then appends one "disconnected" row,
     * which the adapter shows with a restart button.
     */
    public final void addDisconnectedMessage() {
        JSONArray newMsgRes = new JSONArray();

        if (!Global.getLiveChatSession()) {
            JSONArray msgRes = ChatModel.getNewMsgResponse();

            for (int i = 0; i < msgRes.length(); i++) {
                try {
                    JSONObject chatItem = msgRes.getJSONObject(i);
                    if (chatItem.get("type").equals("text") || chatItem.get("type").equals("url")) {
                        newMsgRes.put(chatItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            JSONObject sysMsg = new JSONObject();

            try {
                sysMsg.put("participantType", "System");
                sysMsg.put("type", "disconnected");
                sysMsg.put("value", "Live chat session has ended");
                newMsgRes.put(sysMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ChatModel.setNewMsgResponse(newMsgRes);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. The first poll happens 2000 ms after the call, through a
     * ChatPollTask built with this fragment.
     */
    public final void startPolling() {
        pollHandler = new Handler();
        pollIntervalMs = 2000;
        pollHandler.postDelayed(new ChatPollTask(this), pollIntervalMs);
    }
}
