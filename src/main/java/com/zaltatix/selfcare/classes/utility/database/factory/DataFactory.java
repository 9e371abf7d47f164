/*
 * Turns JSON web-service responses into model objects, then either keeps them in instance fields
 * or hands them to per-table helper singletons that store them and read them back by account code.
 * sharedInstance must run first, because it stores the application context and creates all eleven
 * static helpers that the save and get methods call. The history setters delete the stored rows
 * for the account currently selected in SwitchModel before writing new rows, so each call replaces
 * that account's history rather than adding to it. The account and product-type queries all
 * re-read the stored customer details for the current customer id and re-parse its account list on
 * every call.
 */
package com.zaltatix.selfcare.classes.utility.database.factory;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.helper.AddonPurchaseHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.AuthHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.BillHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.ChangePlanTicketListStatusHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CreditLimitInfoHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CreditUnbilledBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CustomerDetailsHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.DCBPurchaseHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.OutstandingBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.SimDetailsHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.SubscribedAddOnBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.AuthEntity;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.model.ChangePlanTicketListStatusEntity;
import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.utility.database.model.OutstandingBalance;
import com.zaltatix.selfcare.classes.utility.database.model.PayBill;
import com.zaltatix.selfcare.classes.utility.database.model.PaymentStatus;
import com.zaltatix.selfcare.classes.utility.database.model.SimDetails;
import com.zaltatix.selfcare.classes.utility.database.model.SubscribedAddOnBalance;
import com.zaltatix.selfcare.classes.utility.database.model.UpdateCreditLimit;
import com.zaltatix.selfcare.classes.utility.database.model.iPayEntity;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataFactory {

    /**
     * Single shared instance. It is null until sharedInstance first runs and is never reset in
     * this class.
     */
    @SuppressLint("StaticFieldLeak")
    public static DataFactory _dataFactory;

    /**
     * Key of the array inside the "response" object that setDCBPurchaseHistories reads.
     */
    public static final String DCB_HISTORY_LIST = "chargesDtoList";

    /**
     * Static, so every constructor call overwrites it. It always holds the application context
     * rather than the caller's context, so no Activity is kept alive through it.
     */
    public static Context context;
    public static final String TAG = "DataFactory";

    /**
     * These four models live only in memory and have no helper. Each getter returns null until its
     * setter has run, and the value is lost with the process.
     */
    public PaymentStatus paymentStatus;
    public PayBill payBill;
    public iPayEntity ipayObject;
    public UpdateCreditLimit updateCreditLimit;

    /**
     * Within this class the first three lists are only ever assigned fresh empty lists. The parsed
     * records go to the helpers, and the matching getters read from the helpers. Only
     * addOnVasServicesList is filled and returned from memory.
     */
    public List<AddonPurchaseHistory> addonPurchaseHistories;
    public List<DCBPurchaseHistory> dcbPurchaseHistories;
    public List<BillDetail> billHistories;
    public List<AddOnVasServices> addOnVasServicesList;

    /**
     * Hold the last value either saved by the save methods or fetched by the get methods,
     * whichever ran most recently.
     */
    public SubscribedAddOnBalance subscribedAddOnBalance;
    public CreditUnbilledBalance creditUnbilledBalance;
    public OutstandingBalance outstandingBalance;
    public ChangePlanTicketListStatusEntity ticketStatusList;

    /**
     * Assigned once, in sharedInstance. They are null before that, so calling any save or get
     * method on a directly constructed instance fails.
     */
    public static AuthHelper _authHelper;
    public static SimDetailsHelper _simDetailsHelper;
    public static CustomerDetailsHelper _customerDetailsHelper;
    public static CreditLimitInfoHelper _creditLimitInfoHelper;
    public static BillHistoryHelper _billHistoryHelper;
    public static AddonPurchaseHistoryHelper _addonPurchaseHistoryHelper;
    public static DCBPurchaseHistoryHelper _dcbPurchaseHistoryHelper;
    public static OutstandingBalanceHelper _outstandingBalanceHelper;
    public static CreditUnbilledBalanceHelper _creditUnbilledBalanceHelper;
    public static SubscribedAddOnBalanceHelper _subscribedAddOnBalanceHelper;
    public static ChangePlanTicketListStatusHelper _changePlanTicketListStatusHelper;

    /**
     * Only records the context. It does not create the helpers, which sharedInstance does.
     */
    public DataFactory(Context mContext) {
        context = mContext.getApplicationContext();
    }

    /**
     * Builds the instance and the helpers only on the first call. Later calls ignore their context
     * argument and return the same object.
     */
    public static DataFactory sharedInstance(Context context) {
        if (_dataFactory == null) {
            _dataFactory = new DataFactory(context);
            // Every helper receives the static application context set by the constructor, not the
            // caller's context.
            _authHelper = AuthHelper.sharedInstance(DataFactory.context);
            _customerDetailsHelper = CustomerDetailsHelper.sharedInstance(DataFactory.context);
            _simDetailsHelper = SimDetailsHelper.sharedInstance(DataFactory.context);
            _creditLimitInfoHelper = CreditLimitInfoHelper.sharedInstance(DataFactory.context);
            _billHistoryHelper = BillHistoryHelper.sharedInstance(DataFactory.context);
            _addonPurchaseHistoryHelper = AddonPurchaseHistoryHelper.sharedInstance(DataFactory.context);
            _dcbPurchaseHistoryHelper = DCBPurchaseHistoryHelper.sharedInstance(DataFactory.context);
            _outstandingBalanceHelper =  OutstandingBalanceHelper.sharedInstance(DataFactory.context);
            _creditUnbilledBalanceHelper =  CreditUnbilledBalanceHelper.sharedInstance(DataFactory.context);
            _subscribedAddOnBalanceHelper = SubscribedAddOnBalanceHelper.sharedInstance(DataFactory.context);
            _changePlanTicketListStatusHelper = ChangePlanTicketListStatusHelper.sharedInstance(DataFactory.context);
        }
        return _dataFactory;
    }


    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Wraps the whole response object without extracting any key. The same pattern is used by the
     * pay-bill, iPay and credit-limit setters below.
     */
    public void setPaymentStatus(JSONObject responseObject) {
        this.paymentStatus = new PaymentStatus(responseObject);
    }

    public PayBill getPayBillObject() {
        return payBill;
    }

    public void setPayBillObject(JSONObject responseObject) {
        this.payBill = new PayBill(responseObject);
    }

    public iPayEntity getIpayObject() {
        return ipayObject;
    }

    public void setIpayObject(JSONObject responseObject) {
        this.ipayObject = new iPayEntity(responseObject);
    }

    public UpdateCreditLimit getUpdateCreditLimit() {
        return updateCreditLimit;
    }

    public void setUpdateCreditLimit(JSONObject responseObject) {
        this.updateCreditLimit = new UpdateCreditLimit(responseObject);
    }

    /**
     * Parses the account array stored inside the current customer's details. If an entry can't be
     * read as an object, it is logged and skipped, so three entries with a bad second one give two
     * accounts. The result is empty, never null, when no details are stored.
     */
    private List<AccountNumber> getAccountNoList() {
        List<AccountNumber> accountsList = new ArrayList<>();

        Global.debugLogger(TAG, "getAccountNoList called");

        // Looks up the customer by the id held in CustomerDetailsModel, so the result depends on
        // which customer is current when this runs.
        CustomerDetails model = customerDetails(CustomerDetailsModel.getCustomerObjectId());

        if (model != null) {
            JSONArray accounts = model.getAccountNoList();

            if (accounts.length() > 0)
            {
                for (int count = 0; count < accounts.length(); count++) {
                    try {
                        JSONObject jsonObject = accounts.getJSONObject(count);
                        AccountNumber accountNumber = new AccountNumber(jsonObject);

                        accountsList.add(accountNumber);
                    } catch (JSONException e) {
                        Global.errorLogger(TAG, e.toString());
                    }
                }
            }
        }

        return accountsList;
    }
    // region [ Public Accessible Methods ]
    public void saveCustomerDetails(JSONObject responseObject)
    {
        // Stores the converted response through the helper only. Nothing is kept in this object,
        // so reads go through customerDetails.
        CustomerDetails customerDetails = new CustomerDetails(responseObject);
        _customerDetailsHelper.saveCustomerDetails(customerDetails);
    }

    public void saveAuthentication(JSONObject responseObject)
    {
        // Only the helper keeps the auth data. getAuthentication reads it back from there.
        AuthEntity authEntity = new AuthEntity(responseObject);
        _authHelper.saveAuth(authEntity);
    }


    public void saveSimDetails(JSONObject simDetailsJson)
    {
        SimDetails simDetails = new SimDetails(simDetailsJson);
        _simDetailsHelper.saveSimDetails(simDetails);
    }

    public void saveCreditUnbilledBalance(JSONObject responseObject)
    {
         // Kept in the field as well as saved, so the field shows the last saved value until a get
         // call replaces it with the helper's copy.
         creditUnbilledBalance = new CreditUnbilledBalance(responseObject);
        _creditUnbilledBalanceHelper.saveCreditUnbilledBalance(creditUnbilledBalance);
    }

    public void saveSubscribedAddOnBalance(JSONObject responseObject)
    {
        subscribedAddOnBalance = new SubscribedAddOnBalance(responseObject);
        _subscribedAddOnBalanceHelper.saveSubscribedAddOnBalance(subscribedAddOnBalance);
    }

    public void saveOutStandingBalance(JSONObject responseObject)
    {
        outstandingBalance = new OutstandingBalance(responseObject);
        _outstandingBalanceHelper.saveOustandingBalance(outstandingBalance);
    }

    public void saveTicketStatusList(JSONObject responseObject)
    {
        // Same save-and-cache pattern as the balance methods above.
        ticketStatusList = new ChangePlanTicketListStatusEntity(responseObject);
        _changePlanTicketListStatusHelper.saveChangePlanTicketListStatus(ticketStatusList);
    }



    /**
     * Expects {"response": {"creditLimitList": [...]}}. A null or empty argument, or an empty
     * array, yields an empty list and saves nothing. A missing or empty "response" leaves the list
     * null and returns early. Existing stored entries are not deleted before the new ones are
     * saved.
     */
    public void setCreditLimitList(JSONObject creditLimitListObject) {

        List<CreditLimitInfo> creditLimitList = null;

        if (creditLimitListObject!= null && creditLimitListObject.length() > 0) {
            try {

                // A missing key becomes an empty object, so the length check below handles it
                // without throwing.
                JSONObject response =  creditLimitListObject.has("response")
                        ? creditLimitListObject.getJSONObject("response")
                        : new JSONObject();

                if (response.length() > 0)
                {
                    JSONArray creditLimitListJsonArray = response.has("creditLimitList")
                            ? response.getJSONArray("creditLimitList")
                            : new JSONArray();

                    if (creditLimitListJsonArray.length() > 0) {
                        creditLimitList = new ArrayList<>();

                        for (int count = 0; count < creditLimitListJsonArray.length(); count++)
                        {
                            // If one element is not an object, the exception exits the loop. The
                            // entries added before it stay in the list and are still saved below.
                            // With elements [a, b, "x"], a and b are saved.
                            JSONObject jsonObject = creditLimitListJsonArray.getJSONObject(count);

                            CreditLimitInfo info = new CreditLimitInfo(jsonObject);

                            creditLimitList.add(info);
                        }
                    }
                    else
                    {
                        creditLimitList = new ArrayList<>();
                    }
                }
            } catch (JSONException e) {
                Global.errorLogger("CreditLimitList", "credit limit response empty");
            }
        }
        else
        {
            creditLimitList = new ArrayList<>();
        }
        // Nothing to save when the response was empty or could not be parsed
        if (creditLimitList == null)
        {
            return;
        }
        // Entries are saved one at a time, in array order.
        for (CreditLimitInfo info : creditLimitList)
        {
          _creditLimitInfoHelper.saveCreditLimitInfo(info);
        }
    }


    /**
     * Expects {"response": {"billList": [...]}}. The selected account's stored bills are deleted
     * before parsing. A missing or empty billList, or a parse error on the first element,
     * therefore leaves that account with no stored bills.
     */
    public void setBillHistories(JSONObject billHistoryJson) {

        if (billHistoryJson != null && billHistoryJson.length() > 0) {

            // This deletion and the account code set on each record both come from SwitchModel.
            // Changing the selected account between calls moves where rows are deleted and saved.
            _billHistoryHelper.deleteBillHistoryByAcctCode(SwitchModel.getSelectedAccountNo());

            try {

                JSONObject jsonObject = (billHistoryJson.has("response")) ?
                        billHistoryJson.getJSONObject("response") :
                        new JSONObject();

                JSONArray jsonArray = (jsonObject.has("billList")) ?
                        jsonObject.getJSONArray("billList") :
                        new JSONArray();

                if (jsonArray.length() > 0) {

                    billHistories = new ArrayList<>();

                    for (int count = 0; count < jsonArray.length(); ++count) {

                        JSONObject objects = jsonArray.getJSONObject(count);
                        BillDetail billDetail = new BillDetail(objects);
                        // Tags each record with the selected account so that
                        // getBillHistories(acctCode) can find it later.
                        billDetail.setAcctCode(SwitchModel.getSelectedAccountNo());
                        // Each bill is saved as soon as it is parsed. An exception partway through
                        // keeps the bills saved before it.
                        _billHistoryHelper.saveBillHistory(billDetail);
                    }

                } else {
                    billHistories = new ArrayList<>();
                }
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        } else {
            billHistories = new ArrayList<>();
        }
    }


    /**
     * Same delete-then-save flow as setBillHistories, reading "purchaseHistoryList" from the
     * response object.
     */
    public void setAddonPurchaseHistories(JSONObject purchaseHistoryList) {

        if (purchaseHistoryList != null && purchaseHistoryList.length() > 0) {

            _addonPurchaseHistoryHelper.deleteAddonPurchaseHistoryByAcctCode(SwitchModel.getSelectedAccountNo());

            try {

                JSONObject jsonObject = (purchaseHistoryList.has("response")) ?
                        purchaseHistoryList.getJSONObject("response") :
                        new JSONObject();

                JSONArray jsonArray = (jsonObject.has("purchaseHistoryList")) ?
                        jsonObject.getJSONArray("purchaseHistoryList") :
                        new JSONArray();

                if (jsonArray.length() > 0) {

                    addonPurchaseHistories = new ArrayList<>();

                    for (int count = 0; count < jsonArray.length(); ++count) {

                        JSONObject objects = jsonArray.getJSONObject(count);

                        AddonPurchaseHistory addon = new AddonPurchaseHistory(objects);
                        // The account tag is what getAddonPurchaseHistories filters on.
                        addon.setAcctCode(SwitchModel.getSelectedAccountNo());

                        _addonPurchaseHistoryHelper.saveAddonPurchaseHistory(addon);
                    }

                } else {
                   addonPurchaseHistories = new ArrayList<>();
                }
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        } else {
            addonPurchaseHistories = new ArrayList<>();
        }
    }


    /**
     * Same delete-then-save flow as setBillHistories, reading the array named by DCB_HISTORY_LIST.
     */
    public void setDCBPurchaseHistories(JSONObject dcbHistoryJson) {

        if (dcbHistoryJson != null && dcbHistoryJson.length() > 0) {

            _dcbPurchaseHistoryHelper.deleteDCBPurchaseHistoryByAcctCode(SwitchModel.getSelectedAccountNo());

            try {

                JSONObject jsonObject = (dcbHistoryJson.has("response")) ?
                        dcbHistoryJson.getJSONObject("response") :
                        new JSONObject();

                JSONArray jsonArray = (jsonObject.has(DCB_HISTORY_LIST)) ?
                        jsonObject.getJSONArray(DCB_HISTORY_LIST) :
                        new JSONArray();

                if (jsonArray.length() > 0) {

                    dcbPurchaseHistories = new ArrayList<>();

                    for (int count = 0; count < jsonArray.length(); ++count) {

                        JSONObject objects = jsonArray.getJSONObject(count);
                        DCBPurchaseHistory dcbPurchaseHistory = new DCBPurchaseHistory(objects);
                        // Tagged with the selected account so that
                        // getDCBPurchaseHistories(acctCode) returns it.
                        dcbPurchaseHistory.setAcctCode(SwitchModel.getSelectedAccountNo());
                        _dcbPurchaseHistoryHelper.saveDCBPurchaseHistory(dcbPurchaseHistory);
                    }

                } else {
                    dcbPurchaseHistories = new ArrayList<>();
                }
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        } else {
            dcbPurchaseHistories = new ArrayList<>();
        }
    }


    /**
     * Here "response" is expected to be an array directly under the top object. The parsed list is
     * kept only in memory and is not stored through any helper.
     */
    public void setAddOnVasServicesList(JSONObject addOnVasServiceFormJSONObject) {

        if (addOnVasServiceFormJSONObject != null && addOnVasServiceFormJSONObject.length() > 0) {

            try {

                Object responseValue = addOnVasServiceFormJSONObject.opt("response");

                // The instanceof test makes a "response" that is an object or a string count as
                // empty, instead of getJSONArray throwing.
                JSONArray response =  addOnVasServiceFormJSONObject.has("response") && responseValue instanceof JSONArray
                        ?  addOnVasServiceFormJSONObject.getJSONArray("response")
                        :  new JSONArray();


                if (response != null &&  response.length() > 0) {

                    // The list is replaced before the loop. A bad element partway leaves the
                    // getter returning only the entries parsed before it.
                    addOnVasServicesList = new ArrayList<>();

                    for (int count = 0; count < response.length(); ++count) {

                        JSONObject objects = response.getJSONObject(count);
                        AddOnVasServices addOnVasServices = new AddOnVasServices(objects);
                        addOnVasServicesList.add(addOnVasServices);
                    }

                } else {
                    addOnVasServicesList = new ArrayList<>();
                }
            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }
        } else {
            addOnVasServicesList = new ArrayList<>();
        }
    }

  /**
   * Returns null until setAddOnVasServicesList has run once.
   */
  public List<AddOnVasServices> getAddOnVasServicesList() {
        return addOnVasServicesList;
    }

    /**
     * Reads stored rows by account code rather than any in-memory list. The DCB and bill getters
     * below work the same way.
     */
    public List<AddonPurchaseHistory> getAddonPurchaseHistories(String acctCode) {
        return _addonPurchaseHistoryHelper.getAddonPurchaseHistoryList(acctCode);
    }

    public List<DCBPurchaseHistory> getDCBPurchaseHistories(String acctCode) {
        return _dcbPurchaseHistoryHelper.getDCBPurchaseHistoryList(acctCode);

    }

    public List<BillDetail> getBillHistories(String acctCode) {
        return _billHistoryHelper.getBillHistoryList(acctCode);
    }


    public List<CreditLimitInfo> getCreditLimitList()
    {
        // Takes no account code and returns whatever the helper holds, which includes every entry
        // saved so far.
        return _creditLimitInfoHelper.getCreditLimitList();
    }

    public AuthEntity getAuthentication()
    {
       return _authHelper.getAuth();
    }

    public CreditUnbilledBalance getCreditUnbilledBalance(String acctCode)
    {
        // Replaces the cached field with the helper's copy for this account, overwriting anything
        // saveCreditUnbilledBalance kept.
        creditUnbilledBalance = _creditUnbilledBalanceHelper.getCreditUnbilledBalance(acctCode);
        return creditUnbilledBalance;
    }

    public SubscribedAddOnBalance getSubscribedAddOnBalance(String acctCode)
    {
         // Same fetch-and-cache pattern, so the field tracks the last account queried.
         subscribedAddOnBalance =   _subscribedAddOnBalanceHelper.getSubscribedAddOnBalance(acctCode);
         return subscribedAddOnBalance;
    }

    public OutstandingBalance getOutstandingBalance(String acctCode)
    {
        outstandingBalance = _outstandingBalanceHelper.getOutstandingBalance(acctCode);
        return outstandingBalance;
    }

    public ChangePlanTicketListStatusEntity getTicketStatusList(String acctCode)
    {
        // The field ends up holding the ticket list of whichever account was read last.
        ticketStatusList = _changePlanTicketListStatusHelper.getChangePlanTicketListStatus(acctCode);
        return ticketStatusList;
    }

    /**
     * Returns the helper's result unchanged, which is null when no details are stored for that id.
     */
    public CustomerDetails customerDetails(String customerId)
    {
        CustomerDetails customerDetails = _customerDetailsHelper.getCustomerDetails(customerId);
        if (null != customerDetails)
        {
          return customerDetails;
        }
        return null;
    }
    public SimDetails simDetails(String simNumber)
    {
        // Returns the helper's result unchanged, null when the SIM number has no stored row.
        SimDetails simDetails = _simDetailsHelper.getSimDetails(simNumber);
        if (null != simDetails)
        {
            return simDetails;
        }
        return null;
    }

    /**
     * Lists the distinct product types of the current customer's accounts. The LinkedHashSet keeps
     * first-seen order, so types [A, B, A] give [A, B]. The result is empty when there are no
     * accounts.
     */
    @SuppressLint("NewApi")
    public List<String> getProductTypes() {

        Global.debugLogger(TAG,"getProductTypes called");

         List<AccountNumber> list = getAccountNoList();

        List<String> productTypeList = new ArrayList<>();

        List<String> tempProductTypeList = new ArrayList<>();

        if ( list.size() > 0) {
            for (AccountNumber object : list) {
                tempProductTypeList.add(object.getAcctProdType());
            }
        }

        // Removes duplicates while keeping insertion order. A HashSet would lose the order of the
        // accounts.
        Set<String> tempProductTypeSet = new LinkedHashSet<>(tempProductTypeList);

        for (Object object : tempProductTypeSet.toArray()) {
            productTypeList.add(object.toString());
        }

        return productTypeList;
    }

    /**
     * Returns null, not an empty list, when there are no accounts or none match, so callers must
     * check for null. The comparison calls equals on each account's type, so a null productType
     * matches nothing.
     */
    public List<AccountNumber> getAccountsByProductType(String productType) {


        Global.debugLogger(TAG,"getAccountsByProductType called");
        List<AccountNumber> accountNoList = getAccountNoList();
        List<AccountNumber> tempList = new ArrayList<>();

        List<AccountNumber> accounts = null;
        if (accountNoList.size() > 0) {
            for (AccountNumber object : accountNoList) {

                if (object.getAcctProdType().equals(productType)) {
                    tempList.add(object);
                }
            }

            if (tempList.size() > 0) {
                accounts = tempList;
            }
        }

        return accounts;
    }


    /**
     * Linear search for the first account whose number equals the argument. It returns null when
     * none matches or no customer details are stored.
     */
    public AccountNumber getAccountNumberDetail(String accountNumber)
    {
        Global.debugLogger(TAG,"getAccountNumberDetail called");

        List<AccountNumber> accountNoList = getAccountNoList();
        if (accountNoList.size() > 0) {
            for (AccountNumber object : accountNoList) {
                if (object.getAccountNo().equals(accountNumber))
                {
                    return object;
                }
            }
        }
        return null;
    }

    /**
     * Returns the matching account's line list as stored. A new empty list is returned when the
     * account isn't found or has no lines, so callers get a list either way.
     */
    public List<LineDetails> getAccountLinesList(String accountNumber)
    {
        Global.debugLogger(TAG,"getAccountLinesList called");

        AccountNumber accountNumberDetail = getAccountNumberDetail(accountNumber);
        if (accountNumberDetail != null)
        {
            List<LineDetails> accountLines = accountNumberDetail.getAccountLines();
            if (accountLines.size() > 0)
            {
                return accountLines;
            }

        }
        return new ArrayList<>();
    }


    // endregion

}
