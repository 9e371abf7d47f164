/*
 * Volley success listener for one request. It logs the JSON reply under the WebServiceManager tag,
 * then passes manager, callback, reply and request name to WebServiceManager.dispatchResponse.
 */
package unnamed;

import com.android.volley.Response;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

public class ApiResponseListener implements Response.Listener<JSONObject>
{
    public final WebServiceManager manager;
    public final WebServiceManager.REQUEST requestName;
    public final BaseResponse<JSONObject> response;

    public ApiResponseListener(WebServiceManager manager, WebServiceManager.REQUEST requestName, BaseResponse<JSONObject> response)
    {
        this.manager = manager;
        this.requestName = requestName;
        this.response = response;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        Global.debugLogger("WebServiceManager", requestName + " response: " + jsonObject.toString());
        // Volley reaches this only when the body parsed as a JSON object in ApiJsonRequest.
        WebServiceManager.dispatchResponse(manager, response, jsonObject, requestName);
    }
}
