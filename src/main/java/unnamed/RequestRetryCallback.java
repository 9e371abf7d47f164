package unnamed;

import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

/**
 * Wraps the caller's callback with the request's arguments. When a 401 below the retry limit left
 * awaitingTokenRefresh set, the token is refreshed and the request sent again; otherwise the result
 * goes on to the caller.
 */
public class RequestRetryCallback implements BaseResponse<JSONObject>
{
    public final WebServiceManager manager;
    public final String api;
    public final WebServiceManager.REQUEST requestName;
    public final String parameters;
    public final BaseResponse<JSONObject> response;

    public RequestRetryCallback(WebServiceManager manager, String api, WebServiceManager.REQUEST requestName, String parameters, BaseResponse<JSONObject> response)
    {
        this.manager = manager;
        this.api = api;
        this.requestName = requestName;
        this.parameters = parameters;
        this.response = response;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (WebServiceManager.awaitingTokenRefresh)
        {
            WebServiceManager.refreshAndRetry(manager, api, requestName, parameters, response);
        }
        else
        {
            response.onResult(error, requestsBlocked);
        }
    }
}
