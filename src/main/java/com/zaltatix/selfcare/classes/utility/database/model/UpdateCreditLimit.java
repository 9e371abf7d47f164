/*
 * Turns a credit-limit update response into one of two outcomes, chosen by the shouldPayDeposit
 * flag inside the nested "response" object. When a deposit is due, it keeps the payment reference
 * and link and also stores the reference through Global.saveString. Otherwise it keeps the
 * transaction id and the status fields. Fields of the branch not taken stay null, and the getters
 * return fields as stored, so callers check isShouldPayDeposit before reading either group.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCreditLimit {

    public String status;
    public String statusCode;
    public String tranId;
    public String link;
    public String ecomRefNo;
    public boolean shouldPayDeposit;

    public UpdateCreditLimit () {}

    public String getEcomRefNo () { return ecomRefNo; }
    public String getLink () { return link; }
    public String getStatus () { return status; }
    public String getStatusCode () { return statusCode; }
    public String getTranId () { return tranId; }
    public boolean isShouldPayDeposit () { return shouldPayDeposit; }

    public void setEcomRefNo(String ecomRefNo) { this.ecomRefNo = ecomRefNo; }
    public void setLink (String link) { this.link = link; }
    public void setShouldPayDeposit (boolean shouldPayDeposit) { this.shouldPayDeposit = shouldPayDeposit; }
    public void setStatus (String status) { this.status = status; }
    public void setStatusCode (String statusCode) { this.statusCode = statusCode; }
    public void setTranId (String tranId) { this.tranId = tranId; }

    public UpdateCreditLimit(JSONObject jobj) {
        if (jobj != null && jobj.length() > 0) {
            try {
                // A missing "response" key falls back to an empty object, which makes
                // shouldPayDeposit false and the three status fields empty strings.
                JSONObject payload = jobj.has("response") ? jobj.getJSONObject("response") : new JSONObject();
                this.shouldPayDeposit = payload.has("shouldPayDeposit") ? payload.getBoolean("shouldPayDeposit") : false;

                if (shouldPayDeposit) {
                    this.ecomRefNo = payload.has("ecomRefNo") ? payload.getString("ecomRefNo") : "";
                    this.link = payload.has("link") ? payload.getString("link") : "";

                    // Runs only on the deposit branch; a missing ecomRefNo key saves an empty
                    // string here.
                    Global.saveString("ecomRefNo", ecomRefNo);
                } else {
                    this.tranId = payload.has("tranId") ? payload.getString("tranId") : "";
                    this.statusCode = payload.has("statusCode") ? payload.getString("statusCode") : "";
                    this.status = payload.has("status") ? payload.getString("status") : "";
                }
            } catch (JSONException e) {
                Global.errorLogger("UpdateCreditLimit", e.toString());
            }
        } else {
            // Null or empty input leaves every string null and shouldPayDeposit false.
            Global.errorLogger("UpdateCreditLimit", "update credit limit info response empty");
        }
    }

}
