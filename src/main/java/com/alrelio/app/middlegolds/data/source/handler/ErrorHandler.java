package com.alrelio.app.middlegolds.data.source.handler;

/**
 * One link of an error-handling chain: a handler that does not handle an error passes it on to
 * its successor.
 */
public abstract class ErrorHandler {
    private ErrorHandler mSuccessor;

    /**
     * Returns true when this handler has dealt with the throwable.
     */
    public abstract boolean handleRequest(Throwable throwable);

    public void setSuccessor(ErrorHandler successor) {
        mSuccessor = successor;
    }

    public void handleRequestTemplate(Throwable throwable) {
        if (!handleRequest(throwable) && mSuccessor != null) {
            mSuccessor.handleRequestTemplate(throwable);
        }
    }
}
