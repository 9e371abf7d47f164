/*
 * Provides one shared access object for credit limit info records, backed by a data source built
 * from the application context. The list read here takes the whole saved list, with no account
 * filter applied in this class.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;
import com.zaltatix.selfcare.classes.utility.database.source.CreditLimitInfoDatasource;

import java.util.List;

public class CreditLimitInfoHelper {
	
	public static final String TAG = "CreditLimitInfoHelper";
	public static CreditLimitInfoHelper _creditLimitInfoHelper;
	public CreditLimitInfoDatasource datasource; 

	
	public static CreditLimitInfoHelper sharedInstance(Context context) {
		if(_creditLimitInfoHelper == null)
			_creditLimitInfoHelper = new CreditLimitInfoHelper(context);
		return _creditLimitInfoHelper;
	}
	
	public CreditLimitInfoHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new CreditLimitInfoDatasource(appContext);
	}
	
	public void saveCreditLimitInfo(CreditLimitInfo creditLimitInfo) {
		datasource.saveCreditLimitInfo(creditLimitInfo);
	}
	
	public List<CreditLimitInfo> getCreditLimitList() {
		Global.debugLogger(TAG, "getCreditLimitList called");
		List<CreditLimitInfo> list = datasource.getSavedCreditLimitInfoList();
		// An empty table is reported as null rather than an empty list, so callers must null-check
		// before iterating. The data source list itself must be non-null, or size() throws.
		if(list.size() > 0)
			return list;
		
		return null;
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting credit limit info table");
		datasource.clearCreditLimitInfoTable();
	}
	
}
