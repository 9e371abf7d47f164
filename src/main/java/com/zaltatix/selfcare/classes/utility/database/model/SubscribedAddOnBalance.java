/*
 * Holds a number's add-on balances and subscribed add-on services as two lists. It is rebuilt
 * either from stored JSON array strings via Gson or from a service reply via org.json. The reply
 * path unwraps "response" and reads "msisdn". It then converts each element of "addOnBalanceList"
 * into an AddOnBalance and each element of "subscribedAddOns" into an AddOnVasServices, keeping
 * array order. Both list getters return a fresh empty list when the field is null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribedAddOnBalance {
    public int subscribedAddOnBalanceId;
    public String msisdn;
    public List<AddOnBalance> addOnBalanceList;
    public List<AddOnVasServices> subscribedAddOns;

    public SubscribedAddOnBalance() {
    }

    /**
     * When the field is null, each call returns a new list, so items added to it are not kept in
     * this object.
     */
    public List<AddOnBalance> getAddOnBalanceList() {
        return addOnBalanceList == null ? new ArrayList<>() : addOnBalanceList;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getSubscribedAddOnBalanceId() {
        return subscribedAddOnBalanceId;
    }

    public List<AddOnVasServices> getSubscribedAddOns() {
        return subscribedAddOns == null ? new ArrayList<>() : subscribedAddOns;
    }

    public void setAddOnBalanceList(List<AddOnBalance> addOnBalanceList) {
        this.addOnBalanceList = addOnBalanceList;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSubscribedAddOnBalanceId(int subscribedAddOnBalanceId) {
        this.subscribedAddOnBalanceId = subscribedAddOnBalanceId;
    }

    public void setSubscribedAddOns(List<AddOnVasServices> subscribedAddOns) {
        this.subscribedAddOns = subscribedAddOns;
    }

    /**
     * Gson returns null for a null string, which leaves that list null; the getters then still
     * hand out empty lists.
     */
    public SubscribedAddOnBalance(int subscribedAddOnBalanceId, String msisdn, String addOnBalanceListStr, String subscribedAddOnStr) {
        this.subscribedAddOnBalanceId = subscribedAddOnBalanceId;
        this.msisdn = msisdn;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic element type, so Gson builds
        // AddOnBalance items rather than untyped maps.
        addOnBalanceList = gson.fromJson(addOnBalanceListStr, new TypeToken<List<AddOnBalance>>() {
        }.getType());
        subscribedAddOns = gson.fromJson(subscribedAddOnStr, new TypeToken<List<AddOnVasServices>>() {
        }.getType());
    }

    public SubscribedAddOnBalance(JSONObject jsonObject) {
        // A null or empty reply gives two empty lists and leaves msisdn null.
        if (jsonObject == null || jsonObject.length() <= 0) {
            addOnBalanceList = new ArrayList<>();
            subscribedAddOns = new ArrayList<>();
        } else {
            try {
                jsonObject = (jsonObject.has("response")) ? jsonObject.getJSONObject("response") : new JSONObject();
                if (jsonObject.length() > 0) {
                    // msisdn comes from the reply and becomes "" when the key is absent.
                    msisdn = (jsonObject.has("msisdn")) ? jsonObject.getString("msisdn") : "";
                    JSONArray jsonArray;

                    // add on balance
                    jsonArray = (jsonObject.has("addOnBalanceList")) ? jsonObject.getJSONArray("addOnBalanceList") : new JSONArray();
                    // For example, an array of three balance objects yields a three-item list in
                    // the same order, while a missing or empty array yields an empty list.
                    if (jsonArray.length() > 0) {
                        addOnBalanceList = new ArrayList<>();
                        JSONObject balanceObject;
                        AddOnBalance addOnBalance;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws JSONException if an element is not an object,
                            // which ends the parse with the list holding only the items read
                            // before it.
                            balanceObject = jsonArray.getJSONObject(i);
                            addOnBalance = new AddOnBalance(balanceObject);
                            addOnBalanceList.add(addOnBalance);
                        }
                    } else {
                        addOnBalanceList = new ArrayList<>();
                    }

                    // subscribed add ons
                    jsonArray = (jsonObject.has("subscribedAddOns")) ? jsonObject.getJSONArray("subscribedAddOns") : new JSONArray();
                    if (jsonArray.length() > 0) {
                        subscribedAddOns = new ArrayList<>();
                        JSONObject addOnObject;
                        AddOnVasServices addOnVasServices;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            addOnObject = jsonArray.getJSONObject(i);
                            addOnVasServices = new AddOnVasServices(addOnObject);
                            subscribedAddOns.add(addOnVasServices);
                        }
                    } else {
                        subscribedAddOns = new ArrayList<>();
                    }
                } else {
                    // A "response" object with no keys also gives two empty lists.
                    addOnBalanceList = new ArrayList<>();
                    subscribedAddOns = new ArrayList<>();
                }
            } catch (JSONException e) {
                // If the balance loop failed, subscribedAddOns stays null, though its getter then
                // returns an empty list.
                Global.errorLogger("SubscribedAddOnBalance", e.toString());
            }
        }
    }
}
