// Stand-in for com.google.protobuf.Parser as the messages' parser() hands it to AnySigner: it names the
// message type AnySigner returns (the messages here are plain classes, not serialized protobuf).
package wallet.core.jni.proto;

public final class Parser<T> {
    private final Class<T> type;

    Parser(Class<T> type) {
        this.type = type;
    }

    public T cast(Object message) {
        return type.cast(message);
    }
}
