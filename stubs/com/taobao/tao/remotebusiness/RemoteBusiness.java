/*
 * Replacement for mtopsdk's RemoteBusiness: MtopBusiness on the default ("INNER") Mtop instance.
 */
package com.taobao.tao.remotebusiness;

import android.content.Context;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

public class RemoteBusiness extends MtopBusiness {

    protected RemoteBusiness(Mtop mtop, MtopRequest request, String ttid) {
        super(mtop, request, ttid);
    }

    protected RemoteBusiness(Mtop mtop, Object inputDo, String ttid) {
        super(mtop, inputDo, ttid);
    }

    private static Mtop mtop(Context context) {
        return Mtop.instance(Mtop.DEFAULT_INSTANCE_ID, context != null ? context : SDKConfig.getInstance().getGlobalContext());
    }

    public static RemoteBusiness build(MtopRequest request) {
        return build(request, null);
    }

    public static RemoteBusiness build(MtopRequest request, String ttid) {
        return new RemoteBusiness(mtop(null), request, ttid != null ? ttid : mtop(null).getTtid());
    }

    public static RemoteBusiness build(IMTOPDataObject inputDo) {
        return build(inputDo, null);
    }

    public static RemoteBusiness build(IMTOPDataObject inputDo, String ttid) {
        return new RemoteBusiness(mtop(null), (Object) inputDo, ttid != null ? ttid : mtop(null).getTtid());
    }

    public static RemoteBusiness build(Context context, MtopRequest request, String ttid) {
        return new RemoteBusiness(mtop(context), request, ttid);
    }

    public RemoteBusiness registeListener(IRemoteListener listener) {
        registerListener(listener);
        return this;
    }

    @Override
    public RemoteBusiness reqMethod(MethodEnum method) {
        super.reqMethod(method);
        return this;
    }

    @Override
    public RemoteBusiness showLoginUI(boolean showLoginUI) {
        super.showLoginUI(showLoginUI);
        return this;
    }

    @Override
    public RemoteBusiness setBizId(int bizId) {
        super.setBizId(bizId);
        return this;
    }
}
