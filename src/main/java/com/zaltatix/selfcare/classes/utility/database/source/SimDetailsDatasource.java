/*
 * Stores SimDetails records in the simdetails table, one per msisdn, with nine text columns
 * running from iccid to msisdn. saveSimDetails looks up the msisdn through getSimDetail, then
 * either updates the found row by its id or inserts a new one; getAllSimDetails returns every row.
 * Both readers build the model from positions 0 to 9, so the table must place the integer id first
 * and the nine text columns in constructor order.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.zaltatix.selfcare.classes.utility.database.model.SimDetails;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class SimDetailsDatasource extends BaseDatasource {

    public static String TAG = "SimDetailsDatasource";

    public SimDetailsDatasource(Context context) {
        super(context);
    }


    /**
     * No id goes into the map, so insert and update share it. The table's column order, not the
     * order of these puts, decides what the readers see at each position.
     */
    private ContentValues contentValues(SimDetails simDetails) {
        ContentValues values = new ContentValues();

        values.put("iccid", simDetails.getIccid());
        values.put("imsi", simDetails.getImsi());
        values.put("imsi2", simDetails.getImsi2());
        values.put("pin1", simDetails.getPin1());
        values.put("pin2", simDetails.getPin2());
        values.put("puk1", simDetails.getPuk1());
        values.put("puk2", simDetails.getPuk2());
        values.put("accountNo", simDetails.getAccountNo());
        values.put("msisdn", simDetails.getMsisdn());

        return values;
    }

    /**
     * Runs a query with bound arguments, so the msisdn value is passed separately from the SQL
     * text.
     */
    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    /**
     * Inserts without looking for an existing row with the same msisdn.
     */
    public void addSimDetails(SimDetails simDetails) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(simDetails);

        // insert
        database.insert("simdetails", // table
                null, //nullColumnHack
                values);
        this.close();
    }

    /**
     * Reads every row in table order; the model is complete before moveToNext, and an empty table
     * gives an empty list.
     */
    public List<SimDetails> getAllSimDetails() {

        this.open();
        // build the query
        List<SimDetails> simDetailsList = new ArrayList<>();
        String query = "SELECT  * FROM simdetails";

        Cursor cursor = database.rawQuery(query, null);
        // go over each row and add it to the list
        SimDetails simDetails;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                simDetails = new SimDetails(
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

                simDetailsList.add(simDetails);
            }
        }
        cursor.close();

        return simDetailsList;
    }

    public SimDetails getSimDetail(String msisdn) {
        this.open();
        // Starting at null lets the no-match path return the same variable, so callers receive
        // null when nothing matches.
        SimDetails simDetails = null;

        // LIKE treats a % or _ in msisdn as a wildcard and ignores ASCII case by SQLite default.
        String query = "SELECT * FROM simdetails WHERE msisdn LIKE ?";

        Cursor cursor = queryDb(query, new String[]{String.valueOf(msisdn)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            simDetails = new SimDetails(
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

            // Only the first matching row is used; any further matches are ignored.
            cursor.close();

            return simDetails;

        }
        cursor.close();
        return simDetails;
    }


    public void saveSimDetails(SimDetails simDetails) {

        SimDetails stored = getSimDetail(simDetails.getMsisdn());
        // A LIKE hit still needs an exact equals on msisdn before it is reused; otherwise a new
        // row is inserted.
        if (stored != null) {
            if (simDetails.getMsisdn().equals(stored.getMsisdn())) {
                // The stored id becomes the selection key for the update that follows.
                simDetails.setId(stored.getId());
                this.updateSimDetails(simDetails);
            } else {
                this.addSimDetails(simDetails);
            }

        } else {
            this.addSimDetails(simDetails);
        }
    }


    /**
     * Rewrites the row whose id equals simDetails.getId(), so that id must be set first, as
     * saveSimDetails does.
     */
    public void updateSimDetails(SimDetails simDetails) {
        this.open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(simDetails);

        // updating row
        database.update("simdetails", //table
                values, // column/value
                "id = ?", // selections
                new String[]{String.valueOf(simDetails.getId())}); //selection args
    }
}
