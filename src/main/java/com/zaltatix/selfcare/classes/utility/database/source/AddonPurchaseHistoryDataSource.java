/*
 * Stores add-on purchase records in the addonPurchaseHistory table and reads them back per account
 * code. Each public method opens the database through BaseDatasource and closes it before
 * returning, so calls do not depend on one another's connection state. Saving only inserts. To
 * replace an account's history, call deleteAddonPurchaseHistoryByAcctCode first, or the rows pile
 * up as duplicates.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;

import java.util.ArrayList;
import java.util.List;

public class AddonPurchaseHistoryDataSource extends BaseDatasource {
    public static final String TAG = "AddonPurchaseHistoryDS";

    public AddonPurchaseHistoryDataSource(Context context) {
        super(context);
    }

    /**
     * Writes seven columns and leaves the row id to the database. The reader below expects the id
     * at column 0 followed by these seven as text, so the table's column order must match.
     */
    private ContentValues contentValues(AddonPurchaseHistory purchase) {
        ContentValues values = new ContentValues();

        values.put("acctCode", purchase.getAcctCode());
        values.put("msisdn", purchase.getMsisdn());
        values.put("ippName", purchase.getIppName());
        values.put("price", purchase.getPrice());
        values.put("purchaseDatetime", purchase.getPurchaseDatetime());
        values.put("originalPurchaseDate", purchase.getOriginalPurchaseDate());
        values.put("purchaseChannel", purchase.getPurchaseChannel());

        return values;
    }

    private void addAddonPurchaseHistory(AddonPurchaseHistory purchase) {
        this.open();
        ContentValues values = contentValues(purchase);
        database.insert("addonPurchaseHistory", null, values);
        this.close();
    }

    public void deleteAddonPurchaseHistoryByAcctCode (String accountCode) {
        this.open();
        // Deletes by exact equality, whereas the query below matches with LIKE; String.valueOf
        // turns a null code into the text "null".
        database.delete ("addonPurchaseHistory", "acctCode = ?", new String[] {String.valueOf(accountCode)});
        this.close();

    }

    public List<AddonPurchaseHistory> getSavedAddonPurchaseHistory (String acctCode) {
        this.open();
        List<AddonPurchaseHistory> addonPurchaseHistoryList = new ArrayList<AddonPurchaseHistory>();
        // Even without wildcards, LIKE differs from equality: SQLite compares ASCII letters
        // case-insensitively, and a % or _ in the code acts as a wildcard.
        String selectQuery = "SELECT  * FROM addonPurchaseHistory WHERE acctCode LIKE ?";

        Cursor cursor = database.rawQuery(selectQuery, new String[] {String.valueOf(acctCode)});

        Global.debugLogger(TAG, "no of searched addon purchase history based on acctCode: " + cursor.getCount());

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The object is built from the current row before moveToNext, so advancing afterwards
            // neither skips nor shifts rows.
            while (!cursor.isAfterLast()) {
                AddonPurchaseHistory addonPurchaseHistory = new AddonPurchaseHistory(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7));
                cursor.moveToNext();

                addonPurchaseHistoryList.add(addonPurchaseHistory);
            }
        }
        // Reached on both the empty and non-empty paths; no match returns an empty list, never
        // null.
        cursor.close();
        this.close();
        return addonPurchaseHistoryList;
    }

    public void saveAddonPurchaseHistory(AddonPurchaseHistory purchase) {
        addAddonPurchaseHistory(purchase);
    }
}
