/*
 * Requests one page of a seller's goods from the mtop list API and hands the result to a listener.
 * The overridden hooks supply the API name and version, the GET method, and the ecode and session
 * flags to the base client. sendRequest asks for the response to be parsed as
 * FetchGoodsListResponse, and onSuccess passes its data on.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.taopai.business.request.base.AbsMtopRequestClient;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.logging.Log;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchGoodsListBusiness extends AbsMtopRequestClient<FetchGoodsListParams, FetchGoodsResultModel> {

    private static final String TAG = "DataService";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    protected String getApiName() {
        return "mtop.taobao.media.taopai.item.list";
    }

    @Override
    protected String getApiVersion() {
        return "2.0";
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
        // The class literal tells mtop which BaseOutDo type to parse the body into; onSuccess
        // casts to that same type.
        mRemoteBusiness.startRequest(FetchGoodsListResponse.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Clears isRequesting first, so it is reset even if the listener below throws.
        isRequesting = false;
        FetchGoodsListResponse response = baseOutDo != null ? (FetchGoodsListResponse)baseOutDo : null;
        // If the referenced listener is gone, get returns null and the result is dropped.
        MtopRequestListener<FetchGoodsResultModel> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            // A missing body is passed on as null data rather than skipped, and anything the
            // listener throws is caught and logged so it never reaches the mtop callback.
            try {
                if (response != null) {
                    requestListener.onSuccess(response.getData());
                } else {
                    requestListener.onSuccess(null);
                }
            } catch (Throwable thr) {
                Log.e(TAG, "Call onUploadSuccess exception", thr);
            }
        }
    }

}
