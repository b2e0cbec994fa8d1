/*
 * Hosts the category titles in a horizontally scrolling RecyclerView of fixed height, using an
 * adapter supplied by the caller. The constructor builds the list first and only then attaches the
 * adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class FilterClassifyTitleView extends FrameLayout {

    private RecyclerView mRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterClassifyTitleView(@NonNull Context context, RecyclerView.Adapter adapter) {
        super(context);
        // Must run before setAdapter, because it is what creates mRecyclerView.
        initView();
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        initRecycleView();
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Leaves every offset at zero, so neighbouring cells touch and any gap between titles
        // comes from the cells themselves.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }
        });
        // The row height is fixed at UIConst.dp36, and each cell made with MATCH_PARENT height
        // fills it; the UIConst.dp3 left margin insets the whole row.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIConst.dp36);
        lp.leftMargin = UIConst.dp3;
        addView(mRecyclerView, lp);
    }

}
