/*
 * Fetches a template's detail from the mtop.alibaba.tspeditor.videotemplate.get API, version 1.0,
 * through AbsMtopRequestClient. The overridden hooks build a GET request that needs ecode and
 * session, then start it with TempDetailRes as the response class. onSuccess then passes the
 * TempDetailModel inside the response to the listener held in mRequestListenerRef.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.logging.Log;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class TempDetailBuz extends AbsMtopRequestClient<TempDetailParams, TempDetailModel> {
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
        // Runs the base setup first, then turns on both flags, so these values win over anything
        // the base set.
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // Passes TempDetailRes as the class the response body is read into, which onSuccess later
        // casts back to.
        mRemoteBusiness.startRequest(TempDetailRes.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // The flag is reset before anything else, so it is cleared even when the method returns
        // early because no listener is left.
        isRequesting = false;
        TempDetailRes res = baseOutDo != null ? (TempDetailRes) baseOutDo : null;
        // If the reference yields null, no one is waiting and the result is dropped without a
        // callback.
        MtopRequestListener<TempDetailModel> listener = mRequestListenerRef.get();
        if (listener == null) {
            return;
        }
        try {
            // A missing body is still reported as a success with a null model, so listeners must
            // accept null.
            if (res != null) {
                listener.onSuccess(res.getData());
            } else {
                listener.onSuccess(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Call TempDetailBuz exception", e);
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.alibaba.tspeditor.videotemplate.get";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }
}
