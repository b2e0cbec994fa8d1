package com.taobao.taolive.sdk.core;

import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.utils.VideoStatus;

/**
 * The live room engine: holds the data of the room that is open, from initRoomInfo until
 * destroyRoomInfo.
 */
public class TBLiveVideoEngine {

    private static final TBLiveVideoEngine INSTANCE = new TBLiveVideoEngine();

    private TBLiveDataModel mLiveDataModel;

    private final TBMessageProvider mMessageProvider = new TBMessageProvider();

    private boolean mIsAnchor;

    /** No file changes the video's state, so it stays normal. */
    private VideoStatus mCurVideoStatus = VideoStatus.VIDEO_NORMAL_STATUS;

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
        mMessageProvider.clear();
    }

    /** Whether the room is opened by its anchor (true) or by a viewer. */
    public void setAnchor(boolean isAnchor) {
        mIsAnchor = isAnchor;
    }

    public boolean isAnchor() {
        return mIsAnchor;
    }

    /** The listener receives the room's messages of the types the filter takes, until the room is destroyed. */
    public void registerMessageListener(TBMessageProvider.IMessageListener listener, MessageTypeFilter filter) {
        mMessageProvider.addMessageListener(listener, filter);
    }

    public TBMessageProvider getMessageProvider() {
        return mMessageProvider;
    }

    /** The open room's data, or null when no room is open. */
    public TBLiveDataModel getLiveDataModel() {
        return mLiveDataModel;
    }

    public VideoStatus getCurVideoStatus() {
        return mCurVideoStatus;
    }
}
