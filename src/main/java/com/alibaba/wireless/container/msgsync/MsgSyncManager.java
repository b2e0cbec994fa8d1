package com.alibaba.wireless.container.msgsync;

import com.alibaba.wireless.container.msgsync.model.MessageData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest message of each synced channel (by channel key) for the pages that show it;
 * clearing a channel drops it once its page has been seen.
 */
public class MsgSyncManager {

    private static final MsgSyncManager sInstance = new MsgSyncManager();

    private final Map<String, MessageData> mCurrentData = new HashMap<>();

    public static MsgSyncManager getInstance() {
        return sInstance;
    }

    /** The latest message of the channel, or null when none is kept. */
    public synchronized MessageData getCurrentData(String key) {
        return mCurrentData.get(key);
    }

    public synchronized void clear(String key) {
        mCurrentData.remove(key);
    }
}
