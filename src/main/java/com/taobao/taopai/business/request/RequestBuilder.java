/*
 * Builds one mtop request and exposes it as an RxJava Single. The constructor serializes the
 * parameter object to JSON at once, the fluent setters adjust API name, version, ecode, session
 * and HTTP method on the same MtopRequest, and toSingle hands the builder itself to Single.create.
 * On subscription it builds a RemoteBusiness, registers itself as the listener and starts the
 * request. The mtop callbacks then complete the emitter with the parsed response or a
 * DataServiceException, and disposing the Single cancels the call.
 */
package com.taobao.taopai.business.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class RequestBuilder<A, R> implements IRemoteBaseListener, SingleOnSubscribe<Response<R>>, Cancellable {
    private final MtopRequest request;
    private final Class<? extends Response<R>> responseType;
    private MethodEnum method;

    /**
     * Assigned in subscribe and read by the listener callbacks and by cancel; each new
     * subscription overwrites both fields.
     */
    private SingleEmitter<Response<R>> emitter;
    private RemoteBusiness business;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    /**
     * Params become a JSON string right here, so changes to the params object after construction
     * never reach the request.
     */
    public RequestBuilder(A params, Class<? extends Response<R>> responseType) {
        this.request = new MtopRequest();
        this.responseType = responseType;

        /* serialize params as request data */
        request.setData(JSON.toJSONString(params));
    }

    public RequestBuilder<A, R> setTarget(String api, String version) {
        this.request.setApiName(api);
        this.request.setVersion(version);
        return this;
    }

    public RequestBuilder<A, R> withoutECode() {
        this.request.setNeedEcode(false);
        return this;
    }

    public RequestBuilder<A, R> withECode() {
        this.request.setNeedEcode(true);
        return this;
    }

    public RequestBuilder<A, R> withoutSession() {
        this.request.setNeedSession(false);
        return this;
    }

    public RequestBuilder<A, R> withSession() {
        this.request.setNeedSession(true);
        return this;
    }

    /**
     * Null, the default, leaves the RemoteBusiness request method untouched in subscribe.
     */
    public RequestBuilder<A, R> useMethod(MethodEnum method) {
        this.method = method;
        return this;
    }

    public Single<Response<R>> toSingle() {
        return Single.create(this);
    }

    /**
     * System errors and business errors both end the Single with a DataServiceException that wraps
     * the MtopResponse.
     */
    @Override
    public void onSystemError(int code, MtopResponse response, Object o) {
        emitter.onError(new DataServiceException(response));
    }

    @Override
    public void onSuccess(int code, MtopResponse response, BaseOutDo baseResponse, Object o) {
        // The unchecked cast relies on startRequest in subscribe receiving responseType, the class
        // the response is parsed into.
        emitter.onSuccess((Response<R>)baseResponse);
    }

    @Override
    public void onError(int code, MtopResponse response, Object o) {
        emitter.onError(new DataServiceException(response));
    }

    @Override
    public void subscribe(SingleEmitter<Response<R>> emitter) throws Exception {
        this.emitter = emitter;
        // Registered before the RemoteBusiness exists, so disposal at any later point reaches
        // cancel.
        emitter.setCancellable(this);

        this.business = RemoteBusiness.build(request);
        if(method != null) {
            this.business.mtopProp.method = method;
        }
        this.business.registeListener(this);
        // If the subscriber has already disposed, the request is never started.
        if (emitter.isDisposed()) {
            return;
        }
        this.business.startRequest(responseType);
    }

    @Override
    public void cancel() throws Exception {
        // business is still null when disposal happens before subscribe has built it.
        if (this.business != null) {
            this.business.cancelRequest();
        }
    }
}
