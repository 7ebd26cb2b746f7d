/*
 * Turns a parsed registration error from the shared HTTP error handler into feedback on the
 * sign-up screen, reached through its RegisterObserver. A null result is sent to onFailure, code
 * 4011 gets a short toast, any other code shows the server's detail message in a dialog, and
 * onFailure shows the exception text plus the localized message in that same dialog.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.widget.Toast;

import com.alrelio.app.middlegolds.data.source.handler.ComCallback;
import com.alrelio.app.middlegolds.data.source.handler.ComErrorResult;

class RegisterErrorCallback implements ComCallback {

    final RegisterObserver observer;

    RegisterErrorCallback(RegisterObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(ComErrorResult result) {
        if (result == null) {
            // An empty error body parses to null.
            onFailure(new NullPointerException("empty error body"), "errorBody is empty");
        } else if (result.getCode() == 4011) {
            Toast.makeText(observer.activity, "该账号已存在", Toast.LENGTH_SHORT).show();
        } else {
            String message = result.getDetailMsg();
            observer.showSingleDialog(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String localizedMessage) {
        // For the null-body case this yields "empty error body" and "errorBody is empty" on two
        // lines; a throwable with no message puts the text "null" on the first line.
        String message = throwable.getMessage() + "\n" + localizedMessage;
        observer.showSingleDialog(message);
    }
}
