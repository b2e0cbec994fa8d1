package com.taobao.taolive.sdk.core.interfaces;

import com.taobao.taolive.sdk.business.IRemoteExtendListener;
import com.taobao.taolive.sdk.model.common.VideoInfo;

/**
 * Where the live SDK gets a room's data: the video information of a live (by feed and anchor)
 * and the users of its chat room.
 */
public interface ILiveDataProvider {

    void setIRemoteExtendListener(IRemoteExtendListener iRemoteExtendListener);

    void getVideoInfo(String feedId, String userId, String jsonStr, IGetVideoInfoListener listener);

    /** As above; timeMovingItemId/sjsdItemId name an offer the room opens at (may be null). */
    void getVideoInfo(String feedId, String userId, String timeMovingItemId, String sjsdItemId, String jsonStr,
                      IGetVideoInfoListener listener);

    void getChatRoomUsers(String roomId, int startIndex, int size, IGetChatRoomUsersListener listener);

    void destroy();

    interface IGetVideoInfoListener {

        /** The live's video information; extra is any further answer text. */
        void onGetVideoInfoSuccess(VideoInfo videoInfo, String extra);

        void onGetVideoInfoFail(String errorMsg);
    }

    /** Hears the users of a chat room. */
    interface IGetChatRoomUsersListener {
    }
}
