/*
 * Provides one shared access object for per-account outstanding balance records, backed by a data
 * source built from the application context. Writes come in three forms, add, save and update, and
 * each is passed unchanged to the matching data source method, so how they differ is decided
 * there. A single read is checked against the requested account number, while the list read turns
 * an empty result into a new empty list.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.OutstandingBalance;
import com.zaltatix.selfcare.classes.utility.database.source.OutstandingBalanceDatasource;

import java.util.ArrayList;
import java.util.List;

public class OutstandingBalanceHelper {
	public static final String TAG = "OutstandingBalHlpr";
	public static OutstandingBalanceHelper _outstandingBalanceHelper;
	public OutstandingBalanceDatasource datasource;
	 
	/**
	 * Created lazily on the first call; later calls return it and ignore their context.
	 */
	public static OutstandingBalanceHelper sharedInstance(Context context) {
		if(_outstandingBalanceHelper == null) {
			_outstandingBalanceHelper = new OutstandingBalanceHelper(context);
		}
		
		return _outstandingBalanceHelper;
	}
	
	public OutstandingBalanceHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new OutstandingBalanceDatasource(appContext);
	}
	
	public OutstandingBalance getOutstandingBalance(String accNoCode) {
		
		Global.debugLogger(TAG, "getOutstandingBalance called");
		
		OutstandingBalance outstandingBalance = datasource.getOustandingBalnce(accNoCode);
		// A record whose account number differs from the requested code is treated as absent, and
		// null is returned. The null test runs first, so getAccountNumber is not called on null.
		if(outstandingBalance != null && outstandingBalance.getAccountNumber().equals(accNoCode)) {
			return outstandingBalance;
		}
		
		return null;
	}
	
	public void addOutstandingBalance(OutstandingBalance outstandingBalance) {
		Global.debugLogger(TAG, "addOutstandingBalance called");
		datasource.addOutstandingBalance(outstandingBalance);
	}
	
	public void saveOustandingBalance(OutstandingBalance outstandingBalance) {
		datasource.saveOutstandingBalance(outstandingBalance);
	}
	
	public List<OutstandingBalance> getAllOustandingBalance() {
		Global.debugLogger(TAG, "getAllOustandingBalance called");
		List<OutstandingBalance> list = datasource.getAllOustandingBalance();
		if(list.size() > 0)
			return list;
		
		return new ArrayList<OutstandingBalance>();
	}
	
	public void updateOutstandingBalance(OutstandingBalance OutstandingBalance) {
		Global.debugLogger(TAG, "updateOutstandingBalance called");
		datasource.updateOutstandingBalance(OutstandingBalance);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting outstanding balance table");
		datasource.clearOutstandingBalanceTable();
	}
	
}
