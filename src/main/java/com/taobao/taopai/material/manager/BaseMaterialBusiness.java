package com.taobao.taopai.material.manager;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.taobao.taopai.material.utils.thread.task.Task;

/** A material request that MaterialCenter tracks; once cancelled, its answer is dropped. */
public class BaseMaterialBusiness {

    protected volatile boolean mCancelled;

    public void cancel() {
        mCancelled = true;
    }

    /** Sends the call through the app's network layer; useCache serves a cached answer first. */
    protected void send(MtopApi api, Class<?> responseClass, boolean useCache, NetDataListener listener) {
        NetRequest request = new NetRequest(api, responseClass);
        request.setUseCacheBeforeNetRequest(useCache);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }

    /** Runs the result on the UI thread, unless the request was cancelled meanwhile. */
    protected void deliver(final Runnable result) {
        Task.createBuilder(() -> {
            if (!mCancelled) {
                result.run();
            }
        }).runUIThread(true).build().start();
    }
}
