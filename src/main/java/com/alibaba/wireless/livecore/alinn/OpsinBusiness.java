/*
 * Uploads a model result for a live session as one POST request through NetService.
 */
package com.alibaba.wireless.livecore.alinn;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

import java.util.HashMap;
import java.util.Map;

public class OpsinBusiness {
    /**
     * All three values go under a single "param" entry instead of as separate top-level fields.
     * The response is decoded only as Object, and listener receives the outcome asynchronously.
     */
    public static void postOpsinResult(String liveId, String modelKey, Map<String, Object> data, NetDataListener listener) {
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.OPSIN_RESULT, "1.0", false, false);
        Map<String, Object> param = new HashMap<>();
        param.put("liveId", liveId);
        param.put("data", data);
        param.put("modelKey", modelKey);
        mtopApi.put("param", param);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, Object.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }
}
