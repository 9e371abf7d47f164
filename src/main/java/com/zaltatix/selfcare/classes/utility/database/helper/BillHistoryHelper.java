/*
 * Provides one shared access object for bill history records and forwards saves, reads and deletes
 * by account code, and full table clears to a data source built from the application context.
 * Reads never return null, because an empty result becomes a new empty list.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.source.BillHistoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryHelper {
	public static final String TAG = "BillHistoryHelper";
	public static BillHistoryHelper _billHistoryHelper;
	public BillHistoryDataSource datasource;
	
	/**
	 * The first call builds the instance; later calls return it and ignore their context.
	 */
	public static BillHistoryHelper sharedInstance(Context context) {
		if(_billHistoryHelper == null)
			_billHistoryHelper = new BillHistoryHelper(context);
		return _billHistoryHelper;
	}
	
	public BillHistoryHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new BillHistoryDataSource(appContext);
	}
	
	public void saveBillHistory(BillDetail billDetail) {
		datasource.saveBillHistory(billDetail);
	}
	
	public List<BillDetail> getBillHistoryList(String accountCode) {
		Global.debugLogger(TAG, "getBillHistoryList called");
		List<BillDetail> list = datasource.getSavedBillHistory(accountCode);
		// Assumes the data source returns a non-null list, or size() throws.
		if(list.size() > 0)
			return list;
		
		return new ArrayList<BillDetail>();
	}
	
	public void deleteBillHistoryByAcctCode(String accountCode) {
		datasource.deleteBillHistoryByAcctCode(accountCode);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting bill history table");
		datasource.clearBillHistoryTable();
	}
}
