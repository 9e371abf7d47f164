/*
 * Holds the list of change-plan ticket statuses for one account plus an isValid flag. Stored rows
 * use the field-list constructor, where the collection arrives as JSON text decoded by Gson.
 * Server responses use the JSON constructor, which reads everything from the nested "response"
 * object. getCollection and getIsValid return an empty list or "" when their field is null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePlanTicketListStatusEntity {

    public int id;
    public String accountNumber;
    public String isValid;
    public List<TicketStatusEntity> collection;

    /**
     * Gson yields null for null text, which getCollection turns into an empty list.
     */
    public ChangePlanTicketListStatusEntity(int id, String accountNumber, String isValid, String collection) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.isValid = isValid;
        this.collection = new Gson().fromJson(collection, new TypeToken<List<TicketStatusEntity>>() {
        }.getType());
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public List<TicketStatusEntity> getCollection() {
        if (collection == null) {
            return new ArrayList<TicketStatusEntity>();
        }
        return collection;
    }

    public int getId() {
        return id;
    }

    public String getIsValid() {
        if (isValid == null) {
            return "";
        }
        return isValid;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * id is not read here and stays 0. With no "response" key, or an empty one, only collection is
     * set, to an empty list, and accountNumber and isValid stay null.
     */
    public ChangePlanTicketListStatusEntity(JSONObject object) {

        try {

            JSONObject response = object.has("response") ? object.getJSONObject("response") : new JSONObject();

            if (response.length() > 0) {

                // Without "acctCode", the account currently selected in SwitchModel is used.
                this.accountNumber = response.has("acctCode") ? response.getString("acctCode") : SwitchModel.getSelectedAccountNo();

                this.isValid = response.has("isValid") ? response.getString("isValid") : "";

                JSONArray array = response.has("collection") ? response.getJSONArray("collection") : new JSONArray();

                if (array != null) {

                    // A missing or empty "collection" array leaves the field null rather than an
                    // empty list; getCollection covers this.
                    if (array.length() > 0) {

                        this.collection = new ArrayList<>();

                        // A failure on one element jumps to the outer catch, keeping the tickets
                        // already added and dropping the rest.
                        for (int x = 0; x < array.length(); x++) {
                            JSONObject obj = array.getJSONObject(x);

                            TicketStatusEntity ticketStatusEntity = new TicketStatusEntity(obj);

                            this.collection.add(ticketStatusEntity);
                        }
                    }

                } else {
                    this.collection = new ArrayList<>();
                }

            } else {
                this.collection = new ArrayList<>();
            }

        } catch (JSONException e) {
            Global.errorLogger("TicketListStatusEntity", e.toString());
        }

    }

}
