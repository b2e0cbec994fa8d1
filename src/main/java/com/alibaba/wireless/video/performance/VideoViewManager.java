/*
 * Resolves a video id to a playable URL through a single, process-wide manager. A cached URL is
 * returned at once; otherwise it asks the cloud video query API over Mtop with a definition
 * priority chosen from network type, network speed and device performance, caches the first
 * resource's URL and reports through Callback. Only successful, non-empty URLs are cached, so
 * failures are retried on the next call.
 */
package com.alibaba.wireless.video.performance;

import android.text.TextUtils;

import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.performance.data.VideoInfoData;
import com.alibaba.wireless.video.performance.data.VideoInfoResponse;
import com.alibaba.wireless.video.util.MediaMeasureUtil;
import com.ta.utdid2.device.UTUtdid;
import com.taobao.avplayer.DWEnvironment;
import com.taobao.media.MediaAdapteManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.taobao.taobaoavsdk.util.TBAVNetworkUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class VideoViewManager {
    private final String TAG = "HVideoView";
    private static VideoViewManager instance = new VideoViewManager();
    /**
     * Video id to URL cache; entries are never removed, so the first URL found for an id is reused
     * for the life of the process.
     */
    private Map<String, String> videoIdMap = new HashMap<>();

    private VideoViewManager() {

    }

    public static VideoViewManager getInstance() {
        return instance;
    }

    /**
     *  对于视频的具体画质实现标准
     * @param videoId 视频id
     * @param callback 回调
     */
    public void fetchVideoPath(final String videoId, final Callback callback) {
        // An id whose cached URL is missing or empty goes to the network; with a cached URL and a
        // null callback the call does nothing.
        if (!TextUtils.isEmpty(videoIdMap.get(videoId))) {
            if (callback != null) {
                final String url = videoIdMap.get(videoId);
                callback.onSuccess(url);
            }
            return;
        }
        int netSpeedValue = MediaMeasureUtil.getNetSpeedValue();
        boolean isLowPerDevice = MediaMeasureUtil.isLowPerformance();
        int deviceVideoPerformanceType = MediaMeasureUtil.getDeviceVideoPerformanceType(TBAVNetworkUtils.getNetworkType(MediaAdapteManager.mMediaNetworkUtilsAdapter, AppUtil.getApplication()), netSpeedValue, isLowPerDevice);
        // The performance type picks the order of definitions, and the true flag adds the custom
        // prefix, as traced in getRateAdapterPriority.
        final String defPriority = getRateAdapterPriority(deviceVideoPerformanceType, true);
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.taobao.cloudvideo.video.query");
        request.setVersion("3.0");
        request.setNeedEcode(false);
        HashMap<String, String> argsMap = new HashMap<String, String>();
        argsMap.put("userId", LoginStorage.getInstance().getUserId());
        argsMap.put("sdkVersion", DWEnvironment.VERSION);
        argsMap.put("videoId", videoId);
        argsMap.put("playScenes", "");
        argsMap.put("expectedCodec", "h264");
        argsMap.put("expectedDefPriority", defPriority);
        argsMap.put("from", "default");
        // Request id is the device id and the current time in milliseconds joined by an
        // underscore.
        argsMap.put("rid", UTUtdid.instance(AppUtil.getApplication()).getValue() + "_" + System.currentTimeMillis());
        argsMap.put("netSpeed", String.valueOf(netSpeedValue));
        final String argStr = ReflectUtil.convertMapToDataStr(argsMap);
        request.setData(argStr);
        Mtop inner = Mtop.instance("INNER",AppUtil.getApplication());
        MtopBusiness mtopBusiness = MtopBusiness.build(inner, request);
        mtopBusiness.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                try {
                    // Any exception here, including a failed cast of the data, is caught and falls
                    // through to onFail.
                    if (baseOutDo instanceof VideoInfoResponse) {
                        VideoInfoData videoInfoData = (VideoInfoData) baseOutDo.getData();
                        if (videoInfoData != null && videoInfoData.resources != null && videoInfoData.resources.size() >  0) {
                            // Only the first entry of resources is read.
                            String video_url = videoInfoData.resources.getJSONObject(0).getString("video_url");
                            if (!TextUtils.isEmpty(video_url)) {
                                videoIdMap.put(videoId, video_url);
                                if (callback != null) {
                                    callback.onSuccess(video_url);
                                    // Returns only when a callback got the URL; with an empty URL
                                    // or no callback, control reaches the fail path below, which
                                    // itself does nothing without a callback.
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
        mtopBusiness.startRequest(VideoInfoResponse.class);
    }

    /**
     * Maps 1 to hd first and 2 to sd first; every other value, zero included, gives ld first. For
     * example, type 2 with isCustom true gives custom#sd#ld#hd#ud.
     */
    private String getRateAdapterPriority(int rateAdapterType, boolean isCustom) {
        String rateAdapterPriority;
        switch (rateAdapterType) {
            case 1:
                rateAdapterPriority = "hd#sd#ld#ud";
                break;
            case 2:
                rateAdapterPriority = "sd#ld#hd#ud";
                break;
            default:
                rateAdapterPriority = "ld#sd#hd#ud";
                break;
        }
        return isCustom?"custom#"+rateAdapterPriority:rateAdapterPriority;
    }

    public interface Callback {
        void onSuccess(String videoUrl);
        void onFail();
    }
}
