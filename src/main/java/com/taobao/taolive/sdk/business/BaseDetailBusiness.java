package com.taobao.taolive.sdk.business;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Base of the live SDK's requests: sends a request data object through the remote business layer
 * and hands the answer (parsed into the given response class) to the listener given at
 * construction, with the request type the caller chose.
 */
public class BaseDetailBusiness {

    protected final IRemoteBaseListener mListener;

    public BaseDetailBusiness(IRemoteBaseListener listener) {
        mListener = listener;
    }

    protected void startRequest(int requestType, IMTOPDataObject request, Class<? extends BaseOutDo> responseClass) {
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request);
        remoteBusiness.registeListener(mListener);
        remoteBusiness.startRequest(requestType, responseClass);
    }
}
