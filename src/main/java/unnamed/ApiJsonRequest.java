/*
 * Volley request used with ApiResponseListener and ApiErrorListener. getHeaders builds a new
 * header map on each call, and parseNetworkResponse turns the body bytes into a JSONObject.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request whose body is the model's JSON text as given. It carries the stored access token
 * as a bearer token once the user has signed in.
 */
public class ApiJsonRequest extends JsonRequest<JSONObject>
{
    public ApiJsonRequest(int method, String url, String body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        super(method, url, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        // The token is read when Volley asks for headers at send time, so a token saved after the
        // request was built is still used.
        String token = LoginModel.getToken();
        // A null or empty token sends no Authorization header at all.
        if (token != null && !token.isEmpty())
        {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)
    {
        try
        {
            // The charset comes from the response's Content-Type and falls back to
            // PROTOCOL_CHARSET when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (UnsupportedEncodingException | JSONException e)
        {
            // Bad encoding or JSON that is not an object, such as a bare array, becomes a
            // ParseError, which Volley delivers to the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
