/*
 * Fetches one page of the user's liked music. Paging input comes in MusicListLikeParams, and the
 * reply is parsed as MusicListLikeResponse, whose MusicListLikeModel goes to the listener in
 * onSuccess. Setup mirrors the like request: GET, with session and ecode required, on top of the
 * base request setup.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.logging.Log;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 获取喜欢音乐列表接口
 */

public class MusicListLikeBusiness extends AbsMtopRequestClient<MusicListLikeParams, MusicListLikeModel> {

    private static final String TAG = "DataService";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // Passing MusicListLikeResponse makes the reply reach onSuccess as that type, and the cast
        // there relies on it.
        mRemoteBusiness.startRequest(MusicListLikeResponse.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
        // This is reset first so a finished request is no longer marked in flight, even when there
        // is no listener.
        isRequesting = false;

        MusicListLikeResponse musicListLikeResponse = null;
        if (baseOutDo != null) {
            musicListLikeResponse = (MusicListLikeResponse) baseOutDo;
        }

        MtopRequestListener<MusicListLikeModel> listener = getListener();
        if (listener == null) {
            // Used only when getListener returns null; with neither listener present the page is
            // dropped.
            listener = mRequestListenerRef.get();
        }

        if (listener == null) {
            return;
        }

        try {
            // Listeners get null when the reply has no body and must handle it. Their exceptions
            // are logged.
            if (musicListLikeResponse != null) {
                listener.onSuccess(musicListLikeResponse.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Call onSuccess exception", e);
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.gohigh.media.queryMediaList";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

}
