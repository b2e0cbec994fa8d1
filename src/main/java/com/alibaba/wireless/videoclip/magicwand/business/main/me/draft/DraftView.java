/*
 * FrameLayout that stacks an empty-state view under a vertical RecyclerView and fills both from
 * the same adapter the presenter refreshes. showEmptyView and showContentView toggle the two so
 * that only one is visible at a time. Until the first result arrives, the empty view stays hidden
 * and the list shows.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common.DraftContentAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultEmptyView;

class DraftView extends FrameLayout {
    private DefaultEmptyView mEmptyView;
    private RecyclerView mContentRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * All child views are created here, so the show methods can rely on both fields being
     * non-null.
     */
    DraftView(@NonNull Context context, DraftContentAdapter draftContentAdapter) {
        super(context);
        initView(draftContentAdapter);
    }

    void showEmptyView() {
        mEmptyView.setVisibility(VISIBLE);
        mContentRecyclerView.setVisibility(GONE);
    }

    void showContentView() {
        mEmptyView.setVisibility(GONE);
        mContentRecyclerView.setVisibility(VISIBLE);
    }

    private void initView(DraftContentAdapter adapter) {
        initEmptyView();
        initContentView(adapter);
    }

    private void initEmptyView() {
        mEmptyView = new DefaultEmptyView(getContext());
        // The retry button is turned off because this view has no retry handler to call.
        mEmptyView.enableRetryButton(false);
        // -1 is MATCH_PARENT for both width and height, so each child fills the frame.
        addView(mEmptyView, -1, -1);
        mEmptyView.setVisibility(GONE);
    }

    private void initContentView(DraftContentAdapter adapter) {
        mContentRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mContentRecyclerView.setLayoutManager(layoutManager);
        // This tells RecyclerView that adapter changes do not resize the list itself, so it can
        // skip relayout of the whole view.
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setAdapter(adapter);
        addView(mContentRecyclerView, -1, -1);
    }
}
