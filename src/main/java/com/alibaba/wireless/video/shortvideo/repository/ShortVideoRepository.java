/*
 * Loads a page of short-video detail data that starts at a given video, through the widget
 * component MTOP API. The attention flag picks which server component answers. getVideoList writes
 * the start position into the params and hands over a listener that maps the three MTOP outcomes
 * onto the two-method Callback. getDataFromNet builds and starts the request itself.
 */
package com.alibaba.wireless.video.shortvideo.repository;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class ShortVideoRepository {

    /**
     * Writes videoId into the caller's map as "offset", so the map passed in is changed. Both
     * error paths report through callback.onFailed.
     */
    public void getVideoList(long videoId, Map<String, String> params, final Callback callback, boolean attention) {
        params.put("offset", String.valueOf(videoId));
        getDataFromNet(params, attention,new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // An exception thrown inside the caller's onSuccess is caught and printed here, so
                // it does not reach the MTOP listener. A response of another type fires neither
                // callback.
                try {
                    if (baseOutDo instanceof VideoRecommendResponse) {
                        callback.onSuccess(baseOutDo.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                callback.onFailed();

            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                callback.onFailed();

            }
        });

        // Runs right after the request is started, before any reply arrives. It always reports a
        // cache miss, because this path always goes to the network.
        PerformanceTrack.trackVideoListApiHitCache(false);
    }

    public interface Callback<T> {
        void onSuccess(T t);

        void onFailed();
    }

    private void getDataFromNet(Map<String, String> params, Boolean attention, IRemoteBaseListener listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.taobao.widgetService.getJsonComponent");
        request.setVersion("1.0");
        request.setNeedEcode(false);
        Map<String, String> dataMap = new HashMap<>();
        // true selects the attention component and false the general one. The rest of the request
        // is the same for both.
        if (attention) {
            dataMap.put("cid", "cbuShortVideoAttentionDetailVideo:cbuShortVideoAttentionDetailVideo");
        } else {
            dataMap.put("cid", "cbuShortVideoDetailVideo:cbuShortVideoDetailVideo");
        }
        dataMap.put("methodName", "execute");
        dataMap.put("params", JSON.toJSONString(params));
        String dataStr = ReflectUtil.convertMapToDataStr(dataMap);
        request.setData(dataStr);
        MtopBusiness mtopBusiness = MtopBusiness.build(
                Mtop.instance("INNER", AppUtil.getApplication()),
                request);
        mtopBusiness.registerListener(listener);
        mtopBusiness.startRequest(VideoRecommendResponse.class);
    }
}
