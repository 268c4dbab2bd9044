/*
 * Carries one request's outcome to an OnRequestResult listener. Fields are set only through the
 * constructors and read back through getters.
 */
package mx.evrirel.android.httpsclient;

import org.json.JSONObject;

/**
 * What a request's listener receives: the HTTP code, "success"/"failure", the error and the body.
 */
public class DataResponse {
    private int code;
    /**
     * With the no-argument constructor, result stays an empty string rather than null, and code
     * and attempt stay 0.
     */
    private String result = "";
    private ErrorData error;
    private JSONObject data;
    private int attempt;

    public DataResponse() {
    }

    public DataResponse(int code, String result, ErrorData error, JSONObject data) {
        this.code = code;
        this.result = result;
        this.error = error;
        this.data = data;
    }

    /**
     * The four-argument constructor leaves attempt at 0, and this one sets it after delegating to
     * that constructor.
     */
    public DataResponse(int code, String result, ErrorData error, JSONObject data, int attempt) {
        this(code, result, error, data);
        this.attempt = attempt;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public ErrorData getError() {
        return error;
    }

    public JSONObject getData() {
        return data;
    }

    public int getAttempt() {
        return attempt;
    }
}
