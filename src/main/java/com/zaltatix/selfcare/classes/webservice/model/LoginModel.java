package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.StaticStrings;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.database.model.AuthEntity;
import com.zaltatix.selfcare.classes.webservice.BaseModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login, token and account-recovery state kept in static fields. prepare methods set the fields,
 * get...Params methods build request JSON, and set...Response methods parse replies, returning
 * true on any failure.
 */
public class LoginModel extends BaseModel implements StaticStrings
{
    public static final String kFIRST_TIME_LOGIN = "firstTimeLogin";
    public static final String NEW_VERSION = "600";
    public static final String SERVER_MAINTENANCE = "510";
    public static final String kUUID = "uuid";

    public static String username;
    public static String password;
    public static String nric;
    public static String email;
    /**
     * Only setHasNoConnection writes this field.
     */
    public static boolean withPassword, hasNoConnection;

    /**
     * Defaults are empty strings rather than null, so params built before any prepare call still
     * contain every key.
     */
    static
    {
        username = "";
        password = "";
        withPassword = true;
        nric = "";
        email = "";
    }

    /**
     * convert time to token expiry date
     *
     * @param time initial time in seconds
     * @param expiryDate seconds until expiry
     *
     * @return time when token expired
     */
    public static Date toExpiryDate(String time, Long expiryDate)
    {
        // time is an epoch value in seconds held as a string, and expiryDate is a duration in
        // seconds. For example, "1000" and 3600 give (1000 + 3600) * 1000 = 4,600,000 ms. A
        // non-numeric time throws NumberFormatException, which the JSONException handlers of the
        // callers do not catch.
        long initialDate = Long.valueOf(time) * 1000L;
        long expiresInMilliSecond = expiryDate * 1000L;
        long expirationDate = initialDate + expiresInMilliSecond;

        return new Date(expirationDate);
    }

    /**
     * load auth_details.json file
     *
     * @return load auth_details.json file
     */
    public static JSONObject loadAuthDetails()
    {
        String json;
        try
        {
            InputStream is = Global.currentContext.getAssets().open("auth_details.json");

            // The buffer is sized from available() and filled by one read. An empty asset yields
            // an empty string, which fails JSON parsing below.
            int size = is.available();
            byte[] buffer = new byte[size];
            int bytesRead = is.read(buffer);

            if (bytesRead > 0)
                json = new String(buffer, Charset.forName("UTF-8"));
            else
                json = "";

            is.close();
        } catch (IOException ex)
        {
            ex.printStackTrace();

            // Returns null when the asset cannot be opened or its content is not valid JSON.
            return null;
        }
        try
        {
            return new JSONObject(json);
        } catch (JSONException jsonEx)
        {
            Global.errorLogger("LoginModel", jsonEx.toString());
            return null;
        }
    }

    public static AuthEntity getAuthEntity()
    {
        return DataFactory.sharedInstance(Global.currentContext).getAuthentication();
    }

    /**
     * get client ID
     *
     * @return client ID
     */
    public static String getClientId()
    {
        JSONObject details;
        String clientId = "";

        details = loadAuthDetails();

        try
        {
            // If the key is absent, the error is logged and the result stays empty.
            clientId = details.getString("clientId");
        } catch (JSONException ex)
        {
            Global.errorLogger("LoginModel", ex.toString());
        }

        return clientId;
    }

    /**
     * get client secret
     *
     * @return client secret
     */
    public static String getClientSecret()
    {
        JSONObject details;
        String clientSecret = "";

        details = loadAuthDetails();

        try
        {
            // Reads the clientSecretProd key. If the key is absent, the result is empty.
            clientSecret = details.getString("clientSecretProd");
        } catch (JSONException ex)
        {
            Global.errorLogger("LoginModel", ex.toString());
        }

        return clientSecret;
    }

    /**
     * get token expiry date
     *
     * @return token expiry date
     */
    public static String getTokenExpiryDate()
    {
        AuthEntity auth = getAuthEntity();

        // With no stored auth, the fallback is built from the current time. This makes
        // isTokenExpired return false, either through a zero minute difference or through a parse
        // failure.
        if (auth != null) return auth.getExpiryDate();
        else
        {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

            try
            {
                return sdf.parse(Calendar.getInstance().getTime().toString()).toString();
            } catch (ParseException ex)
            {
                Global.errorLogger("LoginModel", ex.toString());

                return "";
            }
        }
    }

    /**
     * get auth expiry date
     *
     * @return auth expiry date
     */
    public static String getAuthExpiryDate()
    {
        if (Global.getStringValue("expiryDate") != null) return Global.getStringValue("expiryDate");
        else return "";
    }

    /**
     * get auth refresh token
     *
     * @return auth refresh token
     */
    public static String getAuthRefreshToken()
    {
        if (Global.getStringValue("refresh_token") != null) return Global.getStringValue("refresh_token");
        else return "";
    }

    /**
     * is token expired
     *
     * @return true or false
     */
    public static boolean isTokenExpired()
    {
        Date currentTime, expiryTime;
        // Both the current time and the stored expiry are parsed with this one pattern, the one
        // Date.toString writes (English names, in any time zone). The stored expiry comes from
        // Date.toString in toExpiryDate. Integer division truncates toward zero,
        // so the token counts as expired only once it is a full minute past expiry. For example,
        // -59,000 ms gives 0 minutes and is not expired. A parse failure also returns false.
        // expiresIn is only logged.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

        try
        {
            currentTime = sdf.parse(Calendar.getInstance().getTime().toString());

            expiryTime = sdf.parse(getTokenExpiryDate());

            long diff = expiryTime.getTime() - currentTime.getTime();

            long diffMinutes = diff / (60 * 1000);

            Global.debugLogger("LoginModel", diffMinutes + " : minutes long the token is expired");

            long expiresIn = Global.getLongValue("expires_in") / 60;

            Global.debugLogger("LoginModel", "global: " + Global.getLongValue("expires_in") + "expiresIn: " + expiresIn);

            if (diffMinutes < 0) return true;
        } catch (ParseException ex)
        {
            Global.debugLogger("LoginModel", ex.toString());
        }

        return false;
    }

    /**
     * is user logged in
     *
     * @return user is logged in
     */
    public static boolean isUserLoggedIn()
    {
        return Global.getBooleanValue("isUserLoggedIn");
    }

    /**
     * set user is logged in
     *
     * @param isLoggedIn is logged in
     */
    public static void setIsUserLoggedIn(boolean isLoggedIn)
    {
        Global.saveBoolean("isUserLoggedIn", isLoggedIn);
    }

    /**
     * save authentication information
     *
     * @param auth auth objects
     */
    public static void saveAuthentication(AuthEntity auth)
    {
        // These values go to Global storage. getAuthToken, getAuthExpiryDate and
        // getAuthRefreshToken read them there, while getToken and getTokenExpiryDate read the
        // DataFactory entity instead.
        Global.saveString("token", auth.getToken());
        Global.saveString("expiryDate", auth.getExpiryDate());
        Global.saveString("refresh_token", auth.getRefreshToken());
    }

    /**
     * get saved uuid
     *
     * @return saved uuid
     */
    public static String getSavedUuid()
    {
        // Generated on first use and then persisted, so later calls always return the same UUID.
        if (Global.getStringValue(kUUID) == null) Global.saveString(kUUID, UUID.randomUUID().toString());

        return Global.getStringValue(kUUID);
    }

    /**
     * get token
     *
     * @return token
     */
    public static String getToken()
    {
        AuthEntity auth = getAuthEntity();

        if (auth != null) return auth.getToken();
        else return "";
    }

    /**
     * get auth token
     *
     * @return auth token
     */
    public static String getAuthToken()
    {
        if (Global.getStringValue("token") != null) return Global.getStringValue("token");
        else return "";
    }

    /**
     * prepare validate username
     *
     * @param username username
     */
    public static void prepareValidateUsername(String username)
    {
        // With withPassword false, the request leaves out password. The password field keeps
        // whatever value it held before.
        withPassword = false;
        LoginModel.username = username;
    }

    /**
     * prepare validate username and password
     *
     * @param username username
     * @param password password
     */
    public static void prepareValidateUsernamePassword(String username, String password)
    {
        withPassword = true;
        LoginModel.username = username;
        LoginModel.password = password;
    }

    /**
     * set has no connection
     *
     * @param hasNoInternetConnection has no internet connection
     */
    public static void setHasNoConnection(boolean hasNoInternetConnection)
    {
        hasNoConnection = hasNoInternetConnection;
    }

    public static boolean hasNoConnection()
    {
        return hasNoConnection;
    }

    public static void prepareForgotUsernameParams(String identificationNumber)
    {
        nric = identificationNumber;
    }

    public static void prepareForgotPasswordParams(String userEmail)
    {
        email = userEmail;
    }

    public static String getEmail()
    {
        return email;
    }

    /**
     * get validate username and password parameters
     *
     * @return request params in json format
     */
    public static String getValidateUsernamePasswordParams()
    {
        initBaseParams();

        JSONObject credential = baseParams;

        try
        {
            credential.put("username", username);
            credential.put("withPassword", withPassword);
            // Each of these two calls reloads and parses auth_details.json.
            credential.put("client_id", getClientId());
            credential.put("client_secret", getClientSecret());

            String uuid = getSavedUuid();
            Global.debugLogger("LoginModel", "uuid: " + uuid);

            credential.put("uuid", uuid);

            // password is sent only for the username-and-password check.
            if (withPassword) credential.put("password", password);

            return credential.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * get refresh token parameters
     *
     * @return request params in json format
     */
    public static String getRefreshTokenParam()
    {
        initBaseParams();

        JSONObject params = baseParams;

        try
        {
            params.put("grant_type", "refresh_token");
            params.put("client_id", getClientId());
            params.put("client_secret", getClientSecret());
            AuthEntity auth = getAuthEntity();
            // Without stored auth, an empty refresh_token is sent.
            params.put("refresh_token", auth != null ? auth.getRefreshToken() : "");

            return params.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * get forget username parameters
     *
     * @return request params in json format
     */
    public static String getRequestForgotUsername()
    {
        initBaseParams();

        JSONObject request = baseParams;

        try
        {
            request.put("nric", nric);
            Global.debugLogger("LoginModel", "getRequestForgotUsername" + request);

            return request.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * get forget password params
     *
     * @return request params in json format
     */
    public static String getRequestForgotPassword()
    {
        initBaseParams();

        JSONObject request = baseParams;

        try
        {
            request.put("email", email);

            return request.toString();
        } catch (JSONException ex)
        {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * check validate username response
     *
     * @param response response
     */
    public static boolean setValidateUsername(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            // Returns true on FAILURE, on any JSON error, or when the boolean "response" is false.
            // It returns false only when the server answers true.
            if (!status.equalsIgnoreCase("FAILURE"))
                hasError = !response.getBoolean("response");
        } catch (JSONException ex)
        {
            Global.debugLogger("LoginModel", ex.toString());
        }
        return hasError;
    }

    /**
     * read email from forgot username response
     *
     * @param response response
     */
    public static boolean setForgotUsernameResponse(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            if (status.equalsIgnoreCase("FAILURE")) return true;
            JSONObject object = response.getJSONObject("response");

            // Overwrites email with the address from the server, so getEmail returns that address
            // afterward.
            email = object.getString("email");
            hasError = false;
        } catch (JSONException ex)
        {
            Global.debugLogger("LoginModel", ex.toString());
        }
        return hasError;
    }

    /**
     * check forgot password response
     *
     * @param response response
     */
    public static boolean setForgotPasswordResponse(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            // Only the status is checked here. Any status other than FAILURE counts as success.
            if (status.equalsIgnoreCase("FAILURE")) return true;
            hasError = false;
        } catch (JSONException ex)
        {
            Global.debugLogger("LoginModel", ex.toString());
        }
        return hasError;
    }

    /**
     * set validate credential response to database
     *
     * @param response response
     */
    public static boolean setValidateCredential(JSONObject response)
    {
        boolean hasError = true;

        try
        {
            String status = response.getString("status");
            if (status.equalsIgnoreCase("FAILURE"))
                return true;

            JSONObject object = response.getJSONObject("response");
            // An empty response object, or one without expires_in, leaves the result true. The raw
            // seconds are saved to Global first. The argument getLong then reads the seconds
            // before the put replaces the field with the expiry Date string that DataFactory
            // stores.
            if (object.length() > 0 && object.has("expires_in"))
            {
                Global.saveLong("expires_in", object.getLong("expires_in"));
                object.put("expires_in", toExpiryDate(response.getString("timestamp"), object.getLong("expires_in")).toString());
                DataFactory.sharedInstance(Global.currentContext).saveAuthentication(object);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("LoginModel", ex.toString());
        }
        return hasError;
    }

    /**
     * set refresh token to database
     *
     * @param response response
     */
    public static boolean setRefreshToken(JSONObject response)
    {
        boolean hasError = true;
        try
        {
            String status = "";
            // Unlike the other handlers, status is optional here. A missing status is treated as
            // success.
            if (response.has("status")) status = response.getString("status");
            if (status.equalsIgnoreCase("FAILURE"))
                return true;

            JSONObject object = response.getJSONObject("response");
            if (object.length() > 0 && object.has("expires_in"))
            {
                Global.saveLong("expires_in", object.getLong("expires_in"));
                object.put("expires_in", toExpiryDate(response.getString("timestamp"), object.getLong("expires_in")).toString());
                DataFactory.sharedInstance(Global.currentContext).saveAuthentication(object);

                // Scrolling is blocked and listeners are notified only after the refreshed token
                // has been stored.
                Global.setDashboardScrollingBlocked(true);
                Global.notifyTokenIsRefreshed(false, true);

                hasError = false;
            }
        } catch (JSONException ex)
        {
            Global.errorLogger("LoginModel", ex.toString());
        }
        return hasError;
    }
}
