/*
 * Maps CustomerDetails objects to rows of the customer table in a SQLCipher database and back.
 * contentValues writes named columns and fromCursor reads them back by position. Every public
 * method opens the database through BaseDatasource, runs one statement or query and closes it
 * again, so no connection stays open between calls. saveCustomerDetails builds an upsert from
 * getCustomerDetail followed by either addCustomerDetails or updateCustomerDetails, which means
 * two open and close cycles per save.
 */
package com.zaltatix.selfcare.classes.utility.database.source;

import android.content.ContentValues;
import android.content.Context;

import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

/**
 * Stores customer details keyed by customerObjectId in the customer table. save replaces the row
 * of the same customer rather than adding another. The billing address and account list are kept
 * as JSON text.
 */
public class CustomerDetailsDatasource extends BaseDatasource {

    public static String TAG = "CustomerDetailsDatasource";

    public CustomerDetailsDatasource(Context context) {
        super(context);
    }

    /**
     * id is left out so inserts get a table-assigned id and updates never change it.
     */
    private ContentValues contentValues(CustomerDetails customerDetails) {
        ContentValues values = new ContentValues();

        values.put("customerObjectId", customerDetails.getCustomerObjectId());
        values.put("email", customerDetails.getEmail());
        values.put("password", customerDetails.getPassword());
        values.put("gender", customerDetails.getGender());
        values.put("nationality", customerDetails.getNationality());
        values.put("preferredLanguage", customerDetails.getPreferredLanguage());
        values.put("dateOfBirth", customerDetails.getDateOfBirth());
        values.put("fullName", customerDetails.getFullName());
        values.put("displayName", customerDetails.getDisplayName());
        values.put("acctFlag", customerDetails.getAcctFlag());
        values.put("contactNumber", customerDetails.getContactNumber());
        // toString is called directly on the billing address and the account list, so a null value
        // for either throws here before anything is written.
        values.put("billingAddress", customerDetails.getBillingAddress().toString());
        values.put("itemizeBill", customerDetails.getItemizeBill());
        values.put("webenowFlag", customerDetails.getWebenowFlag());
        values.put("custType", customerDetails.getCustType());
        values.put("accountNoList", customerDetails.getAccountNoList().toString());
        values.put("profilePicture", customerDetails.getProfilePicture());
        values.put("custIdNo", customerDetails.getCustIdNo());
        values.put("custIdType", customerDetails.getCustIdType());

        return values;
    }

    /**
     * Position 0 is the int id, and 1 to 19 are the string columns in table order, which must
     * line up with what contentValues writes.
     */
    private CustomerDetails fromCursor(Cursor cursor) {
        return new CustomerDetails(
                cursor.getInt(0),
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
                cursor.getString(17),
                cursor.getString(18),
                cursor.getString(19));
    }

    public void addCustomerDetails(CustomerDetails customerDetails) {
        this.open();
        // The row id that insert returns is not kept, so the passed object's id stays as it was.
        database.insert("customer", null, contentValues(customerDetails));
        this.close();
    }

    public List<CustomerDetails> getAllCustomers() {
        this.open();
        List<CustomerDetails> customers = new ArrayList<>();
        // SELECT * returns the columns in table order, which is what fromCursor relies on.
        Cursor cursor = database.rawQuery("SELECT * FROM customer", null);
        // With no rows the loop is skipped and an empty list is returned, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                customers.add(fromCursor(cursor));
                cursor.moveToNext();
            }
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        this.close();
        return customers;
    }

    /**
     * Returns the row of the given customerObjectId, or null when there is none.
     */
    public CustomerDetails getCustomerDetail(String customerObjectId) {
        this.open();
        CustomerDetails customerDetails = null;
        // String.valueOf turns a null id into the text "null", so a null id searches for that
        // literal value instead of failing.
        Cursor cursor = database.rawQuery("SELECT * FROM customer WHERE customerObjectId = ?", new String[]{String.valueOf(customerObjectId)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first matching row is read; any further rows with the same customerObjectId
            // are ignored.
            customerDetails = fromCursor(cursor);
        }
        cursor.close();
        this.close();
        return customerDetails;
    }

    public void saveCustomerDetails(CustomerDetails customerDetails) {
        // getCustomerDetail opens and closes the database on its own before add or update opens it
        // again.
        CustomerDetails stored = getCustomerDetail(customerDetails.getCustomerObjectId());
        if (stored != null) {
            // The update selects by id, so the stored id is copied over.
            customerDetails.setId(stored.getId());
            this.updateCustomerDetails(customerDetails);
        } else {
            this.addCustomerDetails(customerDetails);
        }
    }

    /**
     * Every column from contentValues is overwritten, customerObjectId included. A direct caller
     * must set the stored id, or no row matches.
     */
    public void updateCustomerDetails(CustomerDetails customerDetails) {
        this.open();
        database.update("customer", contentValues(customerDetails), "id = ?", new String[]{String.valueOf(customerDetails.getId())});
        this.close();
    }
}
