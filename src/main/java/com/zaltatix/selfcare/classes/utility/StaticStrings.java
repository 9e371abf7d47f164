/*
 * Constants shared across the app: request parameter keys, plus values identifying the client
 * source and version, plus refresh-token grant settings.
 */
package com.zaltatix.selfcare.classes.utility;

public interface StaticStrings {
    String kAPP_SOURCE = "appSource";
    String kAPP_VERSION = "appVersion";
    String APP_SOURCE = "android";
    String APP_VERSION = "4.11";
    String APP_BUNDLE_ID = "com.packet1.webeselfcare";
    String grantType = "refresh_token";
    String clientId = "YOUR_CLIENT_ID";
    String clientSecret = "YOUR_CLIENT_SECRET";
}
