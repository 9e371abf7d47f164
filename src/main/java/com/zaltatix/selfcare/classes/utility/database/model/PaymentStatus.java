/*
 * Holds the result of a payment query: reference number, account code, status, amount, transaction
 * id and method, all as strings. The JSON constructor takes them from the reply's "response"
 * object and uses "" for missing keys. The no-arg constructor and setters let callers fill it by
 * hand.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatus {
    public static final String TAG = "PaymentStatus";
    public String ecomRefNo;
    public String acctCode;
    public String paymentStatus;
    public String paymentAmount;
    public String tranId;
    public String paymentMethod;

    public PaymentStatus() {
    }

    public String getAcctCode() {
        return acctCode;
    }

    public String getEcomRefNo() {
        return ecomRefNo;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Only this getter maps null to ""; the other getters return their fields unchanged.
     */
    public String getTranId() {
        return tranId == null ? "" : tranId;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public void setEcomRefNo(String ecomRefNo) {
        this.ecomRefNo = ecomRefNo;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public PaymentStatus(JSONObject jsonObject) {
        // A null or empty reply is logged, and all six fields stay null.
        if (jsonObject == null || jsonObject.length() <= 0) {
            Global.errorLogger(TAG, "payment status response empty");
        } else {
            try {
                // Without a "response" key, the lookups below run on an empty object and every
                // field becomes "".
                jsonObject = (jsonObject.has("response")) ? jsonObject.getJSONObject("response") : new JSONObject();
                ecomRefNo = (jsonObject.has("ecomRefNo")) ? jsonObject.getString("ecomRefNo") : "";
                acctCode = (jsonObject.has("acctCode")) ? jsonObject.getString("acctCode") : "";
                paymentStatus = (jsonObject.has("paymentStatus")) ? jsonObject.getString("paymentStatus") : "";
                // The amount is read from the key paymentAmt and kept as text, not as a number.
                paymentAmount = (jsonObject.has("paymentAmt")) ? jsonObject.getString("paymentAmt") : "";
                tranId = (jsonObject.has("tranId")) ? jsonObject.getString("tranId") : "";
                paymentMethod = (jsonObject.has("paymentMethod")) ? jsonObject.getString("paymentMethod") : "";
            } catch (JSONException e) {
                // Fields read before a failure keep their values, and the rest stay null.
                Global.errorLogger(TAG, e.toString());
            }
        }
    }
}
