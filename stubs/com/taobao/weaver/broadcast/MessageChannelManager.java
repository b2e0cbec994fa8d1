// Stand-in for the page broadcast SDK (weaver): the open channels of the app by name; a message
// posted on one channel goes to the callbacks of the other open channels of that name.
package com.taobao.weaver.broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageChannelManager {

    private static MessageChannelManager sInstance;

    private final HashMap<String, ArrayList<MessageChannel>> mReceivers = new HashMap<>();

    public static synchronized MessageChannelManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MessageChannelManager();
        }
        return sInstance;
    }

    synchronized void add(MessageChannel channel) {
        ArrayList<MessageChannel> channels = mReceivers.get(channel.getName());
        if (channels == null) {
            channels = new ArrayList<>();
            mReceivers.put(channel.getName(), channels);
        }
        channels.add(channel);
    }

    synchronized void remove(MessageChannel channel) {
        List<MessageChannel> channels = mReceivers.get(channel.getName());
        if (channels != null) {
            channels.remove(channel);
        }
    }

    void post(MessageChannel from, Object message) {
        List<MessageChannel> targets;
        synchronized (this) {
            List<MessageChannel> channels = mReceivers.get(from.getName());
            targets = channels == null ? new ArrayList<MessageChannel>() : new ArrayList<>(channels);
        }
        for (MessageChannel channel : targets) {
            if (channel != from) {
                channel.deliver(message);
            }
        }
    }
}
