/*
 * Builds requests for two remote calls and sends each one asynchronously through the shared
 * NetService, passing the result to the caller's listener. fetchTemplateDetail looks up a template
 * material by id, with no encoding and no session. deleteVideo sends a delete through a generic
 * component endpoint that needs login, packing its arguments into a nested params object. Neither
 * method waits for the reply or reads it.
 */
package com.alibaba.wireless.videoclip.home.bussiness;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

public class VideoClipBussiness {
    static {
        // Runs once, when the class is first loaded and before either static method executes.
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The material id is the only request parameter. The reply is parsed as a POJOResponse, and
     * callers read the template fields from its data.
     */
    public static void fetchTemplateDetail(long materialId, NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.acp.taopai.template.material.byId";
        api.VERSION = "1.0";
        api.NEED_ECODE = false;
        api.NEED_SESSION = false;
        api.put("materialId",materialId);

        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(new NetRequest(api, POJOResponse.class), listener);
    }

    public static void deleteVideo(String id, String bizScene, String activityId, NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
        api.VERSION = "1.0";
        // Unlike fetchTemplateDetail, this call turns on encoding and the session, so it goes out
        // as a logged-in request.
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;

        // cid and methodName name the server-side component and the method to run. The delete
        // arguments themselves travel inside params.
        api.put("cid","VideoCenterDeleteVideoService:VideoCenterDeleteVideoService");
        api.put("methodName","execute");

        // Null arguments are still put into the object, so the server gets the keys even when
        // their values are missing.
        JSONObject object = new JSONObject();
        object.put("id",id);
        object.put("bizScene",bizScene);
        object.put("activityId",activityId);
        api.put("params",object);

        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(new NetRequest(api, POJOResponse.class), listener);
    }
}
