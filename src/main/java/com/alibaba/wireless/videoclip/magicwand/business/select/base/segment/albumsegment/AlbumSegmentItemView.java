/*
 * Builds one cell of a local-media segment strip. The cell is a 56dp rounded container holding a
 * center-cropped cover and a centered duration label, with an 18dp delete icon pinned to the
 * top-right of the outer frame. The constructor builds the view tree once. bindData then fills it
 * from the SegmentOpData's inner bean and points both click targets at the callback given to the
 * constructor. Item taps and delete taps reach that callback as separate events carrying the same
 * data object.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.albumsegment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentItemView;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.TimeFormatUtils;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

/**
 * 素材 segment 列表项
 */
public class AlbumSegmentItemView extends BaseSegmentItemView<LocalMediaShowBean> {
    /**
     * Both click listeners read this field when a tap happens, so a null callback makes taps do
     * nothing instead of throwing.
     */
    private OnItemViewCallback mCallback;
    private FrameLayout mContentContainer;
    private RoundedImageView mIvCover;
    private TextView mTvTime;
    private ImageView mIvClear;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumSegmentItemView(@NonNull Context context, OnItemViewCallback<LocalMediaShowBean> callback) {
        super(context, callback);
        this.mCallback = callback;
        initView();
    }

    private void initView() {
        // The container must exist first because the cover and time views are added into
        // mContentContainer. The delete icon goes on last, on the outer frame, so it draws above
        // the whole container.
        initContentContainer();
        addCoverImageView();
        addTimeView();
        addClearView();
    }

    private void initContentContainer() {
        mContentContainer = new FrameLayout(getContext());
        // This gray rounded fill is what shows while no cover image has been drawn.
        mContentContainer.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_6C6C6C, UIConst.dp3));
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp56, UIConst.dp56);
        flParam.gravity = Gravity.CENTER;
        this.addView(mContentContainer, flParam);
    }

    private void addCoverImageView() {
        mIvCover = new RoundedImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setCornerRadius(UIConst.dp3);
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp56, UIConst.dp56);
        flParam.gravity = Gravity.CENTER;
        mContentContainer.addView(mIvCover, flParam);
    }

    private void addTimeView() {
        mTvTime = ViewFactory.createTextView(getContext(), Color.WHITE, 12);
        mTvTime.setGravity(Gravity.CENTER);
        mTvTime.setTextColor(Color.WHITE);
        // The label fills the 56dp container, so its centered gravity puts the duration in the
        // middle of the cover. Being added after the cover, it draws on top of it.
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flParam.gravity = Gravity.CENTER;
        mContentContainer.addView(mTvTime, flParam);
    }

    private void addClearView() {
        mIvClear = new ImageView(getContext());
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp18, UIConst.dp18);
        flParam.gravity = Gravity.RIGHT | Gravity.TOP;
        this.addView(mIvClear, flParam);
        mIvClear.setImageResource(R.drawable.ic_delete);
    }

    @Override
    public void bindData(SegmentOpData<LocalMediaShowBean> data) {
        // A duration of zero or less hides the label, but the text is still set on the next line
        // either way.
        mTvTime.setVisibility(data.innerBean.getDuration() > 0 ? VISIBLE : GONE);
        mTvTime.setText(TimeFormatUtils.getFormatTimeToSecond(data.innerBean.getDuration()));
        // Listeners are replaced on every bind, so a rebound view reports the data it was last
        // bound with.
        this.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.OnItemViewClick(data);
            }
        });
        mIvClear.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.OnItemClearClick(data);
            }
        });
        setCover(data.innerBean.getFilePath());
    }

    /**
     * clearOnDetach makes Glide clear this request when the image view is detached from the
     * window.
     */
    private void setCover(String path) {
        Glide.with(mIvCover.getContext())
                .load(path)
                .into(mIvCover)
                .clearOnDetach();
    }
}
