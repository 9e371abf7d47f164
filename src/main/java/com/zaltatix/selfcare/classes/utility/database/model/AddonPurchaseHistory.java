/*
 * Holds one add-on purchase record with all values as strings. One constructor takes every field,
 * including the numeric id. The other reads a JSON object, setting ippName, price,
 * purchaseDatetime, originalPurchaseDate, purchaseChannel and msisdn, with "" for any missing key.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class AddonPurchaseHistory {

    public int addonPurchaseHistoryId;
    public String acctCode;
    public String msisdn;
    public String ippName;
    public String price;
    public String purchaseDatetime;
    public String originalPurchaseDate;
    public String purchaseChannel;

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getIppName() {
        return ippName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOriginalPurchaseDate() {
        return originalPurchaseDate;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchaseChannel() {
        return purchaseChannel;
    }

    public String getPurchaseDatetime() {
        return purchaseDatetime;
    }

    /**
     * Tag passed to Global.errorLogger by the JSON constructor.
     */
    public static final String TAG = "PurchaseHistory";

    /**
     * Copies each argument straight into its field with no null checks, so getters return exactly
     * what was passed.
     */
    public AddonPurchaseHistory(int addonPurchaseHistoryId, String acctCode, String msisdn, String ippName, String price, String purchaseDatetime, String originalPurchaseDate, String purchaseChannel) {
        this.addonPurchaseHistoryId = addonPurchaseHistoryId;
        this.acctCode = acctCode;
        this.msisdn = msisdn;
        this.ippName = ippName;
        this.price = price;
        this.purchaseDatetime = purchaseDatetime;
        this.originalPurchaseDate = originalPurchaseDate;
        this.purchaseChannel = purchaseChannel;
    }

    /**
     * Neither "acctCode" nor an id is read here, so acctCode stays null and addonPurchaseHistoryId
     * stays 0; setAcctCode can attach the account afterwards. A null or empty object is logged and
     * leaves all string fields null.
     */
    public AddonPurchaseHistory(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                this.ippName = object.has("ippName") ? object.getString("ippName") : "";
                this.price = object.has("price") ? object.getString("price") : "";
                this.purchaseDatetime = object.has("purchaseDatetime") ? object.getString("purchaseDatetime") : "";
                this.originalPurchaseDate = object.has("originalPurchaseDate") ? object.getString("originalPurchaseDate") : "";
                this.purchaseChannel = object.has("purchaseChannel") ? object.getString("purchaseChannel") : "";
                this.msisdn = object.has("msisdn") ? object.getString("msisdn") : "";
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        } else {
            Global.errorLogger(TAG, "purchase history response empty");
        }
    }
}
