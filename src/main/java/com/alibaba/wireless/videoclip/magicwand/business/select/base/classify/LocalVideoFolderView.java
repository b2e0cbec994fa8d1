/*
 * Folder picker made of a 44dp title that toggles a full-size folder list beneath it; the list
 * starts collapsed. Every open or close changes the list's visibility, reports the new state
 * through onTitleOptionClick and swaps the title's arrow icon between down and up. The list's
 * visibility is the only state, and both isExpand and hideFolderView read it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.classify;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * 展示本地文件夹列表
 */
public class LocalVideoFolderView extends LinearLayout {

    private TextView mTitleTv;
    private RecyclerView mFolderRecyclerView;
    /**
     * Receives open and close events. It is called without a null check, so it must be non-null.
     */
    private FolderViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public LocalVideoFolderView(Context context, PickVideoLocalFolderAdapter adapter, FolderViewCallback callback) {
        super(context);
        mCallback = callback;
        initView(adapter);
    }

    private void initView(PickVideoLocalFolderAdapter adapter) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mTitleTv = new TextView(getContext());
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setTextSize(18);
        mTitleTv.setText(getResources().getText(R.string.local_camera_medias));
        mTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        mTitleTv.setCompoundDrawablePadding(UIConst.dp4);
        mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_album_down), null);
        // The lambda reads mFolderRecyclerView, which is created below; this works because the
        // lambda only runs on a later tap.
        mTitleTv.setOnClickListener((v) -> {
            if (mFolderRecyclerView.getVisibility() == GONE) {
                mFolderRecyclerView.setVisibility(VISIBLE);
                mCallback.onTitleOptionClick(true);
                mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_album_up), null);
            } else {
                mFolderRecyclerView.setVisibility(View.GONE);
                mCallback.onTitleOptionClick(false);
                mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_album_down), null);
            }
        });

        mFolderRecyclerView = new RecyclerView(getContext());
        mFolderRecyclerView.setBackgroundColor(Color.BLACK);
        mFolderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFolderRecyclerView.setHasFixedSize(true);
        mFolderRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mFolderRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts collapsed, which matches the down arrow set on the title.
        mFolderRecyclerView.setVisibility(GONE);

        addView(mTitleTv, LayoutParams.WRAP_CONTENT, UIConst.dp44);
        addView(mFolderRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void hideFolderView() {
        // If the list is already collapsed, returning here avoids a duplicate
        // onTitleOptionClick(false).
        if (mFolderRecyclerView.getVisibility() == GONE) {
            return;
        }
        mFolderRecyclerView.setVisibility(GONE);
        mCallback.onTitleOptionClick(false);
        mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_album_down), null);
    }

    boolean isExpand(){
        // True only while the list is VISIBLE; this class only ever sets it to VISIBLE or GONE.
        return mFolderRecyclerView.getVisibility() == VISIBLE;
    }
}
