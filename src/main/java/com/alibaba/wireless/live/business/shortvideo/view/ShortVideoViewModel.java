/*
 * Keeps the short-video page's state in LiveData fields and fetches the video detail. loadData
 * reads its request arguments from args, so args must be set before it is called. Results go out
 * through postValue, which may be called from any thread; observers receive the values on the main
 * thread. A good answer clears onDataLoadError, then posts the play address and the whole video.
 */
package com.alibaba.wireless.live.business.shortvideo.view;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.business.shortvideo.mtop.ShortVideoData;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * State of the short-video page, shared by the activity's fragments: the page URLs by position,
 * the play address, the page arguments and the loaded video with its error flags.
 */
public class ShortVideoViewModel extends ViewModel {

    /** The short-video detail API. */
    static final String API_SHORT_VIDEO_DETAIL = "mtop.alibaba.wireless.live.shortvideo.detail";

    /**
     * Starts as an empty HashMap, so getValue is non-null until a null is set.
     */
    public final MutableLiveData<Map<Integer, String>> urlMaps = new MutableLiveData<>(new HashMap<Integer, String>());
    public final MutableLiveData<String> shortVideoPlayUrl = new MutableLiveData<>();
    /**
     * Stays null until set; loadData then sends no arguments at all.
     */
    public final MutableLiveData<HashMap<String, String>> args = new MutableLiveData<>();
    public final MutableLiveData<ShortVideoData> shortVideoData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onDataLoadError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onVideoStreamError = new MutableLiveData<>();

    /**
     * Asks for the video of the page arguments; its play address becomes shortVideoPlayUrl. A
     * failed answer, or one without a play address, sets onDataLoadError.
     */
    public void loadData() {
        MtopApi api = new MtopApi();
        api.API_NAME = API_SHORT_VIDEO_DETAIL;
        api.VERSION = "1.0";
        api.NEED_ECODE = false;
        api.NEED_SESSION = true;
        // Only the three listed keys are sent, each only if non-null; for example {shortVideoId=7,
        // offerId=null, from=x} sends shortVideoId alone.
        HashMap<String, String> params = args.getValue();
        if (params != null) {
            for (String key : new String[] {"shortVideoId", "offerId", "streamerUserId"}) {
                if (params.get(key) != null) {
                    api.put(key, params.get(key));
                }
            }
        }
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(api, ShortVideoData.Response.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                // Null when the result is missing, the API failed, or the payload is not a
                // ShortVideoData.Response.
                ShortVideoData data = result != null && result.isApiSuccess()
                    && result.getData() instanceof ShortVideoData.Response
                    ? ((ShortVideoData.Response) result.getData()).getData() : null;
                // An empty play address counts as a failure, and nothing else is posted, so any
                // earlier shortVideoPlayUrl stays as it was.
                if (data == null || data.playUrl == null || data.playUrl.isEmpty()) {
                    onDataLoadError.postValue(true);
                    return;
                }
                // Resets an error flag that an earlier failed load may have set.
                onDataLoadError.postValue(false);
                shortVideoPlayUrl.postValue(data.playUrl);
                shortVideoData.postValue(data);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
