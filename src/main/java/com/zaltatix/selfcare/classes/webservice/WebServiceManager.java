/*
 * Builds and queues Volley JSON requests for the self-care back end. It maps each REQUEST constant
 * to a path and base URL, then passes each reply to the matching model's static setter.
 * makeRequest is the usual entry: for any request other than the two login calls, an expired token
 * first triggers a refresh-token request through retryRefreshedRequest; otherwise the call is sent
 * at once inside a RequestRetryCallback. Replies reach handleResponse, directly or through the
 * static dispatchResponse, and Volley failures reach handleErrorResponse; past handleResponse's
 * null check, each path ends in one onResult call with an error flag and requestsBlocked. The
 * three static fields are shared by all instances: refreshCounter limits refresh attempts before a
 * revoked-token dialog, requestsBlocked marks that a blocking dialog was raised, and
 * awaitingTokenRefresh records a 401 still below that limit.
 */
package com.zaltatix.selfcare.classes.webservice;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebService;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;
import com.zaltatix.selfcare.classes.webservice.model.ChatModel;
import com.zaltatix.selfcare.classes.webservice.model.CreditLimitListModel;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.PayBillModel;
import com.zaltatix.selfcare.classes.webservice.model.PaymentStatusModel;
import com.zaltatix.selfcare.classes.webservice.model.PushTokenModel;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;
import com.zaltatix.selfcare.classes.webservice.model.SimDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SubscribedAddOnBalanceModel;
import com.zaltatix.selfcare.classes.webservice.model.SupportFormModel;
import com.zaltatix.selfcare.classes.webservice.model.UpdateCreditLimitModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiErrorListener;
import unnamed.ApiJsonRequest;
import unnamed.ApiResponseListener;
import unnamed.RefreshTokenErrorListener;
import unnamed.RefreshTokenListener;
import unnamed.RefreshedRequestCallback;
import unnamed.RequestRetryCallback;

/**
 * This class manages the hitting of API url,
 * pass the requested data to their appropriate class for further processing or callback to their appropriate
 * controller (event handling)/responses.
 */

public class WebServiceManager {
    /**
     * Constants
     */
    public final static String POST_API = "POST";
    /**
     * Only POST_API is compared in executeApiRequest, so GET_API and any other string give a GET
     * request.
     */
    public final static String GET_API = "GET";

    /**
     * Variables/Objects
     */
    public static boolean awaitingTokenRefresh;
    /**
     * Counts refresh attempts since the last reset. makeRequest sets it to 0 before its first
     * refresh, retryRefreshedRequest adds 1, a successful kREFRESH_TOKEN reply resets it to 0, and
     * a rejected refresh (code 400) sets it to 3; handleErrorCodes blocks on a 401 once it is 2 or
     * more.
     */
    public static int refreshCounter;
    /**
     * Cleared at the start of each makeRequest and set true when handleErrorCodes shows a
     * maintenance, new-version or revoked-token dialog; every onResult call in this class passes
     * its current value, so the caller can tell such a dialog was raised.
     */
    public static boolean requestsBlocked;

    public WebServiceManager(Context context) {
        super();
        // Only the context-taking getInstance is called here and its return value is dropped; the
        // request methods below use the no-argument form.
        WebService.getInstance(context);
    }

    /**
     * List of REQUEST NAME which will be needed to pass into makeRequest(), to determine which response will be handled
     */
    public enum REQUEST {
        // AUTHENTICATION STATE
        kRETRIEVE_AUTH, kUSER_VERIFY, kREFRESH_TOKEN, kFORGOT_USERNAME, kFORGOT_PASSWORD, kPUSH_TOKEN,
        // MASTER API
        kCUSTOMER_DETAILS, kDASHBOARD, kSUBSCRIPTION, kADD_ON_BALANCE, kCREDIT_UNBILLED,
        // SUBSCRIBED SERVICES
        kRETRIEVE_SERVICES, kPURCHASE_ADDON, kSUBSCRIBE_VAS, kSUBSCRIBE_VAS_IR,
        // PAYMENT
        kIPAY_LINK, kPAYMENT_STATUS,
        // SIM AND DATA DETAILS
        kREQUEST_APN, kTRIGGER_APN_SETTINGS, kSIM_DETAILS,
        // HISTORY
        kHISTORY_BILL, kHISTORY_ADDON, kHISTORY_DCB,
        // SPENDING CAPPING
        kCREDIT_LIMIT, kUPDATE_CREDIT_LIMIT, kRETRIEVE_GOOD_PAY_MASTER,
        // CHAT
        kCHAT_START, kCHAT_POLL, kCHAT_SEND, kCHAT_EXIT,

        /**
         * kSUPPORT_FORM uses the authentication base URL in getFullUrl, while kCHANGE_PLAN and
         * kTRACK_TICKET_STATUS use the API base.
         */
        kCHANGE_PLAN, kTRACK_TICKET_STATUS, kSUPPORT_FORM
    }

    // Entry point for callbacks to refresh the token and then retry the request
    public static void refreshAndRetry(WebServiceManager manager, String api, REQUEST requestName, String parameters, BaseResponse<JSONObject> responseCallback) {
        // Unlike makeRequest, this path does not reset refreshCounter first, so each call adds one
        // more attempt toward the limit of 2 checked in handleErrorCodes.
        manager.retryRefreshedRequest(api, requestName, parameters, responseCallback);
    }

    // Make API call to fetch data
    public void executeApiRequest(String api, WebServiceManager.REQUEST requestName, String parameters, final BaseResponse<JSONObject> responseCallback) {
        // The relative path, not the full URL, becomes the tag and queue key, so requests of the
        // same REQUEST share a tag even when their URLs differ, as chat calls with different
        // participant IDs do.
        String apiAction = getApiPath(requestName);

        // The comparison is exact and case-sensitive: only the string POST selects POST, and
        // values such as post or PUT fall back to GET.
        int apiMethod = api.equals(POST_API) ? Request.Method.POST : Request.Method.GET;
        String url = getFullUrl(requestName, apiAction);
        Global.debugLogger("WebServiceManager", requestName + " url: " + url);
        Global.debugLogger("WebServiceManager", requestName + " params: " + parameters);
        // Both listeners get this manager, the request name and the caller's callback, the same
        // inputs that dispatchResponse and handleErrorResponse take.
        Request<JSONObject> jsonObjRequest =
                new ApiJsonRequest(apiMethod, url, parameters,
                        new ApiResponseListener(this, requestName, responseCallback),
                        new ApiErrorListener(this, requestName, responseCallback));
        jsonObjRequest.setTag(apiAction);
        WebService.getInstance().addToRequestQueue(jsonObjRequest, apiAction);
    }

    public void makeRequest(String api, WebServiceManager.REQUEST requestName, String parameters, final BaseResponse<JSONObject> responseCallback) {
        // Reset on every call, so a block raised by an earlier request only shows in this
        // request's result if handleErrorCodes sets it again.
        requestsBlocked = false;
        // kUSER_VERIFY and kRETRIEVE_AUTH skip the expiry check and are sent as they are; every
        // other request with an expired token goes through a refresh first.
        if (LoginModel.isTokenExpired() && !(requestName== REQUEST.kUSER_VERIFY || requestName==REQUEST.kRETRIEVE_AUTH)) {
            // Starting from 0 means retryRefreshedRequest raises it to 1, so a later 401 only sets
            // awaitingTokenRefresh. A second refresh brings it to 2, after which the next 401
            // blocks.
            refreshCounter =0;
            retryRefreshedRequest(api, requestName, parameters, responseCallback);
        } else {
            // The caller's callback is wrapped in a RequestRetryCallback that also holds the api,
            // request name and parameters, everything needed to send the same request again.
            executeApiRequest(api, requestName, parameters, new RequestRetryCallback(this, api, requestName, parameters, responseCallback));
        }
    }

    // Entry point for listeners to hand a response over to handleResponse
    public static void dispatchResponse(WebServiceManager manager, BaseResponse<JSONObject> baseResponse, JSONObject response, REQUEST requestName) {
        manager.handleResponse(baseResponse, response, requestName);
    }

    public final void retryRefreshedRequest(final String api, final REQUEST requestName, final String parameters, final BaseResponse<JSONObject> responseCallback) {
        Global.debugLogger("WebServiceManager", "before refreshCounter: " + refreshCounter);
        // Incremented before the refresh is sent, so the attempt counts even if no refresh reply
        // ever arrives.
        refreshCounter++;
        Global.debugLogger("WebServiceManager", "after refreshCounter: " + refreshCounter);
        // Cleared because a refresh is now being sent; handleErrorCodes sets it again only for a
        // 401 that is still below the limit.
        awaitingTokenRefresh = false;
        String refreshTokenParam = LoginModel.getRefreshTokenParam();
        // The refresh goes out through the shared Global.webServiceMngr rather than this instance.
        // The RefreshedRequestCallback is built with this manager plus the original api, request
        // name, parameters and callback.
        Global.webServiceMngr.sendRefreshTokenRequest(refreshTokenParam, new RefreshedRequestCallback(this, api, requestName, parameters, responseCallback));
    }

    // request a new access token
    public final void sendRefreshTokenRequest(String parameters, final BaseResponse<JSONObject> responseCallback) {
        // This path serves only as tag and queue key, because getFullUrl ignores it for
        // kREFRESH_TOKEN and returns a fixed URL.
        String apiAction = getApiPath(REQUEST.kREFRESH_TOKEN);
        String url = getFullUrl(REQUEST.kREFRESH_TOKEN, apiAction);
        // Dedicated refresh listeners replace the ApiResponseListener pair. The call always goes
        // out as POST and bypasses makeRequest's expiry check, so sending a refresh never starts
        // another refresh from here.
        RefreshTokenListener refreshTokenListener = new RefreshTokenListener(this, responseCallback);
        RefreshTokenErrorListener errorListener = new RefreshTokenErrorListener(this, responseCallback);
        Request<JSONObject> jsonObjRequest = new ApiJsonRequest(Request.Method.POST, url, parameters, refreshTokenListener,
                errorListener);
        jsonObjRequest.setTag(apiAction);
        WebService.getInstance().addToRequestQueue(jsonObjRequest, apiAction);
    }

    public static void handleErrorResponse(VolleyError response, REQUEST requestName, BaseResponse<JSONObject> responseCallback) {
        // With a server reply, the body text decides the code. With none, the error object stays
        // empty and handleErrorCodes only logs it and clears the generic-error flag.
        NetworkResponse networkResponse = response.networkResponse;
        JSONObject errorResponse = new JSONObject();
        if (networkResponse != null) {
            Global.errorLogger("WebServiceManager", requestName + " response: " + networkResponse.toString());
            // The whole response body becomes the message, decoded from bytes with the platform
            // default charset.
            VolleyError exception = new VolleyError(new String(networkResponse.data));
            try {
                // Any body containing the text 401 is recorded as code 401 whatever the HTTP
                // status; a status 403 whose body mentions 401 still reaches the token branch of
                // handleErrorCodes.
                if (exception.getMessage().contains("401")) {
                    errorResponse.put("code", "401");
                } else {
                    errorResponse.put("code", String.valueOf(networkResponse.statusCode));
                }
                errorResponse.put("status", "FAILURE");
                errorResponse.put("errorMsg", exception.getMessage());
            } catch (JSONException e) {
                Global.debugLogger("WebServiceManager", e.toString());
            }
        } else {
            // Only a NoConnectionError changes hasNoConnection, using the same five requests as
            // the code 300 case in handleErrorCodes; other errors without a reply are only logged.
            if (response instanceof NoConnectionError) {
                Global.errorLogger("VolleyError", response.toString());
                if (requestName == REQUEST.kCUSTOMER_DETAILS || requestName == REQUEST.kFORGOT_PASSWORD
                        || requestName == REQUEST.kFORGOT_USERNAME || requestName == REQUEST.kUSER_VERIFY || requestName == REQUEST.kRETRIEVE_AUTH) {
                    LoginModel.hasNoConnection = true;
                } else {
                    LoginModel.hasNoConnection = false;
                }

            } else {
                Global.errorLogger("VolleyError", response.toString());
            }
        }
        try {
            handleErrorCodes(errorResponse, requestName);
            // The callback always gets an error result here with the current block flag, unless
            // handleErrorCodes throws a JSONException, in which case onResult is skipped.
            responseCallback.onResult(true, requestsBlocked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * generate api path string
     */
    public static String getApiPath(REQUEST requestName) {
        // Returns the relative path for a request, or an empty string when no branch matches.
        // kSUBSCRIPTION has no branch, so getFullUrl appends nothing to the API base for it.
        String apiAction = "";
        if (requestName.equals(REQUEST.kRETRIEVE_AUTH)) {
            apiAction = "/user/retrieveauth";
        } else if (requestName.equals(REQUEST.kCHAT_START)) {
            // Poll, send and exit paths end in a slash because getFullUrl appends the participant
            // ID to them, while start gets nothing appended.
            apiAction = "/start";
        } else if (requestName.equals(REQUEST.kCHAT_POLL)) {
            apiAction = "/poll/";
        } else if (requestName.equals(REQUEST.kCHAT_SEND)) {
            apiAction = "/sendMessage/";
        } else if (requestName.equals(REQUEST.kCHAT_EXIT)) {
            apiAction = "/exit/";
        } else if (requestName.equals(REQUEST.kSIM_DETAILS)) {
            apiAction = "/subscriptions/simdetailsdmp";
        } else if (requestName.equals(REQUEST.kREQUEST_APN)) {
            apiAction = "/subscriptions/requestactivationcode";
        } else if (requestName.equals(REQUEST.kTRIGGER_APN_SETTINGS)) {
            apiAction = "/subscriptions/triggerapnsetting";
        } else if (requestName.equals(REQUEST.kHISTORY_BILL)) {
            apiAction = "/history/retrievebill";
        } else if (requestName.equals(REQUEST.kHISTORY_ADDON)) {
            apiAction = "/history/retrieveaddonpurchase";
        } else if (requestName.equals(REQUEST.kHISTORY_DCB)) {
            apiAction = "/history/retrievedcbpurchase";
        } else if (requestName.equals(REQUEST.kSUBSCRIBE_VAS)) {
            apiAction = "/subscriptions/subscribe";
        } else if (requestName.equals(REQUEST.kSUBSCRIBE_VAS_IR)) {
            apiAction = "/payment/subscribevasir";
        } else if (requestName.equals(REQUEST.kPURCHASE_ADDON)) {
            apiAction = "/addon/purchase";
        } else if (requestName.equals(REQUEST.kCREDIT_LIMIT)) {
            apiAction = "/balance/creditlimitlist";
        } else if (requestName.equals(REQUEST.kUPDATE_CREDIT_LIMIT)) {
            apiAction = "/payment/updatecreditlimit";
        } else if (requestName.equals(REQUEST.kPAYMENT_STATUS)) {
            apiAction = "/payment/retrievestatus";
        } else if (requestName.equals(REQUEST.kIPAY_LINK)) {
            apiAction = "/payment/retrieveipaylink";
        } else if (requestName.equals(REQUEST.kRETRIEVE_SERVICES)) {
            apiAction = "/subscriptions/postpaidservices";
        } else if (requestName.equals(REQUEST.kCUSTOMER_DETAILS)) {
            apiAction = "/user/retrievedetails";
        } else if (requestName.equals(REQUEST.kDASHBOARD)) {
            apiAction = "/balance/retrieveoutstandingbalance";
        } else if (requestName.equals(REQUEST.kCREDIT_UNBILLED)) {
            apiAction = "/balance/unbilledcreditbalance";
        } else if (requestName.equals(REQUEST.kUSER_VERIFY)) {
            // same path as kRETRIEVE_AUTH
            apiAction = "/user/retrieveauth";
        } else if (requestName.equals(REQUEST.kADD_ON_BALANCE)) {
            apiAction = "/addon/availableservices";
        } else if (requestName.equals(REQUEST.kREFRESH_TOKEN)) {
            // Never part of the refresh URL, since getFullUrl builds kREFRESH_TOKEN from a fixed
            // address; sendRefreshTokenRequest uses it only as tag and queue key.
            apiAction = "/user/refreshauth";
        } else if (requestName.equals(REQUEST.kPUSH_TOKEN)) {
            apiAction = "/user/setpushtoken";
        } else if (requestName.equals(REQUEST.kFORGOT_USERNAME)) {
            apiAction = "/user/forgotusername";
        } else if (requestName.equals(REQUEST.kFORGOT_PASSWORD)) {
            apiAction = "/user/forgotpassword";
        } else if (requestName.equals(REQUEST.kRETRIEVE_GOOD_PAY_MASTER)) {
            apiAction = "/payment/retrievegoodpaymaster";
        } else if (requestName.equals(REQUEST.kCHANGE_PLAN)) {
            apiAction = "/support/create-change-plan";
        }  else if (requestName.equals(REQUEST.kTRACK_TICKET_STATUS)) {
            apiAction = "/support/request-form-status";
        } else if (requestName.equals(REQUEST.kSUPPORT_FORM)) {
            apiAction = "/support/support-form";
        }
        return apiAction;
    }

    /**
     * generate full api url and request name
     */
    public static String getFullUrl(REQUEST requestName, String apiAction) {
        // Picks one of three bases by request group and appends the path from getApiPath;
        // kHISTORY_BILL, for example, becomes the API base followed by /history/retrievebill.
        // Every current constant has a case, so a constant added without one would get an empty
        // URL from the default.
        String fullUrl = "";
        String appendUrl = apiAction;
        switch (requestName) {
            case kRETRIEVE_AUTH:
            case kUSER_VERIFY:
            case kFORGOT_USERNAME:
            case kFORGOT_PASSWORD:
            case kSUPPORT_FORM:
                // kSUPPORT_FORM shares the authentication base with the login and
                // forgot-credential requests, not the API base used by the other support calls.
                fullUrl = "https://api.carrier.example/oauth/postpaid".concat(appendUrl);
                break;
            case kREFRESH_TOKEN:
                // The path argument is ignored; the refresh URL is fixed.
                fullUrl = "https://api.carrier.example/oauth/postpaid/getnewtoken";
                break;
            // MASTER API
            case kCUSTOMER_DETAILS:
            case kDASHBOARD:
            case kCREDIT_UNBILLED:
            case kADD_ON_BALANCE:
            case kPUSH_TOKEN:
                // SUBSCRIBED SERVICES
            case kRETRIEVE_SERVICES:
            case kPURCHASE_ADDON:
            case kSUBSCRIBE_VAS:
            case kSUBSCRIBE_VAS_IR:
                // PAYMENT
            case kIPAY_LINK:
            case kPAYMENT_STATUS:
                // SIM AND DATA DETAILS
            case kREQUEST_APN:
            case kTRIGGER_APN_SETTINGS:
            case kSIM_DETAILS:
                // HISTORY
            case kHISTORY_BILL:
            case kHISTORY_ADDON:
            case kHISTORY_DCB:
                // SPENDING CAPPING
            case kCREDIT_LIMIT:
            case kUPDATE_CREDIT_LIMIT:
            case kSUBSCRIPTION:
            case kRETRIEVE_GOOD_PAY_MASTER:
            case kCHANGE_PLAN:
            case kTRACK_TICKET_STATUS:
                fullUrl = "https://api.carrier.example/api/postpaid".concat(appendUrl);
                break;
            case kCHAT_START:
                fullUrl = "https://livechat.carrier.example/I3Root/Server1/websvcs/chat".concat(appendUrl);
                break;
            case kCHAT_SEND:
            case kCHAT_POLL:
            case kCHAT_EXIT:
                // For kCHAT_POLL the result is the chat base, then /poll/, then the participant
                // ID, so these three calls use whatever ID ChatModel holds when the URL is built.
                fullUrl = "https://livechat.carrier.example/I3Root/Server1/websvcs/chat".concat(appendUrl) + ChatModel.getParticipantID();
                break;
            default:
                break;
        }

        // Every URL, including an empty one from the default case, passes through Global.localUrl
        // before it is returned.
        return Global.localUrl(fullUrl);
    }

    /**
     * Handle response data from webservice listener
     */
    public final void handleResponse(BaseResponse<JSONObject> baseResponse, JSONObject response, REQUEST requestName) {
        // Starts true, so a failure reply or a request with no case below, such as kSUBSCRIPTION,
        // is reported as an error; only a model setter's return value can make it false.
        boolean hasError = true;
        if (response == null) {
            // A null reply skips all parsing and is reported as an error with the current block
            // flag.
            baseResponse.onResult(true, requestsBlocked);
            return;
        }
        String requestStatus = "";
        // check response has error or not before being model parse and process
        try {
            // Chat replies are never checked for a status field and always go to their ChatModel
            // setter.
            boolean noCheck = (requestName == REQUEST.kCHAT_EXIT || requestName == REQUEST.kCHAT_POLL ||
                    requestName == REQUEST.kCHAT_SEND || requestName == REQUEST.kCHAT_START);
            if (!noCheck && response.has("status")) {
                requestStatus = response.getString("status");
            }
        } catch (JSONException e) {
            // If reading status throws, requestStatus stays empty and the reply is parsed as a
            // success.
            Global.debugLogger("WebServiceManager", e.toString());
        }

        // Both spellings match in any letter case, such as FAILURE or Failed; any other status, or
        // none at all, is treated as success and parsed.
        if (requestStatus.equalsIgnoreCase("failure") || requestStatus.equalsIgnoreCase("failed")) {
            try {
                String errorCode = "";
                if (response.has("code"))
                    errorCode = response.getString("code");

                // An unbilled-credit failure is ignored unless its code is 510, 600 or 401. For
                // example, code 500 or no code at all leaves hasError true with no parsing and no
                // error handling.
                if (requestName == REQUEST.kCREDIT_UNBILLED && !errorCode.equals(LoginModel.SERVER_MAINTENANCE) && !errorCode.equals(LoginModel.NEW_VERSION)
                        && !errorCode.equals("401")) {
                    hasError = true;
                } else {
                    // The failure path never sets hasError to false. What it records reaches the
                    // caller only through the flags handleErrorCodes sets and through
                    // requestsBlocked.
                    handleErrorCodes(response, requestName);
                }
            } catch (JSONException e) {
                Global.errorLogger("WebServiceManager", e.toString());
            }
        } else {
            switch (requestName) {
                case kRETRIEVE_AUTH:
                    hasError = LoginModel.setValidateCredential(response);
                    break;
                case kUSER_VERIFY:
                    hasError = LoginModel.setValidateUsername(response);
                    break;
                case kREFRESH_TOKEN:
                    // The attempt counter resets on any non-failure refresh reply, even if
                    // setRefreshToken then reports an error.
                    refreshCounter = 0;
                    hasError = LoginModel.setRefreshToken(response);
                    break;
                case kFORGOT_USERNAME:
                    hasError = LoginModel.setForgotUsernameResponse(response);
                    break;
                case kFORGOT_PASSWORD:
                    hasError = LoginModel.setForgotPasswordResponse(response);
                    break;
                case kPUSH_TOKEN:
                    hasError = PushTokenModel.setPushTokenResponse(response);
                    break;
                case kCUSTOMER_DETAILS:
                    hasError = CustomerDetailsModel.setCustomerDetailsResponse(response);
                    break;
                case kDASHBOARD:
                    hasError = MasterAPIModel.setMasterApiIResponse(response);
                    break;
                case kADD_ON_BALANCE:
                    hasError = SubscribedAddOnBalanceModel.setSubscribedAddOnBalanceResponse(response);
                    break;
                case kCREDIT_UNBILLED:
                    // kCREDIT_UNBILLED and kDASHBOARD both fill MasterAPIModel, through separate
                    // setters.
                    hasError = MasterAPIModel.setMasterApiIIResponse(response);
                    break;
                case kRETRIEVE_SERVICES:
                    hasError = ServicesModel.setRetrieveServicesResponse(response);
                    break;
                case kPURCHASE_ADDON:
                    hasError = ServicesModel.setPurchaseAddonResponse(response);
                    break;
                case kSUBSCRIBE_VAS:
                    hasError = ServicesModel.setSubscribeVasResponse(response);
                    break;
                case kSUBSCRIBE_VAS_IR:
                    hasError = ServicesModel.setSubscribeVasIrResponse(response);
                    break;
                case kIPAY_LINK:
                    hasError = PayBillModel.setPayBillResponse(response);
                    break;
                case kPAYMENT_STATUS:
                    hasError = PaymentStatusModel.setPaymentStatusResponse(response);
                    break;
                case kREQUEST_APN:
                    hasError = SimDetailsModel.setRequestAcctCodeResponse(response);
                    break;
                case kTRIGGER_APN_SETTINGS:
                    hasError = SimDetailsModel.setTriggerApnResponse(response);
                    break;
                case kSIM_DETAILS:
                    hasError = SimDetailsModel.setSimDetailsResponse(response);
                    break;
                case kHISTORY_BILL:
                    hasError = HistoryModel.setBillHistoryResponse(response);
                    break;
                case kHISTORY_ADDON:
                    hasError = HistoryModel.setAddonPurchaseHistoryResponse(response);
                    break;
                case kHISTORY_DCB:
                    hasError = HistoryModel.setDCBPurchaseHistoryResponse(response);
                    break;
                case kCREDIT_LIMIT:
                    hasError = CreditLimitListModel.setCreditLimitListResponse(response);
                    break;
                case kUPDATE_CREDIT_LIMIT:
                    hasError = UpdateCreditLimitModel.setUpdateCreditLimitResponse(response);
                    break;
                case kRETRIEVE_GOOD_PAY_MASTER:
                    hasError = UpdateCreditLimitModel.setRequestGoodPayMasterResponse(response);
                    break;
                case kCHAT_START:
                    hasError = ChatModel.setChatStartResponse(response);
                    break;
                case kCHAT_POLL:
                    hasError = ChatModel.setChatPollResponse(response);
                    break;
                case kCHAT_SEND:
                    hasError = ChatModel.setChatSendResponse(response);
                    break;
                case kCHAT_EXIT:
                    hasError = ChatModel.setChatExitResponse(response);
                    break;
                case kCHANGE_PLAN:
                    hasError = ChangePlanModel.setCreateTicketResponse(response);
                    break;
                case kTRACK_TICKET_STATUS:
                    hasError = ChangePlanModel.setTicketStatusResponse(response);
                    break;
                case kSUPPORT_FORM:
                    hasError = SupportFormModel.setSupportFormResponse(response);
                    break;
            }
        }

        // Reached on every path past the null check, so the callback gets exactly one result per
        // reply, failures included.
        baseResponse.onResult(hasError, requestsBlocked);
    }

    public static void handleErrorCodes(JSONObject jsonError, REQUEST requestName) throws JSONException {
        Global.errorLogger("WebServiceManager", "handleSuccessResponseWithError " + requestName + " response: " + jsonError.toString());
        // Generic error handler
        Global.saveBoolean("isGenericError", false);

        // Get error message from response
        String errorMsg = "error occured";
        // isGenericError was just cleared, so only the final else below sets it; a missing code,
        // 502 or any handled code leaves it false. errorMsg keeps its default text when the reply
        // has no errorMsg field.
        if (jsonError.has("errorMsg"))
            errorMsg = jsonError.getString("errorMsg");
        // Show corresponding server error based on error status code
        if (jsonError.has("code")) {
            // Code 300 sets hasNoConnection true only for customer details, forgot password,
            // forgot username, user verify and retrieve auth, and false for every other request.
            if (jsonError.getString("code").equals("300")) { // Cannot connect to server, no internet
                if (requestName == REQUEST.kCUSTOMER_DETAILS || requestName == REQUEST.kFORGOT_PASSWORD
                        || requestName == REQUEST.kFORGOT_USERNAME || requestName == REQUEST.kUSER_VERIFY || requestName == REQUEST.kRETRIEVE_AUTH) {
                    LoginModel.hasNoConnection = true;
                } else {
                    LoginModel.hasNoConnection = false;
                }
            } else if (jsonError.getString("code").equals("401")) { // Authentication error, auto refresh token failed
                // show revoke token dialog once the refresh counter reaches its limit
                // if request is refresh token
                if (requestName == REQUEST.kREFRESH_TOKEN) {
                    // On a 401 to the refresh call itself, these two calls run every time, before
                    // and regardless of the counter check.
                    Global.notifyTokenIsRefreshed(false, true);
                    Global.setDashboardScrollingBlocked(true);
                    // Below the limit, a 401 on the refresh call neither blocks requests nor sets
                    // awaitingTokenRefresh.
                    if (refreshCounter >= 2) {
                        requestsBlocked = true;
                        CustomDialog.requestErrorMessage = Global.currentContext.getResources().getString(R.string.revoked_token);
                        CustomDialog.showDialog(DialogType.kREFRESH_TOKEN_FAILED);
                    }
                } else {
                    // if request is not refresh token (other request)
                    if (refreshCounter >= 2) {
                        requestsBlocked = true;
                        CustomDialog.requestErrorMessage = Global.currentContext.getResources().getString(R.string.revoked_token);
                        CustomDialog.showDialog(DialogType.kREFRESH_TOKEN_FAILED);
                    } else {
                        // retryRefreshedRequest clears this flag again when the next refresh is
                        // sent.
                        awaitingTokenRefresh = true;
                    }
                }

            } else if (jsonError.getString("code").equals(LoginModel.SERVER_MAINTENANCE)) { //server maintenance
                // Maintenance and new version both block requests and show a dialog that carries
                // the server's errorMsg.
                FabricAnalytics.logMaintainanceDialog();
                requestsBlocked = true;
                CustomDialog.requestErrorMessage = errorMsg;
                CustomDialog.showDialog(DialogType.kSERVER_MAINTENANCE);
            } else if (jsonError.getString("code").equals(LoginModel.NEW_VERSION)) { //new version
                FabricAnalytics.logNewVersionDialog();
                requestsBlocked = true;
                // A packageId that cannot be read is ignored, leaving Global.dynamicPackageId
                // unchanged, and the dialog is still shown.
                try {
                    if (jsonError.has("packageId")) {
                        Global.dynamicPackageId = jsonError.getString("packageId");
                    }
                } catch (Exception ignored) {
                }
                CustomDialog.requestErrorMessage = errorMsg;
                CustomDialog.showDialog(DialogType.kNEW_VERSION);
            } else if (jsonError.getString("code").equals("400") && requestName == REQUEST.kREFRESH_TOKEN) {
                // refresh token rejected: block requests and show the revoked token dialog
                requestsBlocked = true;
                awaitingTokenRefresh = false;
                // Setting the counter to 3 puts it past the limit of 2, so any 401 blocks at once
                // until a successful refresh or makeRequest resets it.
                refreshCounter = 3;
                CustomDialog.requestErrorMessage = Global.currentContext.getResources().getString(R.string.revoked_token);
                CustomDialog.showDialog(DialogType.kREFRESH_TOKEN_FAILED);
            } else if (jsonError.getString("code").equals("400") && requestName == REQUEST.kIPAY_LINK &&
                    (errorMsg.contains("maximum"))) {
                //Payment amount is more than maximum
                Global.saveBoolean("paymentExceed", true);
            } else if (jsonError.getString("code").equals("700") && requestName == REQUEST.kREQUEST_APN) {
                // max tac requests
                SimDetailsModel.showMaxTacRequestError = true;
            } else if (jsonError.getString("code").equals("701") && requestName == REQUEST.kREQUEST_APN) {
                // tac interval status
                SimDetailsModel.showTacInterval = true;
            } else if (jsonError.getString("code").equals("502")) {
                //silent ignore
            } else { // catch all other error
                // Lands here: any 400 on requests other than refresh and pay link, a pay-link 400
                // whose message lacks the lowercase word maximum, 700 or 701 on requests other
                // than kREQUEST_APN, and every unlisted code.
                Global.saveBoolean("isGenericError", true);
            }
        }
    }
} // END OF CLASS
