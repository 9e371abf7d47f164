/*
 * Holds an account's credit limit figures and its unbilled lines. It is built either from stored
 * column values, with the lines as JSON text, or from a service reply's "response" object. Amounts
 * stay as strings, and the getters replace null, empty or the literal text "null" with "0" or
 * "0.00", so display code always gets a figure. getUnbilledLines likewise never returns null.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditUnbilledBalance
{
    public int creditUnbilledBalId;
	public String accountNumber;
	public String totalCreditLimit;
    public String depositValue;
	public String creditLimitUsed;
	public String creditLimitLeft;
	public String totalUnbilledAmount;
	/**
	 * Null after the default constructor or when the reply is null or empty. getUnbilledLines
	 * hides this by handing back a fresh empty list that is not stored.
	 */
	public List<UnbilledLine> unbilledLines;

	public String getAccountNumber() {
		return accountNumber;
	}

    public String getCreditLimitLeft() {
        // Example: a reply carrying "creditLimitLeft":"null" yields the string "null", which this
        // turns into "0"; "150.00" is returned as is.
        return this.creditLimitLeft != null && !this.creditLimitLeft.isEmpty() && !this.creditLimitLeft.equals("null") ? creditLimitLeft : "0";
	}

    public String getCreditLimitUsed() {
        return this.creditLimitUsed != null && !this.creditLimitUsed.isEmpty() && !this.creditLimitUsed.equals("null") ? creditLimitUsed : "0";
	}

    public int getCreditUnbilledBalId() {
        return creditUnbilledBalId;
    }

    public String getDepositValue()
    {
        // The deposit and the unbilled total fall back to "0.00", while the credit limit fields
        // fall back to "0".
        return depositValue != null && !depositValue.isEmpty() && !depositValue.equals("null") ? this.depositValue : "0.00";
    }

    public String getTotalCreditLimit() {
        return this.totalCreditLimit != null && !this.totalCreditLimit.isEmpty() && !this.totalCreditLimit.equals("null") ? totalCreditLimit : "0";
	}

	public String getTotalUnbilledAmount() {
        return this.totalUnbilledAmount != null && !this.totalUnbilledAmount.isEmpty() && !this.totalUnbilledAmount.equals("null") ? totalUnbilledAmount : "0.00";
	}

	public List<UnbilledLine> getUnbilledLines() {
		return this.unbilledLines == null ? new ArrayList<UnbilledLine>() : unbilledLines;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

    public void setCreditUnbilledBalId(int creditUnbilledBalId) {
        this.creditUnbilledBalId = creditUnbilledBalId;
    }

	public CreditUnbilledBalance()
    {
	}

	/**
	 * Rebuilds a stored record. items is the JSON text of the unbilled lines, and the anonymous
	 * TypeToken subclass keeps the List<UnbilledLine> element type that erasure would otherwise
	 * drop, so Gson builds UnbilledLine objects.
	 */
	public CreditUnbilledBalance(int creditUnbilledBalId, String accountNumber, String totalCreditLimit, String depositValue, String creditLimitUsed, String creditLimitLeft, String totalUnbilledAmount, String items)
	{
		this.creditUnbilledBalId = creditUnbilledBalId;
		this.accountNumber = accountNumber;
		this.totalCreditLimit = totalCreditLimit;
        this.depositValue = depositValue;
		this.creditLimitUsed = creditLimitUsed;
		this.creditLimitLeft = creditLimitLeft;
		this.totalUnbilledAmount = totalUnbilledAmount;
		Gson gson = new Gson();
		Type type = new TypeToken<List<UnbilledLine>>(){}.getType();
		this.unbilledLines = gson.fromJson(items, type);
	}

	public CreditUnbilledBalance(JSONObject responseObject)
	{
		// Taken from the currently selected account before any parsing, so it is set even when the
		// reply is empty or a JSONException stops parsing.
		this.accountNumber = SwitchModel.getSelectedAccountNo();
		try
		{
			if (responseObject != null && responseObject.length() > 0)
			{
				JSONObject response = responseObject.has("response") ? responseObject.getJSONObject("response") : new JSONObject();
                if (response.length() > 0)
                {
                    // Missing limit keys become "" and missing amounts become "0.00"; either way
                    // the getters show a default.
                    this.totalCreditLimit = response.has("totalCreditLimit") ? response.getString("totalCreditLimit") : "";
                    this.creditLimitUsed = response.has("creditLimitUsed") ? response.getString("creditLimitUsed") : "";
                    this.creditLimitLeft = response.has("creditLimitLeft") ? response.getString("creditLimitLeft") : "";
                    this.totalUnbilledAmount = response.has("totalUnbilledAmount") ? response.getString("totalUnbilledAmount") : "0.00";
                    this.totalCreditLimit = response.has("totalCreditLimit") ? response.getString("totalCreditLimit") : "";
                    this.depositValue = response.has("depositValue") ? response.getString("depositValue") : "0.00";

                    // Lines are converted in array order. A non-object element throws and leaves
                    // the list holding only the lines before it.
                    JSONArray unbilledLines = response.has("unbilledLinesList") ? response.getJSONArray("unbilledLinesList") : new JSONArray();
                    if (unbilledLines.length() > 0)
                    {
                        this.unbilledLines = new ArrayList<>();
                        JSONObject unbilledLine;
                        for (int i = 0; i < unbilledLines.length(); i++)
                        {
                            unbilledLine = unbilledLines.getJSONObject(i);
                            UnbilledLine u = new UnbilledLine(unbilledLine);
                            this.unbilledLines.add(u);
                        }
                    }
                    else
                    {
                        this.unbilledLines = new ArrayList<>();
                    }
                }
                else
                {
                    // An empty "response" object clears the string fields and gives an empty list
                    // of lines.
                    this.totalCreditLimit = "";
                    this.creditLimitUsed = "";
                    this.creditLimitLeft = "";
                    this.totalUnbilledAmount = "";
                    this.totalCreditLimit = "";
                    unbilledLines = new ArrayList<>();
                }
			}
			else
			{
				Global.errorLogger("CreditUnbilledBalance", "credit unbilled response empty");
			}
		}
		catch (JSONException e)
		{
			Global.errorLogger("CreditUnbilledBalance", e.toString());
		}
	}
}
