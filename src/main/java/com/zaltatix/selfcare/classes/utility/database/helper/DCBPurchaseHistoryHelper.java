/*
 * Provides one shared access object for DCB purchase history records, forwarding saves, reads and
 * deletes by account code, and table clears to a data source built from the application context.
 * Only the clear is logged. Reads turn an empty result into a new empty list, so callers never get
 * null from here.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.source.DCBPurchaseHistoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class DCBPurchaseHistoryHelper {
	public static final String TAG = "DCBPurchasHelper";
	public static DCBPurchaseHistoryHelper _dcbPurchaseHistoryHelper;
	public DCBPurchaseHistoryDataSource datasource;
	
	/**
	 * Built on the first call and reused after that; contexts passed later are ignored.
	 */
	public static DCBPurchaseHistoryHelper sharedInstance(Context context) {
		if(_dcbPurchaseHistoryHelper == null)
			_dcbPurchaseHistoryHelper = new DCBPurchaseHistoryHelper(context);
		return _dcbPurchaseHistoryHelper;
	}
	
	public DCBPurchaseHistoryHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new DCBPurchaseHistoryDataSource(appContext);
	}
	
	public void saveDCBPurchaseHistory(DCBPurchaseHistory dcbPurchaseHistory) {
		datasource.saveDCBPurchaseHistory(dcbPurchaseHistory);
	}
	
	public List<DCBPurchaseHistory> getDCBPurchaseHistoryList(String accountCode) {
		List<DCBPurchaseHistory> list = datasource.getSavedDCBPurchaseHistory(accountCode);
		// The data source must return a non-null list, or size() throws.
		if(list.size() > 0)
			return list;
		
		return new ArrayList<DCBPurchaseHistory>();
	}
	
	public void deleteDCBPurchaseHistoryByAcctCode(String accountCode) {
		datasource.deleteDCBPurchaseHistoryByAcctCode(accountCode);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting dcb purchase history table");
		datasource.clearDCBPurchaseHistoryTable();
	}
}
