package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.PaymentStatus;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds payment status requests. It also stores the payment status response and reads it back.
 */
public class PaymentStatusModel extends BaseModel implements StaticStrings
{
    public static String accountCode;

    static
    {
        // Read once, when the class is first loaded; callers reassign it before each request.
        accountCode = Global.getStringValue("selectedAccountNo");
        Global.getStringValue("ecomRefNo");
    }

    /**
     * get payment status params
     *
     * @return payment status params in json format
     */
    public static String getPaymentStatusParams()
    {
        initBaseParams();

        JSONObject object = baseParams;

        try
        {
            object.put("acctCode", accountCode);
            // ecomRefNo is read from Global on every call, unlike accountCode.
            object.put("ecomRefNo", Global.getStringValue("ecomRefNo"));

            return object.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * set payment status response to database
     *
     * @param response response
     */
    public static boolean setPaymentStatusResponse(JSONObject response)
    {
        // true on FAILURE, a missing status or a JSON error. false only after DataFactory has
        // stored the response.
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            if (!status.equalsIgnoreCase("FAILURE"))
            {
                DataFactory.sharedInstance(Global.currentContext).setPaymentStatus(response);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("PaymentStatusModel", ex.toString());
        }
        return hasError;
    }

    /**
     * get payment status
     *
     * @return payment status
     */
    public static PaymentStatus getPaymentStatus()
    {
        return DataFactory.sharedInstance(Global.currentContext).getPaymentStatus();
    }
}
