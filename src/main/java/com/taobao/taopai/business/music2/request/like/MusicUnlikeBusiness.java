/*
 * Sends the request that removes a like from a piece of music, with the same flow as the like
 * request: GET, session and ecode required, and the reply parsed as MusicLikeResponse. It reuses
 * MusicLikeParams for input and MusicLikeModel for output, so callers of both requests handle the
 * same types.
 */
package com.taobao.taopai.business.music2.request.like;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MusicUnlikeBusiness extends AbsMtopRequestClient<MusicLikeParams, MusicLikeModel> {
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
        // Starts the request on the inherited mRemoteBusiness, and the response class decides the
        // type baseOutDo has in onSuccess.
        mRemoteBusiness.startRequest(MusicLikeResponse.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
        // This is cleared before the listener checks, so the flag is reset even if the reply goes
        // nowhere.
        isRequesting = false;

        MusicLikeResponse musicLikeResponse = null;
        if (baseOutDo != null) {
            musicLikeResponse = (MusicLikeResponse) baseOutDo;
        }

        MtopRequestListener<MusicLikeModel> listener = getListener();
        if (listener == null) {
            listener = mRequestListenerRef.get();
        }

        if (listener == null) {
            return;
        }

        try {
            // A null body is passed on as null, so the listener must accept it.
            if (musicLikeResponse != null) {
                listener.onSuccess(musicLikeResponse.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable e) {
            // Uses the platform logger here; listener exceptions are logged and not rethrown.
            Log.e(TAG, "Call onSuccess exception", e);
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.gohigh.media.removelikeMedia";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

}
