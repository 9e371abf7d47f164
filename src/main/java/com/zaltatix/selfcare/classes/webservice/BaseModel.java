/*
 * Builds the JSON parameters for web-service requests that mark the app source and version.
 */
package com.zaltatix.selfcare.classes.webservice;

import com.zaltatix.selfcare.classes.utility.StaticStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel implements StaticStrings {

    public static JSONObject baseParams;

    public BaseModel(){
        initBaseParams();
    }

    public static void initBaseParams(){
        baseParams = new JSONObject();

        try {
            baseParams.put("appSource", "android");
            baseParams.put("appVersion", "4.11");
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public static JSONObject getBaseParams(){
        // Rebuilds the object on every call, so the result holds only appSource and appVersion,
        // whatever earlier callers added.
        initBaseParams();
        return baseParams;
    }

}
