/*
 * Provides one shared access object for SIM details keyed by MSISDN, backed by a data source built
 * from the application context. Add, save and update are passed unchanged to the matching data
 * source methods. getSimDetails accepts a record only when its MSISDN equals the one asked for,
 * and getAllSimDetails turns an empty result into a new empty list.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.SimDetails;
import com.zaltatix.selfcare.classes.utility.database.source.SimDetailsDatasource;

import java.util.ArrayList;
import java.util.List;

public class SimDetailsHelper {
	
	public static final String TAG = "SimDetailsHelper";
	public static SimDetailsHelper _simDetailsHelper;
	public SimDetailsDatasource datasource;  
	
	/**
	 * Built once on first use and reused after that; the contexts of later calls are ignored.
	 */
	public static SimDetailsHelper sharedInstance(Context context) {
		if(_simDetailsHelper == null)
			_simDetailsHelper = new SimDetailsHelper(context);
		return _simDetailsHelper;
	}
	
	public SimDetailsHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new SimDetailsDatasource(appContext);
	}
	
	public void addSimDetails(SimDetails simDetails) {
		Global.debugLogger(TAG, "addSimDetails called");
		datasource.addSimDetails(simDetails);
	}
	
	public void saveSimDetails(SimDetails simDetails) {
		datasource.saveSimDetails(simDetails);
	}
	
	public SimDetails getSimDetails(String msisdn) {
		Global.debugLogger(TAG, "getSimDetails called");
		SimDetails simDetails = datasource.getSimDetail(msisdn);
		// The null test runs first, so getMsisdn is never called on null. A record with a null
		// MSISDN would throw on equals.
		if(simDetails != null && simDetails.getMsisdn().equals(msisdn))
			return simDetails;
		
		return null;
	}
	
	public List<SimDetails> getAllSimDetails() {
		Global.debugLogger(TAG, "getAllSimDetails called");
		List<SimDetails> list = datasource.getAllSimDetails();
		if(list.size() > 0)
			return list;
		
		return new ArrayList<SimDetails>();
	}
	
	public void updateSimDetails(SimDetails simDetails) {
		Global.debugLogger(TAG, "updateCustomerDetails called");
		datasource.updateSimDetails(simDetails);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting sim details table");
		datasource.clearSimDetailsTable();
	}
	
}
