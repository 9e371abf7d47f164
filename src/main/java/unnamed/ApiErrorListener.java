/*
 * Volley error listener for one request. Volley calls onErrorResponse when the request fails, and
 * the error, the request name and the caller's BaseResponse go to the static
 * WebServiceManager.handleErrorResponse. ApiResponseListener handles the success path.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

public class ApiErrorListener implements Response.ErrorListener
{
    public final WebServiceManager manager;
    public final WebServiceManager.REQUEST requestName;
    public final BaseResponse<JSONObject> response;

    public ApiErrorListener(WebServiceManager manager, WebServiceManager.REQUEST requestName, BaseResponse<JSONObject> response)
    {
        this.manager = manager;
        this.requestName = requestName;
        this.response = response;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        WebServiceManager.handleErrorResponse(error, requestName, response);
    }
}
