/*
 * Caches one SubscribedAddOnBalance per msisdn in the subscribedAddOnBalance table, storing the
 * add-on balance list and the subscribed add-ons as two Gson JSON text columns.
 * saveSubscribedAddOnBalance looks up the msisdn through getSubscribedAddOnBalance, then either
 * updates the found row by its id or inserts a new one. Both readers build the model from
 * positions 0 to 3, so the table must hold id, msisdn, and the two JSON columns in the order the
 * constructor takes them.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.zaltatix.selfcare.classes.utility.database.model.SubscribedAddOnBalance;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class SubscribedAddOnBalanceDatasource extends BaseDatasource {

    public static String TAG = "SubscrbedAddOnBalDS";

    public SubscribedAddOnBalanceDatasource(Context context) {
        super(context);
    }


    /**
     * The two lists are serialized separately by one Gson instance, and the id is omitted so
     * insert and update can share the map. The readers return the JSON as raw strings.
     */
    private ContentValues contentValues(SubscribedAddOnBalance subscribedAddOnBalance) {
        ContentValues values = new ContentValues();
        values.put("msisdn", subscribedAddOnBalance.getMsisdn());

        Gson gson = new Gson();

        values.put("addOnBalanceList", gson.toJson(subscribedAddOnBalance.getAddOnBalanceList()));

        values.put("subscribedAddOns", gson.toJson(subscribedAddOnBalance.getSubscribedAddOns()));

        return values;
    }

    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    /**
     * Inserts with no duplicate check; repeated direct calls for one msisdn leave several rows,
     * and the lookup then uses only the first.
     */
    public void addSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(subscribedAddOnBalance);

        // insert
        database.insert("subscribedAddOnBalance", // table
                null, //nullColumnHack
                values);
        this.close();
    }

    /**
     * Builds each model from the current row before advancing; an empty table yields an empty
     * list, not null.
     */
    public List<SubscribedAddOnBalance> getAllSubscribedAddOnBalance() {

        this.open();
        // build the query
        List<SubscribedAddOnBalance> subscribedAddOnBalanceList = new ArrayList<>();
        String query = "SELECT  * FROM subscribedAddOnBalance";

        Cursor cursor = database.rawQuery(query, null);
        // go over each row and add it to the list
        SubscribedAddOnBalance subscribedAddOnBalance;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                subscribedAddOnBalance = new SubscribedAddOnBalance(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));

                cursor.moveToNext();

                subscribedAddOnBalanceList.add(subscribedAddOnBalance);
            }
        }
        cursor.close();

        return subscribedAddOnBalanceList;
    }


    /**
     * Returns the first row whose msisdn matches, or null when none does; the cursor is closed on
     * both paths.
     */
    public SubscribedAddOnBalance getSubscribedAddOnBalance(String msisdn) {
        this.open();
        SubscribedAddOnBalance subscribedAddOnBalance = null;

        // LIKE treats a % or _ in msisdn as a wildcard and ignores ASCII case by SQLite default.
        String query = "SELECT * FROM subscribedAddOnBalance WHERE msisdn LIKE ?";

        Cursor cursor = queryDb(query, new String[]{String.valueOf(msisdn)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            subscribedAddOnBalance = new SubscribedAddOnBalance(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));

            cursor.close();

            return subscribedAddOnBalance;

        }
        cursor.close();
        return subscribedAddOnBalance;
    }


    public void saveSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {

        SubscribedAddOnBalance stored = getSubscribedAddOnBalance(subscribedAddOnBalance.getMsisdn());
        if (stored != null) {

            // The stored row is reused only when its msisdn is exactly equal to the incoming one;
            // a looser LIKE hit leads to an insert.
            if (stored.getMsisdn().equals(subscribedAddOnBalance.getMsisdn())) {

                // Copying the stored id makes the update land on the existing row.
                subscribedAddOnBalance.setSubscribedAddOnBalanceId(stored.getSubscribedAddOnBalanceId());
                this.updateSubscribedAddOnBalance(subscribedAddOnBalance);
            } else {
                this.addSubscribedAddOnBalance(subscribedAddOnBalance);
            }

        } else {
            this.addSubscribedAddOnBalance(subscribedAddOnBalance);
        }
    }


    /**
     * Overwrites every mapped column of the row whose id equals getSubscribedAddOnBalanceId(), so
     * that id must be set before calling.
     */
    public void updateSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(subscribedAddOnBalance);

        // updating row
        database.update("subscribedAddOnBalance", //table
                values, // column/value
                "id = ?", // selections
                new String[]{String.valueOf(subscribedAddOnBalance.getSubscribedAddOnBalanceId())}); //selection args
    }
}
