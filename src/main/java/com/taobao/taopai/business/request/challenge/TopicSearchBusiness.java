/*
 * Searches topics by keyword through the AbsMtopRequestClient flow: a GET on the search API at
 * version 1.0, with the response parsed into TopicSearchResponse and its TopicSearchModel page
 * passed to the listener. Failures use the base class handling unchanged.
 */
package com.taobao.taopai.business.request.challenge;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class TopicSearchBusiness extends AbsMtopRequestClient<TopicSearchParams, TopicSearchModel> {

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
        // The class passed here is what onSuccess later casts baseOutDo to.
        mRemoteBusiness.startRequest(TopicSearchResponse.class);
    }

    @Override
    protected String getApiName() {
        return "mtop.gohigh.topic.searchTopic";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    /**
     * Success is reported only to the weak listener from execute, never to one set with
     * setListener.
     */
    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        isRequesting = false;

        TopicSearchResponse result;
        // A missing BaseOutDo reaches the listener as onSuccess(null), not as a failure.
        if (baseOutDo != null) {
            result = (TopicSearchResponse)baseOutDo;
        } else {
            result = null;
        }

        // When the listener is gone the page is dropped, with isRequesting already false.
        MtopRequestListener<TopicSearchModel> listener = mRequestListenerRef.get();
        if (listener == null) {
            return;
        }

        try {
            if (result != null) {
                listener.onSuccess(result.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable throwable) {
            // Listener exceptions are logged under the DataService tag and not rethrown.
            Log.e(TAG, "Call onSuccess exception", throwable);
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
}
