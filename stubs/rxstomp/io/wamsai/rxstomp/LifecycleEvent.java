/*
 * Stand-in for io.wamsai.rxstomp.LifecycleEvent (the app's vendored STOMP client): OPENED when the
 * server has accepted the STOMP CONNECT, ERROR on a failed socket or an ERROR frame, CLOSED when
 * the connection ends.
 */
package io.wamsai.rxstomp;

public class LifecycleEvent {

    public enum Type {
        OPENED, ERROR, CLOSED
    }

    private final Type mType;

    public LifecycleEvent(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "LifecycleEvent{" + mType + '}';
    }
}
