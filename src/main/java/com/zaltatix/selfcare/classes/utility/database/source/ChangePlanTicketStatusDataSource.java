/*
 * Keeps one ticket-status record per account number in changePlanTicketStatus, with the ticket
 * collection stored as Gson JSON text. saveChangePlanTicketListStatus acts as an upsert. It looks
 * the account up, and when the account numbers match it copies the stored row id into the incoming
 * entity and updates by that id; otherwise it inserts. Each step opens and closes the database
 * itself, so a save runs as separate lookup and write operations.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.zaltatix.selfcare.classes.utility.database.model.ChangePlanTicketListStatusEntity;

import net.sqlcipher.Cursor;

public class ChangePlanTicketStatusDataSource extends BaseDatasource {

    public ChangePlanTicketStatusDataSource (Context context) { super(context); }

    /**
     * The id is not written here; the update finds the row through the id set on the entity.
     */
    private ContentValues contentValues(ChangePlanTicketListStatusEntity changePlanTicketListStatus) {
        ContentValues values = new ContentValues();

        values.put("accountNumber", changePlanTicketListStatus.getAccountNumber());
        values.put("isValid", changePlanTicketListStatus.getIsValid());
        values.put("collection", new Gson().toJson(changePlanTicketListStatus.getCollection()));

        return values;
    }

    private Cursor queryDb(String query, String[] args) {
        return database.rawQuery(query, args);
    }

    public void addChangePlanTicketListStatus(ChangePlanTicketListStatusEntity changePlanTicketListStatus) {
        this.open();
        ContentValues values = contentValues(changePlanTicketListStatus);
        database.insert("changePlanTicketStatus", null, values);
        this.close();
    }

    public ChangePlanTicketListStatusEntity getChangePlanTicketListStatus(String accountNumber) {
        this.open();
        // Matches with LIKE, so a number differing only in ASCII case, or one containing % or _,
        // still finds rows.
        String selectQuery = "SELECT * FROM changePlanTicketStatus WHERE accountNumber LIKE ?";

        Cursor cursor = this.queryDb(selectQuery, new String[] {String.valueOf(accountNumber)});

        if (cursor.getCount() > 0) {
            // Only the first matching row is read; any further matches are ignored.
            cursor.moveToFirst();

            ChangePlanTicketListStatusEntity changePlanTicketListStatusEntity = new ChangePlanTicketListStatusEntity(cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));
            cursor.close();
            this.close();
            return changePlanTicketListStatusEntity;
        } else {
            cursor.close();
            this.close();
            return null;
        }
    }

    public void saveChangePlanTicketListStatus(ChangePlanTicketListStatusEntity ticketStatus) {
        ChangePlanTicketListStatusEntity stored = getChangePlanTicketListStatus(ticketStatus.getAccountNumber());

        if (stored != null) {
            // Guards against a LIKE hit that is not an exact match. Example: saving "ab" when "AB"
            // is stored finds that row, equals fails, and a second row is inserted for "ab".
            if (ticketStatus.getAccountNumber().equals(stored.getAccountNumber())) {
                // Without the copied id, the update's "id = ?" clause would target whatever id the
                // incoming entity already carries.
                ticketStatus.setId(stored.getId());
                this.updateChangePlanTicketListStatus(ticketStatus);
            } else {
                this.addChangePlanTicketListStatus(ticketStatus);
            }
        } else {
            this.addChangePlanTicketListStatus(ticketStatus);
        }
    }

    public void updateChangePlanTicketListStatus(ChangePlanTicketListStatusEntity ticketStatus) {
        this.open();
        ContentValues values = contentValues(ticketStatus);
        // If the id is not in the table, no row matches, and the update changes nothing and
        // inserts nothing.
        database.update("changePlanTicketStatus", values, "id = ?",
                new String[] {String.valueOf(ticketStatus.getId())});
        this.close();
    }
}
