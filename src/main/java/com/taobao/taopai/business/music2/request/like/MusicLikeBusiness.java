/*
 * Sends the like request for one piece of music and passes the result on. The overrides give the
 * inherited request client its GET method, its session and ecode flags, its response class, and
 * its API name and version. onSuccess unwraps the MusicLikeResponse and hands its MusicLikeModel
 * to the listener.
 */
package com.taobao.taopai.business.music2.request.like;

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
 * 添加喜欢音乐接口
 */

public class MusicLikeBusiness extends AbsMtopRequestClient<MusicLikeParams, MusicLikeModel> {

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
        // These are applied after the base setup so they add to it, and the request carries the
        // user's session.
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        mRemoteBusiness.startRequest(MusicLikeResponse.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
        // This is reset before any early return, so it is cleared even when no listener is left.
        isRequesting = false;

        MusicLikeResponse musicLikeResponse = null;
        if (baseOutDo != null) {
            musicLikeResponse = (MusicLikeResponse) baseOutDo;
        }

        MtopRequestListener<MusicLikeModel> listener = getListener();
        // Falls back to the referenced listener, and if both are null the reply is dropped.
        if (listener == null) {
            listener = mRequestListenerRef.get();
        }

        if (listener == null) {
            return;
        }

        // A missing reply body reaches the listener as null. Exceptions thrown by the listener are
        // only logged.
        try {
            if (musicLikeResponse != null) {
                listener.onSuccess(musicLikeResponse.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Call onSuccess exception", e);
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.gohigh.media.likeMedia";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }
}
