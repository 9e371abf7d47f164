/*
 * Passes a network failure of the token refresh request to WebServiceManager's shared error
 * handling, so the callback that was waiting on the refresh receives the result.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

public class RefreshTokenErrorListener implements Response.ErrorListener
{
    public final WebServiceManager manager;
    public final BaseResponse<JSONObject> response;

    public RefreshTokenErrorListener(WebServiceManager manager, BaseResponse<JSONObject> response)
    {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The request type tells the shared handler that the refresh itself failed, not the
        // original request.
        WebServiceManager.handleErrorResponse(error, WebServiceManager.REQUEST.kREFRESH_TOKEN, response);
    }
}
