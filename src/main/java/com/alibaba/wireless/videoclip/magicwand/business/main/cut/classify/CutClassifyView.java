/*
 * Pull-to-refresh container for one category's template grid. It registers itself as creator of
 * its loading, empty, error and content views, and the content is a two-column grid bound to the
 * given adapter. Each item that becomes visible sends a display tracking event. onShow, onHide and
 * selectItem act only after the grid has been created.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.TemplateClassifyEmptyView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.FeedMultiPullContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.FeedRecyclerView;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContentCreator;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTTrackerManager;
import com.alibaba.wireless.videoclip.magicwand.common.view.SpacesItemDecoration;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.HashMap;
import java.util.Map;

class CutClassifyView extends FeedMultiPullContainer implements IFeedMultiContentCreator {
    private final RecyclerView.Adapter mAdapter;
    /**
     * Null until createContentView runs, so the show, hide and select methods do nothing before
     * then.
     */
    private FeedRecyclerView mRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutClassifyView(Context context, RecyclerView.Adapter adapter, SwipeRefreshLayout.OnRefreshListener pullRefreshListener) {
        super(context);
        mAdapter = adapter;
        initView(pullRefreshListener);
    }

    private void initView(SwipeRefreshLayout.OnRefreshListener pullRefreshListener) {
        // Called from the constructor after the adapter is stored, so the creator callbacks can
        // always use it.
        setContentCreator(this);
        setOnRefreshListener(pullRefreshListener);
    }

    @Override
    public View createEmptyView() {
        // Empty and error states use the same view class, with a new instance on each call.
        return new TemplateClassifyEmptyView(getContext());
    }

    @Override
    public View createErrorView() {
        return new TemplateClassifyEmptyView(getContext());
    }

    @Override
    public View createLoadingView() {
        return new DefaultLoadingView(getContext());
    }

    @Override
    public View createContentView() {
        // Only the RecyclerView instance is reused, with its item decoration added once. Every
        // call sets a new layout manager and listener.
        if (null == mRecyclerView) {
            mRecyclerView = new FeedRecyclerView(getContext());
            // The decoration gets 2, the same value as the grid's span count below, and 12dp
            // spacing.
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, UIConst.dp12));
        }
        FeedRecyclerView recyclerView = mRecyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Exposure events from the grid are routed to onItemVisible.
        recyclerView.setOnItemExposureListener((rv, isVisible, itemIndex) -> onItemVisible(rv, isVisible, itemIndex));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void onItemVisible(RecyclerView recyclerView, boolean isVisible, int itemIndex) {
        Log.d("CutClassifyView", "onItemVisible visible:" + isVisible + " pos:" + itemIndex);
        // Hidden events are only logged. Visible ones are reported only when the adapter is a
        // CutClassifyAdapter.
        if (isVisible) {
            if (mAdapter instanceof CutClassifyAdapter) {
                MaterialDetail sMaterialDetail = ((CutClassifyAdapter) mAdapter).getData(itemIndex);
                Map<String, String> map = new HashMap<>();
                map.put("template_id", String.valueOf(sMaterialDetail.getTid()));
                map.put("templateposition_id", String.valueOf(itemIndex));
                // The category comes from Session, which the presenter sets on entering scope, not
                // from this view.
                map.put("category_id", String.valueOf(Session.categoryId()));
                map.put("_field_page", UTTrackerManager.getUTPageName("editinglist"));
                map.put("spm-cnt", UTTrackerManager.getUTSPMAB("editinglist"));
                UTHelper.statControlDisplay("template", map);
            }
        }
    }

    public void onShow() {
        if (mRecyclerView != null) {
            mRecyclerView.onShow();
        }
    }

    public void onHide() {
        if (mRecyclerView != null) {
            mRecyclerView.onHide();
        }
    }

    public void selectItem(int pos) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(pos);
            GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            // The offset of 0 places the chosen item at the top edge. The cast relies on
            // createContentView always installing a GridLayoutManager.
            manager.scrollToPositionWithOffset(pos, 0);
        }
    }

}
