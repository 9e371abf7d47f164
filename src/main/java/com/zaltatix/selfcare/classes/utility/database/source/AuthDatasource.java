/*
 * Persists authentication token rows in the auth table through BaseDatasource. saveAuth empties
 * the table and then inserts, so a save replaces whatever rows were there with the one given.
 * getAllAuth returns every stored row as an AuthEntity list.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.zaltatix.selfcare.classes.utility.database.model.AuthEntity;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class AuthDatasource extends BaseDatasource {

    public AuthDatasource (Context context) { super(context); }

    /**
     * The id column is not written. The reader takes column 0 as that id and columns 1 to 3 as
     * text, so the table's column order decides which value reaches which AuthEntity argument.
     */
    private ContentValues contentValues(AuthEntity auth) {
        ContentValues values = new ContentValues();

        values.put("token", auth.getToken());
        values.put("expiryDate", auth.getExpiryDate());
        values.put("refreshToken", auth.getRefreshToken());

        return values;
    }

    private Cursor queryDb(String query) {
        return database.rawQuery(query, null);
    }

    public void addAuth(AuthEntity auth) {
        this.open();
        ContentValues values = contentValues(auth);

        database.insert("auth", null, values);
        this.close();
    }

    public List<AuthEntity> getAllAuth() {
        this.open();
        List<AuthEntity> authList = new ArrayList<AuthEntity>();
        String selectQuery = "SELECT  * FROM auth";
        Cursor cursor = database.rawQuery(selectQuery, null);
        // An empty table yields an empty list rather than null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AuthEntity auth = new AuthEntity(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));

                cursor.moveToNext();
                authList.add(auth);
            }
        }
        cursor.close();
        // Left open: the token is also read on the request queue's thread (ApiJsonRequest), and a
        // close here could close the handle under a read on another thread.
        return authList;
    }

    public void saveAuth(AuthEntity auth) {
        // Clearing and inserting each open and close the database themselves, so they run as two
        // separate steps, and a reader running between them sees an empty table.
        this.clearAuthTable();
        this.addAuth(auth);
    }

}
