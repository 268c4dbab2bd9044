/*
 * Fetches a response body as raw bytes through Volley. It sends the given map as request
 * parameters and keeps the server's cache headers.
 */
package mx.evrirel.android.httpsclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose response is the raw body bytes.
 */
public class InputStreamRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    public InputStreamRequest(int method, String url, Response.Listener<byte[]> listener,
                              Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    /**
     * Volley encodes these as the body of POST and PUT requests. A null or empty map sends no
     * body.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    /**
     * Volley calls this on the main thread with the bytes returned by parseNetworkResponse.
     */
    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body bytes pass through untouched. parseCacheHeaders turns the response headers into
        // a cache entry so Volley can serve the result from its cache.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
