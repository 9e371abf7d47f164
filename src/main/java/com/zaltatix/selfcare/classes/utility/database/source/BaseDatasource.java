/*
 * Gives each data source a database handle and an open helper, plus methods that empty whole
 * tables. open loads SQLCipher's native libraries and reuses the handle while it is still open;
 * otherwise it asks the helper for a writable database. close shuts the helper, which closes that
 * handle. Each clear method wraps its delete in its own open and close, so calling one ends any
 * connection the caller had opened.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.DatabaseOpenHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class BaseDatasource {
    public SQLiteDatabase database;
    public DatabaseOpenHelper dbHelper;


    /**
     * Leaves dbHelper null; open and close need the context constructor to have run.
     */
    public BaseDatasource () { }

    public BaseDatasource(Context context) {
        dbHelper = new DatabaseOpenHelper(context);
    }

    public void open() {
        // Uses Global.currentContext rather than the context given to the constructor, so that
        // global must be set before the first open.
        SQLiteDatabase.loadLibs(Global.currentContext);

        // After close the handle reports not open, so the next open fetches a fresh one from the
        // helper.
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase("");
        }
    }

    public void close() { dbHelper.close(); }

    public void clearAuthTable () {
        this.open();
        // A null where clause deletes every row in the table.
        database.delete("auth", null, null);
        this.close();
    }

    public void clearCustomerDetailsTable () {
        this.open();
        database.delete("customer", null, null);
        this.close();
    }

    public void clearChangePlanTicketListStatusTable () {
        this.open();
        database.delete("changePlanTicketStatus", null, null);
        this.close();
    }


    public void clearBillHistoryTable () {
        this.open();
        database.delete("billHistory", null, null);
        this.close();
    }


    public void clearAddonPurchaseHistoryTable () {
        this.open();
        database.delete("addonPurchaseHistory", null, null);
        this.close();
    }

    public void clearDCBPurchaseHistoryTable () {
        this.open();
        database.delete("dcbPurchaseHistory", null, null);
        this.close();
    }

    public void clearOutstandingBalanceTable () {
        this.open();
        database.delete("oustandingBalance", null, null);
        this.close();
    }

    public void clearSubscribedAddOnBalanceTable () {
        this.open();
        database.delete("subscribedAddOnBalance", null, null);
        this.close();
    }

    public void clearSimDetailsTable () {
        this.open();
        database.delete("simdetails", null, null);
        this.close();
    }

    public void clearCreditLimitInfoTable () {
        this.open();
        database.delete("creditLimitInfo", null, null);
        this.close();
    }

    public void clearCreditUnbilledBalanceTable () {
        this.open();
        database.delete("creditUnbilledBalance", null, null);
        this.close();
    }

}
