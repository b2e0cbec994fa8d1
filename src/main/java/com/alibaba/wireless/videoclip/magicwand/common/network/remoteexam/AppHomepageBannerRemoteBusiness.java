/*
 * Starts the homepage banner query. It builds the banner request with session and ecode turned
 * off, wraps it with the app's TTID and registers the caller's listener. It then starts the
 * request, naming the banner response class as the result type, so results reach only that
 * listener.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo.MtopTaobaoSssPortalAppHomepagebannerGetRequest;
import com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo.MtopTaobaoSssPortalAppHomepagebannerGetResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

public class AppHomepageBannerRemoteBusiness {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /* 查询Banner */
    public static void queryAppHomepageBanner(IRemoteBaseListener listener) {
        MtopTaobaoSssPortalAppHomepagebannerGetRequest request = new MtopTaobaoSssPortalAppHomepagebannerGetRequest();
        request.setNEED_SESSION(false);
        request.setNEED_ECODE(false);
        // The response class given to startRequest is the type the listener's BaseOutDo is
        // expected to hold. showLoginUI(true) is set even though the request does not ask for a
        // session.
        RemoteBusiness.build(request, AppUtil.getTTID()).registeListener(listener).showLoginUI(true).startRequest(MtopTaobaoSssPortalAppHomepagebannerGetResponse.class);
    }

}
