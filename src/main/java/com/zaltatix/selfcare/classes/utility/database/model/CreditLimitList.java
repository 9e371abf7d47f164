/*
 * Turns a service reply shaped as {"response": {"creditLimitList": [...]}} into a list of
 * CreditLimitInfo objects, one per array element, kept in array order.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditLimitList
{
    public static final String TAG = "CreditLimitList";
    /**
     * Empty when the reply is null or empty, or when the array is missing or empty. Stays null
     * when the inner "response" object is empty. May hold only the entries parsed before a
     * JSONException.
     */
    public List<CreditLimitInfo> creditLimitList;

    public List<CreditLimitInfo> getCreditLimitList() {
        return creditLimitList;
    }

    public CreditLimitList(JSONObject responseObject)
    {
        try
        {
            if (responseObject != null && responseObject.length() > 0)
            {
                // A missing "response" key becomes an empty object, which skips the whole block
                // and leaves the list null.
                JSONObject response = responseObject.has("response") ? responseObject.getJSONObject("response") : new JSONObject();
                if (response.length() > 0)
                {
                    JSONArray creditLimitListArr = response.has("creditLimitList") ? response.getJSONArray("creditLimitList") : new JSONArray();
                    if (creditLimitListArr.length() > 0)
                    {
                        this.creditLimitList = new ArrayList<>();
                        JSONObject creditLimitObject;
                        for (int i = 0; i < creditLimitListArr.length(); i++)
                        {
                            // getJSONObject throws if an element is not an object; entries already
                            // added stay in the list and the catch only logs.
                            creditLimitObject = creditLimitListArr.getJSONObject(i);
                            CreditLimitInfo creditLimitInfo = new CreditLimitInfo(creditLimitObject);
                            this.creditLimitList.add(creditLimitInfo);
                        }
                    }
                    else
                    {
                        this.creditLimitList = new ArrayList<>();
                    }
                }
            }
            else
            {
                this.creditLimitList = new ArrayList<>();
            }
        }
        catch (JSONException ex)
        {
            Global.errorLogger(TAG, "credit limit response empty");
        }
    }
}
