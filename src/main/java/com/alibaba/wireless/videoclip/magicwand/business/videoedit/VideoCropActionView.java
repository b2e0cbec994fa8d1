/*
 * Stacks, top to bottom, the crop duration, a horizontal strip of frame thumbnails under a mask,
 * and a hint. Thumbnails arrive one at a time through insertThumbnail into VideoCropAdapter.
 * calculateMaxDistance must be given the thumbnail count so that progress has a nonzero divisor.
 * As the strip scrolls, calculateScrollDistance rebuilds the scrolled pixel offset from the first
 * visible item and its right edge. The callback then gets that offset as a fraction of the strip,
 * with fin true only once scrolling stops.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.videoedit.bean.VideoCropBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// 显示编辑视频信息的列表
public class VideoCropActionView extends LinearLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Horizontal inset handed to VideoCropMask; getShowScrollProgress also subtracts it twice from
     * the view width.
     */
    private static final int MASK_LEFT_RIGHT_MARGIN = UIConst.dp60;

    private VideoCropAdapter mAdapter; // 提取帧的数据列表
    private IVideoCropActionViewCallBack mCallBack; // 通知外部回调接口
    private LinearLayoutManager mLayoutManager;

    private FrameLayout mActionContainer;

    private int mScrollDistance; // 当前滑动的距离
    private int mMaxScrollDistance; // 最大可以滑动的距离

    private long mCropDurationUs; // 获取的视频总时长

    public VideoCropActionView(Context context, long duration, IVideoCropActionViewCallBack callBack) {
        super(context);

        mCropDurationUs = duration;
        mCallBack = callBack;

        initView();
    }

    // 获取显示的滑动的进度
    private float getShowScrollProgress() {
        // Measures progress against the content length minus the width between the two mask
        // insets; e.g. content 400px, view width 300px and inset 60px give a divisor of 400 - 180
        // = 220.
        return mScrollDistance * 1.0f / (mMaxScrollDistance - (getWidth() - MASK_LEFT_RIGHT_MARGIN * 2));
    }

    public float getScrollProgress() {
        // Fraction of the thumbnail strip scrolled past; the divisor stays 0 until
        // calculateMaxDistance runs.
        return mScrollDistance * 1.0f / mMaxScrollDistance;
    }

    public void insertThumbnail(int position, Bitmap bitmap) {
        VideoCropBean curVideoExtractVideo = new VideoCropBean(bitmap);
        mAdapter.insertThumbnail(position, curVideoExtractVideo);
    }

    public void calculateMaxDistance(int extractSize) {
        // Counts only thumbnail widths, e.g. 10 frames times ITEM_SIZE; placeholder widths are not
        // added.
        int availableContentLength = extractSize * VideoCropAdapter.ITEM_SIZE;
        mMaxScrollDistance = availableContentLength;
    }

    public void resetExtractList() {
        // Replaces the adapter's list with a fresh two-item list, dropping any inserted
        // thumbnails.
        mAdapter.setData(getInitList());
    }

    private void initView() {
        setOrientation(VERTICAL);

        initDurationText();
        initActionContainer();

        initMask();
        initThumbnail();
        initHintText();
    }

    private void initDurationText() {
        TextView durationTextView = new TextView(getContext());
        durationTextView.setTextSize(18);
        durationTextView.setTextColor(Color.WHITE);
        durationTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts microseconds to seconds with one decimal, e.g. 15,300,000 becomes "15.3" and
        // then "15.3s"; the default locale may use a comma as the separator.
        String durationText = String.format(Locale.getDefault(), "%.1f", mCropDurationUs * 1.0 / 1E06);
        durationText += "s";
        durationTextView.setText(durationText);
        addView(durationTextView, -1, -2);
    }

    private void initActionContainer() {
        mActionContainer = new FrameLayout(getContext());
        // Height equals one thumbnail, so the strip and the mask share the same band.
        LayoutParams actionContainerLayoutParams = new LayoutParams(-1, VideoCropAdapter.ITEM_SIZE);
        actionContainerLayoutParams.topMargin = actionContainerLayoutParams.bottomMargin = UIConst.dp8;
        addView(mActionContainer, actionContainerLayoutParams);
    }

    private void initMask() {
        // Added to the container before the strip so that the strip can be slid beneath it.
        VideoCropMask mVideoCropMask = new VideoCropMask(getContext(), MASK_LEFT_RIGHT_MARGIN);
        mActionContainer.addView(mVideoCropMask, -1, -1);
    }

    private void initThumbnail() {
        mAdapter = new VideoCropAdapter();

        RecyclerView mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                calculateScrollDistance();
                // Reports live progress with fin false on every scroll step.
                mCallBack.onDrag(getScrollProgress(), false);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state sends fin true, marking that a drag or fling has ended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    calculateScrollDistance();
                    mCallBack.onDrag(getScrollProgress(), true);
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Index 0 places the strip below the mask already in the container, so the mask draws over
        // the thumbnails.
        mActionContainer.addView(mRecyclerView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initHintText() {
        TextView hintTextView = new TextView(getContext());
        hintTextView.setText(R.string.video_crop_hint);
        hintTextView.setTextSize(12);
        hintTextView.setTextColor(UIConst.color_4A4C59);
        hintTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(hintTextView, -1, -2);
    }

    private List<VideoCropBean> getInitList() {
        List<VideoCropBean> result = new ArrayList<>();
        // Starts with two beans built from 0; in the adapter, view type 0 is the blank
        // placeholder.
        result.add(new VideoCropBean(0));
        result.add(new VideoCropBean(0));
        return result;
    }

    private void calculateScrollDistance() {
        // Needs a laid-out first visible item, because itemView is used without a null check.
        int position = mLayoutManager.findFirstVisibleItemPosition();

        View itemView = mLayoutManager.findViewByPosition(position);
        if (position == 0) {
            // While the leading placeholder is still visible, the offset is how much of its width
            // has moved off the left; e.g. a right edge at 20px with a 60px placeholder gives
            // 40px.
            mScrollDistance = VideoCropAdapter.HOLDER_ITEM_SIZE
                    - itemView.getRight();
        } else {
            // Past the placeholder, add its full width, each fully scrolled thumbnail and the
            // hidden part of the current one; e.g. position 3 with its right edge at 10px and
            // sizes 60/40 gives 60 + 2*40 + 30 = 170px.
            mScrollDistance = VideoCropAdapter.HOLDER_ITEM_SIZE
                    + (position - 1) * VideoCropAdapter.ITEM_SIZE
                    + (VideoCropAdapter.ITEM_SIZE - itemView.getRight());
        }
    }

    // 获取第一帧缩略帧的位图
    Bitmap getFirstItemVisibleBitmap() {
        if (mAdapter.getItemCount() == 0) {
            return null;
        }

        int position = mLayoutManager.findFirstVisibleItemPosition();

        // Negative positions, including -1 when nothing is laid out, return null.
        if (position < 0 || position > mAdapter.getItemCount()) {
            return null;
        }

        VideoCropBean item = mAdapter.getItem(position);
        return item.mBitmap;
    }

    /**
     * Gets progress in the same units as getScrollProgress, plus whether scrolling has settled.
     */
    public interface IVideoCropActionViewCallBack {
        void onDrag(float progress, boolean fin);
    }
}
