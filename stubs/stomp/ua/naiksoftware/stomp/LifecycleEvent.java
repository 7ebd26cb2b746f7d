/*
 * Stand-in for ua.naiksoftware.stomp.LifecycleEvent (StompProtocolAndroid 1.x): OPENED when the
 * server has accepted the STOMP CONNECT, ERROR on a failed socket or an ERROR frame, CLOSED when
 * the connection ends.
 */
package ua.naiksoftware.stomp;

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
