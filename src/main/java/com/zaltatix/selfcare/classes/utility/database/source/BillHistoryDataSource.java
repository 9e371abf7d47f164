/*
 * Caches bill records per account in the billHistory table and reads them back as BillDetail
 * objects. Each bill is flattened into sixteen text columns plus its list of latest payment
 * details, which Gson serialises to a JSON string in one more column. Every public method opens
 * and closes the database on its own. Saving only inserts, so refreshing an account means deleting
 * its rows first.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryDataSource extends BaseDatasource {
    public static final String TAG = "BillHistoryDS";

    public BillHistoryDataSource (Context context) { super(context); }

    /**
     * Seventeen values are written and the id is left to the database. This matches the read side:
     * the id at column 0 plus seventeen strings in columns 1 to 17. Adding a field means changing
     * both sides and the table in the same column order.
     */
    private ContentValues contentValues(BillDetail bd) {
        ContentValues values = new ContentValues();

        values.put("gstAmt", bd.getGstAmt());
        values.put("acctCode", bd.getAcctCode());
        values.put("gstBaseAmt", bd.getGstBaseAmt());
        values.put("adjustmentAmt", bd.getAdjustmentAmt());
        values.put("billDate", bd.getBillDate());
        values.put("billNumber", bd.getBillNumber());
        values.put("billStatus", bd.getBillStatus());
        values.put("billingCycle", bd.getBillingCycle());
        values.put("currentChargeAmt", bd.getCurrentChargeAmt());
        values.put("dueDate", bd.getDueDate());
        values.put("paymentAmt", bd.getPaymentAmt());
        values.put("previousBalAmt", bd.getPreviousBalAmt());
        values.put("rebateAmt", bd.getRebateAmt());
        values.put("roundingAmount", bd.getRoundingAmount());
        values.put("totalAmt", bd.getTotalAmt());
        values.put("totalPayment", bd.getTotalPayment());
        // The list becomes JSON text; reading back returns that text unchanged as one of the
        // strings passed to BillDetail, and nothing here parses it.
        values.put("latestPaymentDetail", new Gson().toJson(bd.getLatestPaymentDetailList()));

        return values;
    }

    private void addBillHistory(BillDetail bd) {
        this.open();
        ContentValues values = contentValues(bd);
        database.insert("billHistory", null, values);
        this.close();
    }

    public void deleteBillHistoryByAcctCode (String accountCode) {
        this.open();
        // Matches exactly, while getSavedBillHistory uses LIKE, so the two can disagree for codes
        // that differ only in ASCII case or that contain % or _.
        database.delete ("billHistory", "acctCode = ?", new String[] {String.valueOf(accountCode)});
        this.close();

    }

    public List<BillDetail> getSavedBillHistory(String acctCode) {
        this.open();
        List<BillDetail> billDetailList = new ArrayList<BillDetail>();
        String selectQuery = "SELECT  * FROM billHistory WHERE acctCode LIKE ?";

        Cursor cursor = database.rawQuery(selectQuery, new String[] {String.valueOf(acctCode)});

        Global.debugLogger(TAG, "no of searched bill detail based on acctCode: " + cursor.getCount());

        // No rows gives an empty list, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BillDetail billDetail = new BillDetail(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(15),
                        cursor.getString(16),
                        cursor.getString(17));
                // Advancing after the constructor call is safe, because every value has already
                // been copied out of the current row.
                cursor.moveToNext();

                billDetailList.add(billDetail);
            }
        }
        cursor.close();
        this.close();
        return billDetailList;
    }

    public void saveBillHistory(BillDetail billDetail) {
        // Calling this twice with the same bill stores two rows.
        addBillHistory(billDetail);
    }
}
