package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.model.OutstandingBalance;
import com.zaltatix.selfcare.classes.utility.database.model.UnbilledLine;
import com.zaltatix.selfcare.classes.utility.database.model.UsageBalance;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static holder for master API parameters. It stores outstanding and credit unbilled balances and
 * reads them back for an account.
 */
public class MasterAPIModel extends BaseModel implements StaticStrings
{
    public static String accountCode, appSource;

    static
    {
        accountCode = "";
        appSource = "android";
    }

    /**
     * prepare master API parameters
     *
     * @param accountCode account code
     */
    public static void prepareMasterApiParams(String accountCode)
    {
        MasterAPIModel.accountCode = accountCode;
    }

    /**
     * save outstanding balance response to database
     *
     * @param response response
     */
    public static boolean setMasterApiIResponse(JSONObject response)
    {
        // true unless the status is not FAILURE and the save completes. A missing status or a JSON
        // error leaves it true.
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            if (!status.equalsIgnoreCase("FAILURE"))
            {
                DataFactory.sharedInstance(Global.currentContext).saveOutStandingBalance(response);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("MasterAPIModel", ex.toString());
        }
        return hasError;
    }

    /**
     * save credit unbilled balance response to database
     *
     * @param response response
     */
    public static boolean setMasterApiIIResponse(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            if (!status.equalsIgnoreCase("FAILURE"))
            {
                DataFactory.sharedInstance(Global.currentContext).saveCreditUnbilledBalance(response);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("MasterAPIModel", ex.toString());
        }
        return hasError;
    }


    /**
     * Sends acctCode from prepareMasterApiParams. Before any prepare call, that is an empty
     * string. baseParams is changed in place.
     */
    public static String getMasterApiParams()
    {
        initBaseParams();

        JSONObject params = baseParams;

        try
        {
            params.put("acctCode", accountCode);

            return params.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * get outstanding balance
     *
     * @param accCode account code
     *
     * @return outstanding balance
     */
    public static OutstandingBalance outstandingBalance(String accCode)
    {
        return DataFactory.sharedInstance(Global.currentContext).getOutstandingBalance(accCode);
    }

    /**
     * get latest bill details
     *
     * @param selectedAccountNumber account code
     *
     * @return latest bill details
     */
    public static BillDetail latestBill(String selectedAccountNumber)
    {
        OutstandingBalance details = outstandingBalance(selectedAccountNumber);

        // Never returns null. A missing balance or a missing latest bill yields an empty
        // BillDetail.
        if (details != null) return details.getLatestBill() != null ? details.getLatestBill() : new BillDetail();
        else return new BillDetail();

    }

    /**
     * get main balance
     *
     * @param selectedAccountNumber account code
     *
     * @return main balance details
     */
    public static UsageBalance mainBalance(String selectedAccountNumber)
    {
        OutstandingBalance details = outstandingBalance(selectedAccountNumber);

        // Same rule: an empty UsageBalance replaces a missing balance or a missing main balance.
        if (details != null)
            return details.getMainBalance() != null ? details.getMainBalance() : new UsageBalance();
        else return new UsageBalance();
    }

    /**
     * get credit unbilled balance
     *
     * @param accCode account code
     *
     * @return credit unbilled balance
     */
    public static CreditUnbilledBalance creditUnbilledBalance(String accCode)
    {
        return DataFactory.sharedInstance(Global.currentContext).getCreditUnbilledBalance(accCode);
    }

    /**
     * get total unbilled usage amount
     *
     * @param selectedAccountNumber account code
     *
     * @return total unbilled usage amount
     */
    public static String getTotalUnbilledUsageAmt(String selectedAccountNumber)
    {
        // The caller must make sure a credit unbilled balance is stored for this account, because
        // the result is dereferenced directly.
        CreditUnbilledBalance response = creditUnbilledBalance(selectedAccountNumber);

        return response.getTotalUnbilledAmount();
    }

    /**
     * get unbilled lines
     *
     * @param selectedAccountNumber account code
     *
     * @return unbilled lines
     */
    public static List<UnbilledLine> unbilledLines(String selectedAccountNumber)
    {
        CreditUnbilledBalance response = creditUnbilledBalance(selectedAccountNumber);

        // Returns an empty list when nothing is stored for the account.
        return response != null ? response.getUnbilledLines() : new ArrayList<UnbilledLine>();
    }
}
