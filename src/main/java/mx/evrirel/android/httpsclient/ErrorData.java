/*
 * Describes a failed request. It is filled once through a constructor and afterwards only read.
 */
package mx.evrirel.android.httpsclient;

/**
 * A failed request's code, message and debug message.
 */
public class ErrorData {
    private int code;
    /**
     * With the no-argument constructor, both messages default to an empty string and the code to
     * 0.
     */
    private String message = "";
    private String debugMessage = "";

    public ErrorData() {
    }

    public ErrorData(int code, String message, String debugMessage) {
        this.code = code;
        this.message = message;
        this.debugMessage = debugMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
