/*
 * Builds the JSON request bodies for four service flows: buying an add-on, subscribing or
 * unsubscribing a VAS, subscribing VAS-IR, and retrieving the add-on and VAS list. It also reads
 * the replies and turns stored products into price labels. Each flow works in two steps: a prepare
 * method copies its arguments into the shared static fields, then the matching get method writes
 * those fields into baseParams. Every flow shares the same static fields, so the prepare and get
 * calls of one flow must not be interleaved with another flow's. Each response method returns true
 * for an error, meaning a FAILURE status or a JSON read failure, and false for success; on success
 * some of them save the reply through DataFactory.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicesModel extends BaseModel implements StaticStrings {
    /**
     * Request state shared by every flow below; each prepare method overwrites only the fields its
     * own flow sends, so the other fields keep values from earlier calls.
     */
    public static String acctCode = "";
    public static String msisdn = "";
    public static String productCode = "";
    public static String productName = "";
    /**
     * Sent inside vasList and in the VAS-IR body; only prepareSubscribeVasParams and
     * prepareSubscribeVasIrParams change it.
     */
    public static String action = "0";
    /**
     * Starts as null; org.json's put with a null value removes the key, so a VAS-IR body built
     * before any deposit is set has no depositValue key.
     */
    public static String depositValue = null;
    /**
     * Cache for getiPayLink; setSubscribeVasIrResponse resets it to "" so the next read goes back
     * to the stored iPay object.
     */
    public static String iPayLink = "";

    public static final String SERVICE_TYPE_ADDON = "addon";
    public static final String SERVICE_TYPE_VAS = "vas";
    public static final String SERVICE_TYPE_TOPUP = "topup";
    public static final String VAS_IR = "VASIR";

    public static final String kLocale = "locale";
    public static String locale = "en";

    //**** Start :: Update Purchase Add-On Plan ****//

    public static void preparePurchaseAddOnParams(String acctCode, String msisdn, String productCode) {
        ServicesModel.acctCode = acctCode;
        ServicesModel.msisdn = msisdn;
        ServicesModel.productCode = productCode;
    }

    /**
     * Writes into the shared baseParams after initBaseParams, so preparePurchaseAddOnParams must
     * run first; returns the JSON text, or "" if a put throws.
     */
    public static String getPurchaseAddOnParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", ServicesModel.acctCode);
            jo.put("msisdn", ServicesModel.msisdn);
            jo.put("productCode", ServicesModel.productCode);
            jo.put("appSource", "android");
            jo.put("appVersion", "4.11");
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Only the status field is checked, case-insensitively; a missing status throws JSONException
     * and is also reported as an error.
     */
    public static boolean setPurchaseAddonResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("ServicesModel", e.toString());
            return true;
        }
    }

    //**** Start :: Subscribe / Unsubscribe Add-on Plan ****//

    public static void prepareSubscribeVasParams(String acctCode, String msisdn, String prodCode, String prodName, String action) {
        // Sets the product name and action as well as the code, because the subscribe body carries
        // all three inside vasList.
        ServicesModel.action = action;
        ServicesModel.acctCode = acctCode;
        ServicesModel.msisdn = msisdn;
        ServicesModel.productCode = prodCode;
        ServicesModel.productName = prodName;
    }

    /**
     * Unlike the purchase body, the product is not sent at the top level; it goes as a one-element
     * vasList array built from productCode, productName and action.
     */
    public static String getSubscribeVasParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", ServicesModel.acctCode);
            jo.put("msisdn", ServicesModel.msisdn);
            jo.put("vasList", buildRelatedProductsArray());
            jo.put("appSource", "android");
            jo.put("appVersion", "4.11");
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean setSubscribeVasResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("ServicesModel", e.toString());
            return true;
        }
    }

    //**** Start :: Subscribe VAS-IR ****//

    public static void prepareSubscribeVasIrParams(String acctCode, String msisdn, String depositValue, String prodCode, String prodName, String action) {
        // The VAS-IR body sends all six of these values as flat keys, along with a deviceType key.
        ServicesModel.acctCode = acctCode;
        ServicesModel.msisdn = msisdn;
        ServicesModel.depositValue = depositValue;
        ServicesModel.productCode = prodCode;
        ServicesModel.productName = prodName;
        ServicesModel.action = action;
    }

    /**
     * Sends every field flat, including action and depositValue, so prepareSubscribeVasIrParams
     * must run first or values from an earlier flow are sent.
     */
    public static String getSubscribeVasIrParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", ServicesModel.acctCode);
            jo.put("msisdn", ServicesModel.msisdn);
            jo.put("depositValue", ServicesModel.depositValue);
            jo.put("productCode", ServicesModel.productCode);
            jo.put("productName", ServicesModel.productName);
            jo.put("action", ServicesModel.action);
            jo.put("deviceType", "Android");
            jo.put("appSource", "android");
            jo.put("appVersion", "4.11");
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean setSubscribeVasIrResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                // A success reply without a response object throws JSONException, which returns
                // true before anything is stored or the cache is cleared.
                JSONObject responseObj = valueObj.getJSONObject("response"); // Get response data obj

                DataFactory.sharedInstance(Global.currentContext).setIpayObject(responseObj);
                // The cached link is the last reply's; getiPayLink reads this reply's link next.
                iPayLink = "";

                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("ServicesModel", e.toString());
            return true;
        }
    }

    /**
     * Returns a single-entry array, for example
     * [{"relatedProductCode":"P1","relatedProductName":"Name","action":"0"}]; if a put throws, the
     * error is logged and the partly filled object is still added.
     */
    public static JSONArray buildRelatedProductsArray() {
        JSONArray ja = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("relatedProductCode", productCode);
            jsonObj.put("relatedProductName", productName);
            jsonObj.put("action", action);
        } catch (JSONException e) {
            Global.errorLogger("ServicesModel", e.toString());
        }

        ja.put(jsonObj);

        return ja;
    }

    //**** Start :: Retrieve Add-on / VAS Services Plan ****//
    public static void prepareRetrieveServicesParams(String acctCode, String msisdn) {
        // Only the account and number are set; the body built next adds a fixed postpaid flag.
        ServicesModel.acctCode = acctCode;
        ServicesModel.msisdn = msisdn;
    }

    /**
     * Sends flag "postpaid" on every call; no other product flag can be chosen here.
     */
    public static String getRetrieveServicesParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", ServicesModel.acctCode);
            jo.put("msisdn", ServicesModel.msisdn);
            jo.put("flag", "postpaid");
            jo.put("appSource", "android");
            jo.put("appVersion", "4.11");
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Unlike the VAS-IR reply, the whole reply object goes to setAddOnVasServicesList, not just
     * its response member.
     */
    public static boolean setRetrieveServicesResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {

                DataFactory.sharedInstance(Global.currentContext).setAddOnVasServicesList(valueObj);

                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("ServicesModel", e.toString());
            return true;
        }
    }

    /**
     * Reads back whatever setRetrieveServicesResponse last stored; no request is made here.
     */
    public static List<AddOnVasServices> getRetrieveServices() {
        return DataFactory.sharedInstance(Global.currentContext).getAddOnVasServicesList();
    }

    /**
     * The first non-empty link is cached in iPayLink and is not read from the store again until
     * a later VAS-IR reply clears it. A null link from the store gives "" and leaves the cache
     * unset, so the next call reads the store again.
     */
    public static String getiPayLink() {
        if (iPayLink != null && !iPayLink.isEmpty()) {
            return iPayLink;
        } else {
            iPayLink = DataFactory.sharedInstance(Global.currentContext).getIpayObject().getLink();
            if (iPayLink == null) {
                return "";
            } else {
                return iPayLink;
            }
        }
    }

    /**
     * Reads the flag from the iPay object that setSubscribeVasIrResponse stored.
     */
    public static boolean isShouldPayDeposit() {
        return DataFactory.sharedInstance(Global.currentContext).getIpayObject().isShouldPayDeposit();
    }

    /**
     * Locale.ENGLISH fixes '.' as the decimal mark and ',' as the grouping mark whatever the
     * device locale is, and there are always exactly two decimals: 5 gives "5.00" and 1234.5 gives
     * "1,234.50".
     */
    public static String formatAmount(float amount) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        return formatter.format(amount);
    }

    /**
     * Builds the label shown for a product: a deposit message when a deposit is required,
     * otherwise the price with the charge type, or only the charge type when the price is zero.
     */
    public static String addOnPrice(AddOnVasServices valueModel) {
        float priceAmount;
        String prefix = "RM ";
        String postFix;
        String price = valueModel.getPrice();
        String depositValue = valueModel.getDepositValue();

        // The charge type becomes the suffix; an empty charge type shows as "-", which is also the
        // whole label for a product with zero price.
        if (!valueModel.getChargeType().equals("")) {
            postFix = valueModel.getChargeType();
        } else {
            postFix = "-";
        }

        // Only the text "true", in any letter case, counts as deposit required; an empty or other
        // value falls through to the price branch.
        boolean depositRequired = !valueModel.getDepositRequired().isEmpty()
                && Boolean.parseBoolean(valueModel.getDepositRequired());
        if (depositRequired) {
            // A zero or empty deposit skips parsing, giving "RM 0.00 deposit required" or "RM
            // deposit required"; text that is not a number makes Float.parseFloat throw
            // NumberFormatException out of this method.
            if (depositValue.equals("0.00") || depositValue.isEmpty()) {
                return prefix + depositValue + " deposit required";
            }

            float depositAmount = Float.parseFloat(depositValue);
            // For example, deposit "1500" gives "RM 1,500.00 deposit required"; a negative amount
            // falls to the next return and shows the raw text.
            if (depositAmount > 0f) {
                String depositAmoutStr = formatAmount(depositAmount);
                return prefix + depositAmoutStr + " deposit required";
            }
            return prefix + depositValue + " deposit required";
        } else {
            // An empty or "0.00" price counts as zero, which leaves the label as just the charge
            // type.
            if (price.equals("0.00") || price.isEmpty()) {
                priceAmount = 0f;
            } else {
                priceAmount = Float.parseFloat(price);
            }

            if (priceAmount > 0f) {
                String priceAmountStr = formatAmount(priceAmount);
                // A positive price with charge type "free" shows only the amount, such as "RM
                // 30.00"; otherwise the charge type follows it, as in "RM 30.00 Monthly".
                if (postFix.equalsIgnoreCase("free")) {
                    postFix = prefix + priceAmountStr;
                } else {
                    postFix = prefix + priceAmountStr + " " + postFix;
                }
            }
        }


        return postFix;
    }
}
