/*
 * Holds one bill's amounts, dates, status and its list of latest payments, with all amounts kept
 * as strings. Objects come either from a full field list, where the payments arrive as JSON text
 * that Gson decodes, or from a JSON bill response. When a field is null, the getters return "0.00"
 * for adjustment, current charge, GST base, payment and previous balance, "" for most other
 * strings, and a new empty list for payments; billDate, dueDate and acctCode are returned raw.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillDetail {

    public int billId;
    public String acctCode;
    public String gstAmt;
    public String gstBaseAmt;
    public String adjustmentAmt;
    public String billDate;
    public String billNumber;
    public String billStatus;
    public String billingCycle;
    public String currentChargeAmt;
    public String dueDate;
    public String paymentAmt;
    public String previousBalAmt;
    public String rebateAmt;
    public String roundingAmount;
    public String totalAmt;
    public String totalPayment;
    /**
     * Filled by the JSON constructor from "latestPaymentDetail", or by Gson from the text passed
     * to the field-list constructor.
     */
    public List<LatestPaymentDetail> latestPaymentDetailList;

    public BillDetail() {
    }

    public String getAcctCode() {
        return acctCode;
    }

    /**
     * The "0.00" fallback applies only when the field is null; the JSON constructor stores "" for
     * a missing "adjustmentAmt", so that case returns "". The same holds for the other "0.00"
     * getters.
     */
    public String getAdjustmentAmt() {
        if (adjustmentAmt == null) {
            return "0.00";
        }
        return adjustmentAmt;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNumber() {
        if (billNumber == null) {
            return "";
        }
        return billNumber;
    }

    public String getBillStatus() {
        if (billStatus == null) {
            return "";
        }
        return billStatus;
    }

    public String getBillingCycle() {
        if (billingCycle == null) {
            return "";
        }
        return billingCycle;
    }

    public String getCurrentChargeAmt() {
        if (currentChargeAmt == null) {
            return "0.00";
        }
        return currentChargeAmt;
    }

    public String getDueDate() {
        return dueDate;
    }

    /**
     * Returns "" rather than "0.00" when null, unlike getGstBaseAmt.
     */
    public String getGstAmt() {
        if (gstAmt == null) {
            return "";
        }
        return gstAmt;
    }

    public String getGstBaseAmt() {
        if (gstBaseAmt == null) {
            return "0.00";
        }
        return gstBaseAmt;
    }

    /**
     * Returns a new, unstored list when null, so additions to it are not kept.
     */
    public List<LatestPaymentDetail> getLatestPaymentDetailList() {
        if (latestPaymentDetailList == null) {
            return new ArrayList<LatestPaymentDetail>();
        }
        return latestPaymentDetailList;
    }

    public String getPaymentAmt() {
        if (paymentAmt == null) {
            return "0.00";
        }
        return paymentAmt;
    }

    public String getPreviousBalAmt() {
        if (previousBalAmt == null) {
            return "0.00";
        }
        return previousBalAmt;
    }

    public String getRebateAmt() {
        if (rebateAmt == null) {
            return "";
        }
        return rebateAmt;
    }

    public String getRoundingAmount() {
        if (roundingAmount == null) {
            return "";
        }
        return roundingAmount;
    }

    public String getTotalAmt() {
        if (totalAmt == null) {
            return "";
        }
        return totalAmt;
    }

    public String getTotalPayment() {
        if (totalPayment == null) {
            return "";
        }
        return totalPayment;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public static final String TAG = "BillDetail";

    /**
     * latestPaymentDetail is JSON text for a list of LatestPaymentDetail; Gson returns null for
     * null input, which getLatestPaymentDetailList then turns into an empty list.
     */
    public BillDetail(int billId, String acctCode, String gstAmt, String gstBaseAmt, String adjustmentAmt, String billDate, String billNumber, String billStatus, String billingCycle, String currentChargeAmt, String dueDate, String paymentAmt, String previousBalAmt, String rebateAmt, String roundingAmount, String totalAmt, String totalPayment, String latestPaymentDetail) {
        this.billId = billId;
        this.acctCode = acctCode;
        this.gstAmt = gstAmt;
        this.gstBaseAmt = gstBaseAmt;
        this.adjustmentAmt = adjustmentAmt;
        this.billDate = billDate;
        this.billNumber = billNumber;
        this.billStatus = billStatus;
        this.billingCycle = billingCycle;
        this.currentChargeAmt = currentChargeAmt;
        this.dueDate = dueDate;
        this.paymentAmt = paymentAmt;
        this.previousBalAmt = previousBalAmt;
        this.rebateAmt = rebateAmt;
        this.roundingAmount = roundingAmount;
        this.totalAmt = totalAmt;
        this.totalPayment = totalPayment;
        this.latestPaymentDetailList = new Gson().fromJson(latestPaymentDetail, new TypeToken<List<LatestPaymentDetail>>() {
        }.getType());
    }

    /**
     * billId is not read here and stays 0. A null or empty object is logged and leaves every field
     * null, so the getters' fallbacks apply.
     */
    public BillDetail(JSONObject object) {

        if (object != null && object.length() > 0) {

            try {

                // The account code comes from the account currently selected in SwitchModel, not
                // from the response, so the object must be built while that bill's account is
                // selected.
                this.acctCode = SwitchModel.getSelectedAccountNo();

                // Both spellings of the GST key are accepted; "gstAmt" is read second, so it wins
                // when both are present, e.g. {"GSTAmt":"1.00","gstAmt":"2.00"} stores "2.00". If
                // neither is present, the field stays null and getGstAmt gives "".
                if (object.has("GSTAmt")) {
                    this.gstAmt = object.getString("GSTAmt");
                }

                if (object.has("gstAmt")) {
                    this.gstAmt = object.getString("gstAmt");
                }

                // Here the order is reversed: "GSTBaseAmt" is read second and wins over
                // "gstBaseAmt" when both appear; with neither, getGstBaseAmt gives "0.00".
                if (object.has("gstBaseAmt")) {
                    this.gstBaseAmt = object.getString("gstBaseAmt");
                }

                if (object.has("GSTBaseAmt")) {
                    this.gstBaseAmt = object.getString("GSTBaseAmt");
                }

                this.adjustmentAmt = object.has("adjustmentAmt") ? object.getString("adjustmentAmt") : "";
                this.billDate = object.has("billDate") ? object.getString("billDate") : "";
                this.billNumber = object.has("billNumber") ? object.getString("billNumber") : "";
                this.billStatus = object.has("billStatus") ? object.getString("billStatus") : "";
                this.billingCycle = object.has("billingCycle") ? object.getString("billingCycle") : "";
                this.currentChargeAmt = object.has("currentChargeAmt") ? object.getString("currentChargeAmt") : "";
                this.dueDate = object.has("dueDate") ? object.getString("dueDate") : "";
                this.paymentAmt = object.has("paymentAmt") ? object.getString("paymentAmt") : "";
                this.previousBalAmt = object.has("previousBalAmt") ? object.getString("previousBalAmt") : "";
                this.rebateAmt = object.has("rebateAmt") ? object.getString("rebateAmt") : "";
                this.roundingAmount = object.has("roundingAmount") ? object.getString("roundingAmount") : "";
                this.totalAmt = object.has("totalAmt") ? object.getString("totalAmt") : "";
                this.totalPayment = object.has("totalPayment") ? object.getString("totalPayment") : "";

                // A missing or empty payment array gives an empty list, never null.
                JSONArray array = object.has("latestPaymentDetail") ? object.getJSONArray("latestPaymentDetail") : new JSONArray();

                if (array.length() > 0) {
                    this.latestPaymentDetailList = new ArrayList<>();

                    // Elements are not wrapped in their own try, so when getJSONObject fails on
                    // one, control jumps to the outer catch. Payments already added stay and the
                    // rest are dropped; the other fields are already set because they are read
                    // first.
                    for (int x = 0; x < array.length(); x++) {
                        JSONObject obj = array.getJSONObject(x);
                        LatestPaymentDetail details = new LatestPaymentDetail(obj);
                        this.latestPaymentDetailList.add(details);
                    }

                } else {
                    this.latestPaymentDetailList = new ArrayList<>();
                }

            } catch (JSONException e) {
                Global.errorLogger(TAG, e.toString());
            }

        } else {
            Global.errorLogger(TAG, "bill history response empty");
        }
    }

}
