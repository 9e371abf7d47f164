/*
 * Writes a database file at the app's database path that holds only an id and email customer table
 * and is stamped one version below DATABASE_VERSION. It then opens that file through
 * DatabaseOpenHelper and checks that the customer table gained both customer-id columns and that
 * the isNewDatabase flag reads true through Global. The old handle is closed before the helper
 * opens the same path.
 */
package com.zaltatix.selfcare.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.DatabaseOpenHelper;
import com.zaltatix.selfcare.classes.utility.database.TablesColumnsNameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The app's database, through the SQLCipher stand-in, on a device that has an older version of it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {
    @Test
    public void upgradeAddsTheCustomerIdColumnsAndFlagsTheNewDatabase() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath(TablesColumnsNameHelper.DATABASE_NAME).getPath();
        // The databases directory need not exist yet in the test application, and opening a file
        // inside it fails without it.
        new java.io.File(path).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE customer(id INTEGER PRIMARY KEY AUTOINCREMENT, email TEXT)");
        // One below the current version, so opening the file is an upgrade by exactly one step.
        old.setVersion(TablesColumnsNameHelper.DATABASE_VERSION - 1);
        old.close();

        // Set before the helper is built, so Global has the test application as its context during
        // the upgrade and the final flag check.
        Global.currentContext = RuntimeEnvironment.getApplication();
        DatabaseOpenHelper helper = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        // The first database request is what runs the helper's open and upgrade; limit 1 on an
        // empty table still yields the column names.
        Cursor cursor = helper.getWritableDatabase("").rawQuery("select * from customer limit 1", null);
        List<String> columns = Arrays.asList(cursor.getColumnNames());
        cursor.close();
        helper.close();

        assertTrue(columns.contains(TablesColumnsNameHelper.CUSTOMER_ID_NUMBER));
        assertTrue(columns.contains(TablesColumnsNameHelper.CUSTOMER_ID_TYPE));
        assertTrue(Global.getBooleanValue("isNewDatabase"));
    }
}
