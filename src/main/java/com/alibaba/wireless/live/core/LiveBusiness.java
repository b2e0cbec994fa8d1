package com.alibaba.wireless.live.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.business.player.core.LiveArgsProvider;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * Calls of the viewer's live room screen.
 */
public class LiveBusiness {

    /** Counts the viewer's visit for the room's viewing task ("niuqi" task; API name is ours). */
    static final String API_NIUQI_TASK = "mtop.alibaba.wireless.live.audience.niuQiTask";

    /** Sent when the viewer opens a room (its feed); the answer is not read. */
    public static void niuQiTaskService() {
        MtopApi api = LiveRoomApiConst.apiDefine(API_NIUQI_TASK, "1.0", false, true);
        api.put("feedId", LiveArgsProvider.instance.getFeedId());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, Object.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
