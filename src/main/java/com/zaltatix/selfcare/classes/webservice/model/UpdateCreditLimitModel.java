/*
 * Builds and reads two credit-limit requests: updating an account's credit limit tier, and the
 * good-pay-master request that reports whether a deposit must be paid. Each prepare method sets
 * the shared static fields and its get method writes them into baseParams, with the tier sent as
 * text. The response methods return true for an error. On success, the update reply is saved
 * through DataFactory and the payDeposit flag is saved through Global.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.UpdateCreditLimit;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCreditLimitModel extends BaseModel implements StaticStrings {
    /**
     * Defaults are the key names themselves; prepareUpdateCreditLimitParams replaces them before a
     * request is built.
     */
    public static String msisdn = "msisdn";
    public static String acctCode = "acctCode";
    public static int creditLimitTier = 0;

    public static UpdateCreditLimit getUpdateCreditLimit(){
        return DataFactory.sharedInstance(Global.currentContext).getUpdateCreditLimit();
    }

    public static void prepareUpdateCreditLimitParams(String acctCode, String msisdn, int creditLimitTier){
        UpdateCreditLimitModel.acctCode = acctCode;
        UpdateCreditLimitModel.msisdn = msisdn;
        UpdateCreditLimitModel.creditLimitTier = creditLimitTier;
    }
    /**
     * Leaves msisdn unchanged, because the good-pay-master body does not send it.
     */
    public static void prepareRetrieveGoodPayMasterParams(String acctCode, int creditLimitTier){
        UpdateCreditLimitModel.acctCode = acctCode;
        UpdateCreditLimitModel.creditLimitTier = creditLimitTier;
    }

    /**
     * The tier int is sent as a string, so tier 3 becomes "3".
     */
    public static String getUpdateCreditLimitParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", UpdateCreditLimitModel.acctCode);
            jo.put("msisdn", UpdateCreditLimitModel.msisdn);
            jo.put("creditLimitTier", String.valueOf(UpdateCreditLimitModel.creditLimitTier));
            jo.put("deviceType", "Android");

            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Sends only acctCode and the tier; a msisdn set by an earlier update call is not included.
     */
    public static String getRequestGoodPayMasterParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("acctCode", UpdateCreditLimitModel.acctCode);
            jo.put("creditLimitTier", String.valueOf(UpdateCreditLimitModel.creditLimitTier));

            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * On success the whole reply is given to DataFactory, and getUpdateCreditLimit reads it back.
     */
    public static boolean setUpdateCreditLimitResponse(JSONObject valueObj){
        try{
            if(valueObj.getString("status").equalsIgnoreCase("FAILURE")){
                return true;
            }else {
                DataFactory.sharedInstance(Global.currentContext).setUpdateCreditLimit(valueObj);
                return false;
            }
        }catch (JSONException e){
            Global.errorLogger("UpdateCreditLimitModel", e.toString());
            return true;
        }
    }

    /**
     * A success reply without a boolean payDeposit throws JSONException and is reported as an
     * error, and shouldPayDeposit is not saved.
     */
    public static boolean setRequestGoodPayMasterResponse(JSONObject valueObj){
        try{
            if(valueObj.getString("status").equalsIgnoreCase("FAILURE")){
                return true;
            }else {
                boolean isPayDeposit = valueObj.getBoolean("payDeposit");
                Global.saveBoolean("shouldPayDeposit", isPayDeposit);
                return false;
            }
        }catch (JSONException e){
            Global.errorLogger("UpdateCreditLimitModel", e.toString());
            return true;
        }
    }

}
