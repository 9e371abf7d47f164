/*
 * Provides one shared access object for change plan ticket list status entities, which are stored
 * and read per account through a data source built from the application context. A read is
 * accepted only when the returned entity's account number equals the requested code; otherwise the
 * caller gets null.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.ChangePlanTicketListStatusEntity;
import com.zaltatix.selfcare.classes.utility.database.source.ChangePlanTicketStatusDataSource;

public class ChangePlanTicketListStatusHelper {
	public static final String TAG = "TicketListStatusHelper";
	public static ChangePlanTicketListStatusHelper _ticketListHelper;
	public ChangePlanTicketStatusDataSource datasource;
	 
	/**
	 * Created lazily on the first call and reused after that; contexts passed later are ignored.
	 */
	public static ChangePlanTicketListStatusHelper sharedInstance(Context context) {
		if(_ticketListHelper == null) {
			_ticketListHelper = new ChangePlanTicketListStatusHelper(context);
		}
		
		return _ticketListHelper;
	}
	
	public ChangePlanTicketListStatusHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new ChangePlanTicketStatusDataSource(appContext);
	}
	
	public ChangePlanTicketListStatusEntity getChangePlanTicketListStatus(String accNoCode) {
		
		Global.debugLogger(TAG, "getChangePlanTicketListStatus called");
		
		ChangePlanTicketListStatusEntity ticketListStatusEntity = datasource.getChangePlanTicketListStatus(accNoCode);
		// The order of the && matters: the null test runs first, so getAccountNumber is never
		// called on null. getAccountNumber itself must be non-null, or equals throws.
		if(ticketListStatusEntity != null && ticketListStatusEntity.getAccountNumber().equals(accNoCode)) {
			return ticketListStatusEntity;
		}
		
		return null;
	}
	
	public void saveChangePlanTicketListStatus(ChangePlanTicketListStatusEntity ticketListStatusEntity) {
		datasource.saveChangePlanTicketListStatus(ticketListStatusEntity);
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting change plan table");
		datasource.clearChangePlanTicketListStatusTable();
	}
	
}
