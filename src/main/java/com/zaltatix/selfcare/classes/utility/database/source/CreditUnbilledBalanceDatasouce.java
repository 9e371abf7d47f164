/*
 * Caches one CreditUnbilledBalance per account number in the creditUnbilledBalance table.
 * saveCreditUnbilledBalance looks up an existing row by accountNumber through
 * getCreditUnbilledBalance, then either updates that row by its id or inserts a new one;
 * getAllCreditLimitBalance lists every stored row. The unbilled lines are held as a single JSON
 * text column produced by Gson. Every column is read back by position, so the table must hold id
 * first and then seven text columns in the order the model constructor expects.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class CreditUnbilledBalanceDatasouce extends BaseDatasource {

    public CreditUnbilledBalanceDatasouce(Context context) {
        super(context);
    }


    /**
     * The id is not mapped, so insert and update share this map. The unbilled lines list becomes
     * one JSON string, and the read paths pass that text to the model constructor as a String at
     * position 7.
     */
    private ContentValues contentValues(CreditUnbilledBalance creditUnbilledBalance) {
        ContentValues values = new ContentValues();
        values.put("accountNumber", creditUnbilledBalance.getAccountNumber());
        values.put("totalCreditLimit", creditUnbilledBalance.getTotalCreditLimit());
        values.put("creditLimitUsed", creditUnbilledBalance.getCreditLimitUsed());
        values.put("creditLimitLeft", creditUnbilledBalance.getCreditLimitLeft());
        values.put("totalUnbilledAmount", creditUnbilledBalance.getTotalUnbilledAmount());
        values.put("depositValue", creditUnbilledBalance.getDepositValue());
        values.put("unbilledLinesList", new Gson().toJson(creditUnbilledBalance.getUnbilledLines()));

        return values;
    }

    /**
     * Runs a query with bound arguments, so lookup values are passed separately instead of being
     * pasted into the SQL text.
     */
    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    /**
     * Inserts with no duplicate check, so calling this directly for an account that is already
     * stored adds a second row for it. saveCreditUnbilledBalance is the path that looks first.
     */
    public void addCreditUnbilledBalance(CreditUnbilledBalance creditUnbilledBalance) {
        open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(creditUnbilledBalance);

        // insert
        database.insert("creditUnbilledBalance", // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        close();
    }


    /**
     * Each model is built from the current row before moveToNext runs, so advancing ahead of the
     * add loses nothing; an empty table gives an empty list.
     */
    public List<CreditUnbilledBalance> getAllCreditLimitBalance() {

        open();

        // build the query
        List<CreditUnbilledBalance> creditLimitUnbilledBalanceList = new ArrayList<>();
        String query = "SELECT  * FROM creditUnbilledBalance";

        Cursor cursor = database.rawQuery(query, null);
        // go over each row and add it to the list
        CreditUnbilledBalance creditUnbilledBalance;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                creditUnbilledBalance = new CreditUnbilledBalance(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7));

                cursor.moveToNext();

                creditLimitUnbilledBalanceList.add(creditUnbilledBalance);
            }
        }
        cursor.close();


        return creditLimitUnbilledBalanceList;
    }

    // GET CREDIT UNBILLED BALANCE FROM DB
    public CreditUnbilledBalance getCreditUnbilledBalance(String accountNumber) {
        // Returns a model built from the first matching row, or null when no row matches; the
        // cursor is closed on both paths.
        open();

        CreditUnbilledBalance creditUnbilledBalance;

        // LIKE treats a % or _ in accountNumber as a wildcard and, by SQLite default, ignores
        // ASCII letter case.
        String query = "SELECT * FROM creditUnbilledBalance WHERE accountNumber LIKE ?";

        Cursor cursor = queryDb(query, new String[]{String.valueOf(accountNumber)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            creditUnbilledBalance = new CreditUnbilledBalance(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7));

            cursor.close();

            return creditUnbilledBalance;

        }
        cursor.close();
        return null;
    }


    public void saveCreditUnbilledBalance(CreditUnbilledBalance creditUnbilledBalance) {

        CreditUnbilledBalance stored = getCreditUnbilledBalance(creditUnbilledBalance.getAccountNumber());
        // A non-null result can still carry a different accountNumber because of that LIKE match,
        // so the exact equals check decides. For example, a stored "abc" found for "ABC" fails
        // equals, and a new row is inserted.
        if (stored != null) {

            if (creditUnbilledBalance.getAccountNumber().equals(stored.getAccountNumber())) {
                // Copying the stored id is what points the update at the existing row.
                creditUnbilledBalance.setCreditUnbilledBalId(stored.getCreditUnbilledBalId());
                this.updateCreditUnbilledBalance(creditUnbilledBalance);
            } else {
                this.addCreditUnbilledBalance(creditUnbilledBalance);
            }

        } else {
            this.addCreditUnbilledBalance(creditUnbilledBalance);
        }
    }

    // UPDATE CREDIT UNBILLED BALANCE
    public void updateCreditUnbilledBalance(CreditUnbilledBalance creditUnbilledBalance){
        // Writes every mapped column onto the row whose id equals getCreditUnbilledBalId(), so the
        // caller must set that id beforehand.
        open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(creditUnbilledBalance);

        // updating row
        database.update("creditUnbilledBalance", //table
                values, // column/value
                "id = ?", // selections
                new String[]{String.valueOf(creditUnbilledBalance.getCreditUnbilledBalId())}); //selection args
    }
}
