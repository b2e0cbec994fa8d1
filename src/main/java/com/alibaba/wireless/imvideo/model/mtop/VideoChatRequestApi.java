package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.V5RequestListener;

/**
 * Requests of the factory video chat room.
 */
public class VideoChatRequestApi {

    static final String API_SYNC_CALL_STATE = "mtop.alibaba.wireless.imvideo.syncVideoCallState";
    static final String API_FACTORY_VIDEOS = "mtop.alibaba.wireless.imvideo.queryFactoryVideos";
    static final String API_START_CHAT_ROOM = "mtop.alibaba.wireless.imvideo.startChatRoom";

    /** Tells the server the state of the call with the other side; the answer is not read. */
    public static void syncVideoCallState(String state, String targetUserId, String callId) {
        MtopApi api = api(API_SYNC_CALL_STATE);
        api.put("state", state);
        api.put("targetUserId", targetUserId);
        api.put("callId", callId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, SyncCallVideoStateResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /** The factory's chat room data: its video stats and the 30-day online info. */
    public static void requestFactoryVideos(V5RequestListener<FactoryVideosResponseData> listener) {
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api(API_FACTORY_VIDEOS), FactoryVideosResponse.class), listener);
    }

    /** Opens a chat room with the cover and the title. */
    public static void requestStartChatRoom(String coverUrl, String title, V5RequestListener<StartChatRoomResponseData> listener) {
        MtopApi api = api(API_START_CHAT_ROOM);
        api.put("coverUrl", coverUrl);
        api.put("title", title);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, StartChatRoomResponse.class), listener);
    }

    private static MtopApi api(String name) {
        MtopApi api = new MtopApi();
        api.API_NAME = name;
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        return api;
    }
}
