/*
 * Serves the customer's profile and the lines of the selected account from DataFactory's store,
 * keyed by the customerObjectId kept in preferences. A caller sets a username with
 * prepareCustomerDetailsParams, sends the body from getCustomerDetailsParams, and passes the reply
 * to setCustomerDetailsResponse, which stores it on success. Each profile getter fetches the
 * record again and falls back to an empty string when none is found. Page titles, line lookups and
 * the default line all come from the line list of the account selected in SwitchModel.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsModel extends BaseModel implements StaticStrings {

  public static String username = "";
  public static final String kPassword = "Password";

  public static String getCustomerDetailsParams() {
    BaseModel.initBaseParams();
    JSONObject paramsObj = BaseModel.baseParams;
    try {
      paramsObj.put("username", username);
      // The flag is fixed, so every details request is sent as postpaid.
      paramsObj.put("flag", "postpaid");
      return paramsObj.toString();
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static void prepareCustomerDetailsParams(String username) {
    CustomerDetailsModel.username = username;
  }
  public static CustomerDetails customerDetails() {
    // Looks the record up by the stored customerObjectId, so saveCustomerObjectId must have run
    // for a match.
    return DataFactory.sharedInstance(Global.currentContext).customerDetails(getCustomerObjectId());
  }
  public static List<LineDetails> getAccountLinesList(String selectedAccountNo) {
    List<LineDetails> linesList = DataFactory.sharedInstance(Global.currentContext).getAccountLinesList(selectedAccountNo);
    // An empty result from the factory is replaced by a new empty list.
    if(linesList.size() > 0) {
      return linesList;
    } else {
      return new ArrayList<>();
    }
  }
  /**
   * Searches linearly for an exact msisdn match. When no line matches, it returns a blank
   * LineDetails instead of null.
   */
  public static LineDetails getLineDetails(String selectedAccountNo, String msisdn) {
    List<LineDetails> linesList = getAccountLinesList(selectedAccountNo);
    if(linesList.size() > 0) {
      for(LineDetails details: linesList) {
        if (details.getMsisdn().equals(msisdn)) {
          return details;
        }
      }
    }
    return new LineDetails();
  }
  /**
   * Picks a line by index with fallbacks. With three lines, positions 0 to 2 return that line, 3
   * returns the last line, and -1 or 5 return the first. With no lines, a blank LineDetails is
   * returned.
   */
  public static LineDetails getLineDetails(int position) {
    List<LineDetails> linesList = getAccountLinesList(SwitchModel.getSelectedAccountNo());
    if(linesList.size() > 0) {
      if (position == linesList.size()) {
        return linesList.get(position - 1);
      } else if(position >= 0 && position <= linesList.size()){
        return linesList.get(position);
      } else {
        return linesList.get(0);
      }
    }
    return new LineDetails();
  }
  public static String getCustomerId() {
    CustomerDetails cDetails = customerDetails();
    return cDetails != null ? cDetails.getCustomerObjectId() : "";
  }
  public static String getFullName() {
    CustomerDetails cDetails = customerDetails();
    return cDetails != null ? cDetails.getFullName() : "";
  }
  public static String getPageTitle(int position) {
    String navTitle = "";
      try {
        // Index 0 is "Overview" and index i is the line at i - 1. An out-of-range position makes
        // get throw JSONException, which is logged and yields an empty title.
        navTitle = getPages().get(position).toString();
      } catch (JSONException e) {
        Global.debugLogger("CustomerDetailsModel", e.toString());
      }
    return navTitle;
  }

  public static JSONArray getPages() {
    // "Overview" always comes first, so an account with two lines gives three titles.
    JSONArray pageTitles = new JSONArray();
    pageTitles.put("Overview");
    List<LineDetails> linesList = getAccountLinesList(SwitchModel.getSelectedAccountNo());
    if(linesList.size() > 0) {
      for(int i=0; i < linesList.size(); i++) {
        pageTitles.put(linesList.get(i).getMsisdn());
      }
    }
    return pageTitles;
  }

  /**
   * Returns the same titles as getPages as a String list. A JSONException stops the copy and
   * returns the titles copied so far.
   */
  public static List<String> getMainPages() {
    List<String> pages = new ArrayList<>();
    JSONArray array = getPages();
    try{
    if(array.length() > 0) {
      for (int i = 0; i < array.length(); i++) {
        pages.add(array.getString(i));
      }
    }
    } catch (JSONException e) {

    }
  return pages;
  }

  /**
   * These keys and getProfileModelValues are parallel lists of four entries in the same order, so
   * a change to one must be mirrored in the other.
   */
  public static List<String> getProfileModelKeys() {
    Global.debugLogger("CustomerDetailsModel", "getProfileModelKeys called");
    List<String> keys = new ArrayList<>();
    keys.add("Full name");
    keys.add("Email address");
    keys.add(kPassword);
    keys.add("Contact number");
    return keys;
  }
  /**
   * Each getter fetches the customer record again, so one call reads it up to four times.
   */
  public static List<String> getProfileModelValues() {
    Global.debugLogger("CustomerDetailsModel", "getProfileModelValues called");
    List<String> values = new ArrayList<>();
    values.add(getFullName());
    values.add(getEmailAddress());
    CustomerDetails cDetails = customerDetails();
    values.add(cDetails != null ? cDetails.getPassword() : "");
    values.add(getContactNumber());
    return values;
  }
  public static String getEmailAddress() {
    CustomerDetails cDetails = customerDetails();
    return cDetails != null ? cDetails.getEmail() : "";
  }
  public static String getContactNumber() {
    CustomerDetails cDetails = customerDetails();
    return  cDetails != null ? Global.formatMsisdn(cDetails.getContactNumber()) : "";
  }
  public static String getCustomerIdType() {
    CustomerDetails cDetails = customerDetails();
    return cDetails != null ? cDetails.getCustIdType() : "";
  }
  public static String getCustomerIdNo() {
    CustomerDetails cDetails = customerDetails();
    return cDetails != null ? cDetails.getCustIdNo() : "";
  }
  public static String getCustomerObjectId() {
    return Global.getStringValue("customerObjectId");
  }
  public static void saveCustomerObjectId(String customerId) {
    Global.debugLogger("CustomerDetailsModel", "saving customerObjectId" + customerId);
    Global.saveString("customerObjectId", customerId);
    Global.debugLogger("CustomerDetailsModel", "get customerObjectId" + getCustomerObjectId());
  }
  public static void saveEmailAddress(String emailAddress) {
    Global.debugLogger("CustomerDetailsModel", "saving emailAddress" + emailAddress);
    Global.saveString("emailAddress", emailAddress);
    Global.debugLogger("CustomerDetailsModel", "get emailAddress" + Global.getStringValue("emailAddress"));
  }
  /**
   * Stores the whole reply only when the status is not FAILURE, compared ignoring case. A missing
   * status leaves the result as an error.
   */
  public static boolean setCustomerDetailsResponse(JSONObject responseObj) {
    boolean hasError = true;
    try {
      String status = responseObj.getString("status");
      if(status.equalsIgnoreCase("FAILURE")) {
        hasError = true;
      } else {
        DataFactory.sharedInstance(Global.currentContext).saveCustomerDetails(responseObj);
        hasError = false;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return hasError;
  }
  public static ArrayList<String> getMsisdnBySelectedAccNo() {
    ArrayList<String> msisdns = new ArrayList<>();
    List<LineDetails> linesList = getAccountLinesList(SwitchModel.getSelectedAccountNo());
    // The fixed "all my lines" choice sits at index 0, so the line numbers start at index 1.
    msisdns.add("all my lines");
    for (LineDetails details: linesList) {
      msisdns.add(details.getMsisdn());
    }
    return msisdns;
  }
  public static String getAccountStatus(String selectedAccountNo) {
    AccountNumber aNumber = DataFactory.sharedInstance(Global.currentContext).getAccountNumberDetail(selectedAccountNo);
    // An unknown account becomes a blank AccountNumber, so Global.statusValue still receives a
    // status field instead of the lookup failing.
    if(aNumber == null) {
      aNumber = new AccountNumber();
    }
    return Global.statusValue(aNumber.getAccountStatus());
  }
  public static String getDefaultLineNumber() {
    // When no default is stored yet, the selected account's first line is saved first, or an empty
    // string if the account has no lines.
    if(Global.getStringValue("defaultLine") == null) {
      saveDefaultLineNumber(SwitchModel.getSelectedAccountNo());
    }
    return Global.getStringValue("defaultLine");
  }
  public static void saveDefaultLineNumber(String selectedAccountNo) {
    List<LineDetails> linesList = DataFactory.sharedInstance(Global.currentContext).getAccountLinesList(selectedAccountNo);
    // Only the first line becomes the default. An empty or null list stores an empty string, which
    // later calls no longer treat as missing.
    if(linesList != null && linesList.size() > 0) {
      Global.saveString("defaultLine", linesList.get(0).getMsisdn());
    } else{
      Global.saveString("defaultLine","");
    }
  }
}
