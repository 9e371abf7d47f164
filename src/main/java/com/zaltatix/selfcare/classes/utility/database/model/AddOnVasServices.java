/*
 * Holds one add-on or value-added service entry parsed from a JSON object, with every value kept
 * as a string. The only constructor reads each key with a default for when it is absent: "0" for
 * keepDisplay and isActivated, "false" for depositRequired, and "" for the rest. Most getters
 * return the stored value unchanged; getChargeType is the one that reformats its field.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOnVasServices {

    public String name;
    public String code;
    public String price;
    public String description;
    public String depositItem;
    public String category;
    public String depositValue;
    public String bankTxn;
    public String expiryDate;
    public String effDate;
    public String o_className;
    public String chargeType;
    public String keepDisplay;
    public String serviceType;
    public String buttonDisplay;
    public String isActivated;
    public String depositRequired;

    public String getButtonDisplay() {
        return buttonDisplay;
    }

    /**
     * Returns the charge type with underscores turned into spaces, e.g. "ONE_TIME" becomes "ONE
     * TIME"; null, "" and the exact text "null" give "". The "null" test is case-sensitive, so
     * "NULL" is returned as is.
     */
    public String getChargeType() {
        if (chargeType != null && !chargeType.isEmpty() && !chargeType.equals("null")) {
            return chargeType.replace("_", " ");
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepositRequired() {
        return depositRequired;
    }

    public String getDepositValue() {
        return depositValue;
    }

    /**
     * May be null when the constructor received a null or empty object; the same holds for the
     * other plain getters.
     */
    public String getDescription() {
        return description;
    }

    public String getIsActivated() {
        return isActivated;
    }

    public String getKeepDisplay() {
        return keepDisplay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * There is no no-arg constructor, so every instance comes from JSON. A null or empty object is
     * logged and leaves all fields null, including those that otherwise get defaults.
     */
    public AddOnVasServices(JSONObject obj) {
        if (obj != null && obj.length() > 0) {
            try {
                this.name = obj.has("name") ? obj.getString("name") : "";
                this.code = obj.has("code") ? obj.getString("code") : "";
                this.price = obj.has("price") ? obj.getString("price") : "";
                // A description that is the literal text "null" is stored as "", the same as a
                // missing key.
                this.description = obj.has("description") && !obj.getString("description").equals("null") ? obj.getString("description") : "";
                this.depositItem = obj.has("depositItem") ? obj.getString("depositItem") : "";
                this.category = obj.has("category") ? obj.getString("category") : "";
                this.depositValue = obj.has("depositValue") ? obj.getString("depositValue") : "";
                this.bankTxn = obj.has("bankTxn") ? obj.getString("bankTxn") : "";
                this.expiryDate = obj.has("expiryDate") ? obj.getString("expiryDate") : "";
                this.effDate = obj.has("effDate") ? obj.getString("effDate") : "";
                this.o_className = obj.has("o_className") ? obj.getString("o_className") : "";
                this.chargeType = obj.has("chargeType") ? obj.getString("chargeType") : "";
                // These defaults are strings, so callers compare text such as "0" or "false", not
                // numbers or booleans.
                this.keepDisplay = obj.has("keepDisplay") ? obj.getString("keepDisplay") : "0";
                this.serviceType = obj.has("serviceType") ? obj.getString("serviceType") : "";
                this.buttonDisplay = obj.has("buttonDisplay") ? obj.getString("buttonDisplay") : "";
                this.isActivated = obj.has("isActivated") ? obj.getString("isActivated") : "0";
                this.depositRequired = obj.has("depositRequired") ? obj.getString("depositRequired") : "false";
            } catch (JSONException e) {
                Global.errorLogger("AddOnVasServices", e.toString());
            }
        } else {
            Global.errorLogger("AddOnVasServices", "Add On Vas Service response empty");
        }
    }
}
