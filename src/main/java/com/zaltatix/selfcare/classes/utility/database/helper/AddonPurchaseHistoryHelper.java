/*
 * Keeps one shared access object for addon purchase history records and forwards each call to a
 * data source built from the application context. Callers get it from sharedInstance, then save
 * records, read or delete them by account code, or wipe the table. Apart from debug logging, the
 * only logic here turns an empty read into a new empty list.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.source.AddonPurchaseHistoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class AddonPurchaseHistoryHelper {
	public static final String TAG = "AddonPurchaseHelper";
	public static AddonPurchaseHistoryHelper _addonPurchaseHistoryHelper;
	public AddonPurchaseHistoryDataSource datasource;
	
	/**
	 * Built on the first call and reused after that, so a context passed on any later call is
	 * ignored.
	 */
	public static AddonPurchaseHistoryHelper sharedInstance(Context context) {
		if(_addonPurchaseHistoryHelper == null)
			_addonPurchaseHistoryHelper = new AddonPurchaseHistoryHelper(context);
		return _addonPurchaseHistoryHelper;
	}
	
	public AddonPurchaseHistoryHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new AddonPurchaseHistoryDataSource(appContext);
	}
	
	public void saveAddonPurchaseHistory(AddonPurchaseHistory addonPurchaseHistory) {
		Global.debugLogger(TAG, "saving: " + addonPurchaseHistory.getAcctCode());
		datasource.saveAddonPurchaseHistory(addonPurchaseHistory);
	}
	
	public List<AddonPurchaseHistory> getAddonPurchaseHistoryList(String accountCode) {
		Global.debugLogger(TAG, "getAddonPurchaseHistoryList called");
		List<AddonPurchaseHistory> list = datasource.getSavedAddonPurchaseHistory(accountCode);
		// The data source must return a non-null list, or size() throws here.
		if(list.size() > 0)
			return list;
		
		return new ArrayList<AddonPurchaseHistory>();
	}
	
	public void deleteAddonPurchaseHistoryByAcctCode(String accountCode) {
		datasource.deleteAddonPurchaseHistoryByAcctCode(accountCode);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting addon purchase history table");
		datasource.clearAddonPurchaseHistoryTable();
	}
}
