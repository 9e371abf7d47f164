/*
 * Reads a bill-payment reply into a reference number and a link by unwrapping its "response"
 * object. While parsing, it also passes the reference to Global.saveString under the key
 * "ecomRefNo".
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBill {
    public static final String TAG = "PayBill";
    public String ecomRefNo;
    public String link;

    public PayBill() {
    }

    public String getEcomRefNo() {
        return ecomRefNo;
    }

    public String getLink() {
        return link;
    }

    public void setEcomRefNo(String ecomRefNo) {
        this.ecomRefNo = ecomRefNo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public PayBill(JSONObject jsonObject) {
        // A null or empty reply is only logged, and both fields stay null.
        if (jsonObject == null || jsonObject.length() <= 0) {
            Global.errorLogger(TAG, "paybill response empty");
        } else {
            try {
                jsonObject = (jsonObject.has("response")) ? jsonObject.getJSONObject("response") : new JSONObject();
                ecomRefNo = (jsonObject.has("ecomRefNo")) ? jsonObject.getString("ecomRefNo") : "";
                // This runs before the link is read, so the reference is saved even if reading the
                // link then throws.
                Global.saveString("ecomRefNo", ecomRefNo);
                link = (jsonObject.has("link")) ? jsonObject.getString("link") : "";
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        }
    }
}
