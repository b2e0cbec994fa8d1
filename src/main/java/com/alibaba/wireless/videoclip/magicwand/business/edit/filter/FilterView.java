/*
 * Builds a horizontal strip, centred vertically, that scrolls the items of the adapter passed in
 * sideways. The content is built when getContentView is called, which creates the LinearLayout and
 * then the RecyclerView inside it. The constructor only attaches the adapter afterwards, so that
 * build must already have happened by the time super(context) returns.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.RecycleContainerBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class FilterView extends RecycleContainerBaseView {

    /**
     * Neither field has an initializer, so values assigned while the superclass constructor runs
     * are not reset when this class's own field initialization follows.
     */
    private LinearLayout mContentView;
    private RecyclerView mRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterView(Context context, RecyclerView.Adapter adapter) {
        super(context);
        // Throws NullPointerException unless getContentView has already run during super(context),
        // because that call chain is the only place mRecyclerView is assigned.
        mRecyclerView.setAdapter(adapter);
    }

    public void initContentView() {
        mContentView = new LinearLayout(getContext());
        mContentView.setOrientation(LinearLayout.HORIZONTAL);

        initRecycleView();
    }

    @Override
    protected View getContentView() {
        initContentView();
        return mContentView;
    }


    /**
     * Depends on mContentView already existing, which is why initContentView creates the
     * LinearLayout before calling this.
     */
    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, including the first, gets UIConst.dp12 on its left, so the first
                // item sits UIConst.dp10 plus UIConst.dp12 in from the container's left edge.
                outRect.left = UIConst.dp12;
            }
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.leftMargin = UIConst.dp10;
        lp.gravity = Gravity.CENTER_VERTICAL;
        mContentView.addView(mRecyclerView, lp);
    }

}
