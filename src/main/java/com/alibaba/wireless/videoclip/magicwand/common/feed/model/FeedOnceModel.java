/*
 * Loads a whole list in one network call and keeps a file cache of the last good response.
 * requestCache reads and parses that file on a background Task. request sends the call through the
 * subclass's doRequest with this object as listener, and the IRemoteBaseListener methods take the
 * result. A valid result is saved to the cache and replaces the list. The network path and the
 * cache path share mDataList, and each path stays out of the other's way through its guard flag
 * and the emptiness checks.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 列表模型
 * 不支持滑动加载，刷新一次性加载
 */
public abstract class FeedOnceModel<T> extends BaseFeedModel<T> implements IModelRequest<T>, IRemoteBaseListener {

    /**
     * Kept only while a call is pending, so setIsDestroy can cancel it; cleared on success.
     */
    private RemoteBusiness mRemoteBusiness;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedOnceModel(IFeedModelCallBack<T> callBack) {
        super(callBack);
    }


    @Override
    public void requestCache() {
        // A cache read is pointless if data is already loaded, and a second read is avoided while
        // one runs.
        if (mIsRequestingCache || !mDataList.isEmpty()) {
            return;
        }
        mIsRequestingCache = true;
        callBackStart();
        Task.createBuilder(new Task<List<T>>() {

            @Override
            protected List<T> doWork() {

                // Runs off the calling thread; an empty file read yields an empty list instead of
                // a parse attempt.
                String cache = FileUtil.readFromFile(FeedOnceModel.this.getCacheFilePath());
                if (!TextUtils.isEmpty(cache)) {
                    return FeedOnceModel.this.parseJson(cache);
                } else {
                    return Collections.emptyList();
                }
            }

        }).withResultCallback(datas -> {
            mIsRequestingCache = false;
            // Fresh data that arrived during the file read takes precedence over the cache.
            if (!mDataList.isEmpty()) {
                return;
            }
            handleCacheLoaded(datas);
        }).build().start();

    }

    @Override
    public void request() {
        // Only one network call at a time; later calls are dropped until a callback clears the
        // flag.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        callBackStart();
        // The subclass starts the call and must register this object as listener so the callbacks
        // below run.
        mRemoteBusiness = doRequest(this);
    }

    @Override
    public void requestRefresh() {
        request();
    }

    /**
     * 设置是否销毁，内部同时停止请求
     */
    @Override
    public void setIsDestroy(boolean isDestroy) {
        mIsDestroy = isDestroy;
        // Cancelling stops further delivery of a pending call.
        if (isDestroy && mRemoteBusiness != null) {
            mRemoteBusiness.cancelRequest();
        }
    }

    @Override
    public int getTotalCount() {

        return mDataList.size();
    }

    @Override
    public T getData(int pos) {
        // No bounds check; a position outside the list throws.
        return mDataList.get(pos);
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (!mIsDestroy) {
            String errMsg = mtopResponse.getRetMsg();
            handleLoadFail(errMsg);

        }
        // The flag is cleared even after destroy, so a later request is not blocked.
        mIsRequesting = false;
    }


    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        List<T> response = handleResponse(mtopResponse, baseOutDo, requestContext);
        // Only a non-empty result replaces the cache and clears old items; an empty or null result
        // leaves both, but is still reported.
        if (isRefreshDataValid(response)) {
            saveCache(getCacheStr(baseOutDo));
            // Must come before handleLoadSuccess, which appends, so the list ends up holding just
            // the new items.
            reset();
        }
        if (!mIsDestroy) {
            handleLoadSuccess(response);
        }
        mIsRequesting = false;
        mRemoteBusiness = null;
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        if (!mIsDestroy) {
            String errMsg = mtopResponse.getRetMsg();
            handleLoadFail(errMsg);
        }
        mIsRequesting = false;
    }

    private void saveCache(String cache) {
        Task.build(() -> {
            String filePath = getCacheFilePath();
            // No file is written when the subclass gives no path.
            if (!TextUtils.isEmpty(filePath)) {
                FileUtil.saveToFile(filePath, cache);
            }
        }).start();
    }

}
