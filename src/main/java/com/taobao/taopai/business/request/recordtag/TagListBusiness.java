/*
 * Mtop request client for the recording tag list API. It sets the API name and version 1.0, sends
 * the request as an HTTP GET, and parses the response as TagListResponse. On success it clears
 * isRequesting and hands the TagListModel, or null, to the listener kept in the base class. Error
 * callbacks defer entirely to the base class.
 */
package com.taobao.taopai.business.request.recordtag;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class TagListBusiness extends AbsMtopRequestClient<TagListParams, TagListModel> {

    private static final String TAG = "DataService";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The response class given here decides the type the success callback later casts
        // baseOutDo to.
        mRemoteBusiness.startRequest(TagListResponse.class);
    }



    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Cleared first, so the flag resets even when no listener remains to be told.
        isRequesting = false;
        TagListResponse result = null;
        if (baseOutDo != null) {
            result = (TagListResponse)baseOutDo;
        }
        MtopRequestListener<TagListModel> requestListener = mRequestListenerRef.get();
        // When the listener is gone, the result is dropped silently.
        if (requestListener == null) {
            return ;
        }
        // Exceptions thrown by the listener are logged under the tag DataService and not rethrown,
        // so they stay out of the mtop callback.
        try {
            if (result != null) {
                requestListener.onSuccess(result.getData());
            } else {
                // A missing response body still counts as success and delivers null data.
                requestListener.onSuccess(null);
            }
        } catch(Throwable e) {
            Log.e(TAG, "Call onSuccess exception", e);
        }

    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        super.onError(i, mtopResponse, o);
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        super.onSystemError(i, mtopResponse, o);
    }

    /**
     * Together with getApiVersion this picks the remote endpoint the base client calls.
     */
    @Override
    protected String getApiName() {
        return "mtop.alibaba.tspeditor.videomaterial.taopai.tag";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }
}
