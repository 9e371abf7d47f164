/*
 * Builds the JSON bodies for creating a change-plan ticket and for fetching ticket statuses of the
 * account selected in SwitchModel, and reads the replies. The creation request reads static fields
 * that prepareCreationOfTicketParams must fill first. A successful status reply is stored through
 * DataFactory, and getTicketStatusList reads that stored list back for the same account. Each
 * response handler returns true for an error, including a reply with no status field.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.ChangePlanTicketListStatusEntity;
import com.zaltatix.selfcare.classes.utility.database.model.TicketStatusEntity;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePlanModel {
  /**
   * Shared static state holding the chosen numbers, set by prepareCreationOfTicketParams and read
   * when the creation request is built.
   */
  public static List<String> msisdns;
  public static String enquiry = "";

  /**
   * Merges the stored customer profile (name, contact, ID type and number, email) with the
   * selected account and product type into the shared base parameters. A JSONException yields an
   * empty string instead of a body.
   */
  public static String getCreationOfTicketRequest() {
    BaseModel.initBaseParams();
    JSONObject paramsObj = BaseModel.baseParams;
    try {
      String fullName = CustomerDetailsModel.getFullName();
      String customerIdNo = CustomerDetailsModel.getCustomerIdNo();
      String customerIdType = CustomerDetailsModel.getCustomerIdType();
      String emailAddress = CustomerDetailsModel.getEmailAddress();
      String contactNumber = CustomerDetailsModel.getContactNumber();
      paramsObj.put("acctCode", SwitchModel.getSelectedAccountNo());
      paramsObj.put("name", fullName);
      paramsObj.put("contact", contactNumber);
      paramsObj.put("idType", customerIdType);
      paramsObj.put("idNumber", customerIdNo);
      paramsObj.put("email", emailAddress);
      paramsObj.put("productType", SwitchModel.getSelectedProductType());
      paramsObj.put("enquiry", enquiry);
      // The numbers go as a JSON array. msisdns is null until prepareCreationOfTicketParams runs.
      // JSONObject.put with a null value removes the key, so in that case no msisdn field is sent.
      paramsObj.put("msisdn", msisdns == null ? null : new JSONArray(msisdns));
      Global.debugLogger("ChangePlanModel", "getRequestCreationOfTicket" + paramsObj);
      return paramsObj.toString();
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }
  public static String getRetrieveTicketStatusRequest() {
    BaseModel.initBaseParams();
    JSONObject paramsObj = BaseModel.baseParams;
    try {
      paramsObj.put("acctCode", SwitchModel.getSelectedAccountNo());
      // interactionId is always sent empty, so the request is scoped only by the account code.
      paramsObj.put("interactionId", "");
      Global.debugLogger("ChangePlanModel", "getRetrieveTicketStatusRequest" + paramsObj);
      return paramsObj.toString();
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }
  /**
   * Reads the statuses saved by setTicketStatusResponse for the selected account, and returns a
   * new empty list rather than null when nothing is stored.
   */
  public static List<TicketStatusEntity> getTicketStatusList() {
    ChangePlanTicketListStatusEntity ticketListStatusEntity = DataFactory.sharedInstance(Global.currentContext).getTicketStatusList(SwitchModel.getSelectedAccountNo());
    if(ticketListStatusEntity != null) {
      return ticketListStatusEntity.getCollection();
    } else {
      return new ArrayList<>();
    }
  }
  public static void prepareCreationOfTicketParams(List<String> msisdns, String enquiry) {
    ChangePlanModel.msisdns = msisdns;
    ChangePlanModel.enquiry = enquiry;
  }
  public static boolean setCreateTicketResponse(JSONObject responseObj) {
    // Starts as true so that a missing status, which throws JSONException, is reported as an
    // error. Any status other than FAILURE, compared ignoring case, counts as success.
    boolean hasError = true;
    try {
      String status = responseObj.getString("status");
      hasError = status.equalsIgnoreCase("FAILURE");
    } catch (JSONException e) {
      Global.errorLogger("ChangePlanModel", e.toString());
    }
    return hasError;
  }
  public static boolean setTicketStatusResponse(JSONObject responseObj) {
    boolean hasError = true;
    try {
      String status = responseObj.getString("status");
      if(status.equalsIgnoreCase("FAILURE")) {
        hasError = true;
      } else {
        // Storage happens only on success, so a failed reply leaves the previously saved list in
        // place.
        DataFactory.sharedInstance(Global.currentContext).saveTicketStatusList(responseObj);
        hasError = false;
      }
    } catch (JSONException e) {
      Global.errorLogger("ChangePlanModel", e.toString());
    }
    return hasError;
  }
}
