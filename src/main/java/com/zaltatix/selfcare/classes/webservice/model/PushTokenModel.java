/*
 * Holds the values for a push-token request in static fields and turns them into a JSON body, then
 * checks the reply's status. preparePushTokenParams must run before getPushTokenParams, because
 * the builder only reads the fields. The builder writes into the shared baseParams after
 * initBaseParams resets it. setPushTokenResponse stores nothing and only reports success or
 * failure.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenModel extends BaseModel implements StaticStrings
{
    /**
     * All five fields start empty, so a body built before preparePushTokenParams sends empty
     * strings.
     */
    public static String accountCode, token, uuid, action, networkType;

    static
    {
        accountCode = "";
        token = "";
        uuid = "";
        action = "";
        networkType = "";
    }

    /**
     * prepare push token params
     *
     * @param accountCode account code
     * @param token       token
     * @param uuid        uuid
     * @param action      action
     * @param networkType network type
     */
    public static void preparePushTokenParams(String accountCode, String token, String uuid, String action, String networkType)
    {
        PushTokenModel.accountCode = accountCode;
        PushTokenModel.token = token;
        PushTokenModel.uuid = uuid;
        PushTokenModel.action = action;
        PushTokenModel.networkType = networkType;
    }

    /**
     * get push token params
     *
     * @return request params in json format
     */
    public static String getPushTokenParams()
    {
        initBaseParams();

        // params is the shared baseParams object, so these five puts land in it directly.
        JSONObject params = baseParams;
        try
        {
            params.put("acctCode", accountCode);
            params.put("token", token);
            params.put("uuid", uuid);
            params.put("action", action);
            params.put("networkType", networkType);

            return params.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            // An empty string, rather than null, is what callers get when a put fails.
            return "";
        }
    }

    /**
     * check push token response
     *
     * @param response response
     */
    public static boolean setPushTokenResponse(JSONObject response)
    {
        Global.debugLogger("PushTokenModel", "setPushTokenResponse()");

        boolean hasError = true;
        try
        {
            String status = response.getString("status");
            // The match ignores case, so "failure" also counts. Any other status is treated as
            // success.
            if (status.equalsIgnoreCase("FAILURE"))
            {
                Global.debugLogger("PushTokenModel", "FAILED response");
                return true;
            }

            hasError = false;
        } catch (JSONException ex)
        {
            Global.errorLogger("PushTokenModel", ex.toString());
        }
        // True on a FAILURE status or a missing status field, and false otherwise.
        return hasError;
    }

}
