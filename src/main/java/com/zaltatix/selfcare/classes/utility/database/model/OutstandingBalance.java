/*
 * Pairs an account number with a main usage balance and the latest bill. It is built from the
 * account selected in SwitchModel, from two stored JSON strings, or from a service reply. The
 * reply constructor unwraps "response", then passes "balance" to UsageBalance and "bill" to
 * BillDetail, each only when that object is non-empty. The no-arg path and the empty-reply path
 * fill both parts with default-constructed objects.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import org.json.JSONException;
import org.json.JSONObject;

public class OutstandingBalance {
    public int outstandingBalanceId;
    public String accountNumber;
    public UsageBalance mainBalance;
    public BillDetail latestBill;

    public OutstandingBalance() {
        // The account number comes from SwitchModel.getSelectedAccountNo() rather than from a
        // parameter.
        accountNumber = SwitchModel.getSelectedAccountNo();
        mainBalance = new UsageBalance();
        latestBill = new BillDetail();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public BillDetail getLatestBill() {
        return latestBill;
    }

    public UsageBalance getMainBalance() {
        return mainBalance;
    }

    public int getOutstandingBalanceId() {
        return outstandingBalanceId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setLatestBill(BillDetail latestBill) {
        this.latestBill = latestBill;
    }

    public void setMainBalance(UsageBalance mainBalance) {
        this.mainBalance = mainBalance;
    }

    public void setOutstandingBalanceId(int outstandingBalanceId) {
        this.outstandingBalanceId = outstandingBalanceId;
    }

    /**
     * The balance is parsed before the bill, so malformed bill text still leaves mainBalance set
     * while latestBill stays null. The JSONException is dropped without logging.
     */
    public OutstandingBalance(int outstandingBalanceId, String accountNumber, String usageBalanceEntityStr, String billDetailStr) {
        this.outstandingBalanceId = outstandingBalanceId;
        this.accountNumber = accountNumber;
        try {
            // usage balance entity
            JSONObject jsonObject = new JSONObject(usageBalanceEntityStr);
            mainBalance = new UsageBalance(jsonObject);

            // bill detail
            JSONObject billObject = new JSONObject(billDetailStr);
            latestBill = new BillDetail(billObject);
        } catch (JSONException ignored) {
        }
    }

    public OutstandingBalance(JSONObject jsonObject) {
        // Like the no-arg constructor, this takes the account from the current selection, not from
        // the reply.
        accountNumber = SwitchModel.getSelectedAccountNo();
        // A null reply or one with no keys gets default balance and bill objects.
        if (jsonObject == null || jsonObject.length() <= 0) {
            mainBalance = new UsageBalance();
            latestBill = new BillDetail();
        } else {
            try {
                // The expected shape is {"response":{"balance":{...},"bill":{...}}}; a reply
                // without "response" is treated as an empty object, so neither part is set.
                jsonObject = (jsonObject.has("response")) ? jsonObject.getJSONObject("response") : new JSONObject();
                if (jsonObject.length() > 0) {
                    // usage balance
                    JSONObject balanceObject = (jsonObject.has("balance")) ? jsonObject.getJSONObject("balance") : new JSONObject();
                    // Only a non-empty balance object builds a UsageBalance; for example,
                    // "balance":{} builds nothing.
                    if (balanceObject.length() > 0) {
                        mainBalance = new UsageBalance(balanceObject);
                    }

                    // bill detail
                    JSONObject billObject = (jsonObject.has("bill")) ? jsonObject.getJSONObject("bill") : new JSONObject();
                    if (billObject.length() > 0) {
                        latestBill = new BillDetail(billObject);
                    }
                }
            } catch (JSONException e) {
                // Parts parsed before the failure keep their values.
                Global.errorLogger("OutstandingBalance", e.toString());
            }
        }


    }
}
