/*
 * Represents one purchase-history entry, built from stored column values or from one JSON object
 * of a service reply keyed by the constants below. Fields stay as strings. Getters substitute "-"
 * for empty text and "0" for an empty charge amount, so lists can show a placeholder.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class DCBPurchaseHistory
{
    public static final String TAG = "DCBPurchaseHistory";
	/**
	 * JSON key names read by the reply constructor; changing one changes which reply field fills
	 * the matching member.
	 */
	public static final String MSISDN = "msisdn", CHARGE_DATE = "chargeDate", CHARGE_AMOUNT = "chargeAmount", CHARGE_ITEM_CODE = "chargeItemCode", CHARGE_DESC = "chargeDescription", PURCHASE_CHANNEL = "purchaseChannel", TRANSACTION_SN = "transactionSN", OTC_TYPE = "otcType";

	public int dcbPurchaseHistoryId;
	/**
	 * Not read from the reply; set only through setAcctCode or the full constructor, so
	 * getAcctCode needs one of those to have run first.
	 */
	public String acctCode;
	public String msisdn;
	public String chargeDate;
	public String chargeAmount;
	public String chargeItemCode;
	public String chargeDescription;
	public String purchaseChannel;
	public String transactionSN;
	public String otcType;

    public String getAcctCode() {
        // Every text getter here calls length() directly, so its field must be non-null. The reply
        // constructor turns missing keys into "", but fields stay null after the default
        // constructor, after an empty reply, or after a JSONException partway through.
        return this.acctCode.length() > 0 ? acctCode : "-";
    }

    public String getChargeAmount() {
        // Example: "" becomes "0" while "12.50" passes through; the other getters use "-" instead.
        return this.chargeAmount.length() > 0 ? chargeAmount : "0";
	}

    public String getChargeDate() {
        return this.chargeDate.length() > 0 ? chargeDate : "-";
	}

    public String getChargeDescription() {
        return this.chargeDescription.length() > 0 ? chargeDescription : "-";
	}

    public String getChargeItemCode() {
        return this.chargeItemCode.length() > 0 ? chargeItemCode : "-";
	}

    public int getDcbPurchaseHistoryId() {
        return dcbPurchaseHistoryId;
	}

    public String getMsisdn() {
        return this.msisdn.length() > 0 ? msisdn : "-";
	}

	public String getOtcType() {
        return this.otcType.length() > 0 ? otcType : "-";
	}

    public String getPurchaseChannel() {
        return this.purchaseChannel.length() > 0 ? purchaseChannel : "-";
	}

    public String getTransactionSN() {
        return this.transactionSN.length() > 0 ? transactionSN : "-";
	}

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
	}

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
	}

	public DCBPurchaseHistory()
    {
    }

	public DCBPurchaseHistory(int dcbPurchaseHistoryId, String acctCode, String msisdn, String chargeDate, String chargeAmount, String chargeItemCode, String chargeDescription, String purchaseChannel, String transactionSN, String otcType)
	{
		this.dcbPurchaseHistoryId = dcbPurchaseHistoryId;
		this.acctCode = acctCode;
		this.msisdn = msisdn;
		this.chargeDate = chargeDate;
		this.chargeAmount = chargeAmount;
		this.chargeItemCode = chargeItemCode;
		this.chargeDescription = chargeDescription;
		this.purchaseChannel = purchaseChannel;
		this.transactionSN = transactionSN;
		this.otcType = otcType;
	}

    /**
     * Reads a single purchase entry directly, not a wrapper with a "response" key as the balance
     * and credit list models do.
     */
    public DCBPurchaseHistory(JSONObject responseObject)
    {
        if (responseObject != null && responseObject.length() > 0)
        {
            try
            {
                // Reads run in this order; a JSONException on one key leaves that field and every
                // later one null.
                this.msisdn = responseObject.has(MSISDN) ? responseObject.getString(MSISDN) : "";
                this.chargeDate = responseObject.has(CHARGE_DATE) ? responseObject.getString(CHARGE_DATE) : "";
                this.chargeAmount = responseObject.has(CHARGE_AMOUNT) ? responseObject.getString(CHARGE_AMOUNT) : "";
                this.chargeItemCode = responseObject.has(CHARGE_ITEM_CODE) ? responseObject.getString(CHARGE_ITEM_CODE) : "";
                this.chargeDescription = responseObject.has(CHARGE_DESC) ? responseObject.getString(CHARGE_DESC) : "";
                this.purchaseChannel = responseObject.has(PURCHASE_CHANNEL) ? responseObject.getString(PURCHASE_CHANNEL) : "";
                this.transactionSN = responseObject.has(TRANSACTION_SN) ? responseObject.getString(TRANSACTION_SN) : "";
                this.otcType = responseObject.has(OTC_TYPE) ? responseObject.getString(OTC_TYPE) : "";
            }
            catch (JSONException e)
            {
                Global.errorLogger(TAG, e.toString());
            }
        }
        else
        {
            Global.errorLogger(TAG, "purchase history response empty");
        }
    }
}
