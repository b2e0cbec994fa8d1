/*
 * A native page that lays out its components in a two-column staggered grid under a title bar. It
 * supplies a staggered adapter, adds the grid layout to the root in initViews and hands the grid
 * to NativeRocFragment as mRecyclerView, so the parent's renderPage fills the grid. After each
 * render it sets the title bar from the page config, and a RocEvent of type "decoration" resets
 * the grid's span count and spacing.
 */
package com.alibaba.wireless.roc.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.roc.component.page.PageComponent;
import com.alibaba.wireless.roc.mvvm.list.RocBaseAdapter;
import com.alibaba.wireless.roc.mvvm.list.RocStaggeredGridAdapter;
import com.alibaba.wireless.roc.mvvm.list.RocStaggeredGridView;
import com.alibaba.wireless.roc.util.RocEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

public class NativeGridFragment extends NativeRocFragment {

    private RocStaggeredGridView mStaggeredGridView;
    protected AlibabaTitleBarView mTopBarView;
    protected String mTitle = "1688";
    /**
     * Separate from the base class's showTitle. It is set from the boolean "showtitle" argument
     * and only consulted while building views.
     */
    protected boolean showTitle = false;

    public static NativeGridFragment newInstance(Bundle bundle) {
        NativeGridFragment fragment = new NativeGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected RocBaseAdapter createAdapter() {
        // Called from the NativeRocFragment constructor, before this class's own fields are
        // initialized, so it must not depend on them.
        return new RocStaggeredGridAdapter();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if(bundle!=null){
            // Runs after super, so the base fields and mParamMap are filled first. A missing key
            // gives false, which hides the bar until the first render.
            showTitle = bundle.getBoolean("showtitle", false);
        }
    }

    @Override
    protected void initViews(ViewGroup rootView, LayoutInflater inflater) {
        super.initViews(rootView,inflater);
        // Appended after super.initViews, so the grid comes after the loading layout in the root's
        // child order.
        View contentView = inflater.inflate(R.layout.roc_native_staggered_layout, null, false);
        rootView.addView((ViewGroup)contentView);
        mStaggeredGridView = (RocStaggeredGridView) rootView.findViewById(R.id.staggered_grid);
        mTopBarView = (AlibabaTitleBarView)rootView.findViewById(R.id.title_container);
        if(showTitle){
            mTopBarView.setVisibility(View.VISIBLE);
        }else{
            mTopBarView.setVisibility(View.GONE);
        }
        mStaggeredGridView.initView(2);
        mStaggeredGridView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // Must be set here, because NativeRocFragment.renderPage and initRecyclerView work on
        // mRecyclerView.
        this.mRecyclerView = mStaggeredGridView;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

    }

    @Override
    protected void renderPage(PageComponent pageComponent) {
        super.renderPage(pageComponent);
        // initTitle makes the bar visible even when showTitle was false.
        initTitle();
    }

    @Override
    protected void handleRocEvent(RocEvent event) {
        super.handleRocEvent(event);
        if ("decoration".equals(event.getType())&& mStaggeredGridView!=null) {
            // A missing param becomes 0, and a non-numeric one makes Integer.parseInt throw
            // NumberFormatException. Example: spanCount "2" with spacing absent calls
            // setItemDecoration(2, 0).
            int spanCount = (!TextUtils.isEmpty(event.getParam("spanCount")))? Integer.parseInt(event.getParam("spanCount")):0;
            int spacing = (!TextUtils.isEmpty(event.getParam("spacing")))?Integer.parseInt(event.getParam("spacing")):0;
            mStaggeredGridView.setItemDecoration(spanCount,spacing);
        }
    }

    private void initTitle(){
        // With no component or config, the current mTitle is kept, which is "1688" on the first
        // render.
        if (mPageComponent != null && mPageComponent.getPageConfig() != null) {
            mTitle = mPageComponent.getPageConfig().getTitle();
        }
        mTopBarView.setVisibility(View.VISIBLE);
        mTopBarView.setTitleType(1);
        mTopBarView.setTitle(mTitle);
    }
}
