/*
 * Grid page for one sticker category: a RecyclerView laid out by a GridLayoutManager with the
 * given column count. mRecyclerView is created in getContentView and configured in the constructor
 * once super has returned.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.RecycleContainerBaseView;

/**
 * @ClassName StickerView
 * @Description 贴纸列表页面
 */

public class StickerView extends RecycleContainerBaseView {

    private RecyclerView mRecyclerView;
    private int mSpanCount;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerView(Context context, RecyclerView.Adapter adapter, int spanCount) {
        super(context);
        // mSpanCount must be set before configContentView reads it; StickerPresenter passes 4.
        mSpanCount = spanCount;

        configContentView();
        mRecyclerView.setAdapter(adapter);
    }

    private void configContentView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected View getContentView() {
        mRecyclerView = new RecyclerView(getContext());
        // Tells RecyclerView that adapter changes do not change the list's own size.
        mRecyclerView.setHasFixedSize(true);
        // This decoration sets no offsets, so cells sit edge to edge.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }
        });
        return mRecyclerView;
    }
}
