/*
 * Provides one shared access object for per-account credit unbilled balance records, backed by a
 * data source built from the application context. Saves and table clears are forwarded as they
 * are. A read returns the stored record only when its account number matches the requested code,
 * and null otherwise.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.source.CreditUnbilledBalanceDatasouce;

public class CreditUnbilledBalanceHelper {
	public static final String TAG = " CreditUnbilledBalHlpr";
	public static CreditUnbilledBalanceHelper _creditUnbilledBalanceHelper;
	public CreditUnbilledBalanceDatasouce datasource;
	 
	/**
	 * Built once on first use; the context of any later call is not used.
	 */
	public static CreditUnbilledBalanceHelper sharedInstance(Context context) {
		if(_creditUnbilledBalanceHelper == null) {
			_creditUnbilledBalanceHelper = new CreditUnbilledBalanceHelper(context);
		}
		
		return _creditUnbilledBalanceHelper;
	}
	
	public CreditUnbilledBalanceHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new CreditUnbilledBalanceDatasouce(appContext);
	}
	
	public CreditUnbilledBalance getCreditUnbilledBalance(String accNoCode) {
		
		Global.debugLogger(TAG, "getOutstandingBalance called");
		
		CreditUnbilledBalance creditUnbilledBalance = datasource.getCreditUnbilledBalance(accNoCode);
		// The null test must come first so that getAccountNumber is not called on null. A record
		// whose account number is null would throw on equals.
		if(creditUnbilledBalance != null && creditUnbilledBalance.getAccountNumber().equals(accNoCode)) {
			return creditUnbilledBalance;
		}
		
		return null;
	}
	
	public void saveCreditUnbilledBalance(CreditUnbilledBalance creditUnbilledBalance) {
		Global.debugLogger(TAG, "saveCreditUnbilledBalance called");
		datasource.saveCreditUnbilledBalance(creditUnbilledBalance);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting credit unbilled table");
		datasource.clearCreditUnbilledBalanceTable();
	}
	
}
