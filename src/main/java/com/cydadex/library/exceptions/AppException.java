package com.cydadex.library.exceptions;

/**
 * Failure handed to AppResultCallback.onError.
 */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
