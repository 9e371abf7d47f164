/*
 * Stores CreditLimitInfo records in the creditLimitInfo table through the database handle
 * inherited from BaseDatasource, with creditLimitId as the lookup key. The only public write path
 * is saveCreditLimitInfo. It reads the whole table, searches by creditLimitId, and then either
 * updates the matched row by its id or inserts a new one. Rows are read back by column position
 * through a SQLCipher Cursor. The table's column order must therefore match the model
 * constructor's arguments: id first, then the three columns that contentValues writes.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class CreditLimitInfoDatasource extends BaseDatasource {

    public CreditLimitInfoDatasource(Context context) {
        super(context);
    }


    /**
     * Inserts one row without checking for an existing match; the id column is not supplied, so
     * its value comes from the table definition.
     */
    private void addCreditLimitInfo(CreditLimitInfo ceditLimitInfo) {
        open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(ceditLimitInfo);

        // insert
        database.insert("creditLimitInfo", // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        close();
    }

    /**
     * The id is left out so that insert and update can share this map; update selects its row by
     * id in a separate argument.
     */
    private ContentValues contentValues(CreditLimitInfo ceditLimitInfo) {
        ContentValues values = new ContentValues();
        values.put("creditLimitId", ceditLimitInfo.getCreditLimitId());
        values.put("creditLimitDepositAmount", ceditLimitInfo.getCreditLimitDepositAmount());
        values.put("creditLimitUpgradeAmount", ceditLimitInfo.getCreditLimitUpgradeAmount());
        return values;
    }

    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    /**
     * Returns the last matching row, because the loop overwrites the result on every row. If
     * nothing matches, it returns the freshly constructed placeholder rather than null, so callers
     * test a field (saveCreditLimitInfo checks creditLimitId) instead of testing for null.
     */
    private CreditLimitInfo searchCreditLimitInfoTable(String creditLimitId) {
        open();

        CreditLimitInfo creditLimitinfo = new CreditLimitInfo();

        // LIKE without wildcards matches the whole value, but a % or _ inside creditLimitId is
        // read as a wildcard.
        String query = "SELECT * FROM creditLimitInfo WHERE creditLimitId LIKE ?";

        Cursor cursor = queryDb(query, new String[]{String.valueOf(creditLimitId)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                creditLimitinfo = new CreditLimitInfo(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));

                cursor.moveToNext();
            }

        }

        cursor.close();

        return creditLimitinfo;
    }

    // Updating single
    private void updateCreditLimitInfo(CreditLimitInfo creditLimitInfo) {
        // Rewrites the row whose id equals creditLimitInfo.getId(), so the caller must set that id
        // first, as saveCreditLimitInfo does from the stored row.
        open();

        // create ContentValues to add key "column"/value
        ContentValues values = contentValues(creditLimitInfo);

        // updating row
        database.update("creditLimitInfo", //table
                values, // column/value
                "id = ?", // selections
                new String[]{String.valueOf(creditLimitInfo.getId())}); //selection args
    }


    /**
     * Builds one model per row in table order; an empty table yields an empty list, never null.
     */
    public List<CreditLimitInfo> getSavedCreditLimitInfoList() {
        open();

        // build the query
        List<CreditLimitInfo> creditLimitInfolist = new ArrayList<>();
        String query = "SELECT  * FROM creditLimitInfo";

        Cursor cursor = database.rawQuery(query, null);
        // go over each row and add it to the list
        CreditLimitInfo creditLimitInfo;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                creditLimitInfo = new CreditLimitInfo(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));
                cursor.moveToNext();

                creditLimitInfolist.add(creditLimitInfo);
            }
        }
        cursor.close();


        return creditLimitInfolist;
    }


    public void saveCreditLimitInfo(CreditLimitInfo creditLimitInfo) {
        // The full-table read serves only as an emptiness check: with no rows, the search is
        // skipped and the record is inserted directly.
        if (getSavedCreditLimitInfoList().size() > 0) {

            CreditLimitInfo stored = searchCreditLimitInfoTable(creditLimitInfo.getCreditLimitId());

            // A non-null creditLimitId on the search result marks a real match. Copying its id
            // makes the update hit that row; for example, a stored id of 4 sends the update to "id
            // = 4".
            if (stored.getCreditLimitId() != null) {
                creditLimitInfo.setId(stored.getId());
                this.updateCreditLimitInfo(creditLimitInfo);
            } else {
                this.addCreditLimitInfo(creditLimitInfo);
            }

        } else {
            this.addCreditLimitInfo(creditLimitInfo);
        }
    }
}
