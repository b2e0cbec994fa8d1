package com.alibaba.wireless.live.util;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.unifiedcontainer.business.tab2.Tab2SlideResponseDataWrapper;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

/**
 * Requests of the live video feeds.
 */
public class SwitchPreloadDataAdapter {

    /** The watch-and-buy video feed API (as VideoViewingPageController asks it). */
    static final String API_VIDEO_VIEWING_GOOD_SLIDE = "mtop.alibaba.wireless.live.video.viewingGoodSlide";

    /**
     * Asks for page pageNo of the video feed, going on from the given item (direction 1 for the
     * first page, 3 for the pages after it); the answer is a Tab2SlideResponseDataWrapper.
     */
    public static void loadVideoViewingGoodSlide(String url, int pageNo, int direction, String spmc, String sceneName,
                                                 String sessionId, String offerId, String feedId, String videoId,
                                                 String resourceId, NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = API_VIDEO_VIEWING_GOOD_SLIDE;
        api.VERSION = "1.0";
        api.NEED_ECODE = false;
        api.NEED_SESSION = true;
        api.put("url", url);
        api.put("pageNo", pageNo);
        api.put("direction", direction);
        api.put("spmc", spmc);
        api.put("sceneName", sceneName);
        api.put("sessionId", sessionId);
        api.put("offerId", offerId);
        api.put("feedId", feedId);
        api.put("videoId", videoId);
        api.put("resourceId", resourceId);
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(api, Tab2SlideResponseDataWrapper.class), listener);
    }
}
