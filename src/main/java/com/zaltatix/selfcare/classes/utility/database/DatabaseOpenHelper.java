/*
 * Creates and migrates the app's SQLCipher database using the names and CREATE statements from
 * TablesColumnsNameHelper. On first creation, onCreate runs every table builder. On an upgrade,
 * onUpgrade sets a saved flag and then patches the customer table. The patch reads the table's
 * live column names through getColumns and adds only the identity columns that are absent.
 */
package com.zaltatix.selfcare.classes.utility.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import static com.zaltatix.selfcare.classes.utility.database.TablesColumnsNameHelper.*;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = "DatabaseOpenHelper";

    // Constructor to initialize the SQLiteOpenHelper class and pass on database name and version. Need to pass
    // the name of database file and version.
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creating customer table in database.
        db.execSQL(createCustomerDetailsTable());
        // Every builder uses CREATE TABLE IF NOT EXISTS and none references another table, so
        // their order is free and a repeat run leaves existing tables alone.
        db.execSQL(createSimDetailsTable());
        db.execSQL(createCreditLimitInfoTable());
        db.execSQL(createBillHistoryTable());
        db.execSQL(createAddonPurchaseHistoryTable());
        db.execSQL(createDCBPurchaseHistoryTable());
        db.execSQL(createOutstandingBalanceTable());
        db.execSQL(createCreditUnbilledBalance());
        db.execSQL(createSubscribedAddOnTable());
        db.execSQL(createAuthTable());
        db.execSQL(createChangePlanTicketListStatus());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {
        if(old_version < new_version) {
            Global.debugLogger(TAG, "old version is < than new version");
            Global.saveBoolean("isNewDatabase", true);
        }
        // This runs on every upgrade, whatever the versions, which works because the method adds
        // only columns that are absent.
        alterCustomerDetailsTable(db);
    }

    private void alterCustomerDetailsTable(SQLiteDatabase db) {
        boolean isCustIdNoExists = false;
        boolean isCustIdTypeExists = false;
        List<String> columns = getColumns(db);

        if (columns != null && columns.size() > 0) {
            for (String col : columns) {
                if (col.equalsIgnoreCase(CUSTOMER_ID_NUMBER)) {
                    isCustIdNoExists = true;
                }
                if (col.equalsIgnoreCase(CUSTOMER_ID_TYPE)) {
                    isCustIdTypeExists = true;
                }
            }
        }

        // SQLite rejects ADD COLUMN for a name the table already has, hence the checks; on a fresh
        // install both columns come from the CREATE statement and nothing is altered.
        if (!isCustIdNoExists) {
            db.execSQL("ALTER TABLE " + TABLE_CUSTOMER_DETAILS + " ADD COLUMN " + CUSTOMER_ID_NUMBER + " TEXT");
        }

        if (!isCustIdTypeExists) {
            db.execSQL("ALTER TABLE " + TABLE_CUSTOMER_DETAILS + " ADD COLUMN " + CUSTOMER_ID_TYPE + " TEXT");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private List<String> getColumns(SQLiteDatabase db) {
        List<String> columns = null;
        try {
            // The column names come from the shape of the result, so they are returned even when
            // the table holds no rows; LIMIT 1 keeps the read small.
            try (Cursor c = db.rawQuery("select * from " + TABLE_CUSTOMER_DETAILS + " limit 1", null)) {
                if (c != null) {
                    columns = new ArrayList<>(Arrays.asList(c.getColumnNames()));
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        // If the query throws, this stays null, and the caller then treats both identity columns
        // as absent.
        return columns;
    }
}
