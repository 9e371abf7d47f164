/*
 * Holds one payment's amount, dates, method, channel and transaction references. It is filled
 * either through the setters or from a single JSON object of a service reply. Unlike the other
 * models in this package, its getters return fields unchanged, so they can return null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestPaymentDetail
{
	/**
	 * Null after the default constructor or an empty reply; "" when the reply lacks the key.
	 */
	public String paymentAmount;
	public String paymentDate;
	public String transactionDate;
	public String paymentMethod;
	public String paymentChannel;
	public String transactionSN;
	public String bankTransactionSN;

    public String getBankTransactionSN() {
		return bankTransactionSN;
	}

    public String getPaymentAmount() {
		return paymentAmount;
	}

    public String getPaymentChannel() {
		return paymentChannel;
	}

    public String getPaymentDate() {
		return paymentDate;
	}

    public String getPaymentMethod() {
		return paymentMethod;
	}

    public String getTransactionDate() {
		return transactionDate;
	}

    public String getTransactionSN() {
		return transactionSN;
	}

    public void setBankTransactionSN(String bankTransactionSN) {
		this.bankTransactionSN = bankTransactionSN;
	}

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
	}

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
	}

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
	}

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
	}

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
	}

    public void setTransactionSN(String transactionSN) {
        this.transactionSN = transactionSN;
	}

	public LatestPaymentDetail()
    {
	}
	
	/**
	 * Reads the keys straight from the given object, with no "response" wrapper; missing keys
	 * become "".
	 */
	public LatestPaymentDetail(JSONObject responseObject)
	{
		// Null or empty input is only logged and leaves every field null.
		if (responseObject != null && responseObject.length() > 0)
		{
			try
			{
				this.paymentAmount = responseObject.has("paymentAmount") ? responseObject.getString("paymentAmount") : "";
				this.paymentDate = responseObject.has("paymentDate") ? responseObject.getString("paymentDate") : "";
				this.transactionDate = responseObject.has("transactionDate") ? responseObject.getString("transactionDate") : "";
				this.paymentMethod = responseObject.has("paymentMethod") ? responseObject.getString("paymentMethod") : "";
				this.paymentChannel = responseObject.has("paymentChannel") ? responseObject.getString("paymentChannel") : "";
				this.transactionSN = responseObject.has("transactionSN") ? responseObject.getString("transactionSN") : "";
				// A JSONException on any key is logged and leaves that field and those after it
				// null.
				this.bankTransactionSN = responseObject.has("bankTransactionSN") ? responseObject.getString("bankTransactionSN") : "";
			}
			catch (JSONException e)
			{
				Global.errorLogger("LatestPaymentDetail", e.toString());
			}
		}
		else
		{
			Global.errorLogger("LatestPaymentDetail", "payment history response empty");
		}
	}
}
