package mx.evrirel.android.httpsclient;

/**
 * Receives the final result of a ServerClient request.
 */
public interface OnRequestResult {
    void onRequestResult(DataResponse response);
}
