/*
 * Holds a credit-limit record: a numeric id plus the creditLimitId, deposit amount and upgrade
 * amount as strings. It can be built empty, from stored values, or from a JSON object; getters
 * return fields unchanged, so they may be null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditLimitInfo {

    public int id;
    public String creditLimitId;
    public String creditLimitDepositAmount;
    public String creditLimitUpgradeAmount;

    /**
     * Leaves every string field null and id 0 until set.
     */
    public CreditLimitInfo() {
    }

    public String getCreditLimitDepositAmount() {
        return creditLimitDepositAmount;
    }

    public String getCreditLimitId() {
        return creditLimitId;
    }

    public String getCreditLimitUpgradeAmount() {
        return creditLimitUpgradeAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CreditLimitInfo(int id, String creditLimitId, String creditLimitDepositAmount, String creditLimitUpgradeAmount) {
        this.id = id;
        this.creditLimitId = creditLimitId;
        this.creditLimitDepositAmount = creditLimitDepositAmount;
        this.creditLimitUpgradeAmount = creditLimitUpgradeAmount;
    }

    /**
     * Each missing key becomes ""; the numeric id is not read and stays 0. A null or empty object
     * is logged and leaves all three strings null.
     */
    public CreditLimitInfo(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                this.creditLimitId = object.has("creditLimitId") ? object.getString("creditLimitId") : "";
                this.creditLimitDepositAmount = object.has("creditLimitDepositAmount") ? object.getString("creditLimitDepositAmount") : "";
                this.creditLimitUpgradeAmount = object.has("creditLimitUpgradeAmount") ? object.getString("creditLimitUpgradeAmount") : "";
            } catch (JSONException e) {
                Global.errorLogger("CreditLimitInfo", e.toString());
            }
        } else {
            Global.errorLogger("CreditLimitInfo", "credit limit info response empty");
        }
    }
}
