package com.taobao.taolive.sdk.core;

import com.taobao.taolive.sdk.model.TBLiveDataModel;

/**
 * The live room engine: holds the data of the room that is open, from initRoomInfo until
 * destroyRoomInfo.
 */
public class TBLiveVideoEngine {

    private static final TBLiveVideoEngine INSTANCE = new TBLiveVideoEngine();

    private TBLiveDataModel mLiveDataModel;

    public static TBLiveVideoEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the room of the message topic and channel with a fresh data model.
     */
    public void initRoomInfo(String topic, String channelId, boolean arg2, boolean arg3) {
        mLiveDataModel = new TBLiveDataModel();
    }

    public void destroyRoomInfo() {
        mLiveDataModel = null;
    }

    /** The open room's data, or null when no room is open. */
    public TBLiveDataModel getLiveDataModel() {
        return mLiveDataModel;
    }
}
