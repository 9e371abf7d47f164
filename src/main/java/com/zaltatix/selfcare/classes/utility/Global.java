/*
 * Holds shared static state and helpers used across the app: the current Context, per-API
 * token-refresh flags, UI flags, and helpers for formatting, validation, logout, file export and
 * permissions. Several flags pair a static field with a SharedPreferences key; the setter writes
 * both, and the getter returns the stored value when the key exists and otherwise falls back to
 * the field. notifyTokenIsRefreshed flips every token flag together, and clearAllCache resets
 * in-memory state, removes preferences except two keys and clears the local database tables. Many
 * helpers read currentContext, so setCurrentContext must run first, and several cast it to
 * Activity.
 */
package com.zaltatix.selfcare.classes.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.zaltatix.selfcare.BuildConfig;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.database.helper.AddonPurchaseHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.AuthHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.BillHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CreditLimitInfoHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CreditUnbilledBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.CustomerDetailsHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.DCBPurchaseHistoryHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.OutstandingBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.SimDetailsHelper;
import com.zaltatix.selfcare.classes.utility.database.helper.SubscribedAddOnBalanceHelper;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;

import unnamed.SaveCompleteRunnable;
import unnamed.LogoutRunnable;

/**
 * Common class for the global usage.
 * e.g Shared preferences, Storing Info in singleton object
 */

public class Global {
    public static final String kIs_Logout_Triggered = "isLogoutTriggered";
    public static final String ASSET_URL = "https://www.selfcare.example/profile_pictures/";

    /**
     * Shared by many static helpers here; executeLogout, hideInputSoftKey, createPDF and
     * checkWritePermission callers rely on it being an Activity, and clearAllCache and
     * convertDPtoInt need it non-null. The annotation only silences the lint warning about holding
     * a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context currentContext;

    /**
     * In-memory mirror of the "isLiveChatSessionAlive" preference; read it through
     * getLiveChatSession so a stored value takes precedence.
     */
    public static boolean liveChatSession;
    public static int mainPageCurrentPosition = 0;
    /**
     * Token-refresh flags, all set together by notifyTokenIsRefreshed. The customer-details, both
     * master-API and bill-history flags are also written to preferences; the others live only in
     * memory and start as false in a new process.
     */
    public static boolean isCustomerDetailsApiTokenRefreshed;
    public static boolean isMasterApiITokenRefreshed;
    public static boolean isMasterApiIITokenRefreshed;
    /**
     * The line and PUK fields only cache the last value read by their getters; their setters write
     * per-line preference keys and never assign these fields.
     */
    public static boolean isLineApiTokenRefreshed;
    public static boolean isPukTokenRefreshed;
    public static boolean isRetrieveServicesApiTokenRefreshed;
    public static boolean isSubscribeVasApiTokenRefreshed;
    public static boolean isPurchaseAddOnApiTokenRefreshed;
    public static boolean isSubscribeVasIrApiTokenRefreshed;
    public static boolean isCreditLimitApiTokenRefreshed;
    public static boolean isUpdateCreditLimitApiTokenRefreshed;
    public static boolean isBillHistoryApiTokenRefreshed;
    public static boolean isDcbPurchaseHistoryApiTokenRefreshed;
    public static boolean isAddOnPurchaseHistoryApiTokenRefreshed;
    public static boolean changePlanCreateTicketApiTokenRefreshed;
    public static boolean changePlanTicketStatusApiTokenRefreshed;

    public static final boolean isOfflineMode = false;

    public static WebServiceManager webServiceMngr;

    /**
     * Mirrored to the "tempEmail" preference by setTempEmail; getTempEmail prefers the stored
     * value.
     */
    public static String tempEmail = "";
    public static boolean checkboxHasChecked = true;

    public static String dynamicPackageId = "";
    public static FragmentContainerActivity.fragments drawerFragment;
    /**
     * Starts blocked, and clearAllCache sets it back to blocked.
     */
    public static boolean dashboardScrollingBlocked = true;

    public static boolean hasSelectedAccount = false;
    public static String productOfInterest;

    public static long mLastClickTime = 0; //used by preventMultipleClicks()

    public static Localization languageChoice;

    public static final String kGeneric_error = "isGenericError";

    public static FabricAnalytics getFabricAnalytics() {
        return FabricAnalytics.sharedInstance();
    }

    public static Context getCurrentContext() {
        return currentContext;
    }

    public static void setCurrentContext(Context context) {
        currentContext = context;
    }

    /**
     * Strips every non-digit, keeps at most 12 digits and inserts a dash wherever the template has
     * one before the next digit. Trace for "900101-14-5678": filtered is "900101145678"; at digit
     * 7 the template index is 6, a dash, so "-" is added and the index skips to 8; the same
     * happens at the template index 9, giving "900101-14-5678". A partial input such as "9001011"
     * gives "900101-1", and an empty one gives "". A null input throws NullPointerException.
     */
    public static String formatNRIC(String currentString) {
        String filtered = currentString.replaceAll("[^0-9]", "");
        String str = "######-##-####";
        StringBuilder builder = new StringBuilder();
        int index = 0;
        if (filtered.length() > 12) {
            filtered = filtered.substring(0, 12);
        }
        for (int i = 0; i <= filtered.length() - 1; i++) {
            // index runs ahead of i by one for each dash already emitted, so it always points at
            // the template slot for the next output character.
            String returnstring = Character.toString(str.charAt(index));
            String localStringVal = Character.toString(filtered.charAt(i));
            if (returnstring.equals("-")) {
                builder.append(returnstring);
                index++;
            }
            builder.append(localStringVal);
            index++;
        }

        return builder.toString();
    }

    /**
     * Inserts "+" before and "-" after the first four characters, e.g. "60123456789" becomes
     * "+6012-3456789". Strings of four characters or fewer come back unchanged.
     */
    public static String formatMsisdn(String msisdn) {
        if (msisdn.length() > 4) {
            String prefix = msisdn.substring(0, 4);
            String number = msisdn.substring(4);
            msisdn = "+" + prefix + "-" + number;
        }
        return msisdn;
    }

    /**
     * With the system property selfcare.server set (e.g. http://127.0.0.1:8089), the scheme and
     * host of url are replaced by it, so the app talks to the stand-in servers; unset, url stands.
     */
    public static String localUrl(String url) {
        String server = System.getProperty("selfcare.server");
        // The pattern is anchored at the start and stops at the first slash after the host, so any
        // port goes with the host while the path and query of url are kept.
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * Maps the raw status strings from the backend, case-insensitively, to the string form of an
     * AccountStatus constant, e.g. "ACC_STATUS_SUSPEND_VOL" or "Two-way block" to SUSPENDED. A
     * value matching none of the groups is returned unchanged.
     */
    public static String statusValue(String manuallyProvisionedStatus) {
        String statusValue = "";
        if (manuallyProvisionedStatus.equalsIgnoreCase("ACC_STATUS_ACTIVE") ||
                manuallyProvisionedStatus.equalsIgnoreCase("Active")) {
            statusValue = String.valueOf(AccountStatus.ACTIVE);
        } else if (manuallyProvisionedStatus.equalsIgnoreCase("Register") ||
                manuallyProvisionedStatus.equalsIgnoreCase("Processing")) {
            statusValue = String.valueOf(AccountStatus.PROCESSING);
        } else if (manuallyProvisionedStatus.equalsIgnoreCase("Inactive")) {
            statusValue = String.valueOf(AccountStatus.INACTIVE);
        } else if (manuallyProvisionedStatus.equalsIgnoreCase("One-way block") ||
                manuallyProvisionedStatus.equalsIgnoreCase("Two-way block") ||
                manuallyProvisionedStatus.equalsIgnoreCase("ACC_STATUS_SUSPEND_VOL") ||
                manuallyProvisionedStatus.equalsIgnoreCase("ACC_STATUS_SUSPEND_INVOL") ||
                manuallyProvisionedStatus.equalsIgnoreCase("Block")) {
            statusValue = String.valueOf(AccountStatus.SUSPENDED);
        } else if (manuallyProvisionedStatus.equalsIgnoreCase("ACC_STATUS_TERMINATE_NON_OS") ||
                manuallyProvisionedStatus.equalsIgnoreCase("terminated")) {
            statusValue = String.valueOf(AccountStatus.TERMINATED);
        }
        // An empty statusValue means no group matched, so the input is passed through as given.
        if (!statusValue.equals("")) {
            manuallyProvisionedStatus = statusValue;
        }

        return manuallyProvisionedStatus;
    }

    /**
     * Checks the status of the selected account and, for displayType 0 or 1, shows the matching
     * dialog and returns false when it is PROCESSING or TERMINATED. Any other displayType, and any
     * other status including SUSPENDED, returns true without a dialog.
     */
    public static boolean isFeatureAccessible(int displayType) {
        String responseStatus = statusValue(CustomerDetailsModel.getAccountStatus(SwitchModel.getSelectedAccountNo()));
        switch (displayType) {
            case 0:
                if (responseStatus.equalsIgnoreCase(String.valueOf(AccountStatus.PROCESSING))) {
                    CustomDialog.showDialog(DialogType.kPROCESSING);
                    return false;
                }
                if (responseStatus.equalsIgnoreCase(String.valueOf(AccountStatus.TERMINATED))) {
                    CustomDialog.showDialog(DialogType.kTERMINATED);
                    return false;
                }
                break;
            case 1:
                if (responseStatus.equalsIgnoreCase(String.valueOf(AccountStatus.PROCESSING))) {
                    CustomDialog.showDialog(DialogType.kPROCESSING);
                    return false;
                }
                if (responseStatus.equalsIgnoreCase(String.valueOf(AccountStatus.TERMINATED))) {
                    CustomDialog.showDialog(DialogType.kTERMINATED);
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Unlike clearAllCache, this removes every key, including "uuid" and "firstTimeLogin".
     */
    public static void removeAllValue() {
        sharedPreferences().edit().clear().apply();
    }

    /**
     * Resets session state for logout. The setters called first write their preference keys, and
     * the sweep below then removes those keys again, so later getters fall back to the static
     * fields just reset here (scrolling blocked, chat off, token flags false). The database
     * helpers use currentContext, so it must be set.
     */
    public static void clearAllCache() {
        setDashboardScrollingBlocked(true);
        notifyTokenIsRefreshed(false, true);
        LoginModel.hasNoConnection = false;
        Global.setMainPageCurrentPosition(0);
        Global.setLiveChatSession(false);
        ChatModel.setNewMsgResponse(new JSONArray());
        ChatModel.chatResponse = new JSONArray();

        // Remove all SharedPreferences except uuid and firstTimeLogin
        Map<String, ?> keys = sharedPreferences().getAll();
        // Only "uuid" and "firstTimeLogin" survive; each other key is removed with its own apply
        // call.
        for(Map.Entry<String, ?> entry : keys.entrySet()) {
            if (!entry.getKey().equals("uuid") && !entry.getKey().equals("firstTimeLogin")) removeValue(entry.getKey());
        }

        //Clear Database
        BillHistoryHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        AddonPurchaseHistoryHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        DCBPurchaseHistoryHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        CreditLimitInfoHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        CreditUnbilledBalanceHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        CustomerDetailsHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        OutstandingBalanceHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        SimDetailsHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        SubscribedAddOnBalanceHelper.sharedInstance(Global.getCurrentContext()).clearTable();
        AuthHelper.sharedInstance(Global.getCurrentContext()).clearTable();
    }

    /**
     * True for null, empty, whitespace-only, or the literal text "null", so a JSON null rendered
     * as a string counts as empty.
     */
    public static boolean isEmpty(String value) {
        return (value == null || value.length() == 0 || value.trim().length() == 0 || value.equals("") || value.equals("null"));
    }

    public static boolean isValidEmail(String str) {
        boolean isValid = false;
        String regExpn = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        CharSequence inputStr = str;

        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches()) {
            isValid = true;
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Missing keys read as false, 0 and null for the boolean, int and string getters.
     */
    public static boolean getBooleanValue(String key) {
        return sharedPreferences().getBoolean(key, false);
    }

    public static int getIntValue(String key) {
        return sharedPreferences().getInt(key, 0);
    }

    public static String getStringValue(String key) {
        return Global.sharedPreferences().getString(key, null);
    }

    public static Long getLongValue(String key) {
        // A missing key reads as 3600, not 0.
        return sharedPreferences().getLong(key, 3600);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, so a read
     * right after this sees the new value.
     */
    public static void saveBoolean(String key, Boolean value) {
        sharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        sharedPreferences().edit().putInt(key, value).apply();
    }

    public static void saveString(String key, String value) {
        sharedPreferences().edit().putString(key, value).apply();
    }

    public static void saveLong(String key, Long value) {
        sharedPreferences().edit().putLong(key, value).apply();
    }

    public static void removeValue(String key) {
        sharedPreferences().edit().remove(key).apply();
    }

    public static void setLiveChatSession(boolean isAlive) {
        liveChatSession = isAlive;
        saveBoolean("isLiveChatSessionAlive", liveChatSession);
    }

    /**
     * Getter pattern shared by the persisted flags: a stored key overrides the static field and
     * refreshes it; with no key, the last in-memory value is returned.
     */
    public static boolean getLiveChatSession() {
        if (sharedPreferences().contains("isLiveChatSessionAlive")) {
            liveChatSession = getBooleanValue("isLiveChatSessionAlive");
        }
        return liveChatSession;
    }

    /**
     * Uses the raw msisdn as the key. When that key is missing, it returns whatever value was last
     * loaded for any line, since one static field is shared across every msisdn.
     */
    public static boolean getIsLineApiTokenRefreshed(String msisdn) {
        if (Global.sharedPreferences().contains(msisdn)) {
            isLineApiTokenRefreshed = getBooleanValue(msisdn);
        }
        return isLineApiTokenRefreshed;
    }

    /**
     * Writes the flag under the msisdn key of each line of the selected account when allMsisdn is
     * true. Otherwise it writes only the line equal to the stored "currentMsisdn" and stops at the
     * first match. An empty line list, or no "currentMsisdn" key, writes nothing.
     */
    public static void setIsLineApiTokenRefreshed(boolean isRefreshed, boolean allMsisdn) {
        List<LineDetails> fetchedList = CustomerDetailsModel.getAccountLinesList(SwitchModel.getSelectedAccountNo());
        if(fetchedList.size() > 0) {
            for(int i = 0; i < fetchedList.size(); i++) {
                LineDetails lineDetails = fetchedList.get(i);
                if (allMsisdn){
                    saveBoolean(lineDetails.getMsisdn(), isRefreshed);
                } else {
                    // The contains check runs first because getStringValue returns null for a
                    // missing key, and calling equals on it would throw.
                    if (Global.sharedPreferences().contains("currentMsisdn") &&
                            getStringValue("currentMsisdn").equals(lineDetails.getMsisdn())) {
                        saveBoolean(lineDetails.getMsisdn(), isRefreshed);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same scheme as the line flag, but the keys are the msisdn prefixed with "puk", so the two
     * flags for one line do not collide.
     */
    public static boolean getIsPukTokenRefreshed(String msisdn) {
        if (Global.sharedPreferences().contains("puk" + msisdn)) {
            isPukTokenRefreshed = getBooleanValue("puk" + msisdn);
        }
        return isPukTokenRefreshed;
    }

    /**
     * Mirrors setIsLineApiTokenRefreshed, writing "puk"-prefixed keys for all lines or only the
     * current one.
     */
    public static void setIsPukTokenRefreshed(boolean isRefreshed, boolean allMsisdn) {
        List<LineDetails> fetchedList = CustomerDetailsModel.getAccountLinesList(SwitchModel.getSelectedAccountNo());
        if(fetchedList.size() > 0) {
            for(int i = 0; i < fetchedList.size(); i++) {
                LineDetails lineDetails = fetchedList.get(i);
                if (allMsisdn){
                    saveBoolean("puk" + lineDetails.getMsisdn(), isRefreshed);
                } else {
                    if (Global.sharedPreferences().contains("currentMsisdn") &&
                            getStringValue("currentMsisdn").equals(lineDetails.getMsisdn())) {
                        saveBoolean("puk" + lineDetails.getMsisdn(), isRefreshed);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Every preference read and write in this class goes through this one instance from
     * WebeApplication, so WebeApplication must be initialised before any of them runs.
     */
    public static SharedPreferences sharedPreferences() {
        return WebeApplication.getInstance().getPreferences();
    }

    public static boolean getIsMasterApiITokenRefreshed() {
        if (Global.sharedPreferences().contains("isMasterApiITokenRefreshed")) {
            isMasterApiITokenRefreshed = getBooleanValue("isMasterApiITokenRefreshed");
        }
        return isMasterApiITokenRefreshed;
    }

    public static void setIsMasterApiITokenRefreshed(boolean isRefreshed) {
        isMasterApiITokenRefreshed = isRefreshed;
        saveBoolean("isMasterApiITokenRefreshed", isMasterApiITokenRefreshed);
    }

    public static boolean getIsMasterApiIITokenRefreshed() {
        if (Global.sharedPreferences().contains("isMasterApiIITokenRefreshed")) {
            isMasterApiIITokenRefreshed = getBooleanValue("isMasterApiIITokenRefreshed");
        }
        return isMasterApiIITokenRefreshed;
    }

    public static void setIsMasterApiIITokenRefreshed(boolean isRefreshed) {
        isMasterApiIITokenRefreshed = isRefreshed;
        saveBoolean("isMasterApiIITokenRefreshed", isMasterApiIITokenRefreshed);
    }

    /**
     * These getters read memory-only flags, so the values are lost when the process restarts,
     * unlike the persisted flags above.
     */
    public static boolean getIsRetrieveServicesApiTokenRefreshed() {
        return isRetrieveServicesApiTokenRefreshed;
    }

    public static boolean getIsSubscribeVasApiTokenRefreshed() {
        return isSubscribeVasApiTokenRefreshed;
    }

    public static boolean getIsPurchaseAddOnApiTokenRefreshed() {
        return isPurchaseAddOnApiTokenRefreshed;
    }

    public static boolean getIsSubscribeVasIrApiTokenRefreshed() {
        return isSubscribeVasIrApiTokenRefreshed;
    }

    public static boolean getIsCreditLimitApiTokenRefreshed() {
        return isCreditLimitApiTokenRefreshed;
    }

    public static boolean getIsUpdateCreditLimitApiTokenRefreshed() {
        return isUpdateCreditLimitApiTokenRefreshed;
    }

    public static void setIsBillHistoryApiTokenRefreshed(boolean isRefreshed) {
        isBillHistoryApiTokenRefreshed = isRefreshed;
        saveBoolean("isBillHistoryApiTokenRefreshed", isBillHistoryApiTokenRefreshed);
    }

    public static boolean getIsBillHistoryApiTokenRefreshed() {
        if (Global.sharedPreferences().contains("isBillHistoryApiTokenRefreshed")) {
            isBillHistoryApiTokenRefreshed = getBooleanValue("isBillHistoryApiTokenRefreshed");
        }
        return isBillHistoryApiTokenRefreshed;
    }

    /**
     * The DCB and add-on history flags are kept only in memory, unlike the bill-history flag,
     * which is persisted.
     */
    public static void setIsDcbPurchaseHistoryApiTokenRefreshed(boolean isRefreshed) {
        isDcbPurchaseHistoryApiTokenRefreshed = isRefreshed;
    }

    public static boolean getIsDcbPurchaseHistoryApiTokenRefreshed() {
        return isDcbPurchaseHistoryApiTokenRefreshed;
    }

    public static void setIsAddOnPurchaseHistoryApiTokenRefreshed(boolean isRefreshed) {
        isAddOnPurchaseHistoryApiTokenRefreshed = isRefreshed;
    }

    public static boolean getIsAddOnPurchaseHistoryApiTokenRefreshed() {
        return isAddOnPurchaseHistoryApiTokenRefreshed;
    }

    public static boolean getChangePlanCreateTicketApiTokenRefreshed() {
        return changePlanCreateTicketApiTokenRefreshed;
    }

    public static boolean getChangePlanTicketStatusApiTokenRefreshed() {
        return changePlanTicketStatusApiTokenRefreshed;
    }

    public static void setMainPageCurrentPosition(int position) {
        mainPageCurrentPosition = position;
    }

    public static int getMainPageCurrentPosition() {
        return mainPageCurrentPosition;
    }

    public static void setIsCustomerDetailsApiTokenRefreshed(boolean isRefresh) {
        isCustomerDetailsApiTokenRefreshed = isRefresh;
        saveBoolean("isCustomerDetailsApiTokenRefreshed", isCustomerDetailsApiTokenRefreshed);
    }

    public static boolean getIsCustomerDetailsApiTokenRefreshed() {
        if (Global.sharedPreferences().contains("isCustomerDetailsApiTokenRefreshed")) {
            isCustomerDetailsApiTokenRefreshed = getBooleanValue("isCustomerDetailsApiTokenRefreshed");
        }
        return isCustomerDetailsApiTokenRefreshed;
    }

    public static void setTempEmail(String tempEmail) {
        Global.tempEmail = tempEmail;
        saveString("tempEmail",tempEmail);
    }

    public static String getTempEmail() {
        if (Global.sharedPreferences().contains("tempEmail")) {
            tempEmail = getStringValue("tempEmail");
        }
        return tempEmail;
    }

    public static void setDrawerFragment(FragmentContainerActivity.fragments fragment) {
        drawerFragment = fragment;
    }

    public static FragmentContainerActivity.fragments getDrawerFragment() {
        return drawerFragment;
    }

    /**
     * Persists the value so getDashboardScrollingBlocked returns it even after the static field is
     * reset in a new process.
     */
    public static void setDashboardScrollingBlocked(boolean blocked) {
        //blocks dashboard scrolling
        dashboardScrollingBlocked = blocked;
        saveBoolean("isDashboardScrollingBlocked", dashboardScrollingBlocked);
    }

    public static boolean getDashboardScrollingBlocked() {
        if (sharedPreferences().contains("isDashboardScrollingBlocked")) {
            dashboardScrollingBlocked = getBooleanValue("isDashboardScrollingBlocked");
        }
        return dashboardScrollingBlocked;
    }

    /**
     * Sets every token-refresh flag to the same value. allMsisdn is passed only to the per-line
     * line and PUK setters, which choose between every line of the selected account and only the
     * current line.
     */
    public static void notifyTokenIsRefreshed(boolean isnotifyTokenRefreshed, boolean allMsisdn) {
        //set the refreshed flag of every api token
        setIsCustomerDetailsApiTokenRefreshed(isnotifyTokenRefreshed);

        setIsMasterApiITokenRefreshed(isnotifyTokenRefreshed);
        setIsMasterApiIITokenRefreshed(isnotifyTokenRefreshed);

        setIsLineApiTokenRefreshed(isnotifyTokenRefreshed, allMsisdn);
        setIsPukTokenRefreshed(isnotifyTokenRefreshed, allMsisdn);

        // These assignments set memory-only flags, so they are not persisted.
        isRetrieveServicesApiTokenRefreshed = isnotifyTokenRefreshed;
        isSubscribeVasApiTokenRefreshed = isnotifyTokenRefreshed;
        isPurchaseAddOnApiTokenRefreshed = isnotifyTokenRefreshed;
        isSubscribeVasIrApiTokenRefreshed = isnotifyTokenRefreshed;
        isCreditLimitApiTokenRefreshed = isnotifyTokenRefreshed;
        isUpdateCreditLimitApiTokenRefreshed = isnotifyTokenRefreshed;
        setIsBillHistoryApiTokenRefreshed(isnotifyTokenRefreshed);
        setIsDcbPurchaseHistoryApiTokenRefreshed(isnotifyTokenRefreshed);
        setIsAddOnPurchaseHistoryApiTokenRefreshed(isnotifyTokenRefreshed);

        changePlanCreateTicketApiTokenRefreshed = isnotifyTokenRefreshed;
        changePlanTicketStatusApiTokenRefreshed = isnotifyTokenRefreshed;
    }

    public static boolean getHasSelectedAccount() {
        return hasSelectedAccount;
    }

    public static void setHasSelectedAccount(boolean hasSelectedAccount) {
        Global.hasSelectedAccount = hasSelectedAccount;
    }

    public static void setProductOfInterest(String productOfInterest) {
        Global.productOfInterest = productOfInterest;
    }

    public static String getProductOfInterest() {
        return productOfInterest;
    }

    /**
     * Null or "null" gives "RM 0.00". Spaces are removed, and a value NumberUtils cannot read as a
     * number is returned as it stands. For live chat the sign is inverted for display: "12.5"
     * gives "RM (12.50)" and "-12.5" gives "RM 12.50". Otherwise "1234.5" gives "RM 1,234.50",
     * with grouping and decimal marks following the default locale.
     */
    public static String formatAmount(String responseAmount, boolean isLiveChat) {
        String replacedBlankAmount = "RM 0.00";
        if (responseAmount != null && !responseAmount.equalsIgnoreCase("null"))
        {
            responseAmount = responseAmount.replace(" ", "");
            if(NumberUtils.isCreatable(responseAmount))
            {
                Double amount = Double.parseDouble(responseAmount);
                if(isLiveChat) {
                    Double liveChatAmount = amount * -1;
                    // liveChatAmount is negative only when the input was positive; such an amount
                    // is shown in parentheses, formatted from the original positive value.
                    if (liveChatAmount < 0) {
                        replacedBlankAmount = String.format(Locale.getDefault(), "RM (%,.2f)", Double.parseDouble(responseAmount));
                        responseAmount = replacedBlankAmount.replace("-","");
                    } else {
                        // Dashes are stripped because an input of 0 negates to -0.0, which formats
                        // as "-0.00"; stripping gives "RM 0.00".
                        responseAmount = String.format(Locale.getDefault(), "RM %,.2f", liveChatAmount).replace("-", "");
                    }
                } else {
                    responseAmount = String.format(Locale.getDefault(), "RM %,.2f", amount);
                }

            }
        }
        else {
            responseAmount = replacedBlankAmount;
        }
        return responseAmount;
    }

    /**
     * Null gives "RM 0.00". Empty strings, "null", and values containing ".-" or "<" skip parsing
     * and are returned with only dashes removed. A negative amount gets parentheses, so "-5" gives
     * "RM (-5.00)" and then "RM (5.00)" after the final dash strip.
     */
    public static String formatUnbilledAmount(String responseAmount) {
        String replacedBlankAmount = "RM 0.00";
        if (responseAmount != null)
        {
            if (!responseAmount.equals("") && !responseAmount.contains(".-") && !responseAmount.contains("<") &&
                    !responseAmount.equalsIgnoreCase("null")) {
                // Any other non-numeric text reaches parseDouble and throws NumberFormatException
                // to the caller.
                Double unbilledAmount = Double.parseDouble(responseAmount);
                if (unbilledAmount < 0) {
                    replacedBlankAmount = String.format(Locale.getDefault(), "RM (%,.2f)", Double.parseDouble(responseAmount));
                    responseAmount = replacedBlankAmount;
                } else {
                    responseAmount = String.format(Locale.getDefault(), "RM %,.2f", unbilledAmount);
                }
            }
        }
        else {
            responseAmount = replacedBlankAmount;
        }
        // Removing the dashes here also affects the passthrough branch, e.g. a value containing
        // ".-" loses its dash.
        return responseAmount.replace("-","");
    }

    /**
     * Parses inputDate with inputFormat and re-renders it with outputFormat, both with English
     * month and day names so text parsing does not depend on the device locale. A ParseException
     * is logged and gives an empty string instead of throwing.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){
        Date parsed = null;
        String outputDate = "";

        Global.debugLogger("Global", "inputDate: " + inputDate);

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.ENGLISH);

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            Global.errorLogger("Global", "ParseException - dateFormat");
        }

        return outputDate;

    }

    /**
     * True only when the active network is mobile or Wi-Fi; other transport types, no active
     * network, or any exception (e.g. a missing service) give false. The loop re-reads the same
     * active network once per listed type.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean networkCheck = false;
        int []networkTypes = {ConnectivityManager.TYPE_MOBILE,ConnectivityManager.TYPE_WIFI};
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null &&
                        activeNetwork.getType() == networkType) {
                    networkCheck= true;
                    break;
                }
            }
        }catch (Exception e){
            Global.debugLogger("Exception in isNetworkAvailable",e.toString());
            return false;
        }
        return networkCheck;
    }

    /**
     * currentContext must be an Activity. From RootActivity it switches to the login screen; from
     * any other activity it finishes that activity.
     */
    public static void executeLogout() {
        Activity _activity = (Activity) Global.getCurrentContext();
        if (_activity instanceof RootActivity) {
            RootActivity.showLogin();
        } else {
            _activity.finish();
        }

        // A zero delay still defers LogoutRunnable until after the current message has finished,
        // so it runs after the screen change above. new Handler() binds to the calling thread's
        // Looper, so this must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new LogoutRunnable(),0);
    }

    /**
     * Scales dp by the display density and rounds to the nearest pixel, e.g. density 1.5 and 15dp
     * give 22.5 + 0.5 = 23.
     */
    public static int convertDPtoInt(int dp){
        final float scale = currentContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * Builds a title-less dialog that the back button and outside touches cannot dismiss, so the
     * caller must dismiss it explicitly.
     */
    public static Dialog getProgressDialog(Context context){
        View progressDialogView = View.inflate(context, R.layout.progress_dialog,null);
        Dialog progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(progressDialogView);
        // Must follow setContentView: only then does the view have the dialog window's container
        // views as parents, and their backgrounds are made transparent.
        Global.clearParentsBackgrounds(progressDialogView);
        return progressDialog;
    }

    /**
     * Scroll flags of 0 keep the toolbar from collapsing, and turning off nested scrolling stops
     * the scroll view from driving the app bar. Both ids must exist in the activity's layout or
     * the calls throw.
     */
    public static void disableToolbarTouch(Activity activity) {
        Toolbar tool =  activity.findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tool.getLayoutParams();
        params.setScrollFlags(0);
        NestedScrollView scrollView = activity.findViewById(R.id.nested_scroll_view);
        scrollView.setNestedScrollingEnabled(false);

    }

    /**
     * Hides the soft keyboard of the current activity's focused view, if any. currentContext must
     * be an Activity.
     */
    public static void hideInputSoftKey() {
        View view = ((Activity) currentContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) currentContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 request an unconditional hide for the focused view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reports whether less than one second has passed since mLastClickTime. It never updates that
     * field, so callers must store SystemClock.elapsedRealtime() there when they accept a click.
     */
    public static boolean preventMultipleClicks(){
        return SystemClock.elapsedRealtime() - Global.mLastClickTime < 1000;
    }

    /**
     * On KitKat and later it writes the layout as a one-page PDF into Downloads/SelfCare; earlier
     * versions write a JPEG into Pictures/SelfCare and register it with MediaStore. Files are
     * named by a timestamp to the second. The height and width arguments are used only by the JPEG
     * branch. On success SaveCompleteRunnable is posted to currentContext's UI thread, so that
     * context must be an Activity.
     */
    public static void createPDF(Context context, ConstraintLayout scrollView, float smsviewHeight, float smsviewWidth) {
        if (scrollView == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File mGencesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SelfCare");
            if (!mGencesFolder.exists()) {
                // mkdirs creates any missing parent folders; its result is not checked, so a
                // failure shows up later as an IOException when the file is opened.
                mGencesFolder.mkdirs();
            }
            try {
                // create a document
                PdfDocument document = new PdfDocument();

                // create the page info
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(scrollView.getWidth(), scrollView.getHeight() - 20, 1).create();

                //representation of drawing surface for PDF
                PdfDocument.Page page = document.startPage(pageInfo);

                //draw the layout onto the page
                scrollView.draw(page.getCanvas());

                //finish the page
                document.finishPage(page);

                //create file name
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File mFileName = new File(mGencesFolder.getPath(), timeStamp + ".pdf");

                try {
                    mFileName.createNewFile();
                    FileOutputStream out = new FileOutputStream(mFileName);

                    //write the document to the stream
                    document.writeTo(out);

                    //close the document
                    document.close();

                    // close the output stream
                    out.close();

                    ((Activity) currentContext).runOnUiThread(new SaveCompleteRunnable());
                } catch (IOException e) {
                    Global.errorLogger("Global", "IOException msg: "+ e.getMessage());
                    e.printStackTrace();
                }

            } catch (java.lang.Exception e) {
                // Catches any failure in building the page, such as a layout with zero width or
                // height, and only logs it.
                Global.errorLogger("Global", "Exception msg: "+ e.getMessage());
            }

        } else {
            // The drawing cache gives a bitmap of the layout as currently laid out, which is then
            // scaled onto the output bitmap.
            scrollView.setDrawingCacheEnabled(true);
            scrollView.buildDrawingCache();
            Bitmap bitmap = scrollView.getDrawingCache();
            File mGencesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SelfCare");
            if (!mGencesFolder.exists()) {
                mGencesFolder.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            File mFileName = new File(mGencesFolder.getPath() + File.separator + "/"
                    + timeStamp + ".jpg");
            if (!mFileName.exists()) {
                try {
                    mFileName.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(mFileName);
                System.out.println(out);
                // The output bitmap is painted white first, so transparent parts of the layout
                // come out white in the JPEG, which has no alpha channel.
                Bitmap b = Bitmap.createBitmap((int) smsviewWidth, (int) smsviewHeight, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                Canvas c = new Canvas(b);
                Rect backgroundRect = new Rect(0, 0, (int) smsviewWidth, (int) smsviewHeight);
                c.drawRect(backgroundRect, paint);
                Rect currentRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect newFinalRect = new Rect(0, 0, (int) smsviewWidth, (int) smsviewHeight);
                // The whole cached bitmap is stretched to smsviewWidth by smsviewHeight, so a
                // different aspect ratio distorts the image.
                c.drawBitmap(bitmap, currentRect, newFinalRect, null);

                if (b == null) {
                    System.out.println("NULL bitmap save\n");
                }
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "");
                values.put(MediaStore.Images.Media.DESCRIPTION, "");
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                // The bucket id is the hash code of the lower-cased full path, and the "_data"
                // column gives MediaStore the file location.
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, mFileName.toString().toLowerCase(Locale.US).hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, mFileName.getName().toLowerCase(Locale.US));
                values.put("_data", mFileName.getAbsolutePath());

                ContentResolver cr = context.getContentResolver();
                cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                ((Activity) currentContext).runOnUiThread(new SaveCompleteRunnable());

            } catch (IOException e) {
                e.printStackTrace();
                Global.errorLogger("Global", "IOException msg: "+ e.getMessage());
            }
        }
    }

    public static final int REQUEST_WRITE_CODE=1;

    /**
     * Requests write access only when it is not yet granted; both branches issue the same request.
     * The result arrives in the activity's onRequestPermissionsResult under REQUEST_WRITE_CODE
     * (1).
     */
    public static void checkWritePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_CODE);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_CODE);
            }
        }
    }

    /**
     * Does anything only when debug logging is enabled and msg is non-null. Messages longer than
     * 4000 characters recurse on the rest after the first 4000, so a 9000-character message
     * recurses with 5000 and then 1000 characters.
     */
    public static void debugLogger(String tag, String msg) {
        final int segmentSize = 4000;
        if (BuildConfig.ENABLE_DEBUG_LOGGING && msg != null) {
            if (msg.length() > segmentSize) {
                msg.substring(0,segmentSize);
                debugLogger(tag, msg.substring(segmentSize));
            }
        }
    }

    /**
     * Same debug-logging check and 4000-character recursion as debugLogger.
     */
    public static void errorLogger(String tag, String msg) {
        final int segmentSize = 4000;
        if (BuildConfig.ENABLE_DEBUG_LOGGING && msg != null) {
            if (msg.length() > segmentSize) {
                msg.substring(0,segmentSize);
                errorLogger(tag, msg.substring(segmentSize));
            }
        }
    }

    /**
     * Walks up from view and sets each ancestor View's background to transparent, leaving view
     * itself unchanged. It stops at the first parent that is not a View, such as the window root,
     * or when there is no parent.
     */
    public static void clearParentsBackgrounds(View view) {
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                view.setBackgroundResource(android.R.color.transparent);
            } else {
                view = null;
            }
        }
    }

    /**
     * True only when a running process has exactly packageName as its name and foreground
     * importance. A null process list gives false; on newer Android versions the list may cover
     * only the calling app's own processes.
     */
    public static boolean isAppOnForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
