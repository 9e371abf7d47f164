/*
 * Holds one process-wide Volley request queue behind a lazily created singleton.
 * getInstance(Context) must run before getInstance(), which otherwise throws
 * IllegalStateException.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class WebService {

	public static WebService instance;
	public static RequestQueue requestQueue;

	public WebService(Context context) {
		// The queue is static, so it is created once even if another WebService is constructed.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		requestQueue = requestQueue;
	}

	public static synchronized void getInstance(Context ctx) {
		if (instance == null) {
			instance = new WebService(ctx);
		}
	}

	public static synchronized WebService getInstance() {
		if (instance == null) {
			throw new IllegalStateException(WebService.class.getSimpleName() + " is not initialized, call getInstance(...) first");
		}
		return instance;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to "ContentValues", so all such requests can be cancelled
		// together with that tag.
		req.setTag(TextUtils.isEmpty(tag) ? "ContentValues" : tag);
		requestQueue.add(req);
	}

	public void cancelPendingRequests(Object tag) {
		if (WebService.requestQueue != null) {
			WebService.requestQueue.cancelAll(tag);
		}
	}

}
