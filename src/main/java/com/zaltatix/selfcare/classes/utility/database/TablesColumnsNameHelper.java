/*
 * Holds the database file name and version, every table and column name, and static builders that
 * each return one CREATE TABLE statement. DatabaseOpenHelper imports all of these statically and
 * runs each builder in onCreate. It uses the customer column names again when it adds missing
 * columns during an upgrade. Each builder joins a table name, an INTEGER PRIMARY KEY AUTOINCREMENT
 * id and a run of TEXT columns in a fixed order, then returns the string without touching a
 * database. No state is kept between calls.
 */
package com.zaltatix.selfcare.classes.utility.database;

/**
 * Raising DATABASE_VERSION is what makes the open helper call onUpgrade on existing installs.
 * Changing a table name's value makes the next CREATE build an empty table under the new name,
 * while old rows stay under the old one.
 */
public class TablesColumnsNameHelper {
    // Database Version
    public static final int DATABASE_VERSION = 3;
    // Database Name
    public static final String DATABASE_NAME = "baseDataManager.db";

    // Customer table
    public static final String TABLE_CUSTOMER_DETAILS = "customer";
    // SIM details table
    public static final String TABLE_SIM_DETAILS = "simdetails";
    // Credit Limit Info table
    public static final String TABLE_CREDIT_LIMIT_INFO = "creditLimitInfo";
    // Bill History table
    public static final String TABLE_BILL_HISTORY = "billHistory";
    // Add on purchase history table
    public static final String TABLE_ADDON_PURCHASE_HISTORY = "addonPurchaseHistory";
    // DCB purchase history table
    public static final String TABLE_DCB_PURCHASE_HISTORY = "dcbPurchaseHistory";
    // Outstanding balance table
    public static final String TABLE_OUTSTANDING_BALANCE = "oustandingBalance";
    // Credit Unbilled Balance table
    public static final String TABLE_CREDIT_UNBILLED_BALANCE = "creditUnbilledBalance";
    // Subscribed AddOn table
    public static final String TABLE_SUBSCRIBED_ADDON_BALANCE = "subscribedAddOnBalance";
    // Auth table
    public static final String TABLE_AUTH = "auth";
    // Change Plan ticket status table
    public static final String TABLE_CHANGE_PLAN_TICKET_LIST_STATUS = "changePlanTicketStatus";

    // Customer Table Columns names
    public static final String CUSTOMER_ID = "id";
    public static final String CUSTOMER_OBJECT_ID = "customerObjectId";
    public static final String CUSTOMER_EMAIL = "email";
    public static final String CUSTOMER_PASSWORD = "password";
    public static final String CUSTOMER_GENDER = "gender";
    public static final String CUSTOMER_NATIONALITY = "nationality";
    public static final String CUSTOMER_PREFERRED_LANGUAGE = "preferredLanguage";
    public static final String CUSTOMER_DATE_OF_BIRTH = "dateOfBirth";
    public static final String CUSTOMER_FULLNAME = "fullName";
    public static final String CUSTOMER_DISPLAY_NAME = "displayName";
    public static final String CUSTOMER_ACCT_FLAG = "acctFlag";
    public static final String CUSTOMER_CONTACT_NUMBER = "contactNumber";
    public static final String CUSTOMER_BILLING_ADDRESS = "billingAddress";
    public static final String CUSTOMER_ITEMIZE_BILL = "itemizeBill";
    public static final String CUSTOMER_WEBE_NOW_FLAG = "webenowFlag";
    public static final String CUSTOMER_CUST_TYPE = "custType";
    /**
     * This holds a whole list in one TEXT cell, so the writer must turn the list into a single
     * string and the reader must parse it back.
     */
    public static final String CUSTOMER_ACCOUNT_NO_LIST = "accountNoList";
    public static final String CUSTOMER_PROFILE_PICTURE = "profilePicture";
    /**
     * This and CUSTOMER_ID_TYPE are the columns DatabaseOpenHelper looks for, ignoring case, and
     * adds on upgrade. If either value is renamed, an old install gains a second, empty column
     * rather than reusing the existing one.
     */
    public static final String CUSTOMER_ID_NUMBER = "custIdNo";
    public static final String CUSTOMER_ID_TYPE = "custIdType";

    // SIM details columns names
    public static final String SIM_DETAILS_ID = "id";
    public static final String SIM_DETAILS_ICCID = "iccid";
    public static final String SIM_DETAILS_IMSI = "imsi";
    public static final String SIM_DETAILS_IMSI2 = "imsi2";
    public static final String SIM_DETAILS_PIN1 = "pin1";
    public static final String SIM_DETAILS_PIN2 = "pin2";
    public static final String SIM_DETAILS_PUK1 = "puk1";
    public static final String SIM_DETAILS_PUK2 = "puk2";
    public static final String SIM_DETAILS_ACCOUNT_NO = "accountNo";
    public static final String SIM_DETAILS_MSISDN = "msisdn";

    // Credit Limit Info columns names
    public static final String CLINFO_ID = "id";
    /**
     * The table has both an autoincrement id and this separate TEXT column, so a lookup by this
     * value does not go through the primary key.
     */
    public static final String CREDIT_LIMIT_ID = "creditLimitId";
    public static final String CREDIT_LIMIT_DEPOSIT_AMOUNT = "creditLimitDepositAmount";
    public static final String CREDIT_LIMIT_UPGRADE_AMOUNT = "creditLimitUpgradeAmount";

    // Bill History columns names
    public static final String BILL_ID = "id";
    public static final String BILL_DETAIL_ACCOUNT_CODE = "acctCode";
    /**
     * Amounts are TEXT columns, so ORDER BY or comparisons in SQL work on characters: "10.00"
     * sorts before "9.50". Numeric order needs a CAST or work in Java.
     */
    public static final String GST_AMT = "gstAmt";
    public static final String GST_BASE_AMT = "gstBaseAmt";
    public static final String ADJUSTMENT_AMT = "adjustmentAmt";
    /**
     * Dates are TEXT as well, so they sort in time order only if every writer uses one fixed-width
     * format with the year first.
     */
    public static final String DUE_DATE = "dueDate";
    public static final String BILL_NUMBER = "billNumber";
    public static final String BILL_STATUS = "billStatus";
    public static final String BILLING_CYCLE = "billingCycle";
    public static final String BILL_DATE = "billDate";
    public static final String CURRENT_CHARGE_AMT = "currentChargeAmt";
    public static final String PAYMENT_AMT = "paymentAmt";
    public static final String PREVIOUS_BAL_AMT = "previousBalAmt";
    public static final String REBATE_AMT = "rebateAmt";
    public static final String ROUNDING_AMT = "roundingAmount";
    public static final String TOTAL_AMT = "totalAmt";
    public static final String TOTAL_PAYMENT = "totalPayment";
    public static final String LATEST_PAYMENT_DETAIL = "latestPaymentDetail";

    // Addon Purchase columns names
    public static final String ADDON_PURCHASE_HISTORY_ID = "id";
    public static final String ADDON_PURCHASE_HISTORY_ACCOUNT_CODE = "acctCode";
    public static final String ADDON_PURCHASE_HISTORY_MSISDN = "msisdn";
    public static final String IPP_NAME = "ippName";
    public static final String PRICE = "price";
    public static final String PURCHASE_CHANNEL = "purchaseChannel";
    public static final String ORIGINAL_PURCHASE_DATE = "originalPurchaseDate";
    /**
     * The stored column name is "purchaseDatetime", not the constant's name, so raw SQL must use
     * the value.
     */
    public static final String PURCHASE_DATE = "purchaseDatetime";

    // DCB Purchase columns names
    public static final String DCB_PURCHASE_HISTORY_ID = "id";
    public static final String DCB_PURCHASE_HISTORY_ACCOUNT_CODE = "acctCode";
    /**
     * Values such as "id", "msisdn", "acctCode", "accountNumber" and "purchaseChannel" repeat
     * across tables. That is allowed because each belongs to its own table, but a query that joins
     * two of these tables must qualify them.
     */
    public static final String DCB_MSISDN = "msisdn";
    public static final String DCB_CHARGE_DATE = "chargeDate";
    public static final String DCB_CHARGE_AMOUNT = "chargeAmount";
    public static final String DCB_CHARGE_ITEM_CODE = "chargeItemCode";
    public static final String DCB_CHARGE_DESC = "chargeDescription";
    public static final String DCB_PURCHASE_CHANNEL = "purchaseChannel";
    public static final String DCB_TRANSACTION_SN = "transactionSN";
    public static final String DCB_OTC_TYPE = "otcType";

    // Outstanding Balance columns names
    public static final String OUTSTANDING_BALANCE_ID = "id";
    public static final String OUTSTANDING_BALANCE_ACCOUNT_NUMBER = "accountNumber";
    public static final String OUTSTANDING_BALANCE = "balance";
    public static final String OUTSTANDING_BALANCE_BILL = "bill";

    // Credit Unbilled Balance columns names
    public static final String CREDIT_UNBILLED_ID = "id";
    public static final String CREDIT_UNBILLED_ACCOUNT_NUMBER = "accountNumber";
    public static final String CREDIT_UNBILLED_TOTAL_CREDIT_LIMIT = "totalCreditLimit";
    public static final String CREDIT_UNBILLED_DEPOSIT_VALUE = "depositValue";
    public static final String CREDIT_UNBILLED_CREDIT_LIMIT_USED = "creditLimitUsed";
    public static final String CREDIT_UNBILLED_CREDIT_LIMIT_LEFT = "creditLimitLeft";
    public static final String CREDIT_UNBILLED_TOTAL_UNBILLED_AMT = "totalUnbilledAmount";
    /**
     * Like accountNoList, this is a whole list kept in one TEXT cell.
     */
    public static final String CREDIT_UNBILLED_UNBILLED_LINES_LIST = "unbilledLinesList";

    // Subscribed AddOn columns names
    public static final String SUBSCRIBED_ADDON_ID = "id";
    public static final String SUBSCRIBED_ADDON_MSISDN = "msisdn";
    /**
     * Both list columns sit in a row found by msisdn. No UNIQUE constraint is set on msisdn, so
     * several rows for one number can coexist.
     */
    public static final String SUBSCRIBED_ADDON_BALANCE_LIST = "addOnBalanceList";
    public static final String SUBSCRIBED_ADDON_ADDON_LIST = "subscribedAddOns";

    // Auth columns names
    public static final String AUTH_ID = "id";
    public static final String AUTH_TOKEN = "token";
    public static final String AUTH_EXPIRY_DATE = "expiryDate";
    public static final String AUTH_REFRESH_TOKEN = "refreshToken";

    // Change Plan ticket list status columns names
    public static final String CP_ID = "id";
    public static final String CP_ACCOUNT_NUMBER = "accountNumber";
    /**
     * This stores text, not a boolean, so a read must compare against the exact string the writer
     * used.
     */
    public static final String CP_IS_VALID = "isValid";
    public static final String CP_COLLECTION = "collection";

    /**
     * Builds 20 columns, with id at index 0 and custIdType at index 19. ADD COLUMN also appends at
     * the end, so on an upgraded table the two identity columns come last as well.
     */
    public static String createCustomerDetailsTable() {
        // IF NOT EXISTS means an existing customer table keeps its old column set; edits to this
        // list reach old installs only through an ALTER in onUpgrade.
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_CUSTOMER_DETAILS + "("
                + CUSTOMER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + CUSTOMER_OBJECT_ID + " TEXT"
                + "," + CUSTOMER_EMAIL + " TEXT"
                + "," + CUSTOMER_PASSWORD + " TEXT"
                + "," + CUSTOMER_GENDER + " TEXT"
                + "," + CUSTOMER_NATIONALITY + " TEXT"
                + "," + CUSTOMER_PREFERRED_LANGUAGE + " TEXT"
                + "," + CUSTOMER_DATE_OF_BIRTH + " TEXT"
                + "," + CUSTOMER_FULLNAME + " TEXT"
                + "," + CUSTOMER_DISPLAY_NAME + " TEXT"
                + "," + CUSTOMER_ACCT_FLAG + " TEXT"
                + "," + CUSTOMER_CONTACT_NUMBER + " TEXT"
                + "," + CUSTOMER_BILLING_ADDRESS + " TEXT"
                + "," + CUSTOMER_ITEMIZE_BILL + " TEXT"
                + "," + CUSTOMER_WEBE_NOW_FLAG + " TEXT"
                + "," + CUSTOMER_CUST_TYPE + " TEXT"
                + "," + CUSTOMER_ACCOUNT_NO_LIST + " TEXT"
                + "," + CUSTOMER_PROFILE_PICTURE + " TEXT"
                + "," + CUSTOMER_ID_NUMBER + " TEXT"
                + "," + CUSTOMER_ID_TYPE + " TEXT"
                + ")";

        return query;
    }

    /**
     * PIN and PUK values are kept as TEXT, which keeps leading zeros: "0123" stays "0123", where
     * an INTEGER column would hold 123.
     */
    public static String createSimDetailsTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_SIM_DETAILS + "("
                + SIM_DETAILS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + SIM_DETAILS_ICCID + " TEXT"
                + "," + SIM_DETAILS_IMSI + " TEXT"
                + "," + SIM_DETAILS_IMSI2 + " TEXT"
                + "," + SIM_DETAILS_PIN1 + " TEXT"
                + "," + SIM_DETAILS_PIN2 + " TEXT"
                + "," + SIM_DETAILS_PUK1 + " TEXT"
                + "," + SIM_DETAILS_PUK2 + " TEXT"
                + "," + SIM_DETAILS_ACCOUNT_NO + " TEXT"
                + "," + SIM_DETAILS_MSISDN + " TEXT"
                + ")";

        return query;
    }

    public static String createCreditLimitInfoTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_CREDIT_LIMIT_INFO + "("
                + CLINFO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + CREDIT_LIMIT_ID + " TEXT"
                + "," + CREDIT_LIMIT_DEPOSIT_AMOUNT + " TEXT"
                + "," + CREDIT_LIMIT_UPGRADE_AMOUNT + " TEXT"
                + ")";

        return query;
    }

    /**
     * Column order here differs from the constant order above. billDate is at index 5, before
     * billNumber, and dueDate follows currentChargeAmt at index 10, so positional cursor reads
     * after SELECT * must follow this string.
     */
    public static String createBillHistoryTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_BILL_HISTORY + "("
                + BILL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + BILL_DETAIL_ACCOUNT_CODE + " TEXT"
                + "," + GST_AMT + " TEXT"
                + "," + GST_BASE_AMT + " TEXT"
                + "," + ADJUSTMENT_AMT + " TEXT"
                + "," + BILL_DATE + " TEXT"
                + "," + BILL_NUMBER + " TEXT"
                + "," + BILL_STATUS + " TEXT"
                + "," + BILLING_CYCLE + " TEXT"
                + "," + CURRENT_CHARGE_AMT + " TEXT"
                + "," + DUE_DATE + " TEXT"
                + "," + PAYMENT_AMT + " TEXT"
                + "," + PREVIOUS_BAL_AMT + " TEXT"
                + "," + REBATE_AMT + " TEXT"
                + "," + ROUNDING_AMT + " TEXT"
                + "," + TOTAL_AMT + " TEXT"
                + "," + TOTAL_PAYMENT + " TEXT"
                + "," + LATEST_PAYMENT_DETAIL + " TEXT"
                + ")";

        return query;
    }

    /**
     * Here purchaseDatetime sits at index 5, before originalPurchaseDate at 6 and purchaseChannel
     * at 7, again unlike the order the constants are declared in.
     */
    public static String createAddonPurchaseHistoryTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_ADDON_PURCHASE_HISTORY + "("
                + ADDON_PURCHASE_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + ADDON_PURCHASE_HISTORY_ACCOUNT_CODE + " TEXT"
                + "," + ADDON_PURCHASE_HISTORY_MSISDN + " TEXT"
                + "," + IPP_NAME + " TEXT"
                + "," + PRICE + " TEXT"
                + "," + PURCHASE_DATE + " TEXT"
                + "," + ORIGINAL_PURCHASE_DATE + " TEXT"
                + "," + PURCHASE_CHANNEL + " TEXT"
                + ")";

        return query;
    }

    /**
     * Builds id plus nine TEXT columns, in the same order as the constants are declared.
     */
    public static String createDCBPurchaseHistoryTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_DCB_PURCHASE_HISTORY + "("
                + DCB_PURCHASE_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + DCB_PURCHASE_HISTORY_ACCOUNT_CODE + " TEXT"
                + "," + DCB_MSISDN + " TEXT"
                + "," + DCB_CHARGE_DATE + " TEXT"
                + "," + DCB_CHARGE_AMOUNT + " TEXT"
                + "," + DCB_CHARGE_ITEM_CODE + " TEXT"
                + "," + DCB_CHARGE_DESC + " TEXT"
                + "," + DCB_PURCHASE_CHANNEL + " TEXT"
                + "," + DCB_TRANSACTION_SN + " TEXT"
                + "," + DCB_OTC_TYPE + " TEXT"
                + ")";

        return query;
    }

    /**
     * Rows are keyed only by the autoincrement id, and accountNumber has no UNIQUE constraint.
     * Saving a second balance for one account therefore adds a row rather than replacing one,
     * unless the writer deletes or updates first.
     */
    public static String createOutstandingBalanceTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_OUTSTANDING_BALANCE + "("
                + OUTSTANDING_BALANCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + OUTSTANDING_BALANCE_ACCOUNT_NUMBER + " TEXT"
                + "," + OUTSTANDING_BALANCE + " TEXT"
                + "," + OUTSTANDING_BALANCE_BILL + " TEXT"
                + ")";

        return query;
    }

    /**
     * Total, used and left credit are separate TEXT columns, so nothing in the schema keeps left
     * equal to total minus used.
     */
    public static String createCreditUnbilledBalance() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_CREDIT_UNBILLED_BALANCE + "("
                + CREDIT_UNBILLED_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + CREDIT_UNBILLED_ACCOUNT_NUMBER + " TEXT"
                + "," + CREDIT_UNBILLED_TOTAL_CREDIT_LIMIT + " TEXT"
                + "," + CREDIT_UNBILLED_DEPOSIT_VALUE + " TEXT"
                + "," + CREDIT_UNBILLED_CREDIT_LIMIT_USED + " TEXT"
                + "," + CREDIT_UNBILLED_CREDIT_LIMIT_LEFT + " TEXT"
                + "," + CREDIT_UNBILLED_TOTAL_UNBILLED_AMT + " TEXT"
                + "," + CREDIT_UNBILLED_UNBILLED_LINES_LIST + " TEXT"
                + ")";

        return query;
    }

    public static String createSubscribedAddOnTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_SUBSCRIBED_ADDON_BALANCE + "("
                + SUBSCRIBED_ADDON_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + SUBSCRIBED_ADDON_MSISDN + " TEXT"
                + "," + SUBSCRIBED_ADDON_BALANCE_LIST + " TEXT"
                + "," + SUBSCRIBED_ADDON_ADDON_LIST + " TEXT"
                + ")";

        return query;
    }

    /**
     * No column here is UNIQUE, so the schema does not limit the table to one token row; each
     * insert adds a row with a new id.
     */
    public static String createAuthTable() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_AUTH + "("
                + AUTH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + AUTH_TOKEN + " TEXT"
                + "," + AUTH_EXPIRY_DATE + " TEXT"
                + "," + AUTH_REFRESH_TOKEN + " TEXT"
                + ")";

        return query;
    }

    /**
     * Same shape as the auth builder: an id and three TEXT columns, with isValid held as text.
     */
    public static String createChangePlanTicketListStatus() {
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_CHANGE_PLAN_TICKET_LIST_STATUS + "("
                + CP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + CP_ACCOUNT_NUMBER + " TEXT"
                + "," + CP_IS_VALID + " TEXT"
                + "," + CP_COLLECTION + " TEXT"
                + ")";

        return query;
    }
}
