/*
 * Provides one shared access object for subscribed add-on balance records, backed by a data source
 * built from the application context. Add, save and update go unchanged to the matching data
 * source methods, and every public call is debug-logged. The single read is checked against the
 * record's MSISDN, while the list read turns an empty result into a new empty list.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.SubscribedAddOnBalance;
import com.zaltatix.selfcare.classes.utility.database.source.SubscribedAddOnBalanceDatasource;

import java.util.ArrayList;
import java.util.List;

public class SubscribedAddOnBalanceHelper {
	public static final String TAG = "SubscribedAddOnBalHlpr";
	public static SubscribedAddOnBalanceHelper _subscribedAddOnBalanceHelper;
	public SubscribedAddOnBalanceDatasource datasource;
	 
	/**
	 * Created lazily on the first call and reused after that; any context passed later is ignored.
	 */
	public static SubscribedAddOnBalanceHelper sharedInstance(Context context) {
		if(_subscribedAddOnBalanceHelper == null) {
			_subscribedAddOnBalanceHelper = new SubscribedAddOnBalanceHelper(context);
		}
		
		return _subscribedAddOnBalanceHelper;
	}
	
	public SubscribedAddOnBalanceHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new SubscribedAddOnBalanceDatasource(appContext);
	}
	
	public SubscribedAddOnBalance getSubscribedAddOnBalance(String accNoCode) {
		
		Global.debugLogger(TAG, "getSubscribedAddOnBalance called");
		
		SubscribedAddOnBalance subscribedAddOnBalance = datasource.getSubscribedAddOnBalance(accNoCode);
		// The value passed as accNoCode is compared with the record's MSISDN, not with an account
		// number. Callers must therefore pass the MSISDN the record was stored under, or they get
		// null. The null test runs first, so getMsisdn is not called on null.
		if(subscribedAddOnBalance != null && subscribedAddOnBalance.getMsisdn().equals(accNoCode)) {
			return subscribedAddOnBalance;
		}
		
		return null;
	}
	
	public void addSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {
		Global.debugLogger(TAG, "addSubscribedAddOnBalance called");
		datasource.addSubscribedAddOnBalance(subscribedAddOnBalance);
	}
	
	public void saveSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {
		Global.debugLogger(TAG, "saveSubscribedAddOnBalance called");
		datasource.saveSubscribedAddOnBalance(subscribedAddOnBalance);
	}
	
	public List<SubscribedAddOnBalance> getAllSubscribedAddOnBalance() {
		Global.debugLogger(TAG, "getAllSubscribedAddOnBalance called");
		List<SubscribedAddOnBalance> list = datasource.getAllSubscribedAddOnBalance();
		// The data source must return a non-null list, or size() throws.
		if(list.size() > 0)
			return list;
		
		return new ArrayList<SubscribedAddOnBalance>();
	}
	
	public void updateSubscribedAddOnBalance(SubscribedAddOnBalance subscribedAddOnBalance) {
		Global.debugLogger(TAG, "updateSubscribedAddOnBalance called");
		datasource.updateSubscribedAddOnBalance(subscribedAddOnBalance);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting subscribed add on balance table");
		datasource.clearSubscribedAddOnBalanceTable();
	}
	
}
