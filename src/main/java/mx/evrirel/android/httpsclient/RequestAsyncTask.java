/*
 * Runs one HTTP call through Volley for a RequestModel and reports the outcome to an
 * OnAsyncResponse listener as one of four state strings. doInBackground builds a request for the
 * model's response type, keeps it in volleyRequest, adds it to the queue of the model's
 * ClientSingleton and returns. The Volley listeners write the result fields and then call
 * onPostExecute themselves, which reads those fields to pick the callback and its arguments.
 * onCancelled clears the result fields, cancels the queued request and calls onPostExecute, so the
 * listener hears only TASK_CANCELED.
 */
package mx.evrirel.android.httpsclient;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results travel through the fields below instead of the AsyncTask result, because the network
 * reply arrives after doInBackground has already returned null.
 */
public class RequestAsyncTask extends AsyncTask<RequestModel, Void, Void> {

    /**
     * State strings passed as the first argument of onAsyncResponse; TASK_FAILED_REDIRECT is
     * chosen only for a jsonObject or jsonArray failure whose reply has status 307.
     */
    public static final String TASK_CORRECT = "taskCorrect";
    public static final String TASK_FAILED = "taskFailed";
    public static final String TASK_CANCELED = "taskCanceled";
    public static final String TASK_FAILED_REDIRECT = "taskFailedRedirect";//Redirección de apis.

    private JSONObject resultObject;
    /**
     * Holds the Base64 text of a string64Request reply; it starts as an empty string and is only
     * ever replaced by encoder output, so it is never null and the success path adds a file key.
     */
    private String resultStringObject = "";
    private JSONArray resultArray;
    private VolleyError volleyError;
    /**
     * Tri-state: null means no reply has been recorded (onCancelled also resets it to null), true
     * a success and false an error; onPostExecute sends no result callback while it is null.
     */
    private Boolean successResponse;
    private RequestModel model;
    private OnAsyncResponse generalListener;
    private boolean isCanceled;
    private int intenalCode;
    private String internalMessage;
    private boolean isEmptyBody204Request = false; //Caso especial para cuando se devuelve body vacío con código 204

    /**
     * Body of the last error reply decoded as UTF-8; onPostExecute tries to parse it into the
     * JSONObject handed to the listener.
     */
    private String detailDebugError = "";
    /**
     * Kept so onCancelled can cancel the queued Volley request.
     */
    private Request<?> volleyRequest;

    /**
     * The model given here is what doInBackground reads; the varargs passed to execute are
     * ignored.
     */
    public RequestAsyncTask(RequestModel requestModel, OnAsyncResponse listenerPassed) {
        this.model = requestModel;
        generalListener = listenerPassed;
        successResponse = null;
        isCanceled = false;
        intenalCode = 0;
        internalMessage = "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared before every run, so the jsonObject listeners pass their deliveries through
        // unless the flag is set during the run.
        isEmptyBody204Request = false;
        Log.i("Audi-HTTPSClient", "Request AsyncTask onPreExecute");
        Log.d("Audi-HTTPSClient", "Request request type:" + model.getRequestType());
        if (model.getJsonObjParams() != null)
            Log.d("Audi-HTTPSClient", "Request params:" + model.getJsonObjParams().toString());
        else
            Log.d("Audi-HTTPSClient", "Request params: No params");
        Log.d("Audi-HTTPSClient", "Request API key:" + (model.getApiKey() != null ? "<hidden>" : "null"));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Log.i("Audi-HTTPSClient", "Request AsyncTask onCancelled");
        // With successResponse null, the onPostExecute call below skips every result branch and
        // reaches only the TASK_CANCELED report.
        successResponse = null;
        resultObject = null;
        volleyError = null;
        resultArray = null;
        isCanceled = true;
        // Cancelling the Volley request keeps its response listeners from being called afterwards,
        // so no result follows the cancel report.
        if (volleyRequest != null)
            volleyRequest.cancel();
        onPostExecute(null);
    }

    @Override
    protected Void doInBackground(RequestModel... params) {
        Log.i("Audi-HTTPSClient", "Request AsyncTask doInBackground");
        String fullURL;
        // The response type picks one of four request builders; any other value enqueues nothing,
        // and no callback follows unless the task is cancelled.
        if (model.getResponseType().equals("jsonObject")) {
            // The slash is always inserted: baseUrl X and endpoint users/7 give X/users/7, so
            // neither part should add its own separator.
            fullURL = model.getBaseUrl() + "/" + model.getEndpoint();

            // The model's params become the JSON body, and the reply is parsed into a JSONObject
            // for the success listener.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(model.getRequestType(), fullURL, model.getJsonObjParams(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A 204 arrives here as an empty JSONObject. The delivery is dropped only
                    // while the flag is set.
                    if (!isEmptyBody204Request) {
                        resultObject = response;
                        isCanceled = false;
                        volleyError = null;
                        successResponse = true;
                        // Called directly because the reply arrives outside the AsyncTask flow;
                        // the framework's own onPostExecute call reports nothing while
                        // successResponse is still null.
                        onPostExecute(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A 204 does not reach here, since parseNetworkResponse turns it into a
                    // success. This guard skips the report only while the flag is set.
                    if (!isEmptyBody204Request) {
                        successResponse = false;
                        volleyError = error;
                        resultObject = null;
                        // Only a reply with a status carries a body; timeouts and connection
                        // errors have no networkResponse, so detailDebugError keeps its earlier
                        // value.
                        if (error.networkResponse != null && error.networkResponse.statusCode > 0) {
                            if (error.networkResponse.data != null) {
                                try {
                                    // Decoded as UTF-8 whatever charset the reply declares; UTF-8
                                    // is a charset every Java platform supports, so the catch only
                                    // satisfies the checked exception.
                                    detailDebugError = new String(error.networkResponse.data, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    detailDebugError = "UnsupportedEncodingException " + e.getMessage();
                                }
                            }
                        }
                        onPostExecute(null);
                    }
                }
            }) {

                @Override
                protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // This runs on Volley's network thread. For a 204 an empty JSONObject is
                    // returned as the result, so the listener is called on the main thread.
                    if (response.statusCode == 204) {
                        return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
                    }
                    // Returned for every other status.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The API key goes into Authorization as given, with no scheme prefix;
                    // accept-language comes from getLanguage, which falls back to es when the
                    // language is empty.
                    params.put("Authorization", model.getApiKey());
                    params.put("Content-Type", "application/json");
                    params.put("accept-language", model.getLanguage());
                    return params;
                }

                @Override
                public byte[] getBody() {
                    return super.getBody();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // A positive timeout replaces Volley's default policy with one retry and a backoff
            // multiplier of 1: with 5000 ms the first try waits 5000 ms and the retry up to 10000
            // ms. Zero or less keeps the queue default.
            if(model.getCustomTimeOutMS()>0)
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(model.getCustomTimeOutMS(), 1, 1f));
            volleyRequest = jsObjRequest;
            // From here on, results come back only through the listeners above, on Volley's
            // delivery thread.
            model.getClientSingleton().addToRequestQueue(jsObjRequest);
        } else if (model.getResponseType().equals("jsonArray")) {
            Log.e("Audi-HTTPSClient", "Request AsyncTask doInBackground array");
            fullURL = model.getBaseUrl() + "/" + model.getEndpoint();

            // The array request sends no body, so the model's params are not used on this path,
            // and its headers carry no Content-Type entry.
            JsonArrayRequest jsArrayRequest = new JsonArrayRequest(model.getRequestType(), fullURL, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    resultArray = response;
                    Log.e("Audi-HTTPSClient", "Request AsyncTask doInBackground array result " + resultArray);
                    isCanceled = false;
                    volleyError = null;
                    successResponse = true;
                    onPostExecute(null);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    volleyError = error;
                    // resultArray keeps whatever it held; onPostExecute reads it only on success.
                    resultObject = null;
                    successResponse = false;
                    if (error.networkResponse != null && error.networkResponse.statusCode > 0) {
                        if (error.networkResponse.data != null) {
                            try {
                                detailDebugError = new String(error.networkResponse.data, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                detailDebugError = "UnsupportedEncodingException " + e.getMessage();
                            }
                        }
                    }
                    onPostExecute(null);
                }
            }) {

                @Override
                protected com.android.volley.Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    Log.d("HEADERS", response.toString());
                    // A 204 becomes an empty JSONArray, so the caller sees success with value set
                    // to an empty array.
                    if (response.statusCode == 204)
                        return Response.success(new JSONArray(), HttpHeaderParser.parseCacheHeaders(response));
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", model.getApiKey());
                    params.put("accept-language", model.getLanguage());
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Same timeout rule as the jsonObject branch: one retry, each try waiting the custom
            // timeout times the backoff growth.
            if(model.getCustomTimeOutMS()>0)
                jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(model.getCustomTimeOutMS(), 1, 1f));
            volleyRequest = jsArrayRequest;
            model.getClientSingleton().addToRequestQueue(jsArrayRequest);
        } else if (model.getResponseType().equals("inputStream")) {
            InputStreamRequest inputRequest = new InputStreamRequest(model.getRequestType(),
                    "", new Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    volleyError.printStackTrace();
                }
            }, null);
            if(model.getCustomTimeOutMS()>0)
                inputRequest.setRetryPolicy(new DefaultRetryPolicy(model.getCustomTimeOutMS(), 1, 1f));
            volleyRequest = inputRequest;
            model.getClientSingleton().addToRequestQueue(inputRequest);
        } else if (model.getResponseType().equals("string64Request")) {
            fullURL = model.getBaseUrl() + "/" + model.getEndpoint();
            // This path treats the reply as binary: the String given to onResponse is ignored, and
            // the Base64 copy made in parseNetworkResponse is what gets reported.
            StringRequest stringRequest = new StringRequest(model.getRequestType(), fullURL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            isCanceled = false;
                            volleyError = null;
                            successResponse = true;
                            onPostExecute(null);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            successResponse = false;
                            volleyError = error;
                            resultObject = null;
                            if (error.networkResponse != null && error.networkResponse.statusCode > 0) {
                                if (error.networkResponse.data != null) {
                                    try {
                                        detailDebugError = new String(error.networkResponse.data, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        detailDebugError = "UnsupportedEncodingException " + e.getMessage();
                                    }
                                }
                            }
                            onPostExecute(null);
                        }
                    }
            ) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The body is the params JSON, or the default body when there are no
                    // params. getBytes uses the platform default charset.
                    if (model.getJsonObjParams() == null)
                        return super.getBody();
                    return model.getJsonObjParams().toString().getBytes();
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // El cuerpo binario se guarda codificado en Base64
                        String resultImage = Base64.encodeToString(response.data,Base64.DEFAULT);
                        Log.d("Audi-HTTPSClient", resultImage);
                        if(resultStringObject != null)
                            resultStringObject = resultImage;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Audi-HTTPSClient", e.getMessage());
                    }
                    // The superclass still decodes the bytes as text for onResponse, which does
                    // not read it.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", model.getApiKey());
                    params.put("accept-language", model.getLanguage());
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Same timeout rule as the other branches.
            if(model.getCustomTimeOutMS()>0 )
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(model.getCustomTimeOutMS(), 1, 1f));
            volleyRequest = stringRequest;
            model.getClientSingleton().addToRequestQueue(stringRequest);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        new DataResponse();
        boolean isRedirect = false;
        // Nothing is reported here while successResponse is null, which covers the framework's
        // call after doInBackground and the call from onCancelled.
        if (successResponse != null) {
            Log.i("Audi-HTTPSClient", "Request AsyncTask onPostExecute");
            if (model.getResponseType().equals("jsonObject")) {
                if (successResponse) {
                    Log.i("Audi-HTTPSClient", "Request success");
                    Log.i("Audi-HTTPSClient", "Request json result content:");
                    Log.i("Audi-HTTPSClient", resultObject.toString());
                    generalListener.onAsyncResponse(TASK_CORRECT, null, resultObject);
                } else {
                    Log.e("Audi-HTTPSClient", "Request failed, endpoint: " + model.getEndpoint());
                    Log.e("Audi-HTTPSClient", "Request failed, autorization: " + (model.getApiKey() != null ? "<hidden>" : "null"));
                    if (model.getJsonObjParams() != null) {
                        try {
                            Log.e("Audi-HTTPSClient", "Request failed, params:\n" + model.getJsonObjParams().toString());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    if (volleyError != null) {
                        if (volleyError.getMessage() != null) {
                            Log.e("Audi-HTTPSClient", "Error Message: " + volleyError.getMessage());
                        }
                        if (detailDebugError != null) {
                            Log.e("Audi-HTTPSClient", "detailDebugError: " + detailDebugError);
                        }
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode > 0 ) {
                            // A 307 that Volley did not follow arrives as an error; it is reported
                            // as TASK_FAILED_REDIRECT, and its Location header is logged.
                            if (volleyError.networkResponse.statusCode == 307) {
                                isRedirect = true;
                                Log.e("Audi-HTTPSClient", "Location: " + volleyError.networkResponse.headers.get("Location"));
                            }
                            Log.e("Audi-HTTPSClient", "Status code: " + volleyError.networkResponse.statusCode);
                        }
                    }
                    Log.d("Audi-HTTPSClient", "Request json result content: NULL");

                    JSONObject jsonObject = null;
                    try {
                        // The error body is offered as JSON: a body {"message":"x"} reaches the
                        // listener as that object, while an HTML page or plain text leaves
                        // jsonObject null and the listener gets only volleyError.
                        jsonObject = new JSONObject(detailDebugError);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Audi-HTTPSClient", "error on JSONObject(detailDebugError)");
                    }

                    if (isRedirect)
                        generalListener.onAsyncResponse(TASK_FAILED_REDIRECT, volleyError,jsonObject);
                    else
                        generalListener.onAsyncResponse(TASK_FAILED, volleyError, jsonObject);
                }
            } else if (model.getResponseType().equals("jsonArray")) {
                if (successResponse) {
                    Log.i("Audi-HTTPSClient", "Request success");
                    Log.i("Audi-HTTPSClient", "Request jsonarray result content:");
                    Log.i("Audi-HTTPSClient", resultArray.toString());
                    // The array is wrapped so the listener always receives a JSONObject: a reply
                    // [1,2] arrives as {"value":[1,2]}.
                    JSONObject objectToReturn = new JSONObject();

                    try {
                        objectToReturn.put("value", resultArray);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    generalListener.onAsyncResponse(TASK_CORRECT, null, objectToReturn);
                } else {
                    Log.e("Audi-HTTPSClient", "Request failed, endpoint: " + model.getEndpoint());
                    Log.e("Audi-HTTPSClient", "Request failed, autorization: " + (model.getApiKey() != null ? "<hidden>" : "null"));
                    if (model.getJsonObjParams() != null) {
                        try {
                            Log.e("Audi-HTTPSClient", "Request failed, params:\n" + model.getJsonObjParams().toString());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    if (volleyError != null) {
                        if (volleyError.getMessage() != null) {
                            Log.e("Audi-HTTPSClient", "Error Message: " + volleyError.getMessage());
                        }
                        if (detailDebugError != null) {
                            Log.e("Audi-HTTPSClient", "detailDebugError: " + detailDebugError);
                        }
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode > 0) {
                            // Same 307 handling as the jsonObject branch.
                            if (volleyError.networkResponse.statusCode == 307) {
                                isRedirect = true;
                                Log.e("Audi-HTTPSClient", "Location: " + volleyError.networkResponse.headers.get("Location"));
                            }
                            Log.e("Audi-HTTPSClient", "Status code: " + volleyError.networkResponse.statusCode);
                        }
                    }
                    Log.d("Audi-HTTPSClient", "Request json result content: NULL");

                    JSONObject jsonObject = null;
                    try {
                        // Same parse attempt as for jsonObject: a JSON object body reaches the
                        // listener, and anything else gives null.
                        jsonObject = new JSONObject(detailDebugError);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Audi-HTTPSClient", "error on JSONObject(detailDebugError)");
                    }
                    if (isRedirect)
                        generalListener.onAsyncResponse(TASK_FAILED_REDIRECT, volleyError,jsonObject);
                    else
                        generalListener.onAsyncResponse(TASK_FAILED, volleyError,jsonObject);
                }
            } else if (model.getResponseType().equals("inputStream")) {

            } else if (model.getResponseType().equals("string64Request")) {
                // Success sends {"file": base64Text}; the catch also covers the listener call, so
                // an exception thrown inside it leads to a second callback, TASK_FAILED with no
                // error and no JSON.
                if (successResponse) {
                    Log.i("Audi-HTTPSClient", "Request success");
                    Log.i("Audi-HTTPSClient", "Request String result content:");
                    JSONObject objectToReturn = new JSONObject();
                    try {
                        if (resultStringObject != null) {
                            Log.i("Audi-HTTPSClient", resultStringObject);
                            objectToReturn.put("file", resultStringObject);
                        }
                        generalListener.onAsyncResponse(TASK_CORRECT, null,objectToReturn);
                    } catch (Exception e) {
                        Log.e("Audi-HTTPSClient", "Request failed");
                        Log.d("Audi-HTTPSClient", e.getMessage());
                        generalListener.onAsyncResponse(TASK_FAILED, null,null);
                    }
                } else {
                    // String failures never map 307 to TASK_FAILED_REDIRECT and pass no JSON body,
                    // only the VolleyError.
                    Log.e("Audi-HTTPSClient", "Request failed");
                    Log.d("Audi-HTTPSClient", "Request ERROR content:");
                    if (volleyError != null) {
                        if (volleyError.getMessage() != null) {
                            Log.d("Audi-HTTPSClient", "Error Message: " + volleyError.getMessage());
                        }
                        if (detailDebugError != null) {
                            Log.d("Audi-HTTPSClient", detailDebugError);
                        }
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode > 0) {
                            Log.e("Audi-HTTPSClient", "Status code: " + volleyError.networkResponse.statusCode);
                        }
                    }
                    Log.d("Audi-HTTPSClient", "Request json result content: NULL");
                    generalListener.onAsyncResponse(TASK_FAILED, volleyError,null);
                }
            }
        }

        // Success listeners reset isCanceled, but error listeners do not. onCancelled cancels the
        // Volley request and reports TASK_CANCELED through this method.
        if (isCanceled) {
            Log.i("Audi-HTTPSClient", "Request canceled");
            generalListener.onAsyncResponse(TASK_CANCELED, null,null);
        }
    }


    /**
     * Receives a TASK_ state string, the VolleyError for failures (null on success and cancel) and
     * the JSON result, which is null on cancel and may be null on failure.
     */
    public interface OnAsyncResponse {
        void onAsyncResponse(String taskState, VolleyError volleyError, JSONObject resultJSONObject);
    }

    /**
     * The status becomes FINISHED once the framework's onPostExecute has run after doInBackground,
     * so it does not tell whether the Volley reply has arrived yet.
     */
    public AsyncTask.Status getTaskState() {
        return getStatus();
    }
}
