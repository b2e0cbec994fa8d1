/*
 * Replacement for mtopsdk's MtopBusiness: sends a call through MtopBuilder (whose backend
 * stand-in answers from response files), binds a successful response to the given response
 * class with the JSON replacement and reports to the registered listener on the main thread:
 * onSuccess, onSystemError (system errors, for an IRemoteBaseListener) or onError.
 */
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.ErrorConstant;

public class MtopBusiness extends MtopBuilder {

    protected IRemoteListener listener;
    /**
     * Only stored here: nothing in this stub reads it, so a session error never starts a login,
     * unlike mtopsdk, where the flag decides whether the login page may be shown for the call.
     */
    protected boolean showLoginUI = true;
    protected int bizId;
    private volatile boolean cancelled;

    protected MtopBusiness(Mtop mtop, MtopRequest request, String ttid) {
        super(mtop, request, ttid);
    }

    protected MtopBusiness(Mtop mtop, Object inputDo, String ttid) {
        super(mtop, inputDo, ttid);
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request) {
        return new MtopBusiness(mtop, request, mtop.getTtid());
    }

    public static MtopBusiness build(Mtop mtop, IMTOPDataObject inputDo) {
        return new MtopBusiness(mtop, (Object) inputDo, mtop.getTtid());
    }

    public MtopBusiness registerListener(IRemoteListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MtopBusiness reqMethod(MethodEnum method) {
        super.reqMethod(method);
        return this;
    }

    public MtopBusiness showLoginUI(boolean showLoginUI) {
        this.showLoginUI = showLoginUI;
        return this;
    }

    public MtopBusiness setBizId(int bizId) {
        this.bizId = bizId;
        return this;
    }

    /** The tracing context travels with the call as request headers. */
    public MtopBusiness setOpenTracingContext(Map<String, String> tracingContext) {
        headers(tracingContext);
        return this;
    }

    public void startRequest() {
        startRequest(0, null);
    }

    public void startRequest(Class<?> outputClass) {
        startRequest(0, outputClass);
    }

    public void startRequest(final int requestType, final Class<?> outputClass) {
        cancelled = false;
        EXECUTOR.execute(() -> {
            final MtopResponse response = syncRequest();
            BaseOutDo outDo = null;
            if (response.isApiSuccess() && outputClass != null && response.getBytedata() != null) {
                try {
                    outDo = (BaseOutDo) JSON.parseObject(response.getBytedata(), outputClass);
                } catch (RuntimeException e) {
                    response.setRetCode(ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR);
                    response.setRetMsg(ErrorConstant.ERRMSG_JSONDATA_PARSE_ERROR);
                }
            }
            final BaseOutDo result = outDo;
            new Handler(Looper.getMainLooper()).post(() -> deliver(requestType, response, result));
        });
    }

    private void deliver(int requestType, MtopResponse response, BaseOutDo outDo) {
        IRemoteListener target = listener;
        if (cancelled || target == null) {
            return;
        }
        if (response.isApiSuccess()) {
            target.onSuccess(requestType, response, outDo, requestContext);
        } else if (response.isSystemError() && target instanceof IRemoteBaseListener) {
            ((IRemoteBaseListener) target).onSystemError(requestType, response, requestContext);
        } else {
            target.onError(requestType, response, requestContext);
        }
    }

    public void cancelRequest() {
        cancelled = true;
    }
}
