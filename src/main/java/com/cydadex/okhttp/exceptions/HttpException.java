package com.cydadex.okhttp.exceptions;

/**
 * A failed request: the reply's Msg with its Flag as code, or -1 for transport and parse errors.
 */
public class HttpException extends Exception {
    private int code;

    public HttpException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
