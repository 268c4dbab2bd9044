/*
 * Holds the settings RequestAsyncTask reads for one call: method code, URL parts, response type,
 * JSON params, API key, language, timeout and the ClientSingleton whose queue runs it.
 */
package mx.evrirel.android.httpsclient;

import org.json.JSONObject;

public class RequestModel {
    private int requestType;
    private String endpoint;
    private ClientSingleton clientSingleton;
    private String baseUrl;
    /**
     * RequestAsyncTask builds a request only for jsonObject, jsonArray, inputStream or
     * string64Request.
     */
    private String responseType;
    private JSONObject jsonObjParams;
    private String apiKey;
    private String language;
    /**
     * Milliseconds; only values above zero replace Volley's default retry policy.
     */
    private int customTimeOutMS;
    private int errorCode;

    /**
     * Protected, so instances come from this package or subclasses; values are stored without
     * checks.
     */
    protected RequestModel(String apiKey, int requestType, String endpoint, ClientSingleton clientSingleton, String baseUrl, String responseType, JSONObject jsonObjParams, int customTimeOutMS, String language, int errorCode) {
        this.apiKey = apiKey;
        this.requestType = requestType;
        this.endpoint = endpoint;
        this.clientSingleton = clientSingleton;
        this.baseUrl = baseUrl;
        this.responseType = responseType;
        this.jsonObjParams = jsonObjParams;
        this.language = language;
        this.customTimeOutMS = customTimeOutMS;
        this.errorCode = errorCode;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public ClientSingleton getClientSingleton() {
        return clientSingleton;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getResponseType() {
        return responseType;
    }

    public JSONObject getJsonObjParams() {
        return jsonObjParams;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getLanguage() {
        // language must be non-null, since isEmpty is called on it; an empty value falls back to
        // es.
        if(language.isEmpty()){
            return "es";
        }else{
            return language;
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getCustomTimeOutMS() {
        return customTimeOutMS;
    }


}
