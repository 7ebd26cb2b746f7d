/*
 * Callback for decoded HTTP error bodies: onSuccess gets the parsed result, onFailure the cause
 * and a short label.
 */
package com.alrelio.app.middlegolds.data.source.handler;

public interface ComCallback {

    void onSuccess(ComErrorResult errorE);

    void onFailure(Throwable throwable, String failureMessage);
}
