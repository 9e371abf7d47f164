/*
 * Holds an access token, its "expires_in" value and a refresh token. It is built either from
 * stored values with an id, or from a token JSON response whose "access_token", "expires_in" and
 * "refresh_token" keys map to token, expiryDate and refreshToken.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthEntity {

    public int id;
    public String token;
    public String expiryDate;
    public String refreshToken;

    public AuthEntity(int id, String token, String expiryDate, String refreshToken) {
        this.id = id;
        this.token = token;
        this.expiryDate = expiryDate;
        this.refreshToken = refreshToken;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A null or empty object gives "" for all three strings, and a missing key gives "" for that
     * field; id is not set here and stays 0.
     */
    public AuthEntity(JSONObject obj) {
        try {

            if(obj != null && obj.length() > 0){
                this.token = obj.has("access_token") ? obj.getString("access_token") : "";
                // expiryDate holds the "expires_in" text as received; no date is worked out from
                // it.
                this.expiryDate = obj.has("expires_in") ? obj.getString("expires_in") : "";
                this.refreshToken = obj.has("refresh_token") ? obj.getString("refresh_token") : "";
            }else{
                this.token = "";
                this.expiryDate = "";
                this.refreshToken = "";
            }


        } catch (JSONException e) {

        }
    }
}
