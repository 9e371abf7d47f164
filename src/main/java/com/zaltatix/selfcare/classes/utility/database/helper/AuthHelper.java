/*
 * Provides one shared access object for stored auth entities, backed by a data source built from
 * the application context. getAuth reads every row through getAllAuth and returns only the first,
 * so when several rows are saved, the one at index 0 wins.
 */
package com.zaltatix.selfcare.classes.utility.database.helper;

import android.content.Context;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AuthEntity;
import com.zaltatix.selfcare.classes.utility.database.source.AuthDatasource;

import java.util.List;

public class AuthHelper {
	public static final String TAG = "AuthHelper";
	public static AuthHelper _authHelper;
	public AuthDatasource datasource;
	
	public static AuthHelper sharedInstance(Context context) {
		if(_authHelper == null)
			_authHelper = new AuthHelper(context);
		return _authHelper;
	}
	
	public AuthHelper(Context context) {
		Context appContext = context.getApplicationContext();
		datasource = new AuthDatasource(appContext);
	}
	
	public void saveAuth(AuthEntity authEntity) {
		Global.debugLogger(TAG, "saveAuth called");
		datasource.saveAuth(authEntity);
	}
	
	public AuthEntity getAuth() {
		Global.debugLogger(TAG, "getAuth called");
		List<AuthEntity> list = getAllAuth();
		// getAllAuth signals an empty table with null, and this check is what keeps get(0) from
		// throwing.
		if(list != null) {
			return list.get(0);
		}
		
		return null;
	}
	
	private List<AuthEntity> getAllAuth() {
		Global.debugLogger(TAG, "getAllAuth called");
		List<AuthEntity> list = datasource.getAllAuth();
		if(list.size() > 0)
			return list;
		
		return null;
	}
	
	public void clearTable() {
		Global.debugLogger(TAG, "deleting auth table");
		datasource.clearAuthTable();
	}
	
}
