/*
 * Builds the credit limit list request for one account, stores a successful reply through
 * DataFactory and reads the stored list back. prepareCreditLimitListParams must set the account
 * code before the request is built.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditLimitListModel extends BaseModel implements StaticStrings {

    /**
     * Holds the literal text "acctCode" until prepareCreditLimitListParams replaces it. Until
     * then, that text is what the request sends.
     */
    public static String acctCode = "acctCode";

    public static String getCreditLimitListParams() {
        BaseModel.initBaseParams();
        JSONObject paramsObj = BaseModel.baseParams;
        try {
            paramsObj.put("acctCode", acctCode);
            return paramsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static void prepareCreditLimitListParams(String acctCode) {
        CreditLimitListModel.acctCode = acctCode;
    }
    /**
     * Returns whatever DataFactory last stored; no account filter is applied here.
     */
    public static List<CreditLimitInfo> getCreditLimitList() {
        return DataFactory.sharedInstance(Global.currentContext).getCreditLimitList();
    }
    public static boolean setCreditLimitListResponse(JSONObject responseObj) {
        boolean hasError = true;
        try {
            String status = responseObj.getString("status");
            // FAILURE is matched ignoring case. Any other status stores the reply, and a missing
            // status leaves hasError true.
            if(status.equalsIgnoreCase("FAILURE")) {
                hasError = true;
            } else {
                DataFactory.sharedInstance(Global.currentContext).setCreditLimitList(responseObj);
                hasError = false;
            }
        } catch (JSONException e) {
            Global.errorLogger("CreditLimitListModel", e.toString());
        }
        return hasError;
    }
}
