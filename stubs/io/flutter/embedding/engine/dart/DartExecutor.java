// Stand-in for Flutter's DartExecutor: no Dart code runs; its messenger keeps what native code sends per channel
// and hands messages delivered to a channel to the handler set on it.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, ByteBuffer> lastSent = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void send(String channel, ByteBuffer message) {
        lastSent.put(channel, message);
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The last message native code sent on the channel (what the Dart side would receive). */
    public synchronized ByteBuffer getLastSent(String channel) {
        return lastSent.get(channel);
    }

    /** Delivers a message from the Dart side to the channel's handler; false when none is set. */
    public boolean deliver(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }
}
