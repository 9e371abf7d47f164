/*
 * Holds one add-on balance parsed from a JSON object. It fills both its own fields and the
 * acctResCode, balanceId, balanceName, effDate, expDate, unitType and usedBal fields it inherits
 * from UsageBalance. Each missing key becomes "", and a null or empty object is logged and leaves
 * every field null. The display getters map null, empty or "null" values to fixed fallbacks.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOnBalance extends UsageBalance {

    public String description;
    public String leftPercent;
    public String leftBal;
    public String total;
    public String name;
    public String msisdn;

    public AddOnBalance(JSONObject obj) {
        // Fields are read in the order below, so a failure part way leaves the earlier ones set
        // and the later ones null.
        if (obj != null && obj.length() > 0) {
            try {
                this.acctResCode = obj.has("acctResCode") ? obj.getString("acctResCode") : "";
                this.balanceId = obj.has("balanceId") ? obj.getString("balanceId") : "";
                this.balanceName = obj.has("balanceName") ? obj.getString("balanceName") : "";
                this.effDate = obj.has("effDate") ? obj.getString("effDate") : "";
                this.expDate = obj.has("expDate") ? obj.getString("expDate") : "";
                this.leftPercent = obj.has("leftPercent") ? obj.getString("leftPercent") : "";
                this.leftBal = obj.has("leftBal") ? obj.getString("leftBal") : "";
                this.unitType = obj.has("unitType") ? obj.getString("unitType") : "";
                this.usedBal = obj.has("usedBal") ? obj.getString("usedBal") : "";
                this.description = obj.has("description") ? obj.getString("description") : "";
                this.msisdn = obj.has("msisdn") ? obj.getString("msisdn") : "";
                this.name = obj.has("name") ? obj.getString("name") : "";
                this.total = obj.has("total") ? obj.getString("total") : "";
            } catch (JSONException e) {
                Global.errorLogger("AddOnBalance", e.toString());
            }
        } else {
            Global.errorLogger("AddOnBalance", "addOnBalance response empty");
        }
    }

    public String getDescription() {
        // The "null" check ignores case, so "NULL" or "Null" from the server also yields "-".
        if (this.description != null && !this.description.isEmpty() && !this.description.equalsIgnoreCase("null")) {
            return this.description;
        } else {
            return "-";
        }
    }

    /**
     * Falls back to "0MB" when there is no usable value, for example after the constructor's
     * empty-object path leaves the field null.
     */
    public String getLeftBal() {
        if (this.leftBal != null && !this.leftBal.isEmpty() && !this.leftBal.equalsIgnoreCase("null")) {
            return this.leftBal;
        } else {
            return "0MB";
        }
    }

    /**
     * Uses the same test as getDescription but falls back to "0".
     */
    public String getLeftPercent() {
        if (this.leftPercent != null && !this.leftPercent.isEmpty() && !this.leftPercent.equalsIgnoreCase("null")) {
            return this.leftPercent;
        } else {
            return "0";
        }
    }

    /**
     * Unlike the other getters, this returns the raw value, which may be null or "".
     */
    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getName() {
        if (this.name != null && !this.name.isEmpty() && !this.name.equalsIgnoreCase("null")) {
            return this.name;
        }
        return "-";
    }

    public void setName(String name) {
        this.name = name;
    }
}
