/*
 * Provides one shared access object for customer details, forwarding saves, reads by account
 * number and table clears to a data source built from the application context. getCustomerDetails
 * returns whatever the data source gives back, with no account check or null handling added here.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.database.source.CustomerDetailsDatasource;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsHelper {
	
	public static final String TAG = "CustomerDetailsHelper";
	public static CustomerDetailsHelper _customerDetailsHelper;
	/**
	 * Static, so one data source is shared by every instance. It is replaced each time the
	 * constructor runs, including calls to the public constructor outside sharedInstance.
	 */
	public static CustomerDetailsDatasource datasource;  
	
	public static CustomerDetailsHelper sharedInstance(Context context) {
		if(_customerDetailsHelper == null)
			_customerDetailsHelper = new CustomerDetailsHelper(context);
		return _customerDetailsHelper;
	}
	
	public CustomerDetailsHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new CustomerDetailsDatasource(appContext);
	}
	
	public void saveCustomerDetails(CustomerDetails customerDetails) {
		Global.debugLogger(TAG, "saveCustomerDetails called");
		datasource.saveCustomerDetails(customerDetails);
	}
	
	public CustomerDetails getCustomerDetails(String accountNumber) {
		Global.debugLogger(TAG, "getCustomerDetails called");
		
		return datasource.getCustomerDetail(accountNumber);
	}
	
	/**
	 * Private, so only code in this class can call it.
	 */
	private List<CustomerDetails> getAllCustomerDetails() {
		Global.debugLogger(TAG, "getAllCustomerDetails called");
		List<CustomerDetails> list = datasource.getAllCustomers();
		if(list.size() > 0)
			return list;
		
		return new ArrayList<CustomerDetails>();
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting customer details table");
		datasource.clearCustomerDetailsTable();
	}
	
}
