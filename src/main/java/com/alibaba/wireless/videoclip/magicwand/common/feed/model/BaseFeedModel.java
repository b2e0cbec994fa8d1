/*
 * Base for paged feed data models: it holds the loaded items in mDataList and reports progress to
 * an IFeedModelCallBack. Subclasses start loads with request, requestRefresh or requestCache and
 * report back through the protected handle and callBack helpers. The cache, start and failure
 * helpers post their work through ThreadManager. handleLoadSuccess instead runs directly on its
 * caller and is marked to need the UI thread. mIsDestroy is only stored here; subclasses read it
 * to decide whether results are still delivered.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

import androidx.annotation.UiThread;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseFeedModel
 */
public abstract class BaseFeedModel<T> implements IDataRetriever<T> {
    /**
     * Set and cleared by subclasses so that a second network load is not started while one is in
     * flight.
     */
    protected boolean mIsRequesting = false;
    protected boolean mIsRequestingCache = false;
    protected boolean mIsDestroy = false;
    /**
     * Items are appended in arrival order; positions in this list are the positions callers pass
     * to getData.
     */
    protected List<T> mDataList = new ArrayList<>();
    /**
     * May be null; every helper checks it before calling.
     */
    protected IFeedModelCallBack<T> mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseFeedModel(IFeedModelCallBack<T> callback) {
        mCallBack = callback;
    }

    public abstract void request();


    /**
     * 重置状态，重新拉取数据
     */
    public abstract void requestRefresh();

    public abstract void requestCache();

    /**
     * 设置是否销毁
     */
    public void setIsDestroy(boolean isDestroy) {
        mIsDestroy = isDestroy;
    }

    /**
     * 获取完整数据列表
     */
    public List<T> getDataList() {
        return mDataList;
    }

    public void reset() {
        mDataList.clear();

    }

    /**
     * Appends the cached items, then notifies with the same list; a null list skips the append but
     * is still passed to onCacheLoad.
     */
    protected void handleCacheLoaded(List<T> datas) {
        ThreadManager.post(2, () -> {
            if (datas != null) {
                mDataList.addAll(datas);
            }
            if (mCallBack != null) {
                mCallBack.onCacheLoad(datas);
            }
        });
    }

    protected void callBackStart() {
        ThreadManager.post(2, () -> {
            if (mCallBack != null) {
                mCallBack.onLoadStart();
            }
        });
    }

    /**
     * Not posted like the other helpers, so the list is changed on the calling thread; callers
     * must already be on the UI thread.
     */
    @UiThread
    protected void handleLoadSuccess(List<T> response) {
        if (response != null) {
            mDataList.addAll(response);
        }
        if (mCallBack != null) {
            mCallBack.onLoadSuccess(response);
        }

    }

    protected void handleLoadFail(String errMsg) {
        ThreadManager.post(2, () -> {
            if (mCallBack != null) {
                mCallBack.onLoadFail(errMsg);
            }
        });
    }

    /**
     * A null or empty response counts as invalid, so the caller can keep the previous data instead
     * of clearing it.
     */
    protected boolean isRefreshDataValid(List<T> response) {
        return response != null && !response.isEmpty();
    }

}
