/*
 * Delivers an asynchronous outcome, either a result value or an AppException.
 */
package com.cydadex.library.interfaces;

import com.cydadex.library.exceptions.AppException;

public interface AppResultCallback<T> {
    void onSuccess(T result);

    void onError(AppException e);
}
