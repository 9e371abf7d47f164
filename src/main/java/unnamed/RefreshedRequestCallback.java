package unnamed;

import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.json.JSONObject;

/**
 * Receives the result of a token refresh. After a good refresh the original request is sent
 * again; a failed or blocked refresh is reported to the caller.
 */
public class RefreshedRequestCallback implements BaseResponse<JSONObject>
{
    public final WebServiceManager manager;
    public final String api;
    public final WebServiceManager.REQUEST requestName;
    public final String parameters;
    public final BaseResponse<JSONObject> response;

    public RefreshedRequestCallback(WebServiceManager manager, String api, WebServiceManager.REQUEST requestName, String parameters, BaseResponse<JSONObject> response)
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
        if (error || requestsBlocked)
        {
            response.onResult(true, requestsBlocked);
        }
        else
        {
            manager.executeApiRequest(api, requestName, parameters, new RequestRetryCallback(manager, api, requestName, parameters, response));
        }
    }
}
