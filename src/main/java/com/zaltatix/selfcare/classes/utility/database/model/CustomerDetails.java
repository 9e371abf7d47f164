/*
 * Models the customer profile. It is built either from stored column values, where the billing
 * address and account numbers arrive as JSON text, or from a service reply whose "response" object
 * holds the same keys. Building from a reply also hands the customer object id and email to
 * CustomerDetailsModel. Every getter except getId turns a null field into an empty string, an
 * empty JSONObject or an empty JSONArray, so callers need no null checks even when parsing failed
 * and left fields unset.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetails
{
    /**
     * Set only by the stored-values constructor or setId; the reply constructor leaves it at 0.
     */
    public int id;
    public String customerObjectId;
    public String email;
    public String password;
    public String gender;
    public String nationality;
    public String preferredLanguage;
    public String dateOfBirth;
    public String fullName;
    public String displayName;
    public String acctFlag;
    public String contactNumber;
    /**
     * Kept as parsed JSON rather than text. Null if the stored text could not be parsed or the
     * reply lacked a usable "response" object.
     */
    public JSONObject billingAddress;
    public String itemizeBill;
    public String webenowFlag;
    public String custType;
    /**
     * Holds the customer's account numbers as a JSON array; read it through getAccountNoList,
     * which never returns null.
     */
    public JSONArray accountNoList;
    public String profilePicture;
    public String custIdNo;
    public String custIdType;

    public JSONArray getAccountNoList() {
        // The empty array returned for a null field is not stored, so elements added to it are
        // lost; assign the field to keep them.
        return this.accountNoList == null ? new JSONArray() : this.accountNoList;
    }

    public String getAcctFlag() {
        return acctFlag == null ? "" : acctFlag;
    }

    public JSONObject getBillingAddress() {
        // As with the account list, the empty object returned here is not kept in the field.
        return this.billingAddress == null ? new JSONObject() : billingAddress;
    }

    public String getContactNumber() {
        return this.contactNumber == null ? "" : contactNumber;
    }

    public String getCustIdNo() {
        return this.custIdNo == null ? "" : custIdNo;
    }

    public String getCustIdType() {
        return this.custIdType == null ? "" : custIdType;
    }

    public String getCustType() {
        return this.custType == null ? "" : custType;
    }

    public String getCustomerObjectId() {
        return this.customerObjectId == null ? "" : customerObjectId;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth == null ? "" : dateOfBirth;
    }

    public String getDisplayName() {
        return this.displayName == null ? "" : displayName;
    }

    public String getEmail() {
        return this.email == null ? "" : email;
    }

    public String getFullName() {
        return this.fullName == null ? "" : fullName;
    }

    public String getGender() {
        return this.gender == null ? "" : gender;
    }

    public int getId() {
        return id;
    }

    public String getItemizeBill() {
        return this.itemizeBill == null ? "" : itemizeBill;
    }

    public String getNationality() {
        return this.nationality == null ? "" : nationality;
    }

    public String getPassword() {
        return this.password == null ? "" : password;
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage == null ? "" : preferredLanguage;
    }

    public String getProfilePicture() {
        return this.profilePicture == null ? "" : profilePicture;
    }

    public String getWebenowFlag() {
        return this.webenowFlag == null ? "" : webenowFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Restores a stored profile. billingAddress and accountNoList are JSON text parsed here, each
     * inside its own try. A parse failure is logged and leaves only that one field null, while
     * every other field is still assigned.
     */
    public CustomerDetails(int id, String customerObjectId, String email, String password, String gender, String nationality, String preferredLanguage, String dateOfBirth, String fullName, String displayName, String acctFlag, String contactNumber, String billingAddress, String itemizeBill, String webenowFlag, String custType, String accountNoList, String profilePicture, String custIdNo, String custIdType)
    {
        this.id = id;
        this.customerObjectId = customerObjectId;
        this.email = email;
        this.password = password;
        this.gender = gender;
        this.nationality = nationality;
        this.preferredLanguage = preferredLanguage;
        this.dateOfBirth = dateOfBirth;
        this.fullName = fullName;
        this.displayName = displayName;
        this.acctFlag = acctFlag;
        this.contactNumber = contactNumber;
        try {
            this.billingAddress = new JSONObject(billingAddress);
        } catch (JSONException e) {
            Global.errorLogger("CUSTOMER DETAILS", e.toString());
        }
        this.itemizeBill = itemizeBill;
        this.webenowFlag = webenowFlag;
        this.custType = custType;
        try {
            this.accountNoList = new JSONArray(accountNoList);
        } catch (JSONException e) {
            Global.errorLogger("CUSTOMER DETAILS", e.toString());
        }
        this.profilePicture = profilePicture;
        this.custIdNo = custIdNo;
        this.custIdType = custIdType;
    }

    public CustomerDetails(JSONObject responseObject)
    {
        try
        {
            // Unlike the other keys, "response" has no fallback: getJSONObject throws
            // JSONException when it is missing or not an object, so the catch runs and nothing is
            // assigned.
            JSONObject response = responseObject.getJSONObject("response");
            // Read every value first so that a parse error leaves all fields unset
            String customerObjectId = response.has("customerObjectId") ? response.getString("customerObjectId") : "";
            String email = response.has("email") ? response.getString("email") : "";
            String password = response.has("password") ? response.getString("password") : "";
            String gender = response.has("gender") ? response.getString("gender") : "";
            String nationality = response.has("nationality") ? response.getString("nationality") : "";
            // A missing language defaults to "en", whereas other missing text fields become "".
            String preferredLanguage = response.has("preferredLanguage") ? response.getString("preferredLanguage") : "en";
            String dateOfBirth = response.has("dateOfBirth") ? response.getString("dateOfBirth") : "";
            String fullName = response.has("fullName") ? response.getString("fullName") : "";
            String displayName = response.has("displayName") ? response.getString("displayName") : "";
            String acctFlag = response.has("acctFlag") ? response.getString("acctFlag") : "";
            String contactNumber = response.has("contactNumber") ? response.getString("contactNumber") : "";
            // The address and the account list are read as nested JSON values, not strings. A key
            // that is present with a value of the wrong kind throws and aborts the whole parse.
            JSONObject billingAddress = response.has("billingAddress") ? response.getJSONObject("billingAddress") : new JSONObject();
            String itemizeBill = response.has("itemizeBill") ? response.getString("itemizeBill") : "";
            String webenowFlag = response.has("webenowFlag") ? response.getString("webenowFlag") : "";
            String custType = response.has("custType") ? response.getString("custType") : "";
            JSONArray accountNoList = response.has("accountNoList") ? response.getJSONArray("accountNoList") : new JSONArray();
            String profilePicture = response.has("profilePicture") ? response.getString("profilePicture") : "";
            String custIdNo = response.has("custIdNo") ? response.getString("custIdNo") : "";
            String custIdType = response.has("custIdType") ? response.getString("custIdType") : "";
            this.customerObjectId = customerObjectId;
            // Both CustomerDetailsModel calls sit after all the reads, so they run only once every
            // key has parsed; a malformed reply reaches neither of them.
            CustomerDetailsModel.saveCustomerObjectId(this.customerObjectId);
            this.email = email;
            CustomerDetailsModel.saveEmailAddress(this.email);
            this.password = password;
            this.gender = gender;
            this.nationality = nationality;
            this.preferredLanguage = preferredLanguage;
            this.dateOfBirth = dateOfBirth;
            this.fullName = fullName;
            this.displayName = displayName;
            this.acctFlag = acctFlag;
            this.contactNumber = contactNumber;
            this.billingAddress = billingAddress;
            this.itemizeBill = itemizeBill;
            this.webenowFlag = webenowFlag;
            this.custType = custType;
            this.accountNoList = accountNoList;
            this.profilePicture = profilePicture;
            this.custIdNo = custIdNo;
            this.custIdType = custIdType;
        }
        catch (JSONException ex)
        {
            Global.errorLogger("CUSTOMER DETAILS", ex.toString());
        }
    }
}
