/*
 * Full-screen view for the local music list: a centred heading at the top, with a vertical
 * RecyclerView backed by a MusicAdapter below it. The listener passed to the constructor goes
 * straight to the adapter and from there to each row. The list stays empty until setMusicList is
 * called; MusicPresenter calls it on the main thread after loading the entries in the background.
 */
package com.alibaba.wireless.videoclip.magicwand.business.music;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.LocalMusicInfo;

import java.util.List;

public class MusicView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private MusicAdapter mMusicAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicView(@NonNull Context context, MusicItemView.IMusicItemListener listener) {
        super(context);
        initView(listener);
    }

    private void initView(MusicItemView.IMusicItemListener listener) {
        // The dark background is set before any children are added and sits behind both the
        // heading and the list.
        setBackgroundColor(UIConst.color_0F0F0F);
        initTitleView();
        initRecycleView(listener);
    }

    private void initTitleView() {
        TextView tvTitle = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 16);
        tvTitle.setText(R.string.local);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp25;
        addView(tvTitle, layoutParams);
    }

    private void initRecycleView(MusicItemView.IMusicItemListener listener) {
        mRecyclerView = new RecyclerView(getContext());
        // The RecyclerView's own size does not depend on its content, since it fills the parent.
        // Adapter changes therefore need no relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, including the first, gets a left and a top inset, so the first row
                // also starts one inset below the top of the list.
                outRect.left = UIConst.dp16;
                outRect.top = UIConst.dp16;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mMusicAdapter = new MusicAdapter(listener);
        mRecyclerView.setAdapter(mMusicAdapter);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // This top margin keeps the list below the heading, which sits at its own top margin
        // inside the same FrameLayout.
        layoutParams.topMargin = UIConst.dp50;
        addView(mRecyclerView, layoutParams);
    }


    /**
     * Triggers notifyDataSetChanged, so call it on the main thread; a null list clears the rows.
     */
    public void setMusicList(List<LocalMusicInfo> list) {
        mMusicAdapter.refreshDataList(list);
    }

}
