/*
 * Base class for the share async tasks. It holds the share view through a weak reference so that a
 * running task does not keep the view alive. getShareView returns null once the view has been
 * collected.
 */
package com.alibaba.wireless.share.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 分享相关异步任务的抽象基类,主要用来持有分享视图
 * 子类需要视图时尽量用getShareView();跟UI相关的请你确保在UI线程做
 */
public abstract class  ShareAsyncTask<Params,Progress,Result> extends AsyncTask<Params,Progress,Result> {
    private WeakReference<IDynamicShareView> shareViewRef;
    public ShareAsyncTask(IDynamicShareView shareView){
        shareViewRef = new WeakReference<>(shareView);
    }

    protected IDynamicShareView getShareView() {
        if(shareViewRef==null){
            return null;
        }
        return shareViewRef.get();
    }
}
