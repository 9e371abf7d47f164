/*
 * Builds the JSON request body for paying a bill, and saves and reads back the reply through
 * DataFactory. preparePayBillParams stores the amount in a static field. getPayBillParams later
 * adds that amount to the shared base parameters, so prepare must be called before the request is
 * built. setPayBillResponse stores a reply whose status is not FAILURE, and getPayBillResponse
 * returns what was stored.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.PayBill;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBillModel extends BaseModel implements StaticStrings
{
    public final static String kPaymentExceeded = "paymentExceed";

    public static String paymentAmount;

    static
    {
        // This default is sent only when preparePayBillParams has not been called first.
        paymentAmount = "23123123";
    }

    /**
     * prepare pay bill parameters
     *
     * @param paymentAmount payment amount
     */
    public static void preparePayBillParams(String paymentAmount)
    {
        PayBillModel.paymentAmount = paymentAmount;
    }

    /**
     * get pay bill parameters
     *
     * @return request params in json format
     */
    public static String getPayBillParams()
    {
        initBaseParams();

        // object is the shared baseParams itself, not a copy, so initBaseParams must run before
        // the puts below.
        JSONObject object = baseParams;

        try
        {
            // The account number is read when the body is built, not when preparePayBillParams
            // runs.
            object.put("acctCode", SwitchModel.getSelectedAccountNo());
            object.put("paymentAmt", paymentAmount);
            object.put("deviceType", "Android");

            return object.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * set pay bill response to database
     *
     * @param response response
     */
    public static boolean setPayBillResponse(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            // A reply without a status throws JSONException, which skips the save and leaves
            // hasError true.
            if (!status.equalsIgnoreCase("FAILURE"))
            {
                DataFactory.sharedInstance(Global.currentContext).setPayBillObject(response);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("PayBillModel", ex.toString());
        }
        // True means error. For example, status "failure" returns true, while "SUCCESS" saves the
        // reply and returns false.
        return hasError;
    }

    /**
     * get pay bill response from database
     *
     * @return pay bill response
     */
    public static PayBill getPayBillResponse()
    {
        return DataFactory.sharedInstance(Global.currentContext).getPayBillObject();
    }
}
