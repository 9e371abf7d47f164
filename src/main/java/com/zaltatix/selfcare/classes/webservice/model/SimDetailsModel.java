/*
 * Builds SIM requests for three purposes: reading PUK and PIN details, requesting an activation
 * code, and triggering APN settings. It also reads the replies and gives access to the saved SIM
 * details. A prepare method fills the static fields, then getSimDetailsParams picks the keys to
 * send by SIM_REQUEST. The response methods return true for an error. The PUK and PIN lookups
 * return "" when nothing is stored.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.SimDetails;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SimDetailsModel extends BaseModel implements StaticStrings {

    /**
     * Chooses which extra keys getSimDetailsParams adds; msisdn and acctCode are sent for all
     * three values.
     */
    public static enum SIM_REQUEST {
        kPUK_PIN, kREQUEST_ACTIVATION_CODE, kTRIGGER_APN_SETTING
    };

    // SIM Details
    public static String acctCode = "";
    /**
     * Starts as a single space, not empty, so a request built before any prepare call sends " " as
     * msisdn.
     */
    public static String msisdn = " "; // Empty Space
    public static String imsi = "";
    public static String iccid = "";
    public static final String SMS_CENTER_NUMBER = "+6011\u201310499999";
    public static String activationCode = "";
    /**
     * Flags that callers set and read through the accessors at the end; nothing else in this class
     * reads them.
     */
    public static boolean showTacInterval = false;
    public static boolean showMaxTacRequestError = false;

    /**
     * Looks up saved details by account code through DataFactory; getPuk and getPin check the
     * result for null.
     */
    public static SimDetails simDetails(String actcode){
        return DataFactory.sharedInstance(Global.currentContext).simDetails(actcode);
    }

    public static void prepareSimDetailsParams(String acctCode, String imsi, String iccid, String msisdn) {
        SimDetailsModel.acctCode = acctCode;
        SimDetailsModel.imsi = imsi;
        SimDetailsModel.iccid = iccid;
        SimDetailsModel.msisdn = msisdn;
    }

    /**
     * kPUK_PIN adds imsi and iccid; the two other requests add providerId "2", and the APN trigger
     * also adds the activation code; a request value outside these three adds only msisdn and
     * acctCode.
     */
    public static String getSimDetailsParams(SIM_REQUEST simRequest) {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            if (simRequest == SIM_REQUEST.kPUK_PIN) {
                jo.put("imsi", SimDetailsModel.imsi);
                jo.put("iccid", SimDetailsModel.iccid);
            } else if (simRequest == SIM_REQUEST.kREQUEST_ACTIVATION_CODE){
              jo.put("providerId", "2");
            } else if (simRequest == SIM_REQUEST.kTRIGGER_APN_SETTING) {
                jo.put("providerId", "2");
                jo.put("activationCode", SimDetailsModel.activationCode);
            }
            jo.put("msisdn", SimDetailsModel.msisdn);
            jo.put("acctCode", SimDetailsModel.acctCode);

            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * On success the details are two levels deep, in response.simDetailsResponse; if either level
     * is missing, JSONException is thrown and nothing is saved.
     */
    public static boolean setSimDetailsResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                JSONObject responseObj = valueObj.getJSONObject("response"); // Get response data obj
                JSONObject simDetailsObj = responseObj.getJSONObject("simDetailsResponse"); // get simDetails Obj
                DataFactory.sharedInstance(Global.currentContext).saveSimDetails(simDetailsObj);
                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("SimDetailsModel", e.toString());
            return true;
        }

    }


    /**
     * Sets only the account and number; imsi, iccid and activationCode keep earlier values, but
     * the activation-code request does not send them.
     */
    public static void prepareRequestActivationCodeParams(String acctCode, String msisdn) {
        SimDetailsModel.acctCode = acctCode;
        SimDetailsModel.msisdn = msisdn;
    }

    /**
     * FAILURE is checked only when response is an object; success needs response to be a boolean
     * true, which returns false, while false, a missing key or a non-boolean value returns true.
     */
    public static boolean setRequestAcctCodeResponse(JSONObject valueObj) {
        try {
            if(valueObj.get("response") instanceof  JSONObject){
                if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                    return true; // have error
                }
            }
            // Success return false only
            return !valueObj.getBoolean("response");
        } catch (JSONException e) {
            Global.errorLogger("SimDetailsModel", e.toString());
            return true;
        }

    }

    /**
     * The activation code stored here is sent only by the kTRIGGER_APN_SETTING request.
     */
    public static void prepareTriggerAPNParams(String acctCode, String msisdn, String activationCode) {
        SimDetailsModel.acctCode = acctCode;
        SimDetailsModel.msisdn = msisdn;
        SimDetailsModel.activationCode = activationCode;
    }

    /**
     * Only the status is checked; nothing from the reply is stored.
     */
    public static boolean setTriggerApnResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("SimDetailsModel", e.toString());
            return true;
        }

    }

    /**
     * Returns "" both when there are no saved details for the account and when they hold a null
     * PUK; getPin below handles the PIN the same way.
     */
    public static String getPuk(String acctCode) {
        SimDetails details = simDetails(acctCode);
        String pukCode = "";

        if (details != null) {
            pukCode = details.getPuk1();
        }

        if (pukCode == null) {
            pukCode = "";
        }

        return pukCode;
    }

    public static String getPin(String acctCode) {
        SimDetails details = simDetails(acctCode);
        String pinCode = "";

        if (details != null) {
            pinCode = details.getPin1();
        }

        if (pinCode == null) {
            pinCode = "";
        }

        return pinCode;
    }

    public static boolean isShowTacInterval() {
        return showTacInterval;
    }

    public static void setShowTacInterval(boolean showTacInterval) {
        SimDetailsModel.showTacInterval = showTacInterval;
    }

    public static boolean isShowMaxTacRequestError() {
        return showMaxTacRequestError;
    }

    public static void setShowMaxTacRequestError(boolean showMaxTacRequestError) {
        SimDetailsModel.showMaxTacRequestError = showMaxTacRequestError;
    }
}
