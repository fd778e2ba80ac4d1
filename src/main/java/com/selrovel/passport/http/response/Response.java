package com.selrovel.passport.http.response;

/**
 * A passport answer: {"code": 0, "message": "...", "data": {...}}; code 0 is success.
 */
public class Response {
    private final int code;
    private final String message;
    private final String data;

    public Response(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The "data" member as JSON text, or null.
     */
    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
