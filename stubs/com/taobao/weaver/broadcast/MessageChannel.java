// Stand-in for the page broadcast SDK (weaver): a named channel; what one channel posts, the other
// open channels of its name receive (MessageChannelManager).
package com.taobao.weaver.broadcast;

import android.content.Context;

public class MessageChannel {

    private final Context mContext;
    private final String mName;
    private final MessageCallback mCallback;
    private boolean mClosed;

    public MessageChannel(Context context, String name, MessageCallback callback) {
        mContext = context;
        mName = name;
        mCallback = callback;
        MessageChannelManager.getInstance(context).add(this);
    }

    String getName() {
        return mName;
    }

    public void postMessage(Object message) {
        if (!mClosed) {
            MessageChannelManager.getInstance(mContext).post(this, message);
        }
    }

    void deliver(Object message) {
        if (!mClosed && mCallback != null) {
            mCallback.onMessage(message);
        }
    }

    public void close() {
        mClosed = true;
        MessageChannelManager.getInstance(mContext).remove(this);
    }
}
