/*
 * Builds fixed JSON payloads in the server's envelope shape and returns them in place of live
 * replies. Top-level methods such as auth, customerDetails, linequota, outstandingBalance and
 * ticketStatus put a body under "response" in an object that also holds "code" and "status". The
 * public helper builders each return one nested record. Every call creates new objects, so a
 * caller can change a result without affecting later calls. Three history methods instead read a
 * JSON file from the app's assets through Global.currentContext, which must be set before they
 * run. Nothing is cached between calls.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Canned JSON responses shaped like the server's replies, used for offline testing.
 */
public class DummyResponse {
    /**
     * The body holds a token, an expiry timestamp and a refresh token, all as plain strings, so a
     * caller that compares the expiry with the clock must parse it itself. The catch exists only
     * because put declares the checked JSONException; none of these puts has a null key or a
     * non-finite number, so it is not reached.
     */
    public static JSONObject auth(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONObject response= new JSONObject();
            response.put("token", "token1");
            response.put("expiryDate", "2018-01-01 08:16:00");
            response.put("refreshToken", "token2");
            jsonObject.put("response",response);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * The body comes from getCustomerObject, which rebuilds the customer, the billing address and
     * all five accounts on every call and also logs the account list.
     */
    public static JSONObject customerDetails(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            jsonObject.put("response",getCustomerObject());
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Builds a line-quota envelope for one msisdn with six subscribed add-ons and two balances.
     * The three add-on builders are each called twice in the same order, so the array holds
     * repeated entries. Positions 0 and 3 are equal in content, as are 1 and 4, and 2 and 5, yet
     * each is a separate object. Code that reads this list sees the same add-on code twice.
     */
    public static JSONObject linequota(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONArray subscribedAddOns= new JSONArray();
            subscribedAddOns.put(getPersonalWifi2HrAddon());
            subscribedAddOns.put(getMobileWifi1GbAddon());
            subscribedAddOns.put(getMobileWifi500MbAddon());
            subscribedAddOns.put(getPersonalWifi2HrAddon());
            subscribedAddOns.put(getMobileWifi1GbAddon());
            subscribedAddOns.put(getMobileWifi500MbAddon());
            JSONArray addonBalanceList= new JSONArray();
            // These two balance records report partial use, with leftPercent "30" and "10". The
            // records that linequota2 uses all carry "100".
            addonBalanceList.put(getMobileWifi500Balance());
            addonBalanceList.put(getPersonalWifi2HrBalance());
            JSONObject respObj= new JSONObject();
            // The same msisdn string appears in getPUK1, getSuspendedWebeMobileLine and
            // getSuspendedBroadbandLine.
            respObj.put("msisdn","602500000825");
            respObj.put("subscribedAddOns",subscribedAddOns);
            respObj.put("addOnBalanceList",addonBalanceList);
            jsonObject.put("response",respObj);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * A variant of linequota for a second msisdn. It has three distinct add-ons with no repeats
     * and three balance records, each with leftPercent "100" and usedBal "0.0MB".
     */
    public static JSONObject linequota2(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONArray subscribedAddOns= new JSONArray();
            subscribedAddOns.put(getPersonalWifi2HrAddon());
            subscribedAddOns.put(getMobileWifi1GbAddon());
            subscribedAddOns.put(getMobileWifi500MbAddon());
            JSONArray addonBalanceList= new JSONArray();
            addonBalanceList.put(getMobileWifi500FullBalance());
            addonBalanceList.put(getMobileWifiFullBalance());
            addonBalanceList.put(getBalanceWifiPass());
            JSONObject respObj= new JSONObject();
            // The same msisdn string appears in getPUK2 and getActiveBroadbandLine.
            respObj.put("msisdn","602510000872");
            respObj.put("subscribedAddOns",subscribedAddOns);
            respObj.put("addOnBalanceList",addonBalanceList);
            jsonObject.put("response",respObj);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * shouldPayDeposit is stored as a JSON boolean rather than as a string. Most flags in this
     * class are strings such as "true", "0" or "1". The other two body values are plain strings.
     */
    public static JSONObject updateCreditLimitPayTrue(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONObject response= new JSONObject();
            response.put("shouldPayDeposit", true);
            response.put("ecomRefNo", "m2001600201503627299");
            response.put("link", "google.com");
            jsonObject.put("response",response);
            // The string concatenation serializes the whole envelope through toString on every
            // call, whatever Global.debugLogger then does with the text.
            Global.debugLogger("dev","whole response: "+jsonObject);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Puts getCreditLimitArray under "creditLimitList". The array and its three objects are
     * rebuilt on each call.
     */
    public static JSONObject getCreditLimitList(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONObject response= new JSONObject();
            response.put("creditLimitList", getCreditLimitArray());
            jsonObject.put("response",response);
            Global.debugLogger("dev","whole response: "+jsonObject);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Returns three credit-limit options in a fixed order: CL1, CL2, CL3. Each option's deposit
     * and upgrade amounts are equal strings: "100", "200" and "500". The put sequence sets the
     * order, so index 0 is always the smallest option and index 2 the largest. Amounts are
     * strings, so a caller must parse them before comparing. Otherwise "500" sorts before "200"
     * only by chance of characters, not by value.
     */
    public static JSONArray getCreditLimitArray(){
        JSONArray creditLimitArray= new JSONArray();
        try {
            // All three objects are created up front, but each is appended to the array only after
            // its three fields are set.
            JSONObject creditObject1= new JSONObject();
            JSONObject creditObject2= new JSONObject();
            JSONObject creditObject3= new JSONObject();

            creditObject1.put("creditLimitId", "CL1");
            creditObject1.put("creditLimitDepositAmount", "100");
            creditObject1.put("creditLimitUpgradeAmount", "100");
            creditLimitArray.put(creditObject1);

            creditObject2.put("creditLimitId", "CL2");
            creditObject2.put("creditLimitDepositAmount", "200");
            creditObject2.put("creditLimitUpgradeAmount", "200");
            creditLimitArray.put(creditObject2);

            creditObject3.put("creditLimitId", "CL3");
            creditObject3.put("creditLimitDepositAmount", "500");
            creditObject3.put("creditLimitUpgradeAmount", "500");
            creditLimitArray.put(creditObject3);

            // Logs the serialized array. When getCreditLimitList calls this method, the same
            // content is serialized again as part of that envelope.
            Global.debugLogger("dev response","creditLimitList.toString(): "+creditLimitArray.toString());
        } catch (JSONException e) {

        }
        return  creditLimitArray;
    }
    /**
     * The summary figures are fixed strings and are not derived from the per-line records. Code
     * that sums the lines' unbilledAmount values gets 30 + 20 + 50 = 100. That figure is worked
     * out independently of the totalUnbilledAmount string set here. The credit-limit fields are
     * likewise separate literals with no arithmetic between them.
     */
    public static JSONObject unbilledCreditObject(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONObject response= new JSONObject();
            response.put("totalCreditLimit", "1200");
            response.put("creditLimitUsed", "12");
            response.put("creditLimitLeft", "78");
            response.put("totalUnbilledAmount", "79.00");
            // Lines are appended in builder order 1, 2, 3, so unbilledLinesList reads 30, 20, 50
            // by unbilledAmount.
            JSONArray linesBalanceList= new JSONArray();
            linesBalanceList.put(getUnbilledLine1());
            linesBalanceList.put(getUnbilledLine2());
            linesBalanceList.put(getUnbilledLine3());
            response.put("unbilledLinesList",linesBalanceList);
            // depositValue is a whole-number string in the body, next to the line list rather than
            // inside any line.
            response.put("depositValue","500");
            jsonObject.put("response",response);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Returns a bare bill record without the code/status envelope; outstandingBalance nests it as
     * "bill". Every amount is a string, including the negative totals, so a parser used on these
     * fields must accept a leading minus sign, as in "-777". Dates are compact digit strings with
     * no separators.
     */
    public static JSONObject getBillSummary(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("gstAmt", "7");
            jsonObject.put("gstBaseAmt", "77");
            jsonObject.put("adjustmentAmt", "777");
            jsonObject.put("billDate", "20170701");
            jsonObject.put("billNumber", "198034002");
            // billStatus is a numeric code kept as a string. Its meaning is not defined in this
            // class.
            jsonObject.put("billStatus", "3");
            jsonObject.put("billingCycle", "20170601-20170631");
            jsonObject.put("currentChargeAmt", "7777");
            jsonObject.put("dueDate", "20170722");
            jsonObject.put("paymentAmt", "77777");
            jsonObject.put("previousBalAmt", "7777");
            jsonObject.put("rebateAmt", "777");
            jsonObject.put("roundingAmount", "77");
            jsonObject.put("totalAmt", "-777");
            jsonObject.put("totalPayment", "-77");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Combines two separately built records: getAccountValidityBalance goes under "balance" and
     * getBillSummary under "bill". Neither carries its own code or status.
     */
    public static JSONObject outstandingBalance(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("code", "200");
            jsonObject.put("status", "Success");
            JSONObject response= new JSONObject();
            response.put("balance", getAccountValidityBalance());
            response.put("bill", getBillSummary());
            jsonObject.put("response",response);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Unlike most builders here, the ticket methods print the stack trace when a put throws
     * instead of ignoring the exception. The object returned is the same either way.
     */
    public static JSONObject ticketStatus(){
        JSONObject ticket= new JSONObject();
        try {
            ticket.put("code", "200");
            ticket.put("status","Success");
            ticket.put("response",getTicketCollection());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }
    /**
     * Holds the three ticket records under "collection" in the order Open, In Progress, Closed.
     * isValid is stored as the string "true", not as a boolean.
     */
    public static JSONObject getTicketCollection(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("isValid","true");
            JSONArray ticketArray= new JSONArray();
            ticketArray.put(getOpenTicket());
            ticketArray.put(getInProgressTicket());
            ticketArray.put(getClosedTicket());
            jsonObject.put("collection",ticketArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * The three ticket records share the same enquiry, description and hasAttachment values. They
     * differ only in interactionId, caseStatus and createdOn, so a list built from them is told
     * apart by those fields. The description packs several values joined by '|' and then a CRLF
     * and a free-text tail. Any splitting of it is left to the reader.
     */
    public static JSONObject getOpenTicket(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("interactionId", "W-00403");
            jsonObject.put("caseStatus", "Open");
            jsonObject.put("createdOn", "20171016");
            jsonObject.put("enquiry", "general-enquiries - compliments");
            jsonObject.put("description", "TEST|60120000000|NRIC|000000-00-0000|uattest1@mail.example\r\ntest");
            jsonObject.put("hasAttachment","No");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Same shape as the open ticket, with caseStatus "In Progress" and its own interactionId.
     */
    public static JSONObject getInProgressTicket(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("interactionId", "W-009123");
            jsonObject.put("caseStatus", "In Progress");
            jsonObject.put("createdOn", "20171027");
            jsonObject.put("enquiry", "general-enquiries - compliments");
            jsonObject.put("description", "TEST|60120000000|NRIC|000000-00-0000|uattest1@mail.example\r\ntest");
            jsonObject.put("hasAttachment","No");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Same shape again, with caseStatus "Closed", so a filter on caseStatus finds exactly one
     * record per status.
     */
    public static JSONObject getClosedTicket(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("interactionId", "W-0057476");
            jsonObject.put("caseStatus", "Closed");
            jsonObject.put("createdOn", "2017106");
            jsonObject.put("enquiry", "general-enquiries - compliments");
            jsonObject.put("description", "TEST|60120000000|NRIC|000000-00-0000|uattest1@mail.example\r\ntest");
            jsonObject.put("hasAttachment","No");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Reads the bundled asset bill_history.json and parses it into a JSONObject. The byte buffer
     * is sized from available(), filled by one read and decoded as UTF-8. The result is null if
     * opening or reading throws IOException, and also null if the text does not parse as a JSON
     * object. Otherwise it is the parsed object. getAddonPurchaseHistory and getDCBPurchaseHistory
     * repeat these steps for other asset names.
     */
    public static JSONObject getBillHistory(){
        JSONObject result=null;
        String json = null;
        try {
            // Only IOException is caught, so a null Global.currentContext throws
            // NullPointerException out of this method. The context must be set before the call.
            AssetManager am=Global.currentContext.getAssets();
            InputStream is = am.open("bill_history.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            // This early return skips both the parse and the debug log, so an unreadable asset
            // leaves no log line from this method.
            return result;
        }
        try {
            // A JSONException leaves result null, and the log below then prints "null" after the
            // prefix.
            result=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the whole parsed tree through string concatenation, which serializes it in full on
        // every successful read.
        Global.debugLogger("DummyResponse","dummy bill history: "+result);
        return result;
    }
    /**
     * Returns SIM identifiers and codes for the line whose msisdn linequota uses. accountNo
     * matches getActiveBroadbandAccount. Every value is a string, so leading characters and
     * non-digit codes pass through unchanged.
     */
    public static JSONObject getPUK1(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("iccid", "8960153881700010783");
            jsonObject.put("imsi", "502153880000078");
            jsonObject.put("imsi2", "502153880000078");
            jsonObject.put("pin1", "1253");
            jsonObject.put("pin2", "123");
            jsonObject.put("puk1", "13yttrytry4");
            jsonObject.put("puk2", "1234");
            jsonObject.put("accountNo", "200158391");
            jsonObject.put("msisdn", "602500000825");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same fields as getPUK1, with the same iccid, imsi and accountNo. The msisdn and the pin and
     * puk values differ, and the msisdn matches linequota2.
     */
    public static JSONObject getPUK2(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("iccid", "8960153881700010783");
            jsonObject.put("imsi", "502153880000078");
            jsonObject.put("imsi2", "502153880000078");
            jsonObject.put("pin1", "1213");
            jsonObject.put("pin2", "1283");
            jsonObject.put("puk1", "1234vxcvcxvxcvxcv");
            jsonObject.put("puk2", "1234");
            jsonObject.put("accountNo", "200158391");
            jsonObject.put("msisdn", "602510000872");
        } catch (JSONException e) {

        }
        return jsonObject;
    }

    /**
     * Same asset-loading steps as getBillHistory, reading addon_purchase_history.json. It returns
     * null when the file cannot be read or parsed, and also needs Global.currentContext to be set.
     */
    public static JSONObject getAddonPurchaseHistory(){
        JSONObject result=null;
        String json = null;
        try {
            AssetManager am=Global.currentContext.getAssets();
            InputStream is = am.open("addon_purchase_history.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        try {
            result=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Global.debugLogger("DummyResponse","dummy addon purchase history: "+result);
        return result;
    }

    /**
     * Same asset-loading steps as getBillHistory, reading dcb_purchase_history.json. The null
     * rules are identical: read failure returns null at once, and parse failure logs and returns
     * null.
     */
    public static JSONObject getDCBPurchaseHistory(){
        JSONObject result=null;
        String json = null;
        try {
            AssetManager am=Global.currentContext.getAssets();
            InputStream is = am.open("dcb_purchase_history.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        try {
            result=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Global.debugLogger("DummyResponse","dummy dcb purchase history: "+result);
        return result;

    }
    /**
     * Builds the customer profile that customerDetails uses as its body. Every value is a string
     * except the nested billingAddress object and the accountNoList array. Readers look keys up by
     * exact spelling, so each key here must keep the spelling the reading code uses.
     */
    public static JSONObject getCustomerObject(){
        JSONObject jsonObject= new JSONObject();

        try {
            jsonObject.put("customerObjectId", "123456");
            jsonObject.put("email", "testuser@mail.example");
            jsonObject.put("password", "PASSWORD_PLACEHOLDER");
            jsonObject.put("gender", "Male");
            jsonObject.put("nationality", "MY");
            jsonObject.put("preferrefLanguage", "en-my");
            jsonObject.put("dateOfBirth", "19630103");
            jsonObject.put("fullName", "Alex Sample");
            jsonObject.put("displayName", "Alex");
            jsonObject.put("acctFlag", "Postpaid");
            jsonObject.put("contactNumber", "60123456789");
            jsonObject.put("itemizeBill", "No");
            jsonObject.put("webenowFlag", "Y");
            jsonObject.put("custType", "Individual");
            jsonObject.put("billingAddress", getBillingAddress());
            JSONArray accountNoList= new JSONArray();
            // Accounts go in this order: active SS, active LS, a second active LS, terminated,
            // suspended. Code that takes index 0 gets the SS account. The builders reuse the same
            // line records, so lines with the same msisdn appear under several accounts as
            // separate objects.
            accountNoList.put(getActiveBroadbandAccount());
            accountNoList.put(getActiveAccount());
            accountNoList.put(getActiveLsAccount());
            accountNoList.put(getTerminatedAccount());
            accountNoList.put(getSuspendedAccount());
            jsonObject.put("accountNoList", accountNoList);
            // Logs the account list with tag "dev2" on every call, including each call made
            // through customerDetails.
            Global.debugLogger("dev2",""+accountNoList);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    public static JSONObject getBillingAddress(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("address1", "No 1");
            jsonObject.put("address2", "Jalan Contoh");
            jsonObject.put("city", "Example City");
            jsonObject.put("country", "MY");
            jsonObject.put("postalCode", "00000");
            jsonObject.put("state", "SARAWAK");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Account record shape: accountNo, accountStatus, an autopay flag, an autopay token,
     * acctProdType and an accountLines array of line records. This account is Active with type LS
     * and holds a suspended mobile line followed by an active one.
     */
    public static JSONObject getActiveAccount(){
        JSONObject jsonObject= new JSONObject();
        JSONArray accountLines= new JSONArray();
        try {
            jsonObject.put("accountNo", "200159721");
            jsonObject.put("accountStatus", "Active");
            jsonObject.put("accountAutopay", "N");
            // The token key is present even when autopay is "N", holding an empty string. has() on
            // it is true for every account built here, so only the flag tells whether autopay is
            // on.
            jsonObject.put("accountAutopayToken", "");
            jsonObject.put("acctProdType", "LS");
            accountLines.put(getSuspendedWebeMobileLine());
            accountLines.put(getActiveWebeMobileLine());
            jsonObject.put("accountLines", accountLines);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same content as getActiveAccount under a different accountNo, giving two active LS accounts
     * with identical line lists.
     */
    public static JSONObject getActiveLsAccount(){
        JSONObject jsonObject= new JSONObject();
        JSONArray accountLines= new JSONArray();
        try {
            jsonObject.put("accountNo", "200149725");
            jsonObject.put("accountStatus", "Active");
            jsonObject.put("accountAutopay", "N");
            jsonObject.put("accountAutopayToken", "");
            jsonObject.put("acctProdType", "LS");
            accountLines.put(getSuspendedWebeMobileLine());
            accountLines.put(getActiveWebeMobileLine());
            jsonObject.put("accountLines", accountLines);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * The only account with a single line. It is Active, but that line is the suspended broadband
     * record, so account status and line status differ here.
     */
    public static JSONObject getActiveBroadbandAccount(){
        JSONObject jsonObject= new JSONObject();
        JSONArray accountLines= new JSONArray();
        try {
            jsonObject.put("accountNo", "200158391");
            jsonObject.put("accountStatus", "Active");
            jsonObject.put("accountAutopay", "N");
            jsonObject.put("accountAutopayToken", "");
            jsonObject.put("acctProdType", "SS");
            accountLines.put(getSuspendedBroadbandLine());
            jsonObject.put("accountLines", accountLines);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * A Suspended account holding one suspended and one active broadband line. The line statuses
     * are set independently of the account status.
     */
    public static JSONObject getSuspendedAccount(){
        JSONObject jsonObject= new JSONObject();
        JSONArray accountLines= new JSONArray();
        try {
            jsonObject.put("accountNo", "201158395");
            jsonObject.put("accountStatus", "Suspended");
            jsonObject.put("accountAutopay", "N");
            jsonObject.put("accountAutopayToken", "");
            jsonObject.put("acctProdType", "SS");
            accountLines.put(getSuspendedBroadbandLine());
            accountLines.put(getActiveBroadbandLine());
            jsonObject.put("accountLines", accountLines);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * A Terminated account holding all four line kinds, two mobile and then two broadband. Its
     * four entries make it the longest accountLines array among the five accounts.
     */
    public static JSONObject getTerminatedAccount(){
        JSONObject jsonObject= new JSONObject();
        JSONArray accountLines= new JSONArray();
        try {
            jsonObject.put("accountNo", "200159728");
            jsonObject.put("accountStatus", "Terminated");
            jsonObject.put("accountAutopay", "N");
            jsonObject.put("accountAutopayToken", "");
            jsonObject.put("acctProdType", "LS");
            accountLines.put(getSuspendedWebeMobileLine());
            accountLines.put(getActiveWebeMobileLine());
            accountLines.put(getSuspendedBroadbandLine());
            accountLines.put(getActiveBroadbandLine());
            jsonObject.put("accountLines", accountLines);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Line record shape: productName, lineAlias set equal to msisdn, product code, imsi, iccid,
     * subStatus, productType and description. This suspended mobile line shares its msisdn and
     * imsi with getSuspendedBroadbandLine. The two records differ in productName and iccid.
     */
    public static JSONObject getSuspendedWebeMobileLine(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("productName", "webe mobile");
            jsonObject.put("lineAlias", "602500000825");
            jsonObject.put("msisdn", "602500000825");
            jsonObject.put("productTaxCode", "LBSS0C00UQ00AA");
            jsonObject.put("imsi", "502153800000016");
            jsonObject.put("iccid", "8960153881700000164");
            jsonObject.put("subStatus", "Suspended");
            jsonObject.put("productType", "SS");
            // The description value begins with a literal backslash and contains "&nbsp," as plain
            // text. Neither is interpreted when the object is built.
            jsonObject.put("description", "\\Our SIM-only deals are perfect for members who want fast speed data without being tied down by a contract.&nbsp,Never-ending data, local calls and SMS.");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Active mobile line. Its productType is "SS", while the accounts that hold it carry
     * acctProdType "LS", so line and account types are set separately.
     */
    public static JSONObject getActiveWebeMobileLine(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("productName", "webe mobile");
            jsonObject.put("lineAlias", "602500000329");
            jsonObject.put("msisdn", "602500000329");
            jsonObject.put("productTaxCode", "LBSS0C00UQ00AA");
            jsonObject.put("imsi", "502153800000019");
            jsonObject.put("iccid", "8960153881700000198");
            jsonObject.put("subStatus", "Active");
            jsonObject.put("productType", "SS");
            jsonObject.put("description", "\\Our SIM-only deals are perfect for members who want fast speed data without being tied down by a contract.&nbsp,Never-ending data, local calls and SMS.");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Suspended broadband line. It shares msisdn, lineAlias and imsi with the suspended mobile
     * line, so matching on msisdn alone does not pick out one of them.
     */
    public static JSONObject getSuspendedBroadbandLine(){

        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("productName", "webe broadband");
            jsonObject.put("lineAlias", "602500000825");
            jsonObject.put("msisdn", "602500000825");
            jsonObject.put("productTaxCode", "LBSS0C00UQ00AA");
            jsonObject.put("imsi", "502153800000016");
            jsonObject.put("iccid", "8960153881700010841");
            jsonObject.put("subStatus", "Suspended");
            jsonObject.put("productType", "SS");
            jsonObject.put("description", "\\Our SIM-only deals are perfect for members who want fast speed data without being tied down by a contract.&nbsp,Never-ending data, local calls and SMS.");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Active broadband line. It is the only line record with the msisdn that linequota2 and
     * getPUK2 use.
     */
    public static JSONObject getActiveBroadbandLine(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("productName", "webe broadband");
            jsonObject.put("lineAlias", "602510000872");
            jsonObject.put("msisdn", "602510000872");
            jsonObject.put("productTaxCode", "LBSS0C00UQ00AA");
            jsonObject.put("imsi", "502153880000084");
            jsonObject.put("iccid", "8960153881700010791");
            jsonObject.put("subStatus", "Active");
            jsonObject.put("productType", "SS");
            jsonObject.put("description", "\\Our SIM-only deals are perfect for members who want fast speed data without being tied down by a contract.&nbsp,Never-ending data, local calls and SMS.");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * The response here is a JSON array rather than an object, so readers must fetch "response" as
     * an array. status is "SUCCESS" in capitals, unlike "Success" elsewhere, so an exact status
     * comparison matches only one form. The array holds three vas services and then the three data
     * add-ons that the line-quota responses also use.
     */
    public static JSONObject getRetrieveServices(){
        JSONObject jsonObject= new JSONObject();
        try {
            JSONArray response= new JSONArray();
            response.put(getInternationalDirectDialService());
            response.put(getCallWaitingService());
            response.put(getInternationalRoamingService());
            response.put(getMobileWifi500MbAddon());
            response.put(getMobileWifi1GbAddon());
            response.put(getPersonalWifi2HrAddon());
            jsonObject.put("code","200");
            jsonObject.put("status","SUCCESS");
            jsonObject.put("response",response);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Service record shape: name, code, description, price as a decimal string, chargeType,
     * category, three deposit fields, serviceType and isActivated as "1" or "0". This service is
     * activated and free, needs no deposit, and has empty strings for depositItem and
     * depositValue.
     */
    public static JSONObject getInternationalDirectDialService(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "International direct dial");
            jsonObject.put("code", "VASIDD");
            jsonObject.put("description", "Enjoy endless data roam around the world! Stay in touch with your friends and families whenever & whereever you are!");
            jsonObject.put("price", "0.00");
            jsonObject.put("chargeType", "free");
            jsonObject.put("category", "voice");
            jsonObject.put("depositRequired", "false");
            jsonObject.put("depositItem", "");
            jsonObject.put("depositValue", "");
            jsonObject.put("serviceType", "vas");
            jsonObject.put("isActivated","1");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same shape and values pattern as the direct-dial service, but isActivated is "0".
     */
    public static JSONObject getCallWaitingService(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "Call Waiting");
            jsonObject.put("code", "VASCW");
            jsonObject.put("description", "Someone calling you when you\u2019re already on a call? Take it, ignore it or put them on hold - you have that option.");
            jsonObject.put("price", "0.00");
            jsonObject.put("chargeType", "free");
            jsonObject.put("category", "voice");
            jsonObject.put("depositRequired", "false");
            jsonObject.put("depositItem", "");
            jsonObject.put("depositValue", "");
            jsonObject.put("serviceType", "vas");
            jsonObject.put("isActivated","0");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * The only vas record that needs a deposit. depositRequired is the string "true", depositItem
     * is "1" and depositValue is "300.00". The other two vas records hold "false" and empty
     * strings.
     */
    public static JSONObject getInternationalRoamingService(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "International Roaming");
            jsonObject.put("code", "VASIR");
            jsonObject.put("description", "Enjoy endless data roam around the world! Stay in touch with your friends and families whenever & whereever you are!");
            jsonObject.put("price", "0.00");
            jsonObject.put("chargeType", "free");
            jsonObject.put("category", "voice");
            jsonObject.put("depositRequired", "true");
            jsonObject.put("depositItem", "1");
            jsonObject.put("depositValue", "300.00");
            jsonObject.put("serviceType", "vas");
            jsonObject.put("isActivated","0");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Add-on record shape: the service fields plus keepDisplay, buttonDisplay, bankTxn, an expiry
     * and an effective timestamp, and o_className. depositRequired is an empty string in every
     * add-on, so across all service records the field takes three values: "true", "false" and "".
     * This add-on has isActivated "0".
     */
    public static JSONObject getMobileWifi500MbAddon(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "Mobile WiFi 500MB");
            jsonObject.put("code", "IPP_QTP500MBRM8");
            jsonObject.put("description", "Now you can connect conveniently for your personal use, while you\u2019re on-the-go! T&C Apply.");
            jsonObject.put("price", "8.48");
            jsonObject.put("chargeType", "one_time_fee");
            jsonObject.put("category", "data");
            jsonObject.put("depositRequired", "");
            jsonObject.put("depositItem", "");
            jsonObject.put("depositValue", "");
            jsonObject.put("serviceType", "addon");
            jsonObject.put("keepDisplay","1");
            jsonObject.put("buttonDisplay","Buy");
            jsonObject.put("isActivated","0");
            jsonObject.put("bankTxn","0");
            jsonObject.put("expiryDate","2017-06-24 10:27:39");
            jsonObject.put("effDate","2017-05-25 10:27:23");
            jsonObject.put("o_className","Addon");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Activated add-on with keepDisplay "1". Its price string has two decimals, like every other
     * price here.
     */
    public static JSONObject getMobileWifi1GbAddon(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "Mobile WiFi 1GB");
            jsonObject.put("code", "IPP_QTP1GBRM15");
            jsonObject.put("description", "Now you can connect conveniently for your personal use, while you\u2019re on-the-go! T&C Apply.");
            jsonObject.put("price", "15.90");
            jsonObject.put("chargeType", "one_time_fee");
            jsonObject.put("category", "data");
            jsonObject.put("depositRequired", "");
            jsonObject.put("depositItem", "");
            jsonObject.put("depositValue", "");
            jsonObject.put("serviceType", "addon");
            jsonObject.put("keepDisplay","1");
            jsonObject.put("buttonDisplay","Buy");
            jsonObject.put("isActivated","1");
            jsonObject.put("bankTxn","0");
            jsonObject.put("expiryDate","2017-08-09 18:24:19");
            jsonObject.put("effDate","2017-07-10 18:24:20");
            jsonObject.put("o_className","Addon");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Activated add-on and the only one with keepDisplay "0". The other two add-ons carry "1".
     */
    public static JSONObject getPersonalWifi2HrAddon(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("name", "Personal WIFI 2-hour");
            jsonObject.put("code", "IPP_TP02HBA");
            jsonObject.put("description", "Now you can connect conveniently for your personal use, while you\u2019re on-the-go! T&C Apply.");
            jsonObject.put("price", "6.36");
            jsonObject.put("chargeType", "one_time_fee");
            jsonObject.put("category", "data");
            jsonObject.put("depositRequired", "");
            jsonObject.put("depositItem", "");
            jsonObject.put("depositValue", "");
            jsonObject.put("serviceType", "addon");
            jsonObject.put("keepDisplay","0");
            jsonObject.put("buttonDisplay","Buy");
            jsonObject.put("isActivated","1");
            jsonObject.put("bankTxn","0");
            jsonObject.put("expiryDate","2017-06-24 10:27:39");
            jsonObject.put("effDate","2017-05-25 10:27:23");
            jsonObject.put("o_className","Addon");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Balance record shape: acctResCode, balanceId, description, effective and expiry times as
     * text with an am/pm suffix, and leftBal and total as strings with an "MB" unit suffix.
     * leftPercent and usedBal are strings too. All five balance records share the same balanceId
     * and acctResCode, so balanceId does not tell them apart.
     */
    public static JSONObject getMobileWifi500Balance(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("acctResCode", "wbTPFREE");
            jsonObject.put("balanceId", "61774");
            jsonObject.put("description", "We want to thank you for being an awesome webe member! Here's a FREE 1GB tethering pass up to 3 Bill Cycle, just for you!");
            jsonObject.put("effDate", "08/05/2017 07:54pm");
            jsonObject.put("expDate", "07/06/2017 07:54pm");
            jsonObject.put("leftBal", "50.0MB");
            jsonObject.put("leftPercent", "30");
            jsonObject.put("msisdn", "602210001717");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("name", "Mobile WiFi 500 (Just For You)");
            jsonObject.put("total", "500.0MB");
            jsonObject.put("usedBal", "0.0MB");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same shape with leftBal "90.0MB" and leftPercent "10". The name differs from the Mobile WiFi
     * records.
     */
    public static JSONObject getPersonalWifi2HrBalance(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("acctResCode", "wbTPFREE");
            jsonObject.put("balanceId", "61774");
            jsonObject.put("description", "We want to thank you for being an awesome webe member! Here's a FREE 1GB tethering pass up to 3 Bill Cycle, just for you!");
            jsonObject.put("effDate", "08/05/2017 07:54pm");
            jsonObject.put("expDate", "07/06/2017 07:54pm");
            jsonObject.put("leftBal", "90.0MB");
            jsonObject.put("leftPercent", "10");
            jsonObject.put("msisdn", "602210001717");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("name", "Personal 2Hr Wifi");
            jsonObject.put("total", "500.0MB");
            jsonObject.put("usedBal", "0.0MB");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same content as getMobileWifi500Balance except that leftPercent is "100" and the msisdn is
     * different.
     */
    public static JSONObject getMobileWifi500FullBalance(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("acctResCode", "wbTPFREE");
            jsonObject.put("balanceId", "61774");
            jsonObject.put("description", "We want to thank you for being an awesome webe member! Here's a FREE 1GB tethering pass up to 3 Bill Cycle, just for you!");
            jsonObject.put("effDate", "08/05/2017 07:54pm");
            jsonObject.put("expDate", "07/06/2017 07:54pm");
            jsonObject.put("leftBal", "50.0MB");
            jsonObject.put("leftPercent", "100");
            jsonObject.put("msisdn", "602210001718");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("name", "Mobile WiFi 500 (Just For You)");
            jsonObject.put("total", "500.0MB");
            jsonObject.put("usedBal", "0.0MB");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * leftBal is "100.0MB" with leftPercent "100", and the name lacks the size given in the other
     * Mobile WiFi record.
     */
    public static JSONObject getMobileWifiFullBalance(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("acctResCode", "wbTPFREE");
            jsonObject.put("balanceId", "61774");
            jsonObject.put("description", "We want to thank you for being an awesome webe member! Here's a FREE 1GB tethering pass up to 3 Bill Cycle, just for you!");
            jsonObject.put("effDate", "08/05/2017 07:54pm");
            jsonObject.put("expDate", "07/06/2017 07:54pm");
            jsonObject.put("leftBal", "100.0MB");
            jsonObject.put("leftPercent", "100");
            jsonObject.put("msisdn", "602210001718");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("name", "Mobile WiFi (Just For You)");
            jsonObject.put("total", "500.0MB");
            jsonObject.put("usedBal", "0.0MB");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Same name as getPersonalWifi2HrBalance, but with leftPercent "100" and the msisdn that the
     * linequota2 balances share.
     */
    public static JSONObject getBalanceWifiPass(){
        JSONObject jsonObject= new JSONObject();

        try {
            jsonObject.put("acctResCode", "wbTPFREE");
            jsonObject.put("balanceId", "61774");
            jsonObject.put("description", "We want to thank you for being an awesome webe member! Here's a FREE 1GB tethering pass up to 3 Bill Cycle, just for you!");
            jsonObject.put("effDate", "08/05/2017 07:54pm");
            jsonObject.put("expDate", "07/06/2017 07:54pm");
            jsonObject.put("leftBal", "90.0MB");
            jsonObject.put("leftPercent", "100");
            jsonObject.put("msisdn", "602210001718");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("name", "Personal 2Hr Wifi");
            jsonObject.put("total", "500.0MB");
            jsonObject.put("usedBal", "0.0MB");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
    /**
     * Unbilled line shape: subscriber identifiers, several compact digit dates, product code and
     * name, a block status with its description, productType, and unbilledAmount as a whole-number
     * string. In subsStatusDesc and preRegistrationDate the literal "\\/" gives a backslash
     * followed by a slash in the value. That backslash is escaped again when the object is
     * serialized.
     */
    public static JSONObject getUnbilledLine1(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("msisdn", "602210000669");
            jsonObject.put("imsi", "502153900003719");
            jsonObject.put("iccid", "8960153991600023594");
            jsonObject.put("mnpFlag", "N");
            jsonObject.put("registrationDate", "20161207");
            jsonObject.put("simAssignDate", "20161207");
            jsonObject.put("activationDate", "20161207");
            jsonObject.put("prodCode", "LBSS0C00UQ00AA");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("subsStatus", "Two-Way Block");
            jsonObject.put("subsStatusDesc", "Suspension Under Request , Fraud\\/Abuse");
            jsonObject.put("productType", "SS");
            jsonObject.put("preRegistrationDate", "2016\\/12\\/07 12:01:30");
            jsonObject.put("unbilledAmount", "30");
        } catch (JSONException e) {

        }

        return  jsonObject;
    }
    public static JSONObject getUnbilledLine2(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("msisdn", "602210001040");
            jsonObject.put("imsi", "502153900003712");
            jsonObject.put("iccid", "8960153991600023529");
            jsonObject.put("mnpFlag", "N");
            jsonObject.put("registrationDate", "20161207");
            jsonObject.put("simAssignDate", "20161207");
            jsonObject.put("activationDate", "20161207");
            jsonObject.put("prodCode", "LBSS0C00UQ00AA");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("subsStatus", "Two-Way Block");
            jsonObject.put("subsStatusDesc", "Suspension Under Request , Fraud\\/Abuse");
            jsonObject.put("productType", "SS");
            jsonObject.put("preRegistrationDate", "2016\\/12\\/07 12:01:30");
            jsonObject.put("unbilledAmount", "20");
        } catch (JSONException e) {

        }

        return  jsonObject;
    }
    /**
     * Same shape with unbilledAmount "50". It is the last entry in unbilledLinesList, after 30 and
     * 20.
     */
    public static JSONObject getUnbilledLine3(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("msisdn", "602110001084");
            jsonObject.put("imsi", "502153900010963");
            jsonObject.put("iccid", "8960153991600092847");
            jsonObject.put("mnpFlag", "N");
            jsonObject.put("registrationDate", "20161218");
            jsonObject.put("simAssignDate", "20161218");
            jsonObject.put("activationDate", "20161218");
            jsonObject.put("prodCode", "LBSS0C00UQ00AA");
            jsonObject.put("prodName", "webe mobile");
            jsonObject.put("subsStatus", "Two-Way Block");
            jsonObject.put("subsStatusDesc", "Suspension Under Request , Fraud\\/Abuse");
            jsonObject.put("productType", "SS");
            jsonObject.put("preRegistrationDate", "2016\\/12\\/07 12:01:30");
            jsonObject.put("unbilledAmount", "50");
        } catch (JSONException e) {

        }

        return  jsonObject;
    }
    /**
     * The account-validity balance that outstandingBalance nests as "balance". Its keys differ
     * from the data-balance records: balanceName and leftBalance instead of name and leftBal, plus
     * unitType "Cent". acctResCode is an empty string and effDate is a 14-digit string.
     */
    public static JSONObject getAccountValidityBalance(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("acctResCode","");
            jsonObject.put("balanceId","52260");
            jsonObject.put("balanceName","Account Validity");
            jsonObject.put("effDate","20161205000000");
            jsonObject.put("expDate","expDate");
            jsonObject.put("leftBalance","65.25");
            jsonObject.put("unitType","Cent");
            jsonObject.put("usedBal","0");
        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
