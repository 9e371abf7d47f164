/*
 * Holds one live-chat session in static fields and converts it to and from the chat service's
 * JSON. Callers store start or send values with the prepare methods, take the request body from
 * the matching get method, and pass replies to the set*Response methods, which return true on
 * error. Poll and send replies are merged into two arrays: chatResponse receives every event and
 * newMsgResponse only text and url messages, each stamped with a GMT+8 date and time. The
 * participant ID and the message array are also written to shared preferences, and their getters
 * read them back from there.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatModel extends BaseModel {

    public static final String TEXT_PLAIN = "text/plain";
    public static final String kDISPLAY_NAME = "displayName";
    public static final String kDATE_STAMP = "date";
    public static final String kTIME_STAMP = "timeStamp";
    public static final String kVALUE = "value";
    public static final String kPARTICIPANT_TYPE = "participantType";
    public static final String kTYPE = "type";
    /**
     * Every event received in the session, in arrival order. getChatResponse reloads it from
     * preferences when it is empty.
     */
    public static JSONArray chatResponse = new JSONArray();
    /**
     * Only the text and url events, mirrored to preferences under chatNewMsgResponse.
     */
    public static JSONArray newMsgResponse = new JSONArray();
    /**
     * Last value of a typingIndicator event, false until one arrives.
     */
    public static Boolean agentTyping = false;
    public static boolean isKeyboardVisible = false;
    /**
     * Preference key set to true when a poll or send reply carried no events and to false when it
     * carried some.
     */
    public static final String kNO_NEW_CHAT_EVENT = "noNewChatEvent";


    public static final String LTE = "LTE";
    public static final String TEXT = "text";
    public static final String URL = "url";
    public static final String TYPING_INDICATOR = "typingIndicator";
    public static final String AGENT_IS_TYPING = "Agent is typing";
    public static final String SYSTEM = "System";
    public static final String AGENT = "Agent";
    public static final String WEB_USER = "WebUser";
    public static final String LIVE_CHAT_ENDED = "Live chat session has ended";

    public static final String WORKGROUP = "Workgroup";
    public static String targetType = "";
    public static String target = "";
    public static String participantName = "";
    public static String customInfo = "";
    public static String message = "";
    public static String participantID = "";
    public static final String DISCONNECTED = "disconnected";

    /**
     * Stores the target details and builds customInfo as key=value pairs joined by "|$" in a fixed
     * order. SessionType is always LTE, Language always English and ProductType always empty, so
     * with name N and enquiry type E the string ends
     * "CustomerName=N|$SessionType=LTE|$Language=English|$EnquiryType=E|$ProductType=".
     */
    public static void prepareChatStartParams(String target, String targetType, String name, String enquiryType) {
        ChatModel.target = target;
        ChatModel.targetType = targetType;
        ChatModel.participantName = name;
        String customerID = CustomerDetailsModel.getCustomerIdNo();
        String idType = CustomerDetailsModel.getCustomerIdType();
        String customerEmail = CustomerDetailsModel.getEmailAddress();
        String sessionType = LTE;
        String language = "English";
        String productType = "";
        customInfo = "CustomerID=" + customerID + "|$" + "IDType=" + idType + "|$" + "CustomerEmail=" + customerEmail + "|$"
                + "CustomerName=" + name + "|$" + "SessionType=" + sessionType + "|$" + "Language=" + language
                + "|$" + "EnquiryType=" + enquiryType + "|$" + "ProductType=" + productType;
    }

    public static void prepareChatSendParams(String messageTxt) {
        ChatModel.message = messageTxt;
    }

    /**
     * Builds a fresh object instead of using BaseModel.baseParams, so the body carries only
     * target, targetType, the participant name and customInfo. If prepareChatStartParams has not
     * run, these are empty strings.
     */
    public static String getChatStartParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("target", target);
            params.put("targetType", targetType);
            JSONObject participant = new JSONObject();
            participant.put("name", participantName);
            params.put("participant", participant);
            params.put("customInfo", customInfo);
            return params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends the text stored by prepareChatSendParams as text/plain. The body has no session
     * identifier of its own.
     */
    public static String getChatSendParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("message", message);
            params.put("contentType", TEXT_PLAIN);
            return params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The status type is compared with "failure" case-sensitively. On success the participant ID
     * is kept both in memory and in preferences. A missing chat, status or participantID throws
     * JSONException and leaves the result as an error.
     */
    public static boolean setChatStartResponse(JSONObject responseObj) {
        boolean hasError = true;
        try {
            JSONObject chatObj = responseObj.getJSONObject("chat");
            String status = chatObj.getJSONObject("status").get("type").toString();
            if(status.equals("failure")) {
                hasError = true;
            } else {
                setParticipantID((String) chatObj.get("participantID"));
                String chatID = (String) chatObj.get("chatID");
                hasError = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasError;
    }

    public static boolean setChatPollResponse(JSONObject responseObj) {
        boolean hasError = true;
        try {
            JSONObject chatObj = responseObj.getJSONObject("chat");
            String status = chatObj.getJSONObject("status").get("type").toString();
            if(status.equals("failure")) {
                // Only the unknown-session reason clears the live chat flag. Any other failure
                // reason leaves the flag set and just reports an error.
                String reason = chatObj.getJSONObject("status").get("reason").toString();
                if(reason.equals("error.websvc.unknownEntity.session")) {
                    Global.setLiveChatSession(false);
                }
                hasError = true;
            } else {
                JSONArray events = chatObj.getJSONArray("events");
                if(events.length() > 0) {
                    // Both arrays are reloaded first, so new events are appended to what was saved
                    // earlier rather than to an empty in-memory array.
                    newMsgResponse = getNewMsgResponse();
                    chatResponse = ChatModel.getChatResponse();
                    for(int i=0; i<events.length(); i++) {
                        JSONObject event = events.getJSONObject(i);
                        // Each event is stamped with the time it was processed here, in GMT+8.
                        event.put("date", getCurrentDate());
                        event.put("timeStamp", getCurrentTime());
                        String type = event.getString(kTYPE);
                        if (type.equals(TEXT) || type.equals(URL)) {
                            newMsgResponse.put(event);
                        }
                        if (type.equals(TYPING_INDICATOR)) {
                            // Typing events update agentTyping but are not text or url, so they
                            // are kept only in chatResponse.
                            ChatModel.agentTyping = (Boolean) event.get(kVALUE);
                            Global.debugLogger("isAgentTyping: ", ChatModel.agentTyping.toString());
                        }
                        if (type.equals("participantStateChanged")) {
                            if (event.getString("state").equals(DISCONNECTED)) {
                               Global.setLiveChatSession(false);
                            }
                        }
                        // Every event type lands in chatResponse, and both arrays are written back
                        // on each pass. A JSONException part-way through therefore leaves the
                        // earlier events already stored.
                        chatResponse.put(event);
                        setNewMsgResponse(newMsgResponse);
                        setChatResponse(chatResponse);
                        Global.debugLogger("", String.valueOf(chatResponse));
                    }
                    Integer sequenceNumber = (Integer) ((JSONObject) events.get(events.length() - 1)).get("sequenceNumber");
                    Global.saveBoolean(kNO_NEW_CHAT_EVENT, false);
                } else {
                    Global.saveBoolean(kNO_NEW_CHAT_EVENT, true);
                }
                // An empty events array still counts as success.
                hasError = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasError;
    }

    /**
     * Treats a send reply like a poll reply, because it can also carry events. The difference is
     * that a failure here never clears the live chat flag.
     */
    public static boolean setChatSendResponse(JSONObject responseObj) {
        boolean hasError = true;
        try {
            JSONObject chatObj = responseObj.getJSONObject("chat");
            String status = chatObj.getJSONObject("status").get("type").toString();
            if(status.equals("failure")) {
                hasError = true;
            } else {
                JSONArray events = chatObj.getJSONArray("events");
                if(events.length() > 0) {
                    newMsgResponse = getNewMsgResponse();
                    chatResponse = ChatModel.getChatResponse();
                    for(int i=0; i<events.length(); i++) {
                        JSONObject event = events.getJSONObject(i);
                        event.put("date", getCurrentDate());
                        event.put("timeStamp", getCurrentTime());
                        String type = event.getString(kTYPE);
                        if (type.equals(TEXT) || type.equals(URL)) {
                            newMsgResponse.put(event);
                        }
                        if (type.equals(TYPING_INDICATOR)) {
                            ChatModel.agentTyping = (Boolean) event.get(kVALUE);
                            Global.debugLogger("isAgentTyping: ", ChatModel.agentTyping.toString());
                        }
                        if (type.equals("participantStateChanged")) {
                            if (event.getString("state").equals(DISCONNECTED)) {
                               Global.setLiveChatSession(false);
                            }
                        }
                        chatResponse.put(event);
                        setNewMsgResponse(newMsgResponse);
                        setChatResponse(chatResponse);
                        Global.debugLogger("", String.valueOf(chatResponse));
                    }
                    Integer sequenceNumber = (Integer) ((JSONObject) events.get(events.length() - 1)).get("sequenceNumber");
                    Global.saveBoolean(kNO_NEW_CHAT_EVENT, false);
                } else {
                    Global.saveBoolean(kNO_NEW_CHAT_EVENT, true);
                }
                hasError = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasError;
    }

    /**
     * Only checks the status type. It does not clear stored chat state or the live chat flag.
     */
    public static boolean setChatExitResponse(JSONObject responseObj) {
        boolean hasError = true;
        try {
            JSONObject chatObj = responseObj.getJSONObject("chat");
            String status = chatObj.getJSONObject("status").get("type").toString();
            if(status.equals("failure")) {
                hasError = true;
            } else {
                hasError = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasError;
    }

    /**
     * A value saved in preferences takes precedence over the in-memory field. Without that key,
     * the field set by setParticipantID is returned, or an empty string.
     */
    public static String getParticipantID() {
        if (Global.sharedPreferences().contains("participantId")) {
            participantID = Global.getStringValue("participantId");
        }
        return participantID;
    }

    public static JSONArray getChatResponse() {
        // The stored copy is read only while the in-memory array is empty. A stored value that
        // fails to parse is logged, and the empty array is kept.
        if (chatResponse.length() == 0 && Global.sharedPreferences().contains("chatResponse")) {
            try {
                chatResponse = new JSONArray(Global.getStringValue("chatResponse"));
            } catch (JSONException e) {
                Global.errorLogger("ChatModel", "wrong chat response");
            }
        }
        return chatResponse;
    }

    public static JSONArray getNewMsgResponse() {
        if (newMsgResponse.length() == 0 && Global.sharedPreferences().contains("chatNewMsgResponse")) {
            try {
                newMsgResponse = new JSONArray(Global.getStringValue("chatNewMsgResponse"));
            } catch (JSONException e) {
                Global.errorLogger("ChatModel", "wrong new msg response");
            }
        }
        return newMsgResponse;

    }

    /**
     * Unlike setNewMsgResponse, this only replaces the static field and writes nothing to
     * preferences.
     */
    public static void setChatResponse(JSONArray chatResponse) {
        ChatModel.chatResponse = chatResponse;
    }

    /**
     * The formatter's zone is what makes the output GMT+8. The result is a two-digit
     * day/month/year string.
     */
    public static String getCurrentDate() {
        Calendar myCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Date date = myCal.getTime();
        DateFormat gmtFormat = new SimpleDateFormat("dd/MM/yy");
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return gmtFormat.format(date);
    }

    public static String getCurrentTime() {
        Calendar myCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Date date = myCal.getTime();
        // Uses a 12-hour clock with no AM/PM marker and a trailing space, so 14:05 in GMT+8
        // becomes "02:05 ".
        DateFormat gmtFormat = new SimpleDateFormat("hh:mm ");
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return gmtFormat.format(date);
    }

    public static void setParticipantID(String  participantID) {
        ChatModel.participantID = participantID;
        Global.saveString("participantId", ChatModel.participantID);
    }

    /**
     * Persisting each update lets getNewMsgResponse restore the messages when the in-memory array
     * is empty.
     */
    public static void setNewMsgResponse(JSONArray newMsgResponse) {
        ChatModel.newMsgResponse = newMsgResponse;
        Global.saveString("chatNewMsgResponse", newMsgResponse.toString());
    }

    public static boolean getIsAgentTyping() {
        return ChatModel.agentTyping;
    }
}
