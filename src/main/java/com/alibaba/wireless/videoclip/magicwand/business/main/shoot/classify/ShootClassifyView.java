/*
 * Shows one category's shoot templates as a pull-to-refresh feed that switches between the empty,
 * error, loading and content views built by its own IFeedMultiContentCreator methods. The content
 * is a vertical FeedRecyclerView, created once and reused, spaced by an item decoration and backed
 * by the given adapter. Its exposure callback reports each template that becomes visible. The
 * presenter drives it through onShow, onHide and selectItem, all of which do nothing until the
 * list exists.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.HashMap;
import java.util.Map;

class ShootClassifyView extends FeedMultiPullContainer implements IFeedMultiContentCreator {

    /**
     * Created lazily by createContentView and null before that, which is why onShow, onHide and
     * selectItem check it.
     */
    FeedRecyclerView mRecyclerView;

    private final RecyclerView.Adapter mAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootClassifyView(Context context, RecyclerView.Adapter adapter, SwipeRefreshLayout.OnRefreshListener listener) {
        super(context);
        mAdapter = adapter;
        initView(listener);
    }

    private void initView(SwipeRefreshLayout.OnRefreshListener listener) {
        setContentCreator(this);
        setOnRefreshListener(listener);
    }

    @Override
    public View createEmptyView() {
        return new TemplateClassifyEmptyView(getContext());
    }

    @Override
    public View createErrorView() {
        // The error state reuses the empty-state view type.
        return new TemplateClassifyEmptyView(getContext());
    }

    @Override
    public View createLoadingView() {
        return new DefaultLoadingView(getContext());
    }

    @Override
    public View createContentView() {
        // The list and its decoration are created only once, so repeated calls do not stack extra
        // spacing, while the layout manager, exposure listener and adapter are set again on every
        // call.
        if (mRecyclerView == null) {
            mRecyclerView = new FeedRecyclerView(getContext());
            // 添加分割线
            SpacesItemDecoration decoration = new SpacesItemDecoration(UIConst.dp20);
            mRecyclerView.addItemDecoration(decoration);
        }
        FeedRecyclerView recyclerView = mRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setOnItemExposureListener(this::onItemVisible);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    /**
     * Gives every item equal top and bottom insets of half the spacing, so two neighbouring items
     * end up the full spacing apart. For an odd pixel value, integer division drops one pixel: 41
     * px gives 20 above and 20 below.
     */
    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }

    public void onItemVisible(RecyclerView view, boolean visible, int pos) {
        Log.d("ShootClassifyView", "onItemVisible visible:" + visible + " pos:" + pos);
        // Every callback is logged, but a display statistic is sent only when an item becomes
        // visible and the adapter is a ShootClassifyAdapter, since the template at pos is read
        // from that adapter.
        if (visible && mAdapter instanceof ShootClassifyAdapter) {
            MaterialDetail data = ((ShootClassifyAdapter) mAdapter).getData(pos);
            Map<String, String> args = new HashMap<>();
            args.put("template_id", String.valueOf(data.getTid()));
            args.put("templateposition_id", String.valueOf(pos));
            args.put("category_id", String.valueOf(Session.categoryId()));
            args.put("_field_page", UTTrackerManager.getUTPageName("shootinglist"));
            args.put("spm-cnt", UTTrackerManager.getUTSPMAB("shootinglist"));
            UTHelper.statControlDisplay("template", args);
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

    public void selectItem(final int pos) {
        if (mRecyclerView != null) {
            // scrollToPositionWithOffset(pos, 0) puts the item's top at the list's top rather than
            // just bringing it into view; the cast holds because every createContentView call
            // installs a LinearLayoutManager.
            mRecyclerView.scrollToPosition(pos);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

}
