/*
 * Requests the add-ons an account is subscribed to, along with their balances, and reads them back
 * from the DataFactory store. prepareSubscribedAddOnBalance sets the account and number before
 * getSubscribedAddOnParams builds the body with fixed activated, locale and postpaid values. A
 * successful reply is saved whole. The list getters fall back to empty lists when nothing is
 * stored for the account.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnBalance;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.database.model.SubscribedAddOnBalance;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribedAddOnBalanceModel extends BaseModel implements StaticStrings {

    public static String acctCode = "";
    public static String msisdn = "";

    public static void prepareSubscribedAddOnBalance(String acctCode, String msisdn) {
        SubscribedAddOnBalanceModel.acctCode = acctCode;
        SubscribedAddOnBalanceModel.msisdn = msisdn;
    }

    /**
     * The activated "1", locale "en" and flag "postpaid" values are fixed; only the account and
     * number vary between calls.
     */
    public static String getSubscribedAddOnParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", SubscribedAddOnBalanceModel.acctCode);
            jo.put("msisdn", SubscribedAddOnBalanceModel.msisdn);
            jo.put("activated", "1");
            jo.put("locale", "en");
            jo.put("flag", "postpaid");
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns true for an error; a JSON read failure is printed rather than sent to
     * Global.errorLogger as the other models do.
     */
    public static boolean setSubscribedAddOnBalanceResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                DataFactory.sharedInstance(Global.currentContext).saveSubscribedAddOnBalance(valueObj);
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns whatever the store holds for the account, or null when nothing is stored.
     */
    public static SubscribedAddOnBalance getSubscribedAddOnBalance(String acctCode) {
        SubscribedAddOnBalance subsAddOnBalance = DataFactory.sharedInstance(Global.currentContext).getSubscribedAddOnBalance(acctCode);
        if (subsAddOnBalance != null) {
            return subsAddOnBalance;
        }

        return null;
    }

    /**
     * Returns an empty list when no balance record exists for the account, so callers can iterate
     * without a null check on that case.
     */
    public static List<AddOnVasServices> getSubscribedAddOns(String acctCode){
        SubscribedAddOnBalance subsAddOnBalance = getSubscribedAddOnBalance(acctCode);
        if (subsAddOnBalance != null) {
            return subsAddOnBalance.getSubscribedAddOns();
        }

        return new ArrayList<>();
    }

    /**
     * Same fallback as getSubscribedAddOns, but returns the balance entries of the stored record.
     */
    public static List<AddOnBalance> getAddOnBalanceList(String acctCode) {
        SubscribedAddOnBalance subsAddOnBalance = getSubscribedAddOnBalance(acctCode);
        if (subsAddOnBalance != null) {
            return subsAddOnBalance.getAddOnBalanceList();
        }

        return new ArrayList<>();
    }

}
