/*
 * Stand-in for Fast Android Networking's error: the reply's body and the reply, both null where
 * no reply came.
 */
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private final String errorBody;
    private final Response response;

    public ANError(String errorBody, Response response) {
        this.errorBody = errorBody;
        this.response = response;
    }

    public ANError(Throwable cause) {
        super(cause);
        this.errorBody = null;
        this.response = null;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }
}
