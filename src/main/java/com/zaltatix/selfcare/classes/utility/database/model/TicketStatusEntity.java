/*
 * Represents one support ticket as strings: its id, case status, creation time, enquiry,
 * description and attachment flag. Both constructors first set every field to "". The JSON
 * constructor then overwrites each field whose key is present, so a partial or failed parse leaves
 * "" rather than null. The getters also map null to "", since the setters can store null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketStatusEntity {
    public String interactionId;
    public String caseStatus;
    public String createdOn;
    public String enquiry;
    public String description;
    /**
     * Kept as text as returned by getString, not as a boolean.
     */
    public String hasAttachment;

    public TicketStatusEntity() {
        interactionId = "";
        caseStatus = "";
        createdOn = "";
        enquiry = "";
        description = "";
        hasAttachment = "";
    }

    public String getCaseStatus() {
        return caseStatus == null ? "" : caseStatus;
    }

    public String getCreatedOn() {
        return createdOn == null ? "" : createdOn;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getEnquiry() {
        return enquiry == null ? "" : enquiry;
    }

    public String getHasAttachment() {
        return hasAttachment == null ? "" : hasAttachment;
    }

    public String getInteractionId() {
        return interactionId == null ? "" : interactionId;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnquiry(String enquiry) {
        this.enquiry = enquiry;
    }

    public void setHasAttachment(String hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public TicketStatusEntity(JSONObject jsonObject) {
        // Presetting to "" means that if a read below throws, the remaining fields stay "" instead
        // of null.
        interactionId = "";
        caseStatus = "";
        createdOn = "";
        enquiry = "";
        description = "";
        hasAttachment = "";
        // Keys are read directly from the given object, which must be non-null because only
        // JSONException is caught.
        try {
            interactionId = (jsonObject.has("interactionId")) ? jsonObject.getString("interactionId") : "";
            caseStatus = (jsonObject.has("caseStatus")) ? jsonObject.getString("caseStatus") : "";
            createdOn = (jsonObject.has("createdOn")) ? jsonObject.getString("createdOn") : "";
            enquiry = (jsonObject.has("enquiry")) ? jsonObject.getString("enquiry") : "";
            description = (jsonObject.has("description")) ? jsonObject.getString("description") : "";
            hasAttachment = (jsonObject.has("hasAttachment")) ? jsonObject.getString("hasAttachment") : "";
        } catch (JSONException e) {
            // Fields read before the failure keep their parsed values, and the error is logged
            // under this class name.
            Global.errorLogger("TicketStatusEntity", e.toString());
        }
    }
}
