/*
 * Sends HTTPS requests through Volley and turns each outcome into a DataResponse. jsonRequest and
 * stringRequest pack the stored base URL, authorization, timeout and either the language or a
 * string body into a RequestModel. They run it in a RequestAsyncTask and map the task's state
 * string, VolleyError and JSON into status, code and messages for the caller's OnRequestResult.
 * When a failure has no network response, manageInternalServerErrors and validateDebuggMessage
 * inspect the error's cause, and manageMessageError supplies the readable message. jsonRequest
 * also follows 307 redirects by calling itself again and can notify an ErrorCodeListener.
 */
package mx.evrirel.android.httpsclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerClient {

    public static int MAX_ATTEMPTS = 2;
    /**
     * Static, so each constructor call or updateAccessToken call replaces the token for every
     * ServerClient in the process, not just this one.
     */
    public static String authorization;
    private String baseUrl = "";
    private ClientSingleton clientSingleton;
    /**
     * Milliseconds; copied into each RequestModel when a request is built, so changing it does not
     * affect requests already started.
     */
    private int customTimeOutMS;
    private ErrorCodeListener errorCodeListener = null;
    /**
     * Starts at -1, which no shown path produces as a code. The listener's custom branch therefore
     * cannot fire until a real code is supplied through the constructor or addErrorCodeListener.
     */
    private int errorCode = -1;
    private String language;
    /**
     * Handed to DataResponse by jsonRequest as it stands; nothing shown here changes it from 0.
     */
    private int attempt = 0;

    /**
     * Called from jsonRequest only, with the server's "message" text when the configured code
     * matches, or with "logout" on a 401.
     */
    public interface ErrorCodeListener {
        void onErrorCodeRequest(String message, JSONObject response);
    }


    /**
     * Leaves the error listener unset and the language null; the timeout defaults to 60000 ms.
     */
    public ServerClient(Context context, String client, String baseUrl) {
        this.baseUrl = baseUrl;
        this.authorization = client;
        this.clientSingleton = ClientSingleton.getInstance(context);
        this.customTimeOutMS = 60 * 1000; // default 60 sec
    }

    /**
     * Same defaults as the short constructor, plus a language sent with every jsonRequest and an
     * error code that routes matching failures to errorCodeListener.
     */
    public ServerClient(Context context, String client, String baseUrl, String language, final int errorCode, final ErrorCodeListener errorCodeListener) {
        this.baseUrl = baseUrl;
        this.authorization = client;
        this.clientSingleton = ClientSingleton.getInstance(context);
        this.customTimeOutMS = 60 * 1000; // default 60 sec
        this.errorCode = errorCode;
        this.language = language;
        this.errorCodeListener = errorCodeListener;

    }

    /**
     * Only requests built after this call see the new token, because the token is read when the
     * RequestModel is created.
     */
    public void updateAccessToken(String client){
        this.authorization = client;
    }

    public void updateLenguage(String language){
        this.language = language;
    }

    public String getLenguage(){
        return this.language;
    }

    /**
     * authorizationBearer must be non-null, since the if below unboxes it. The listener may be
     * null, in which case the response is built but not delivered and redirects are not followed.
     */
    public void jsonRequest(final String path, final int methodType, final String tag,
                            final JSONObject jsonBody,
                            final Boolean authorizationBearer, final OnRequestResult listener) {

        String authorizationToken = this.authorization;
        // For example, a stored token "abc" is sent as "Bearer abc"; with false the raw token is
        // sent.
        if (authorizationBearer) { authorizationToken = "Bearer " +  authorizationToken; }

        RequestModel requestModel = new RequestModel(authorizationToken, methodType, path, this.clientSingleton, this.baseUrl, tag, jsonBody, this.customTimeOutMS, this.language, this.errorCode);

        // The callback fills the local defaults below according to state and builds a single
        // DataResponse from them.
        final  RequestAsyncTask task = new RequestAsyncTask(requestModel, new RequestAsyncTask.OnAsyncResponse() {
            @Override
            public void onAsyncResponse(String state, VolleyError error, JSONObject response) {
                ErrorData errorData = new ErrorData();
                JSONObject jsonResponse = new JSONObject();
                // Defaults describe a 500 failure; any state not matched below, or a null state,
                // keeps code 500 and this message.
                int responseCode = 500;
                String statusCode = "";
                String message = "Internal Server Error. We had a problem with our server. Try again later.";
                int code = 500;
                String debugMessage = "";
                String redirectUrl = "";

                if(state != null) {
                    Log.d("Audi-HTTPSClient",state);
                    switch (state) {
                        case "taskCorrect":
                            responseCode = 200;
                            statusCode = "success";
                            if (response != null) {
                                jsonResponse = response;
                                try {
                                    // Re-parses the serialized response as a check; if that fails
                                    // the result is reported as code 513 with the same text as
                                    // message and debug message.
                                    new JSONObject(response.toString());
                                } catch (JSONException e) {
                                    statusCode = "failure";
                                    message = "The response has an invalid JSON format.";
                                    responseCode = 513;
                                    code = 513;
                                    debugMessage = message;
                                }
                            }
                            break;
                        // The Location header is only read for a 307; for any other status
                        // redirectUrl stays empty and the response goes to the listener as a plain
                        // failure.
                        case "taskFailedRedirect":
                            statusCode = "failure";
                            jsonResponse = response;
                            if (error != null) {
                                if (error.networkResponse == null) {
                                    // With no network response the code comes from the cause. For
                                    // example, a TimeoutError without a cause gives 504 and "Time
                                    // Out...". An unrecognised cause gives 0, which keeps code and
                                    // responseCode at 0 while the message falls back to the 500
                                    // text.
                                    code = manageInternalServerErrors(error);
                                    message = manageMessageError(code, "").getMessage();
                                    debugMessage = validateDebuggMessage(error);
                                    responseCode = code;

                                } else {
                                    if (error.networkResponse.statusCode > 0) {
                                        code = error.networkResponse.statusCode;
                                        message = manageMessageError(code, "").getMessage();
                                        responseCode = code;
                                        if (code == 307) {
                                            redirectUrl = error.networkResponse.headers.get("Location");
                                        }
                                    } else {
                                        // A network response with a status of 0 or less sets only
                                        // responseCode to 400; code and message stay at the 500
                                        // defaults.
                                        responseCode = 400;
                                    }
                                }
                            } else {
                                responseCode = 400;
                            }
                            break;
                        case "taskFailed":
                            statusCode = "failure";
                            jsonResponse = response;
                            if (error != null) {
                                if (error.networkResponse == null) {
                                    code = manageInternalServerErrors(error);
                                    message = manageMessageError(code, "").getMessage();
                                    debugMessage = validateDebuggMessage(error);
                                    responseCode = code;

                                } else {
                                    if (error.networkResponse.statusCode > 0) {
                                        code = error.networkResponse.statusCode;
                                        message = manageMessageError(code, "").getMessage();
                                        responseCode = code;
                                        // Only these three statuses carry the server's body,
                                        // decoded as UTF-8, into debugMessage; other statuses keep
                                        // it empty.
                                        if((code == 422) || (code == 401) || (code == 403)) {
                                            if (error.networkResponse.data != null) {
                                                try {
                                                    debugMessage = new String(error.networkResponse.data, "UTF-8");
                                                } catch (UnsupportedEncodingException unsupportedEncodingError) {
                                                    unsupportedEncodingError.printStackTrace();
                                                    debugMessage = "UnsupportedEncodingException " + unsupportedEncodingError.getMessage();
                                                }
                                            }
                                        }
                                    } else {
                                        responseCode = 400;
                                    }
                                }
                            } else {
                                responseCode = 400;
                            }
                            break;
                        // An unknown state yields a failure with an empty JSON object and the 500
                        // defaults, logged for debugging.
                        default:
                            statusCode = "failure";
                            jsonResponse = new JSONObject();
                            Log.d("Audi-HTTPSClient","Internal Error message: " + message );
                            Log.d("Audi-HTTPSClient","Internal Error code: " + String.valueOf(code) );
                            break;
                    }
                } else {
                    // A null state leaves statusCode empty while code and responseCode stay 500.
                    jsonResponse = new JSONObject();
                }

                errorData = new ErrorData(code, message, debugMessage);
                DataResponse dataResponse = new DataResponse(responseCode, statusCode, errorData, jsonResponse, attempt);

                // Listener notification is limited to the "taskFailed" state, so redirects,
                // timeouts in other states and parse failures never reach it. It runs before the
                // result listener is called.
                if(errorCodeListener!= null && dataResponse.getError()!=null && "taskFailed".equals(state)){
                    if (dataResponse.getError().getCode() ==  errorCode) {
                        String errorMessage = "";
                        try {
                            // In "taskFailed" jsonResponse is the raw response, which may be null
                            // or lack "message". The exception is then caught and the listener
                            // receives an empty message.
                            errorMessage = jsonResponse.getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        errorCodeListener.onErrorCodeRequest(errorMessage,jsonResponse);

                    } else {
                        // Reached only when the configured code is not 401; a 401 then signals
                        // "logout" in addition to the normal result.
                        if (dataResponse.getError().getCode() == 401) {
                            errorCodeListener.onErrorCodeRequest("logout", jsonResponse);
                        }
                    }
                }

                if (listener != null) {
                    // For a redirect with a location, the listener is not called for this attempt.
                    // It receives whatever the re-issued request produces instead.
                    if("taskFailedRedirect".equals(state)){
                        // Follow the redirect location, dropping a leading slash
                        if (redirectUrl != null && !redirectUrl.isEmpty()) {
                            // The isEmpty check above makes substring(0, 1) safe. For example,
                            // "/v2/items" becomes "v2/items", while "v2/items" is passed on
                            // unchanged.
                            String urlRedirect = redirectUrl.substring(0, 1).equals("/") ? redirectUrl.substring(1, redirectUrl.length()) : redirectUrl;
                            jsonRequest(urlRedirect, methodType, tag, jsonBody, authorizationBearer, listener);
                        } else {
                            listener.onRequestResult(dataResponse);
                        }
                    } else {
                        listener.onRequestResult(dataResponse);
                    }
                }
            }
        });
        // Returns at once; the callback above runs when the task completes.
        task.execute();
    }

    /**
     * Unlike jsonRequest, sends the stored token with no Bearer prefix and gives stringBody to
     * RequestModel where jsonRequest gives the language. It does not follow redirects and never
     * calls errorCodeListener.
     */
    public void stringRequest(final String path, final int methodType, final String tag,
                              JSONObject jsonBody, final String stringBody, final OnRequestResult listener) {

        RequestModel requestModel = new RequestModel(this.authorization, methodType, path, this.clientSingleton, this.baseUrl, tag, jsonBody, this.customTimeOutMS, stringBody, this.errorCode);

        final RequestAsyncTask task = new RequestAsyncTask(requestModel, new RequestAsyncTask.OnAsyncResponse() {
            @Override
            public void onAsyncResponse(String state, VolleyError error, JSONObject response) {
                ErrorData errorData = new ErrorData();
                JSONObject jsonResponse = new JSONObject();
                int responseCode = 500;
                // Starts as "failure", so only a successful task switches it to "success".
                String statusCode = "failure";
                String message = "Internal Server Error. We had a problem with our server. Try again later.";
                int code = 500;
                String debugMessage = "";

                if(state != null) {
                    Log.d("Audi-HTTPSClient",state);
                    switch (state) {
                        case "taskCorrect":
                            responseCode = 200;
                            if (response != null) {
                                Log.d("Audi-HTTPSClient", response.toString());
                                jsonResponse = response;
                                try {
                                    new JSONObject(response.toString());
                                    statusCode = "success";
                                } catch (JSONException e) {
                                    statusCode = "failure";
                                    message = "The response has an invalid JSON format.";
                                    responseCode = 513;
                                    code = 513;
                                    debugMessage = message;
                                }
                            } else {
                                // A successful task with no body is still a success, delivered
                                // with an empty JSON object rather than null.
                                statusCode = "success";
                                jsonResponse = new JSONObject();
                            }
                            break;
                        case "taskFailed":
                            // Failures here deliver a null JSON body, whereas jsonRequest passes
                            // the raw response through.
                            jsonResponse = null;
                            if (error != null) {
                                if (error.networkResponse == null) {
                                    code = manageInternalServerErrors(error);
                                    message = manageMessageError(code, "").getMessage();
                                    debugMessage = validateDebuggMessage(error);
                                    responseCode = code;

                                } else {
                                    if (error.networkResponse.statusCode > 0) {
                                        code = error.networkResponse.statusCode;
                                        message = manageMessageError(code, "").getMessage();
                                        responseCode = code;
                                        if ((code == 422) || (code == 401) || (code == 403)) {
                                            if (error.networkResponse.data != null) {
                                                try {
                                                    debugMessage = new String(error.networkResponse.data, "UTF-8");
                                                } catch (UnsupportedEncodingException unsupportedEncodingError) {
                                                    unsupportedEncodingError.printStackTrace();
                                                    debugMessage = "UnsupportedEncodingException " + unsupportedEncodingError.getMessage();
                                                }
                                            }
                                        }
                                    } else {
                                        responseCode = 400;
                                    }
                                }
                            } else {
                                responseCode = 400;
                            }
                            break;
                        // Any other state, including "taskFailedRedirect", lands here as a 500
                        // failure.
                        default:
                            jsonResponse = new JSONObject();
                            Log.d("Audi-HTTPSClient","Internal Error message: " + message );
                            Log.d("Audi-HTTPSClient","Internal Error code: " + String.valueOf(code) );
                            break;
                    }
                } else {
                    // A null state yields an empty status with the 500 code and message.
                    statusCode = "";
                }
                errorData = new ErrorData(code, message, debugMessage);
                DataResponse dataResponse = new DataResponse(responseCode, statusCode, errorData, jsonResponse);
                if (listener != null) {
                    listener.onRequestResult(dataResponse);
                }
            }
        });
        task.execute();
    }

    /**
     * Callers in this class pass an empty debugMessage and use only getMessage() from the result,
     * so the code rewritten in the default branch never reaches them.
     */
    private ErrorData manageMessageError(int code, String debugMessage) {
        String message = "";

        switch (code) {
            case 400:
                message = "Bad Request. Your request is invalid.";
                break;
            case 401:
                message = "Unauthorized. Your API key is wrong.";
                break;
            case 403:
                message = "Forbidden.";
                break;
            case 404:
                message = "Not Found. The specified requested could not be found.";
                break;
            case 405:
                message = "Method Not Allowed. You tried to access a request with an invalid method.";
                break;
            case 406:
                message = "Not Acceptable. You requested a format that is not json.";
                break;
            case 410:
                message = "Gone.The requested has been removed from our servers.";
                break;
            case 422:
                message = "The request has an Unprocessable Entity Argument";
                break;
            case 429:
                message = "Too Many Requests. You are requesting too many request! Slow down!";
                break;
            case 500:
                message = "Internal Server Error. We had a problem with our server. Try again later.";
                break;
            case 501:
                message = "The request has an invalid SSL certificate";
                break;
            case 502:
                message = "Bad Gateway. We are temporarily offline for maintenance. Please try again later.";
                break;
            case 503:
                message = "Service Unavailable. We are temporarily offline for maintenance. Please try again later.";
                break;
            case 504:
                message = "Time Out. The request has reached the max wait time";
                break;
            // Any unlisted code, including 0 and 513, gets the generic 500 text and code 500 in
            // the returned ErrorData.
            default:
                message = "Internal Server Error. We had a problem with our server. Try again later.";
                code = 500;
                break;
        }

        ErrorData errorData = new ErrorData(code, message, debugMessage);

        Log.e("Audi-HTTPSClient","Internal Error message: " + errorData.getMessage() );
        Log.d("Audi-HTTPSClient","Internal Error code: " + String.valueOf(errorData.getCode()) );

        return errorData;
    }

    /**
     * Returns 0 when neither rule matches: a null error, a cause with no usable message, or a
     * cause-less error that is not a TimeoutError.
     */
    private int manageInternalServerErrors(VolleyError error) {
        int code = 0;
        if (error != null) {
            if (error.getCause() != null) {
                if (error.getCause().getMessage() != null && !error.getCause().getMessage().isEmpty()) {
                    // A cause whose message mentions a certificate path validation failure maps to
                    // 501, which manageMessageError words as an invalid SSL certificate.
                    if (error.getCause().getMessage().toLowerCase().trim().contains("certpathvalidatorexception")) {
                        code = 501;
                    }
                }
            } else {
                // Compares exact class names, so only a plain TimeoutError without a cause maps to
                // 504; a subclass would not.
                if (error.getClass().getName().equals(TimeoutError.class.getName())) {
                    code = 504;
                }
            }
        }
        return code;
    }

    /**
     * Returns the cause's message, trimmed and lowercased, or the error's class description when
     * there is no cause. The result is empty when the cause has no message or the error is null.
     */
    private String validateDebuggMessage(VolleyError error) {
        String message = "";
        String debugMessage = "";
        if (error != null) {
            if (error.getCause() != null) {
                if (error.getCause().getMessage() != null && !error.getCause().getMessage().isEmpty()) {
                    message = error.getCause().getMessage();
                    if (message != null) {
                        message = message.toLowerCase().trim();
                        if (message.contains(baseUrl)) {
                            message = message.replace(baseUrl, "");
                        }
                    }
                    debugMessage = message;
                }
            } else {
                if (error.getClass().toString() != null) {
                    debugMessage = error.getClass().toString();
                }
            }
        }
        return debugMessage;
    }


    /**
     * Replaces both the listener and the code it watches; passing a null listener turns
     * notifications off.
     */
    public void addErrorCodeListener(int code,ErrorCodeListener errorCodeListener){
        this.errorCodeListener = errorCodeListener;
        this.errorCode = code;
    }

    /**
     * Takes effect from the next request built; in-flight requests keep the timeout they were
     * built with.
     */
    public void setCustomTimeOutMS(int timeOut) {
        this.customTimeOutMS = timeOut;
    }

    /**
     * Works on the ClientSingleton obtained for the given context and does not use this instance's
     * fields.
     */
    public void stopAllRequest(Context context) {
        ClientSingleton client = ClientSingleton.getInstance(context);
        client.cleanQueue();
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * returns false.
     */
    public static boolean appHasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return true;
        }
        return false;
    }
}
