/*
 * Volley success listener for the token-refresh request: it logs the raw JSON and then hands it,
 * with the caller's BaseResponse callback, to WebServiceManager for dispatch.
 */
package unnamed;

import com.android.volley.Response;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

public class RefreshTokenListener implements Response.Listener<JSONObject>
{
    public final BaseResponse response;
    public final WebServiceManager manager;

    public RefreshTokenListener(WebServiceManager manager, BaseResponse response)
    {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        Global.debugLogger("WebServiceManager", WebServiceManager.REQUEST.kREFRESH_TOKEN + " response: " + jsonObject.toString());
        // Dispatch is tagged with the refresh-token request kind, so the manager treats this
        // payload as a refresh reply rather than as the caller's original request.
        WebServiceManager.dispatchResponse(manager, response, jsonObject, WebServiceManager.REQUEST.kREFRESH_TOKEN);
    }
}
