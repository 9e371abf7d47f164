/*
 * Captures the outcome of a purchase or subscribe request as strings: transaction id, status,
 * status code, message, and error code and message. Unlike the reply classes beside it, the JSON
 * constructor reads the keys straight from the object it is given, without unwrapping "response".
 * Callers must therefore pass the inner object.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseSubscribeEntity {
    public String tranId;
    public String status;
    public String statusCode;
    public String message;
    public String errorCode;
    public String errorMessage;

    public PurchaseSubscribeEntity() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTranId() {
        return tranId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    /**
     * Each key absent from the object gives "". The argument must be non-null, since only
     * JSONException is caught.
     */
    public PurchaseSubscribeEntity(JSONObject jsonObject) {
        try {
            tranId = (jsonObject.has("tranId")) ? jsonObject.getString("tranId") : "";
            status = (jsonObject.has("status")) ? jsonObject.getString("status") : "";
            statusCode = (jsonObject.has("statusCode")) ? jsonObject.getString("statusCode") : "";
            message = (jsonObject.has("message")) ? jsonObject.getString("message") : "";
            errorCode = (jsonObject.has("errorCode")) ? jsonObject.getString("errorCode") : "";
            errorMessage = (jsonObject.has("errorMessage")) ? jsonObject.getString("errorMessage") : "";
        } catch (JSONException e) {
            // After a failed read, the fields after it stay null, and the error is logged under
            // the class name.
            Global.errorLogger("PurchaseSubscribeEntity", e.toString());
        }
    }
}
