/*
 * Models one account read from a JSON object: its number, status, product type and the LineDetails
 * parsed from its "accountLines" array. The JSON constructor turns each missing key into "" and an
 * absent or empty array into an empty list. The getters return "" or a new empty list for any
 * field still null, such as on an instance made with the no-arg constructor.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CardCellUtils;

public class AccountNumber {

    public String accountNo;
    public String accountStatus;
    public String acctProdType;
    public List<LineDetails> accountLines;

    public AccountNumber() {
    }

    /**
     * When the field is null, a new list is returned and not stored, so items added to it are not
     * kept on this object.
     */
    public List<LineDetails> getAccountLines() {
        if (this.accountLines == null) {
            return new ArrayList<LineDetails>();
        }
        return this.accountLines;
    }

    public String getAccountNo() {
        if (this.accountNo == null) {
            return "";
        }
        return this.accountNo;
    }

    public String getAccountStatus() {
        if (this.accountStatus == null) {
            return "";
        }
        return this.accountStatus;
    }

    public String getAcctProdType() {
        if (this.acctProdType == null) {
            return "";
        }
        return this.acctProdType;
    }


    public AccountNumber(JSONObject account) {

        try {

            this.accountNo = account.has("accountNo") ? account.getString("accountNo") : "";

            this.accountStatus = account.has("accountStatus") ? account.getString("accountStatus") : "";

            this.acctProdType = account.has("acctProdType") ? account.getString("acctProdType") : "";

            JSONArray accountLines = account.has("accountLines") ? account.getJSONArray("accountLines") : new JSONArray();

            if (accountLines.length() > 0) {
                this.accountLines = new ArrayList<>();

                // Each element is parsed in its own try, so one bad entry is logged and skipped
                // while the others are still added.
                for (int x = 0; x < accountLines.length(); x++) {

                    try {
                        LineDetails lines = new LineDetails(accountLines.getJSONObject(x));
                        this.accountLines.add(lines);
                    } catch (JSONException e) {
                        Global.debugLogger("AccountNumber", e.toString());
                    }

                }

            } else {
                this.accountLines = new ArrayList<>();
            }

        } catch (JSONException e) {
            // Reached when reading a top-level key fails; fields set before the failure keep their
            // values and the rest stay null.
            Global.debugLogger("AccountNumber", CardCellUtils.startMessage("parsing line json object").append(e.toString()).toString());
        }

    }


}
