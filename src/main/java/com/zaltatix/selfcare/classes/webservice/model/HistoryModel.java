package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static holder for history request parameters, and the link between history responses and
 * DataFactory storage. All state is class-wide, so every later history request uses the account
 * code from the last prepare call.
 */
public class HistoryModel extends BaseModel implements StaticStrings
{
    public final static String CALL_BILL_HIS = "shouldCallBillHis";
    public final static String CALL_ADDON_HIS = "shouldCallAddonPurchaseHis";

    /**
     * Shared by bill and purchase history requests, so whichever prepare method ran last decides
     * the account code.
     */
    public static String accountCode;

    public enum HISTORY_TYPE
    {
        kBILL, kADD_ON_PURCHASE, kDCB_PURCHASE
    }

    /**
     * prepare account code for bill history request
     *
     * @param accountCode account code
     */
    public static void prepareBillHistoryParams(String accountCode)
    {
        HistoryModel.accountCode = accountCode;
    }

    /**
     * prepare account code for purchase history request
     *
     * @param accountCode account code
     */
    public static void preparePurchaseHistoryParams(String accountCode)
    {
        HistoryModel.accountCode = accountCode;
    }

    /**
     * get history parameters
     *
     * @param apiType history type
     * @param appSource app source code
     *
     * @return request params in json format
     */
    public static String getHistoryParams(HISTORY_TYPE apiType, String appSource)
    {
        // This must run before baseParams is read. params is the same object as baseParams, not a
        // copy, so each put below changes baseParams itself.
        initBaseParams();

        JSONObject params = baseParams;

        try
        {
            // platform is added only for DCB purchase history when appSource is "SS" in any case.
            // Because of short-circuit evaluation, appSource is read only for kDCB_PURCHASE, and
            // in that case it must be non-null.
            if ((apiType == HISTORY_TYPE.kDCB_PURCHASE) && appSource.equalsIgnoreCase("SS"))
                params.put("platform", "MOBILE");

            // If no prepare call has run, accountCode is null, and org.json put with a null value
            // removes the key instead of sending it.
            params.put("acctCode", accountCode);

            return params.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();

            // On a JSON error this returns an empty string, not partial JSON.
            return "";
        }
    }

    /**
     * set bill history response to database
     *
     * @param response response
     */
    public static boolean setBillHistoryResponse(JSONObject response)
    {
        Global.debugLogger("HistoryModel", "setBillHistoryResponse()");


        // true means the call failed: a FAILURE status, a missing or non-string status, or a JSON
        // error while storing. false is returned only after the response has been handed to
        // DataFactory.
        boolean hasError = true;
        try
        {
            String status = response.getString("status");
            // The status check ignores case, and a failed response is never stored.
            if (status.equalsIgnoreCase("FAILURE"))
                return true;

            Global.debugLogger("HistoryModel", "bill history response: " + response);

            DataFactory.sharedInstance(Global.currentContext).setBillHistories(response);

            hasError = false;
        } catch (JSONException ex)
        {
            Global.errorLogger("HistoryModel", ex.toString());
        }
        return hasError;
    }

    /**
     * set purchase history response to database
     *
     * @param response response
     */
    public static boolean setAddonPurchaseHistoryResponse(JSONObject response)
    {
        Global.debugLogger("HistoryModel", "setAddonPurchaseHistoryResponse()");


        boolean hasError = true;
        try
        {
            String status = response.getString("status");
            if (status.equalsIgnoreCase("FAILURE"))
                return true;

            Global.debugLogger("HistoryModel", "purchase history response: " + response);

            DataFactory.sharedInstance(Global.currentContext).setAddonPurchaseHistories(response);

            hasError = false;
        } catch (JSONException ex)
        {
            Global.errorLogger("HistoryModel", ex.toString());
        }
        return hasError;
    }

    /**
     * set DCB purchase history response to database
     *
     * @param response response
     */
    public static boolean setDCBPurchaseHistoryResponse(JSONObject response)
    {
        Global.debugLogger("HistoryModel", "setDCBPurchaseHistoryResponse()");


        boolean hasError = true;
        try
        {
            String status = response.getString("status");
            if (status.equalsIgnoreCase("FAILURE"))
                return true;

            Global.debugLogger("HistoryModel", "dcb purchase history response: " + response);

            DataFactory.sharedInstance(Global.currentContext).setDCBPurchaseHistories(response);

            hasError = false;
        } catch (JSONException ex)
        {
            Global.errorLogger("HistoryModel", ex.toString());
        }
        return hasError;
    }

    /**
     * get bill history response from database
     *
     * @return bill history response
     */
    public static List<BillDetail> getBillHistoryResponse()
    {
        // These read the account currently selected in SwitchModel, not accountCode, so prepared
        // and displayed accounts can differ.
        return DataFactory.sharedInstance(Global.currentContext).getBillHistories(SwitchModel.getSelectedAccountNo());
    }

    /**
     * get purchase history response from database
     *
     * @return purchase history response
     */
    public static List<AddonPurchaseHistory> getAddonPurchaseHistoryResponse()
    {
        return DataFactory.sharedInstance(Global.currentContext).getAddonPurchaseHistories(SwitchModel.getSelectedAccountNo());
    }

    /**
     * get DCB purchase history response from database
     *
     * @return purchase history response
     */
    public static List<DCBPurchaseHistory> getDCBPurchaseHistoryResponse()
    {
        return DataFactory.sharedInstance(Global.currentContext).getDCBPurchaseHistories(SwitchModel.getSelectedAccountNo());
    }

    /**
     * get latest payment detail values
     *
     * @param index index
     *
     * @return latest payment detail values
     */
    public static List<String> getLatestPaymentDetailValues(int index)
    {
        Global.debugLogger("HistoryModel", "getLatestPaymentDetailValues()");

        List<String> detail = new ArrayList<>();
        // index must be a valid position in the stored bill list. Each getBillHistoryResponse call
        // queries DataFactory again. The result is empty when the bill has no payment details.
        // Otherwise only the first detail is used, giving four entries in this order: transaction
        // number, payment date, payment method, formatted amount.
        if (!getBillHistoryResponse().get(index).getLatestPaymentDetailList().isEmpty())
        {
            detail.add(getBillHistoryResponse().get(index).getLatestPaymentDetailList().get(0).getBankTransactionSN());
            detail.add(getBillHistoryResponse().get(index).getLatestPaymentDetailList().get(0).getPaymentDate());
            detail.add(getBillHistoryResponse().get(index).getLatestPaymentDetailList().get(0).getPaymentMethod());
            detail.add(Global.formatAmount(getBillHistoryResponse().get(index).getLatestPaymentDetailList().get(0).getPaymentAmount(), false));
        }
        return detail;
    }
}
