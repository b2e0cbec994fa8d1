/*
 * A grid that lays out the emoji adapter's items in a fixed number of columns and gives the final
 * item a whole row of its own. The RecyclerView is built in getContentView, and the constructor
 * then sets its layout manager and adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.RecycleContainerBaseView;

public class EmojiStickerView extends RecycleContainerBaseView {

    private int mSpanCount;
    private RecyclerView.Adapter mAdapter;
    /**
     * This field has no initializer, so a value assigned by getContentView while the superclass
     * constructor runs is not overwritten afterward.
     */
    private RecyclerView mRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EmojiStickerView(Context context, RecyclerView.Adapter adapter, int spanCount) {
        super(context);
        mSpanCount = spanCount;
        // This runs before mAdapter is assigned. That is harmless, because the span lookup reads
        // mAdapter only later, during layout.
        configContentView();
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    private void configContentView() {

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With six columns and ten items (nine files plus the tip), positions 0 to 8 take
                // one cell each and position 9 fills a full row.
                if (position >= (mAdapter.getItemCount() - 1)) {
                    return mSpanCount;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected View getContentView() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        return mRecyclerView;
    }

}
