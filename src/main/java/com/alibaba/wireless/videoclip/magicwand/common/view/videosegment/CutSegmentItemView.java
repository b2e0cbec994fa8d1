/*
 * Builds one segment tile in code. The children are a hidden 56dp border, a 48dp rounded cover, a
 * centered duration label, a hidden clear icon, a hidden tinted mask and a hidden edit label,
 * added in that order so later ones draw on top. bindData writes the duration, rebinds both click
 * listeners to the given bean and loads the cover through Glide. It then picks one of four visual
 * states (fixed, edit, choose, hidden) from the bean's flags. Clicks go to the OnItemViewCallback
 * given at construction.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.videosegment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

/**
 * 片段Item
 */
public class CutSegmentItemView extends FrameLayout {

    private RoundedImageView mIvCover;
    private TextView mTvTime, mEditTv;
    private ImageView mIvClear;

    /**
     * mBgView is the selection border around the cover. mEditMaskView is the tinted overlay shown
     * over the cover in the fixed and edit states.
     */
    private View mBgView, mEditMaskView;

    private OnItemViewCallback mCallback;

    public static final int GUIDE_INDEX = -1000;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The callback may be null, because both click listeners check it before forwarding. initView
     * must finish before bindData, since bindData touches every child view.
     */
    public CutSegmentItemView(@NonNull Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    /**
     * The order of these calls sets the drawing order: the mask and edit label added last sit
     * above the cover and the duration label.
     */
    private void initView() {
        addBgView();
        addCoverImageView();
        addTimeView();
        addClearView();
        addEditMaskView();
        addEditTextView();
    }

    private void addBgView() {
        mBgView = new View(getContext());
        mBgView.setBackgroundResource(R.drawable.sub_video_border_bg);
        LayoutParams layoutParams = new LayoutParams(UIConst.dp56, UIConst.dp56);
        addView(mBgView, layoutParams);
        mBgView.setVisibility(GONE);
    }

    private void addEditMaskView() {
        mEditMaskView = new View(getContext());
        // This 10dp corner matches the cover's radius. showFixState and showEditState later
        // replace it with a 2dp-corner background.
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_7FFB393F, UIConst.dp10));
        LayoutParams layoutParams = new LayoutParams(UIConst.dp48, UIConst.dp48);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp4;
        addView(mEditMaskView, layoutParams);
        mEditMaskView.setVisibility(GONE);
    }

    private void addCoverImageView() {
        mIvCover = new RoundedImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setCornerRadius(UIConst.dp10);
        mIvCover.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_1F2025, UIConst.dp10));
        LayoutParams layoutParams = new LayoutParams(UIConst.dp48, UIConst.dp48);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp4;
        addView(mIvCover, layoutParams);
    }

    private void addTimeView() {
        mTvTime = ViewFactory.createTextView(getContext(), Color.WHITE, 12);
        mTvTime.setGravity(Gravity.CENTER_VERTICAL);
        // The label fills the tile's height with vertical gravity, so the duration text sits in
        // the tile's vertical middle.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mTvTime, layoutParams);
    }

    private void addEditTextView() {
        int textColor = Color.WHITE;
        int textSizeDP = 10;
        mEditTv = ViewFactory.createSingleTextView(getContext(), textColor, textSizeDP);
        mEditTv.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_edit);
        // The icon goes in the top compound-drawable slot, so it appears above the text.
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        mEditTv.setText(getResources().getString(R.string.click_edit));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        addView(mEditTv, layoutParams);
        mEditTv.setVisibility(GONE);
    }

    private void addClearView() {
        mIvClear = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(UIConst.dp20, UIConst.dp20);
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        addView(mIvClear, layoutParams);
        mIvClear.setImageResource(R.drawable.text_edit_cancel);
        mIvClear.setVisibility(GONE);
    }

    //固定Item
    private void showFixState() {
        mTvTime.setVisibility(GONE);
        mEditTv.setVisibility(VISIBLE);
        mEditMaskView.setVisibility(VISIBLE);
        mBgView.setVisibility(GONE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_55_black, UIConst.dp2));
        Drawable drawable1 = getResources().getDrawable(R.drawable.template_preset);
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        mEditTv.setText(getResources().getString(R.string.template_preset));
    }

    /**
     * The edit icon and text are set again because a recycled view may last have been bound in the
     * fixed state, which overwrote them.
     */
    private void showEditState() {
        mTvTime.setVisibility(GONE);
        mEditTv.setVisibility(VISIBLE);
        mEditMaskView.setVisibility(VISIBLE);
        mBgView.setVisibility(VISIBLE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_7FFB393F, UIConst.dp2));
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_edit);
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        mEditTv.setText(getResources().getString(R.string.click_edit));
    }

    /**
     * Only visibility changes here. The mask background and edit label contents stay as last set
     * until the next showFixState or showEditState call.
     */
    private void hideEditState() {
        mTvTime.setVisibility(VISIBLE);
        mEditTv.setVisibility(GONE);
        mEditMaskView.setVisibility(GONE);
        mBgView.setVisibility(GONE);
    }

    private void showChooseState() {
        mTvTime.setVisibility(VISIBLE);
        mEditTv.setVisibility(GONE);
        mEditMaskView.setVisibility(GONE);
        mBgView.setVisibility(VISIBLE);
    }

    public void bindData(MediaSegmentBean bean) {
        // The value is in milliseconds and is printed as a double: 1500 gives "1.5s", and 2000
        // gives "2.0s".
        mTvTime.setText(bean.mDuration * 1.0 / 1000 + "s");
        setListener(bean);
        setCover(bean.mCoverPath);
        // A fixed item wins over selection. For a non-fixed chosen bean, an empty mCoverPath gives
        // the choose state (border only), and a cover such as "a.jpg" gives the edit state. A bean
        // that is not chosen shows only the duration.
        if(bean.mIsFixItem) {
            showFixState();
        }
        else {
            if(bean.mIsChosed) {
                if(TextUtils.isEmpty(bean.mCoverPath)) {
                    showChooseState();
                }
                else {
                    showEditState();
                }
            }
            else {
                hideEditState();
            }
        }
    }

    /**
     * Both lambdas capture this bean. Registering them on every bind replaces the old listeners,
     * so a recycled view reports its current bean.
     */
    private void setListener(MediaSegmentBean bean) {
        setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.OnItemViewClick(bean);
            }
        });

        mIvClear.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.OnItemClearClick(bean);
            }
        });
    }

    /**
     * clearOnDetach ties the Glide request to the view's attachment, so the load is cleared when
     * the view detaches.
     */
    public void setCover(String filePath) {
        Glide.with(mIvCover.getContext())
                .load(filePath)
                .into(mIvCover)
                .clearOnDetach();
    }

    /**
     * The next bindData overwrites this text with the duration.
     */
    public void setCenterText(int resId) {
        mTvTime.setText(ResourceUtil.getString(resId));
    }

    /**
     * showFixState and showEditState overwrite this text on the next bind.
     */
    public void setBottomName(int resId) {
        mEditTv.setText(ResourceUtil.getString(resId));
    }

    /**
     * Only the border is toggled here. The next bindData recomputes it through the state methods.
     */
    public void setChoosed(boolean isSelect) {
        mBgView.setVisibility(isSelect ? VISIBLE : INVISIBLE);
    }
}
