/*
 * Sends a customer support enquiry. prepareSupportFormParams copies the form values into static
 * fields, and getSupportFormParams then writes those nine values into baseParams as a JSON body.
 * setSupportFormResponse only checks the reply status and stores nothing.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportFormModel extends BaseModel implements StaticStrings {
    public static String idType = "";
    public static String idNumber = "";
    public static String name = "";
    public static String contact = "";
    public static String email = "";
    public static String enquiryType = "";
    public static String enquiryDetails = "";
    public static String enquiry = "";
    public static String productType = "";

    /**
     * The nine form values kept here are exactly the keys getSupportFormParams sends; all of them
     * must be set by this call before the body is built.
     */
    public static void prepareSupportFormParams(String acctCode, String idType, String idNumber,
                                                String name, String contact, String email,
                                                String enquiryType, String enquiryDetails,
                                                String enquiry, String productType) {
        SupportFormModel.idType = idType;
        SupportFormModel.idNumber = idNumber;
        SupportFormModel.name = name;
        SupportFormModel.contact = contact;
        SupportFormModel.email = email;
        SupportFormModel.enquiryType = enquiryType;
        SupportFormModel.enquiryDetails = enquiryDetails;
        SupportFormModel.enquiry = enquiry;
        SupportFormModel.productType = productType;
    }

    /**
     * Returns the JSON text of baseParams with the form keys added, or "" if a put throws
     * JSONException.
     */
    public static String getSupportFormParams() {
        initBaseParams();
        JSONObject jo = baseParams;
        try {
            jo.put("idType", SupportFormModel.idType);
            jo.put("idNumber", SupportFormModel.idNumber);
            jo.put("name", SupportFormModel.name);
            jo.put("contact", SupportFormModel.contact);
            jo.put("email", SupportFormModel.email);
            jo.put("enquiryType", SupportFormModel.enquiryType);
            jo.put("enquiryDetails", SupportFormModel.enquiryDetails);
            jo.put("enquiry", SupportFormModel.enquiry);
            jo.put("productType", SupportFormModel.productType);
            return jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns true for a FAILURE status or for a reply without status; any other status counts as
     * success.
     */
    public static boolean setSupportFormResponse(JSONObject valueObj) {
        try {
            if (valueObj.getString("status").equalsIgnoreCase("FAILURE")) {
                return true; // have error
            } else {
                return false;
            }
        } catch (JSONException e) {
            Global.errorLogger("SupportFormModel", e.toString());
            return true;
        }
    }
}
