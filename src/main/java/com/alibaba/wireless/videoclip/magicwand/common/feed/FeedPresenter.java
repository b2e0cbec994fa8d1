/*
 * Abstract presenter that drives a feed. It owns a FeedMultiContext built around the container a
 * subclass supplies, and passes the load callbacks of the subclass's BaseFeedModel into that
 * context, which decides what the container shows. On first entering scope it creates the context
 * in the empty state and asks the model for cached data. The cache callback then always starts a
 * network request. Pull-to-refresh and retry clicks go straight to the model, and create and
 * destroy toggle the model's destroy flag.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.BaseFeedModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IRetryCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.feed.state.FeedMultiContext;
import com.alibaba.wireless.videoclip.magicwand.common.feed.state.IFeedState;

import java.util.List;

/**
 * @Description feed流presenter基类
 */
public abstract class FeedPresenter<T>
        extends BasePresenter implements SwipeRefreshLayout.OnRefreshListener, IFeedModelCallBack<T>, IRetryCallBack {

    /**
     * Created lazily on the first onEnterScope. The load callbacks and getCurrentState dereference
     * it, so they assume scope has already been entered.
     */
    protected FeedMultiContext mFeedMultiContext;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(52, "androidx.swiperefreshlayout:swiperefreshlayout");
    }

    public FeedPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        getFeedModel().setIsDestroy(false);
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        // The null check makes setup run once, so re-entering scope neither resets the state nor
        // reads the cache again.
        if (mFeedMultiContext == null) {
            mFeedMultiContext = new FeedMultiContext(getFeedMultiContainer());
            mFeedMultiContext.setState(mFeedMultiContext.getFeedEmptyState());
            getFeedModel().requestCache();
        }
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getFeedModel().setIsDestroy(true);
    }

    /**
     * 返回feed流的provider
     */
    protected abstract BaseFeedModel getFeedModel();

    /**
     * 实现IFeedMultiContainer的view, 由presenter负责为其设置creator/config对象
     */
    protected abstract IFeedMultiContainer getFeedMultiContainer();

    @Override
    public void onLoadStart() {
        mFeedMultiContext.showLoading();
    }

    @Override
    public void onLoadSuccess(List<T> datas) {
        mFeedMultiContext.showLoadSuccess(datas);
    }

    @Override
    public void onLoadFail(String error) {
        mFeedMultiContext.showLoadFail(error);
    }

    @Override
    public void onCacheLoad(List<T> datas) {
        // Requires a non-null list. Cached items are shown at once and the state switches to
        // refresh, so the request that follows runs in the refresh state. With no cache, the
        // context stays in the empty state it was created in.
        if (!datas.isEmpty()) {
            mFeedMultiContext.showLoadSuccess(datas);
            mFeedMultiContext.setState(mFeedMultiContext.getFeedRefreshState());
            getFeedModel().request();
        } else {
            getFeedModel().request();
        }
    }

    @Override
    public void onRefresh() {
        // The state switches before requestRefresh so that the results arriving afterwards are
        // handled by the refresh state.
        mFeedMultiContext.setState(mFeedMultiContext.getFeedRefreshState());
        getFeedModel().requestRefresh();
    }

    @Override
    public void onRetryClick() {
        // A retry leaves the context in whatever state it is currently in.
        getFeedModel().request();
    }

    protected IFeedState getCurrentState() {
        return mFeedMultiContext.getState();
    }
}
