/*
 * Caches one OutstandingBalance per account number in the oustandingBalance table, with the main
 * balance and the latest bill each stored as Gson JSON text. saveOutstandingBalance first looks up
 * the account through getOustandingBalnce, then either updates the found row by its id or inserts
 * a new one. Reads build the model from positions 0 to 3, so the table must hold id,
 * accountNumber, and the two JSON columns in the order the constructor takes them. Every query
 * here spells the table oustandingBalance, and that spelling must match the schema.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.zaltatix.selfcare.classes.utility.database.model.OutstandingBalance;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class OutstandingBalanceDatasource extends BaseDatasource {

    public static String TAG = "OutstandingBalDatasrc";

    public OutstandingBalanceDatasource(Context context) {
        super(context);
    }


    /**
     * One Gson instance turns the balance and bill objects into two separate JSON strings; the
     * read paths hand them back to the model as raw text.
     */
    private ContentValues contentValues(OutstandingBalance outstandingBalance) {
        ContentValues values = new ContentValues();
        values.put("accountNumber", outstandingBalance.getAccountNumber());

        Gson gson = new Gson();
        values.put("balance", gson.toJson(outstandingBalance.getMainBalance()));

        values.put("bill", gson.toJson(outstandingBalance.getLatestBill()));

        return values;
    }

    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    /**
     * Inserts with no duplicate check; saveOutstandingBalance is the path that avoids a second row
     * per account.
     */
    public void addOutstandingBalance(OutstandingBalance outstandingBalance) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(outstandingBalance);

        // insert
        database.insert("oustandingBalance", // table
                null, //nullColumnHack
                values);
        this.close();
    }

    /**
     * Builds one model per row before advancing the cursor; an empty table yields an empty list.
     */
    public List<OutstandingBalance> getAllOustandingBalance() {

        this.open();
        // build the query
        List<OutstandingBalance> outstandingBalanceList = new ArrayList<>();
        String query = "SELECT  * FROM oustandingBalance";

        Cursor cursor = database.rawQuery(query, null);
        // go over each row and add it to the list
        OutstandingBalance outstandingBalance;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                outstandingBalance = new OutstandingBalance(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));

                cursor.moveToNext();

                //add to outstandigBalance list
                outstandingBalanceList.add(outstandingBalance);
            }
        }
        cursor.close();

        return outstandingBalanceList;
    }


    /**
     * Returns the first row whose accountNumber matches, or null when none does; the cursor is
     * closed before either return.
     */
    public OutstandingBalance getOustandingBalnce(String accountNumber) {
        this.open();
        OutstandingBalance outstandingBalance;

        // LIKE treats a % or _ in accountNumber as a wildcard and ignores ASCII case by SQLite
        // default.
        String query = "SELECT * FROM oustandingBalance WHERE accountNumber LIKE ?";

        Cursor cursor = queryDb(query, new String[]{String.valueOf(accountNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            outstandingBalance = new OutstandingBalance(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));

            cursor.close();

            return outstandingBalance;

        }
        cursor.close();
        return null;
    }


    public void saveOutstandingBalance(OutstandingBalance outstandingBalance) {

        OutstandingBalance stored = getOustandingBalnce(outstandingBalance.getAccountNumber());
        // A found row is reused only when its accountNumber is exactly equal. A LIKE hit that
        // differs, for example in letter case, falls through to an insert instead.
        if (stored != null) {
            if (outstandingBalance.getAccountNumber().equals(stored.getAccountNumber())) {
                // Carrying over the stored id makes the update select that existing row.
                outstandingBalance.setOutstandingBalanceId(stored.getOutstandingBalanceId());
                this.updateOutstandingBalance(outstandingBalance);
            } else {
                this.addOutstandingBalance(outstandingBalance);
            }

        } else {
            this.addOutstandingBalance(outstandingBalance);
        }
    }


    /**
     * Overwrites all mapped columns of the row whose id equals getOutstandingBalanceId(), so that
     * id must be set before the call.
     */
    public void updateOutstandingBalance(OutstandingBalance outstandingBalance) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(outstandingBalance);

        // updating row
        database.update("oustandingBalance", //table
                values, // column/value
                "id = ?", // selections
                new String[]{String.valueOf(outstandingBalance.getOutstandingBalanceId())}); //selection args
    }
}
