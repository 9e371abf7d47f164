/*
 * Chooses and remembers the product type and account the app is showing, using Global's saved
 * strings over the DataFactory account data. getSelectedProductType saves a default type the first
 * time it finds none saved. getSelectedAccountNo depends on that type to pick a default account.
 * Once a value is saved, both getters return it without checking the account data again.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;

import java.util.List;

public class SwitchModel {
    public static final String LARGE_SCREEN = "LS";
    public static final String SMALL_SCREEN = "SS";

    public static final String kSELECTED_PRODUCT_TYPE = "selectedProductType";

    /**
     * Lists the product types found in the stored account data; getSelectedProductType uses it to
     * pick a default.
     */
    public static List<String> getProductTypes() {
        return DataFactory.sharedInstance(Global.currentContext).getProductTypes();
    }

    public static List<AccountNumber> getAccountsByProductType(String productType) {
        return DataFactory.sharedInstance(Global.currentContext).getAccountsByProductType(productType);
    }

    public static void saveSelectedProductType(String selectedType) {
        Global.saveString(kSELECTED_PRODUCT_TYPE, selectedType);
    }

    /**
     * With no saved type, a list of two or more types saves SS only if SS is in it, and a single
     * SS or LS is saved as is. For example, ["LS","SS"] gives "SS", ["LS"] gives "LS", and
     * ["LS","XX"] or an empty list saves nothing and returns null.
     */
    public static String getSelectedProductType() {

        if (Global.getStringValue(kSELECTED_PRODUCT_TYPE) == null) {
            List<String> types = getProductTypes();
            if (types.size() > 1) {
                for (String value : types) {
                    if (value.equals(SMALL_SCREEN)) {
                        Global.saveString(kSELECTED_PRODUCT_TYPE, SMALL_SCREEN);
                        break;
                    }
                }
            } else if (types.size() == 1) {
                for (String value : types) {
                    if (value.equals(SMALL_SCREEN)) {
                        Global.saveString(kSELECTED_PRODUCT_TYPE, SMALL_SCREEN);
                    } else if (value.equals(LARGE_SCREEN)) {
                        Global.saveString(kSELECTED_PRODUCT_TYPE, LARGE_SCREEN);
                    }
                }
            }
        }

        return Global.getStringValue(kSELECTED_PRODUCT_TYPE);
    }

    public static void saveSelectedAccountNo(String value) {
        Global.saveString("selectedAccountNo", value);
    }

    /**
     * With no saved account, takes the first account of the selected type and saves it; returns
     * null if no type can be chosen or that type has no accounts.
     */
    public static String getSelectedAccountNo() {

        List<AccountNumber> accounts = null;

        if (Global.getStringValue("selectedAccountNo") == null) {
            if (getSelectedProductType() != null) {
                // The first getSelectedProductType call may save a default type, so the later
                // calls return the same saved value.
                if (getSelectedProductType().equals(SMALL_SCREEN)) {
                    accounts = getAccountsByProductType(SMALL_SCREEN);
                } else if (getSelectedProductType().equals(LARGE_SCREEN)) {
                    accounts = getAccountsByProductType(LARGE_SCREEN);

                }

                if (accounts != null && accounts.size() > 0) {
                    Global.saveString("selectedAccountNo", accounts.get(0).getAccountNo());
                }
            }
        }

        return Global.getStringValue("selectedAccountNo");
    }

}
