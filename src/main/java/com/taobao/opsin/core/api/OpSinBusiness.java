/*
 * Sends the algorithm-config request as an asynchronous POST through the NetService taken from
 * ServiceManager, with the response typed as POJOResponse. The result reaches the caller only
 * through the supplied listener.
 */
package com.taobao.opsin.core.api;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

public class OpSinBusiness {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public static void getConfig(NetDataListener mtopNetDataListener) {
        // Uses version "1.0" with ecode and session both off, the same values the one-argument
        // apiDefine overload would pick.
        MtopApi api = OpSinApiConst.apiDefine(OpSinApiConst.ALGORITHM_CONFIG, "1.0", false, false);
        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, POJOResponse.class);

        request.setMethodPost(true);
        // Returns before any response arrives, so callers must not expect the config to be ready
        // when getConfig returns.
        netService.asynConnect(request, mtopNetDataListener);
    }
}
