/*
 * Album tab screen built as a FrameLayout that holds three full-size layers: a three-column grid,
 * an empty view and a loading view. showContent, showEmpty and showLoading each make one layer
 * visible and hide the other two, so exactly one layer is on screen after any of them. The
 * constructor ends in showContent.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.SpacesItemDecoration;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultEmptyView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;

/**
 * 提供相册 UI 视图的展示
 */
public class AlbumTabView extends FrameLayout {

    private static final int SPAN_COUNT = 3;
    private RecyclerView mVideoItemRecycleView;
    private DefaultEmptyView mEmptyView;
    private DefaultLoadingView mLoadingView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumTabView(Context context, RecyclerView.Adapter adapter) {
        super(context);
        // Layers are added in this order, so the loading view is drawn over the empty view, which
        // is drawn over the grid.
        addContent(adapter);
        addEmptyView();
        addLoadingView();
        showContent();
    }

    private void addContent(RecyclerView.Adapter adapter) {
        mVideoItemRecycleView = new RecyclerView(getContext());
        // SPAN_COUNT also feeds the spacing decoration, which keeps the column count and the gaps
        // in step.
        mVideoItemRecycleView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        mVideoItemRecycleView.addItemDecoration(new SpacesItemDecoration(SPAN_COUNT, UIConst.dp12));
        mVideoItemRecycleView.setHasFixedSize(true);
        mVideoItemRecycleView.setClipToPadding(false);
        ((SimpleItemAnimator) mVideoItemRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mVideoItemRecycleView.setAdapter(adapter);
        // Bottom padding of dp167 with clipToPadding off lets the last rows scroll up out of that
        // bottom strip, while the list still draws underneath it.
        mVideoItemRecycleView.setPadding(0, 0, 0, UIConst.dp167);
        addView(mVideoItemRecycleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void addLoadingView() {
        mLoadingView = new DefaultLoadingView(getContext());
        addView(mLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void addEmptyView() {
        mEmptyView = new DefaultEmptyView(getContext());
        mEmptyView.enableRetryButton(false);
        addView(mEmptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showEmpty() {
        mEmptyView.setVisibility(VISIBLE);
        mVideoItemRecycleView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }

    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
        mVideoItemRecycleView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
    }


    public void showContent() {
        mVideoItemRecycleView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }
}
