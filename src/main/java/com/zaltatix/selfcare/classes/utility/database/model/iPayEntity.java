/*
 * Captures a deposit payment reference and link from a JSON payload, and persists the reference
 * through Global.saveString as a side effect of construction.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class iPayEntity {
    public String ecomRefNo;
    public String link;
    public boolean shouldPayDeposit;

    public iPayEntity () {}

    public String getEcomRefNo () { return ecomRefNo; }
    public String getLink () { return link; }
    public boolean isShouldPayDeposit () { return shouldPayDeposit; }

    public void setEcomRefNo(String ecomRefNo) { this.ecomRefNo = ecomRefNo; }
    public void setLink (String link) { this.link = link; }
    public void setShouldPayDeposit (boolean shouldPayDeposit) { this.shouldPayDeposit = shouldPayDeposit; }

    public iPayEntity(JSONObject payLoad) {
        try {
            // Unlike UpdateCreditLimit, a missing flag defaults to true here. The payload must not
            // be null, because only JSONException is caught.
            this.shouldPayDeposit = payLoad.has("shouldPayDeposit") ? payLoad.getBoolean("shouldPayDeposit") : true;
            this.ecomRefNo = payLoad.has("ecomRefNo") ? payLoad.getString("ecomRefNo") : "";
            // Saved before link is read, so the reference, or "" when its key is absent, is stored
            // even if reading link then fails.
            Global.saveString("ecomRefNo", ecomRefNo);
            this.link = payLoad.has("link") ? payLoad.getString("link") : "";
        } catch (JSONException e) {
            Global.errorLogger("iPayEntity", e.toString());
        }
    }
}
