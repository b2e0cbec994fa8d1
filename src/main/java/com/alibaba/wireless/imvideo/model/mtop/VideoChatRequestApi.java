package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.util.V5RequestListener;

public class VideoChatRequestApi {
    public static Object syncVideoCallState(String arg0, Object arg1, Object arg2) {
        return null;
    }

    public static Object requestFactoryVideos(V5RequestListener<FactoryVideosResponseData> arg0) {
        return null;
    }

    public static Object requestStartChatRoom(String arg0, String arg1, V5RequestListener<StartChatRoomResponseData> arg2) {
        return null;
    }
}
