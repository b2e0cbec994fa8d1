/*
 * Base for callback-style mtop clients. execute records the params and a weakly held listener,
 * builds an MtopRequest whose JSON data, API name and version come from setupMtopRequest and the
 * subclass getters, wraps it in a RemoteBusiness with this object as listener, lets the subclass
 * configure and start it, and sets isRequesting. The error and system-error callbacks clear the
 * flag and notify the listener from setListener if one is set, otherwise the weak one from
 * execute. onSuccess here only throws, so every subclass must override it to parse and deliver its
 * result.
 */
package com.taobao.taopai.business.request.base;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 抽象的Mtop 请求客户端
 * */
@Deprecated
public abstract class AbsMtopRequestClient<T1, T2> implements IRemoteBaseListener {

    protected RemoteBusiness mRemoteBusiness;
    protected T1 mRequestParams;
    /**
     * Weak, so a listener that nothing else references can be collected, after which its callbacks
     * are silently dropped; callers must keep their own strong reference.
     */
    protected WeakReference<MtopRequestListener<T2>> mRequestListenerRef;
    /**
     * True from execute until an error, a system error or cancel; HotTopicListBusiness and
     * TopicSearchBusiness also clear it in onSuccess.
     */
    protected boolean isRequesting = false;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    /**
     * 执行请求
     * */
    public void execute(final T1 params, final MtopRequestListener<T2> listener) {
        // Params must be stored before setupMtopRequest runs, because that method serializes
        // mRequestParams.
        mRequestParams = params;
        mRequestListenerRef = new WeakReference<>(listener);
        MtopRequest mtopRequest = new MtopRequest();
        setupMtopRequest(mtopRequest);
        mRemoteBusiness = RemoteBusiness.build(mtopRequest);
        mRemoteBusiness.registeListener(this);
        // The subclass hook runs after listener registration and before sendRequest, the place for
        // settings such as the request method.
        setupRemoteBusiness(mRemoteBusiness);
        isRequesting = true;
        sendRequest(mRemoteBusiness);
    }

    /**
     * 当前是否正在请求中
    **/
    public boolean isRequesting() {
        return isRequesting;
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Without a prior execute there is no RemoteBusiness, so nothing is cancelled and the flag
        // stays as it is.
        if (mRemoteBusiness != null) {
            mRemoteBusiness.cancelRequest();
            isRequesting = false;
        }
    }

    /**
     * 配置MtopRequest参数
     * */
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        // MtopRequestParams objects provide their own map for the JSON body; any other params
        // object is serialized directly by fastjson.
        if(mRequestParams instanceof MtopRequestParams) {
            mtopRequest.setData(JSON.toJSONString(((MtopRequestParams)mRequestParams).toMap()));
        } else {
            mtopRequest.setData(JSON.toJSONString(mRequestParams));
        }
        /*设置mtop api name*/
        mtopRequest.setApiName(getApiName());
        /*设置mtop api 版本号*/
        mtopRequest.setVersion(getApiVersion());
    }

    /**
     * 配置RemoteBusiness
     */
    protected abstract void setupRemoteBusiness(RemoteBusiness remoteBusiness);

    /**
     * 发送请求
     */
    protected abstract void sendRequest(RemoteBusiness remoteBusiness);

    /**
     * 获取api名称
     * */
    protected abstract String getApiName();

    /**
     * 获取api版本信息
     * */
    protected abstract String getApiVersion();

    /**
     * Always throws; concrete clients override it to cast the BaseOutDo and notify their listener.
     */
    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        isRequesting = false;
        // A listener from setListener takes precedence over the weak one from execute; if neither
        // is present the failure is dropped.
        MtopRequestListener<T2> listener = this.listener;
        if(listener != null) {
            listener.onFailure(mtopResponse);
        } else {
            listener = mRequestListenerRef.get();
            if (listener != null) {
                listener.onFailure(mtopResponse);
            }
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        isRequesting = false;
        MtopRequestListener<T2> listener = this.listener;
        if(listener != null) {
            listener.onSystemFailure(mtopResponse);
        } else {
            listener = mRequestListenerRef.get();
            if (listener != null) {
                listener.onSystemFailure(mtopResponse);
            }
        }
    }

    /**
     * Held strongly and independent of execute, so it stays in place across requests until
     * replaced.
     */
    private MtopRequestListener<T2> listener;
    public void setListener(MtopRequestListener<T2> listener) {
        this.listener = listener;
    }

    @Nullable
    public MtopRequestListener<T2> getListener() {
        return listener;
    }
}
