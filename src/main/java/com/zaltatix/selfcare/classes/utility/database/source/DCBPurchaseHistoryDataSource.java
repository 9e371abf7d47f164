/*
 * Keeps DCBPurchaseHistory entries in the dcbPurchaseHistory table, grouped by acctCode. This
 * class reads through android.database.Cursor and has no update path: saveDCBPurchaseHistory
 * always inserts. Saving the same entries twice therefore stores them twice, unless the account's
 * rows are first removed with deleteDCBPurchaseHistoryByAcctCode. Reads go by column position,
 * expecting id first and then nine text columns.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;

import java.util.ArrayList;
import java.util.List;

public class DCBPurchaseHistoryDataSource extends BaseDatasource {

    public DCBPurchaseHistoryDataSource(Context context) {
        super(context);
    }


    /**
     * Appends one row with no duplicate check; the id is left to the table definition.
     */
    private void addDCBPurchaseHistory(DCBPurchaseHistory dcbPurchaseHistory) {
        open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(dcbPurchaseHistory);

        // insert
        database.insert("dcbPurchaseHistory", // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        close();
    }

    /**
     * Maps nine fields and no id. The table's own column order, not this map, decides what the
     * reader finds at positions 1 to 9.
     */
    private ContentValues contentValues(DCBPurchaseHistory dcbPurchaseHistory) {
        ContentValues values = new ContentValues();
        values.put("acctCode", dcbPurchaseHistory.getAcctCode());
        values.put("msisdn", dcbPurchaseHistory.getMsisdn());
        values.put("chargeDate", dcbPurchaseHistory.getChargeDate());
        values.put("chargeAmount", dcbPurchaseHistory.getChargeAmount());
        values.put("chargeItemCode", dcbPurchaseHistory.getChargeItemCode());
        values.put("chargeDescription", dcbPurchaseHistory.getChargeDescription());
        values.put("purchaseChannel", dcbPurchaseHistory.getPurchaseChannel());
        values.put("transactionSN", dcbPurchaseHistory.getTransactionSN());
        values.put("otcType", dcbPurchaseHistory.getOtcType());

        return values;
    }


    /**
     * Uses exact equality, not LIKE, and removes every row carrying that acctCode; the database is
     * opened before and closed after.
     */
    public void deleteDCBPurchaseHistoryByAcctCode(String acctCode) {
        open();

        database.delete("dcbPurchaseHistory", //table name
                "acctCode = ?",  //selections
                new String[]{String.valueOf(acctCode)}); //selections args

        close();
    }

    /**
     * Returns all of the account's entries in table order, or an empty list when the account has
     * none.
     */
    public List<DCBPurchaseHistory> getSavedDCBPurchaseHistory(String acctcode) {
        open();


        // build the query
        List<DCBPurchaseHistory> dcbPurchaseHistoryList = new ArrayList<>();

        // LIKE treats a % or _ in acctcode as a wildcard, so such a value can pull in entries from
        // other accounts.
        String query = "SELECT  * FROM dcbPurchaseHistory WHERE acctCode LIKE ?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(acctcode)});
        // go over each row and add it to the list
        DCBPurchaseHistory dcbPurchaseHistory;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                // Column 0 is read as the integer id, and columns 1 to 9 are passed as text in
                // table order.
                dcbPurchaseHistory = new DCBPurchaseHistory(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9));

                cursor.moveToNext();

                dcbPurchaseHistoryList.add(dcbPurchaseHistory);

            }
        }
        cursor.close();


        return dcbPurchaseHistoryList;
    }


    /**
     * Delegates straight to the insert with no lookup, so it behaves exactly like
     * addDCBPurchaseHistory.
     */
    public void saveDCBPurchaseHistory(DCBPurchaseHistory dcbPurchaseHistory) {
        this.addDCBPurchaseHistory(dcbPurchaseHistory);

    }
}
