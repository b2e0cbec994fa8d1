/*
 * Requests item detail from mtop.taobao.detail.getdetail, version 6.0, as a GET call with ecode
 * and session both turned off. It then passes the GoodsDetailModel from a GoodsDetailResponse to
 * the listener in mRequestListenerRef. Its hooks follow the same pattern as TempDetailBuz and
 * differ only in the API, version, flags and response class.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.logging.Log;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class GoodsDetailBusiness extends AbsMtopRequestClient<GoodsDetailRequestParams, GoodsDetailModel> {
    private static final String TAG = "DataService";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    protected String getApiName() {
        return "mtop.taobao.detail.getdetail";
    }

    @Override
    protected String getApiVersion() {
        return "6.0";
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest){
        super.setupMtopRequest(mtopRequest);
        // Both flags are set after the base setup, so this call goes out without ecode or session
        // whatever the base chose.
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness){
        mRemoteBusiness.startRequest(GoodsDetailResponse.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // The flag is cleared first, so it is reset even on the early return below.
        isRequesting = false;
        GoodsDetailResponse response = baseOutDo != null ? (GoodsDetailResponse) baseOutDo : null;
        // A null from the reference means the listener is gone, and the response is discarded.
        MtopRequestListener<GoodsDetailModel> listener = mRequestListenerRef.get();
        if (listener == null) {
            return;
        }
        try {
            // A null body still reaches the listener as onSuccess(null).
            if (response != null) {
                listener.onSuccess(response.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Call onSuccess exception", e);
        }
    }
}
