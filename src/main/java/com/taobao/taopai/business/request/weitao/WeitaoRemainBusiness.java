/*
 * Asks the mtop.media.video.extend API, version 1.0, for the number of weitao videos that can
 * still be published, using a GET request that needs session and encoding. setupRemoteBusiness and
 * setupMtopRequest configure the call. sendRequest starts it with WeitaoRemainResponse as the type
 * the reply is parsed into. onSuccess resets isRequesting and passes the WeitaoRemainModel, or
 * null, to the current listener. onError and onSystemError rely on the base class and just log.
 */
package com.taobao.taopai.business.request.weitao;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.logging.Log;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class WeitaoRemainBusiness extends AbsMtopRequestClient<WeitaoRemainParams, WeitaoRemainModel> {

    private static final String TAG = "WeitaoRemainBusiness";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void setupMtopRequest(MtopRequest mMtopRequest) {
        // Base settings come first; encoding and session are then required on top of them.
        super.setupMtopRequest(mMtopRequest);
        mMtopRequest.setNeedEcode(true);
        mMtopRequest.setNeedSession(true);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The response class given here is what makes the cast in onSuccess valid.
        mRemoteBusiness.startRequest(WeitaoRemainResponse.class);
    }

    @Override
    public        void       onSuccess(int       requestType,       MtopResponse  response, BaseOutDo  dataObject, Object        mtopContext) {
        Log.d(TAG, "onSuccess: ");
        // Reset before the listener lookup, so it happens whether or not the result is delivered.
        isRequesting = false;
        WeitaoRemainResponse        mtopFetchMusicInfoMtopResponse        =        dataObject !=        null        ?        (WeitaoRemainResponse) dataObject        :        null;

        MtopRequestListener<WeitaoRemainModel>         listener         =
            mRequestListenerRef.get();
        // With no listener left, the parsed result is discarded.
        if (listener ==        null)        return;

        try {
            if (mtopFetchMusicInfoMtopResponse !=        null)
                listener.onSuccess (mtopFetchMusicInfoMtopResponse.getData());
            else
                listener.onSuccess (null);
        }        catch (Throwable e) {
            // Listener exceptions stop here and are logged rather than reaching the MTOP callback.
            e.printStackTrace();
            Log.e(TAG,"onSuccess: errpr",e);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object mtopContext) {
        super.onError(requestType, response, mtopContext);
        Log.d(TAG, "onError: ");
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object mtopCon) {
        super.onSystemError(requestType, response, mtopCon);
        Log.d(TAG, "onSystemError: ");
    }

    @Override
    protected String getApiName() {
        return "mtop.media.video.extend";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }
}
