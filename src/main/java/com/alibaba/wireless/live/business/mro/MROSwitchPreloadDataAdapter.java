package com.alibaba.wireless.live.business.mro;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.business.mro.beans.MROViewingResponseBean;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

/**
 * Requests of the MRO video feed.
 */
public class MROSwitchPreloadDataAdapter {

    /** The MRO feed API. */
    static final String API_MRO_VIEWING_GOOD_SLIDE = "mtop.alibaba.wireless.live.mro.viewingGoodSlide";

    /**
     * Asks for page pageNo of the feed, pageSize videos, after the video videoId of the scene
     * sceneName; the answer (a MROViewingResponseBean) goes to listener.
     */
    public static void loadVideoViewingGoodSlide(int pageNo, int pageSize, String videoId, String sceneName,
                                                 NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = API_MRO_VIEWING_GOOD_SLIDE;
        api.VERSION = "1.0";
        api.NEED_ECODE = false;
        api.NEED_SESSION = true;
        api.put("pageNo", pageNo);
        api.put("pageSize", pageSize);
        api.put("videoId", videoId);
        api.put("sceneName", sceneName);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, MROViewingResponseBean.class), listener);
    }
}
