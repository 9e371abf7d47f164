/*
 * Models one balance bucket as text fields, filled from setters or from a flat JSON object whose
 * keys match the field names. The getters normalise what the JSON or a setter may leave behind.
 * Most of them turn null into an empty string. The two date getters also treat an empty value and
 * the literal text "null" as absent, and the remaining balance falls back to "0.00" only when it
 * is null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageBalance {

    public String acctResCode;
    public String balanceId;
    public String balanceName;
    public String effDate;
    public String expDate;
    public String leftBalance;
    public String unitType;
    public String usedBal;

    public UsageBalance () {};

    public String getAcctResCode () { return acctResCode == null ? "" : acctResCode; }
    public String getBalanceId () { return balanceId == null ? "" : balanceId; }
    public String getBalanceName () { return balanceName == null ? "" : balanceName; }
    /**
     * A stored value of the four letters "null" returns "", the same as a real null or an empty
     * string.
     */
    public String getEffDate () {
        if (this.effDate != null && (!this.effDate.isEmpty() && !this.effDate.equals("null")))
            return this.effDate;
        else return "";
    }
    public String getExpDate () {
        if (this.expDate != null && (!this.expDate.isEmpty() && !this.expDate.equals("null")))
            return this.expDate;
        else return "";
    }
    /**
     * The "0.00" fallback applies to null only; an object parsed from JSON without leftBalance
     * holds "" and returns "" here.
     */
    public String getLeftBalance () { return leftBalance == null ? "0.00" : leftBalance; }
    public String getUnitType () { return unitType == null ? "" : unitType; }
    public String getUsedBal () { return usedBal == null ? "" : usedBal; }

    public void setAcctResCode (String acctResCode) { this.acctResCode = acctResCode; }
    public void setBalanceId (String balanceId) { this.balanceId = balanceId; }
    public void setBalanceName (String balanceName) { this.balanceName = balanceName; }
    public void setEffDate (String effDate) { this.effDate = effDate; }
    public void setExpDate (String expDate) { this.expDate = expDate; }
    public void setLeftBalance (String leftBalance) { this.leftBalance = leftBalance; }
    public void setUnitType (String unitType) { this.unitType = unitType; }
    public void setUsedBal (String usedBal) { this.usedBal = usedBal; }

    public UsageBalance(JSONObject jobj) {
        // Null or empty input logs an error and leaves every field null, so the getters return ""
        // for all fields except leftBalance, which returns "0.00".
        if (jobj != null && jobj.length() > 0) {
            try {
                this.acctResCode = jobj.has("acctResCode") ? jobj.getString("acctResCode") : "";
                this.balanceId = jobj.has("balanceId") ? jobj.getString("balanceId") : "";
                this.balanceName = jobj.has("balanceName") ? jobj.getString("balanceName") : "";
                // Dates are stored exactly as received; the "null" text is filtered in the
                // getters, not here.
                this.effDate = jobj.has("effDate") ? jobj.getString("effDate") : "";
                this.expDate = jobj.has("expDate") ? jobj.getString("expDate") : "";
                this.leftBalance = jobj.has("leftBalance") ? jobj.getString("leftBalance") : "";
                this.unitType = jobj.has("unitType") ? jobj.getString("unitType") : "";
                this.usedBal = jobj.has("usedBal") ? jobj.getString("usedBal") : "";

            } catch (JSONException e) {
                // Fields set before the failing key are kept and the rest stay null; the error is
                // only logged.
                Global.errorLogger("UsageBalance", e.toString());
            }
        } else {
            Global.errorLogger("UsageBalance", "main balance response empty");
        }
    }
}
