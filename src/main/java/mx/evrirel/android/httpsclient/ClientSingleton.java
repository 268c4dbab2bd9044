/*
 * Lazily builds one Volley request queue for the whole process and hands it to callers, who add
 * requests to it or cancel them all at once. The first caller's context creates the instance, and
 * the contexts passed on later calls are ignored.
 */
package mx.evrirel.android.httpsclient;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app.
 */
public class ClientSingleton {
    private static ClientSingleton instance;
    private RequestQueue requestQueue;
    private final Context context;

    private ClientSingleton(Context context) {
        // Keeping the application context means the singleton does not hold on to the activity it
        // was created from.
        this.context = context.getApplicationContext();
    }

    public static synchronized ClientSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new ClientSingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Cancels every request in the queue.
     */
    public void cleanQueue() {
        // The filter accepts every request, so every queued or running request is cancelled.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }
}
