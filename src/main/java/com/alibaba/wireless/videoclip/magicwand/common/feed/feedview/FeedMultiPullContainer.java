/*
 * Pull-to-refresh wrapper around a FeedMultiContainer that fills it. Every call except
 * showRefreshing is passed to that inner container. Each state switch (empty, error, loading,
 * content) first stops the refresh indicator, so showRefreshing is the only call that can turn it
 * on. After content is shown, the pull target is pointed at the inner content view, which exists
 * only once the first showContent has built it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.widget.refresh.PullRefreshLayout;

import java.util.List;

public class FeedMultiPullContainer<T> extends PullRefreshLayout implements IFeedMultiContainer {

    private FeedMultiContainer mFeedMultiContainer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedMultiPullContainer(Context context) {
        this(context, null);
    }

    public FeedMultiPullContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FeedMultiPullContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner container is created in the constructor, so the setters below can forward to
        // it at any time.
        mFeedMultiContainer = new FeedMultiContainer(context);
        addView(mFeedMultiContainer, -1, -1);
        setArcColor(UIConst.color_FB393F);
    }

    @Override
    public void setContentCreator(IFeedMultiContentCreator creator) {
        mFeedMultiContainer.setContentCreator(creator);
    }

    @Override
    public void setContentConfig(IFeedMultiContentConfig config) {
        mFeedMultiContainer.setContentConfig(config);
    }

    @Override
    public void showEmpty() {
        setRefreshing(false);
        mFeedMultiContainer.showEmpty();
    }

    @Override
    public void showError() {
        setRefreshing(false);
        mFeedMultiContainer.showError();
    }

    @Override
    public void showLoading() {
        setRefreshing(false);
        mFeedMultiContainer.showLoading();
    }

    @Override
    public void showLoadMore() {
        mFeedMultiContainer.showLoadMore();
    }

    @Override
    public void hideLoadMore() {
        mFeedMultiContainer.hideLoadMore();
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        setRefreshing(isRefreshing);
    }

    @Override
    public void showContent(List datas, boolean isRefresh) {
        setRefreshing(false);
        mFeedMultiContainer.showContent(datas, isRefresh);
        // Runs after the inner call because that call may have just created the content view.
        // Repeating it on each showContent keeps the target pointing at the current view.
        setPullTargetView(mFeedMultiContainer.getContentView());
    }

    @Override
    public boolean isContentEmpty() {
        return mFeedMultiContainer.isContentEmpty();
    }

    @Override
    public View getContentView() {
        return mFeedMultiContainer.getContentView();
    }
}
