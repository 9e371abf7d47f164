/*
 * Renders the live chat conversation as a RecyclerView list with three kinds of row: system
 * notices, agent messages and the web user's own messages. getItemViewType and getItemCount read
 * the current array from ChatModel.getNewMsgResponse(). onBindViewHolder and isParticipantCell
 * read the messages array given to the constructor, so both arrays must hold the same entries in
 * the same order. Each row type has its own layout and holder class. Consecutive messages from the
 * same agent or user get a different bubble drawable from the first message of a run, which is
 * decided by looking one entry back.
 */
package com.zaltatix.selfcare.classes.fragment.drawer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RestartChatClickListener;

/**
 * Every entry is a JSONObject with at least "participantType", "type" and "value"; text and url
 * entries also carry "timeStamp", "date" and "displayName".
 */
public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declaration order must stay SYSTEM, AGENT, WEB_USER, because getItemViewType returns 0, 1 or
     * 2 and onCreateViewHolder turns that number back into a constant with
     * CHAT_CELL.values()[viewType].
     */
    public enum CHAT_CELL {
        SYSTEM,
        AGENT,
        WEB_USER
    }

    public JSONArray messages;
    public int selectedIndex = 0;

    public LiveChatAdapter(JSONArray messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        String participantType = null;
        try {
            // "Agent" maps to 1 and "WebUser" to 2; any other participant, including "System",
            // maps to 0 and so gets the system layout.
            participantType = ((JSONObject) ChatModel.getNewMsgResponse().get(position))
                    .getString("participantType");
            switch (participantType) {
                case "Agent":
                    return 1;
                case "WebUser":
                    return 2;
                default:
                    return 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(participantType);
    }

    @Override
    public int getItemCount() {
        // The count comes from ChatModel's current array rather than the messages field, so
        // replacing that array changes the row count.
        return ChatModel.getNewMsgResponse().length();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        // A view type outside 0..2 would throw here; values only come from getItemViewType, which
        // returns 0, 1 or 2.
        switch (CHAT_CELL.values()[viewType]) {
            case AGENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_chat_agent, parent, false);
                holder = new AgentCellHolder(view);
                break;
            case WEB_USER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_chat_user, parent, false);
                holder = new UserCellHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_chat_system, parent, false);
                holder = new SystemCellHolder(view);
                break;
        }

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String participantType;
        String timeStamp = "";
        String date = "";
        String name = "";
        String message;
        String messageType;
        JSONObject jsonObj;
        try {
            // A JSONException on any key below skips the rest of the binding for this row, leaving
            // whatever a recycled holder showed before.
            jsonObj = (JSONObject) messages.get(position);
            message = jsonObj.getString("value");
            participantType = jsonObj.getString("participantType");
            messageType = jsonObj.getString("type");

            // Only text and url entries are read for time, date and name. The system rows built in
            // LiveChatFragment carry only participantType, type and value, so these reads would
            // throw for them; they keep the empty defaults instead.
            if (messageType.equals("text") || messageType.equals("url")) {
                timeStamp = jsonObj.getString("timeStamp");
                date = jsonObj.getString("date");
                name = jsonObj.getString("displayName");
            }

            // The instanceof checks skip binding when the holder's type does not match the
            // participant. An unknown participantType binds nothing.
            switch (participantType){
                case "Agent":
                    if (holder instanceof AgentCellHolder) {
                        AgentCellHolder agentCellHolder = (AgentCellHolder) holder;
                        // The card is made transparent and flat so only the wrapper's bubble
                        // background, chosen below, is visible.
                        agentCellHolder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
                        agentCellHolder.cardView.setCardElevation(0f);
                        agentCellHolder.messageText.setText(message);
                        // For entries that are not text or url, name stays empty and the label
                        // shows just "-".
                        agentCellHolder.nameText.setText("-" + name);
                        agentCellHolder.timeStampText.setText(timeStamp);

                        // Example: if entry 4 is an agent message and entry 3 is also from
                        // "Agent", entry 4 gets the rounded bubble; if entry 3 is from "WebUser",
                        // it gets the plain agent bubble.
                        boolean followsSameParticipant = isParticipantCell(CHAT_CELL.AGENT, position);
                        if (followsSameParticipant) {
                            agentCellHolder.wrapper.setBackgroundResource(R.drawable.chat_agent_rounded_bubble);
                        } else {
                            agentCellHolder.wrapper.setBackgroundResource(R.drawable.chat_agent_bubble);
                        }
                    }
                    break;
                case "WebUser":
                    if (holder instanceof UserCellHolder) {
                        UserCellHolder userCellHolder = (UserCellHolder) holder;
                        userCellHolder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
                        userCellHolder.cardView.setCardElevation(0f);
                        userCellHolder.messageText.setText(message);
                        userCellHolder.timeStampText.setText(timeStamp);

                        boolean followsSameParticipant = isParticipantCell(CHAT_CELL.WEB_USER, position);
                        if (followsSameParticipant) {
                            userCellHolder.wrapper.setBackgroundResource(R.drawable.chat_user_rounded_bubble);
                        } else {
                            userCellHolder.wrapper.setBackgroundResource(R.drawable.chat_user_bubble);
                        }
                    }
                    break;
                case "System":
                    if (holder instanceof SystemCellHolder) {
                        SystemCellHolder systemCellHolder = (SystemCellHolder) holder;
                        systemCellHolder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
                        systemCellHolder.cardView.setCardElevation(0f);
                        // Every "webe" substring is replaced with the R.string.unifi text, read
                        // through Global.currentContext, so that context must be set before
                        // binding.
                        message = message.replace("webe", Global.currentContext.getString(R.string.unifi));
                        systemCellHolder.messageText.setText(message);
                        // Hidden first on every bind because holders are recycled; only the
                        // "disconnected" case below makes it visible again.
                        systemCellHolder.restartButton.setVisibility(View.GONE);

                        switch (messageType){
                            case "typingIndicator":
                                // INVISIBLE keeps the date line's space so the typing row keeps
                                // its height, while GONE in the disconnected case removes it.
                                systemCellHolder.dateTimeText.setVisibility(View.INVISIBLE);
                                systemCellHolder.cardView.setVisibility(View.VISIBLE);
                                break;
                            case "disconnected":
                                systemCellHolder.cardView.setVisibility(View.VISIBLE);
                                systemCellHolder.dateTimeText.setVisibility(View.GONE);
                                systemCellHolder.restartButton.setVisibility(View.VISIBLE);
                                // A RestartChatClickListener is attached, built with this adapter.
                                systemCellHolder.restartButton.setOnClickListener(new RestartChatClickListener(this));
                                break;
                            default:
                                systemCellHolder.dateTimeText.setVisibility(View.VISIBLE);
                                // For system rows that are not text or url, date and timeStamp are
                                // empty, so this shows a single space.
                                systemCellHolder.dateTimeText.setText(date + " " + timeStamp);
                                break;
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the participant of the entry just before position with the given participant. At
     * position 0 the entry is compared with itself, so a first agent message counts as following
     * an agent. SYSTEM always yields false, and a JSON error also yields false.
     */
    public final boolean isParticipantCell(CHAT_CELL participant, int position) {
        boolean isCurrentCell = false;
        int prevPosition = position;
        String participantType;

        try {
            if (position != 0) {
                prevPosition--;
            }
            JSONObject jsonObj = (JSONObject) messages.get(prevPosition);
            participantType = jsonObj.getString("participantType");

            switch(participant){
                case AGENT:
                    if (participantType.equals("Agent")){
                            isCurrentCell = true;
                    }
                    break;
                case WEB_USER:
                    if (participantType.equals("WebUser")){
                        isCurrentCell = true;
                    }
                    break;
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        return isCurrentCell;
    }

    /**
     * Holds the views of a system notice row: text, date/time line and restart button.
     */
    class SystemCellHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView messageText;
        public TextView dateTimeText;
        public Button restartButton;

        public SystemCellHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            LinearLayout wrapper = view.findViewById(R.id.system_chat_wrapper);
            messageText = view.findViewById(R.id.system_msg);
            dateTimeText = view.findViewById(R.id.system_date_time);
            restartButton = view.findViewById(R.id.btn_restart_chat);
        }
    }

    /**
     * Holds the views of a web user message row; wrapper takes the bubble background.
     */
    class UserCellHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public LinearLayout wrapper;
        public TextView messageText;
        public TextView timeStampText;

        public UserCellHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            wrapper = view.findViewById(R.id.user_chat_wrapper);
            messageText = view.findViewById(R.id.user_msg);
            timeStampText = view.findViewById(R.id.user_time_stamp);
        }
    }

    /**
     * Holds the views of an agent message row; nameText shows the agent's display name.
     */
    class AgentCellHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public LinearLayout wrapper;
        public TextView messageText;
        public TextView nameText;
        public TextView timeStampText;

        public AgentCellHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            wrapper = view.findViewById(R.id.agent_chat_wrapper);
            messageText = view.findViewById(R.id.agent_msg);
            nameText = view.findViewById(R.id.agent_name);
            timeStampText = view.findViewById(R.id.agent_time_stamp);
        }
    }

}
