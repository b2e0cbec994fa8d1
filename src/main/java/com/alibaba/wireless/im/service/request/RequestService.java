package com.alibaba.wireless.im.service.request;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.mtop.ConvUserInfoResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

/**
 * Requests of the conversation list.
 */
public class RequestService {

    /**
     * Extra info on the other sides of the signed-in user's conversations; the session names the
     * user.
     */
    public static void queryUserInfo(NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.conversation.queryUserInfo";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(new NetRequest(api, ConvUserInfoResponse.class), listener);
    }
}
