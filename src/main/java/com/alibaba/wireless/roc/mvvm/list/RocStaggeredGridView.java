package com.alibaba.wireless.roc.mvvm.list;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taobao.uikit.feature.view.TRecyclerView;

/**
 * The list of a roc grid page: a staggered grid of the page's components, with the spacing the page
 * asks for (the "decoration" event).
 */
public class RocStaggeredGridView extends TRecyclerView {

    private RecyclerView.ItemDecoration spacingDecoration;

    public RocStaggeredGridView(Context context) {
        super(context);
    }

    public RocStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(int spanCount) {
        setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    /** Puts spanCount columns with spacing pixels between items (0 columns keeps the current ones). */
    public void setItemDecoration(int spanCount, final int spacing) {
        if (spanCount > 0) {
            initView(spanCount);
        }
        if (spacingDecoration != null) {
            removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            }
        };
        addItemDecoration(spacingDecoration);
    }
}
