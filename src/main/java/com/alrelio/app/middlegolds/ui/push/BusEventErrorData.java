package com.alrelio.app.middlegolds.ui.push;

/** The network was lost (true) or came back (false). */
public class BusEventErrorData {
    private final boolean errorMsg;

    public BusEventErrorData(boolean errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isErrorMsg() {
        return errorMsg;
    }
}
