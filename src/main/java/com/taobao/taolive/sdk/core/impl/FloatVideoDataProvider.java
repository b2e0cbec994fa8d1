/*
 * Fetches the floating window's video data through the app's network service and reports it to one
 * listener. setOptions must come before requestData, because requestData copies the options into
 * the request when it builds it. The answer arrives asynchronously. The callback reads the
 * listener once, so after destroy has cleared the field, no answer is passed on. A failed or empty
 * answer goes to onDataLoadFail with the raw result; a good one goes to onDataLoadSuccess first
 * and may then be followed by onExtraDataLoadSuccess.
 */
package com.taobao.taolive.sdk.core.impl;

import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.taobao.taolive.sdk.business.detail.AliFloatExtraVideoData;
import com.taobao.taolive.sdk.business.detail.AliFloatVideoData;
import com.taobao.taolive.sdk.core.interfaces.IDataProvider;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Loads the floating video window's video for its options (scene, member ...): the answer's video
 * goes to the listener, then its bottom text and atmosphere as the extra data when it has them.
 */
public class FloatVideoDataProvider implements IDataProvider {

    /** The floating video's data. */
    static final String API_FLOAT_VIDEO = "mtop.alibaba.wireless.live.audience.floatVideo";

    /**
     * Volatile so that the null written by destroy is seen by whichever thread runs the answer
     * callback.
     */
    private volatile IDataLoadListener mListener;
    private Map<String, String> mOptions;

    @Override
    public void setDataLoadListener(IDataLoadListener listener) {
        mListener = listener;
    }

    @Override
    public void setOptions(Map<String, String> options) {
        mOptions = options;
    }

    /** The options are the request's parameters. */
    @Override
    public void requestData() {
        MtopApi api = LiveRoomApiConst.apiDefine(API_FLOAT_VIDEO, "1.0", false, true);
        // With null options, the request carries only the API's own parameters.
        if (mOptions != null) {
            api.putAll(mOptions);
        }
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, FloatVideoResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                // Reading the field once into a local keeps a destroy that lands mid-callback from
                // causing a null dereference between the two listener calls.
                IDataLoadListener listener = mListener;
                if (listener == null) {
                    return;
                }
                // Null if the result is null, the API call failed, the payload is not a
                // FloatVideoResponse, or the response held no data; each of these takes the fail
                // path.
                AliFloatVideoData data = result != null && result.isApiSuccess() && result.getData() instanceof FloatVideoResponse
                    ? ((FloatVideoResponse) result.getData()).getData() : null;
                if (data == null) {
                    listener.onDataLoadFail(result);
                    return;
                }
                listener.onDataLoadSuccess(data);
                // Either field alone is enough: for example, empty highlights with non-empty
                // coverMaterials still sends an extra, with both fields copied as they are.
                if (!TextUtils.isEmpty(data.highlights) || !TextUtils.isEmpty(data.coverMaterials)) {
                    AliFloatExtraVideoData extra = new AliFloatExtraVideoData();
                    extra.highlights = data.highlights;
                    extra.coverMaterials = data.coverMaterials;
                    listener.onExtraDataLoadSuccess(extra);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    @Override
    public void destroy() {
        mListener = null;
    }

    /**
     * The type the request is built with, so the answer is expected in this shape; getData narrows
     * BaseOutDo's return to the video data.
     */
    public static class FloatVideoResponse extends BaseOutDo {

        private AliFloatVideoData data;

        public void setData(AliFloatVideoData data) {
            this.data = data;
        }

        @Override
        public AliFloatVideoData getData() {
            return data;
        }
    }
}
