/*
 * Builds one segment tile from a 56dp content container holding, from bottom to top, a white
 * selection background, the cover, a tinted mask, a preset label, the duration, a name label and
 * an index badge. A clear icon sits on the outer frame. The adapter sets setEnableClear and
 * setEnableShowIndex once after construction. bindData then resets every bean-dependent property
 * (badge text and color, time, mask, listeners, clear icon and cover) on each bind, so recycled
 * tiles carry no stale state.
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
import com.alibaba.wireless.videoclip.magicwand.common.utils.TimeFormatUtils;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

/**
 * 片段Item
 */
public class SegmentItemView extends FrameLayout {

    private RoundedImageView mIvCover;
    private TextView mTvTime;
    private TextView mTvName;
    private ImageView mIvClear;

    private View mMaskView, mSelectBgView;
    private TextView mIndexTv;
    private TextView mFixTv;
    private FrameLayout mContentContainer;
    private boolean mIsEnableClear = false;
    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SegmentItemView(@NonNull Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        initContentContainer();
        addSelectView();
        addCoverImageView();
        addMaskView();

        addFixView();
        addTimeView();
        addNameView();

        addClearView();
        addIndexView();
    }

    /**
     * The container is 56dp square, vertically centered and left-aligned in the 60dp-wide tile.
     * Every child except the clear icon goes inside it.
     */
    private void initContentContainer() {
        mContentContainer = new FrameLayout(getContext());
        mContentContainer.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_6C6C6C, UIConst.dp3));
        LayoutParams layoutParams = new LayoutParams(UIConst.dp56, UIConst.dp56);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mContentContainer, layoutParams);
    }

    private void addIndexView() {
        mIndexTv = new TextView(getContext());
        mIndexTv.setTextSize(10);
        mIndexTv.setGravity(Gravity.CENTER);
        mIndexTv.setTextColor(Color.WHITE);
        mIndexTv.setBackgroundDrawable(DrawableBgUtil.getRoundRectShapeDrawable(UIConst.dp3, 0, UIConst.dp3, 0, UIConst.color_AEAEAE));
        LayoutParams layoutParams = new LayoutParams(UIConst.dp14, UIConst.dp14);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mContentContainer.addView(mIndexTv, layoutParams);
        // The badge starts hidden here. The adapter's setEnableShowIndex call after construction
        // decides whether it shows.
        setEnableShowIndex(false);
    }

    private void addSelectView() {
        mSelectBgView = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(UIConst.dp56, UIConst.dp56);
        mContentContainer.addView(mSelectBgView, layoutParams);
        int[] colors = { Color.WHITE, Color.WHITE };
        mSelectBgView.setBackgroundDrawable(DrawableBgUtil.getFullRectBg(colors, UIConst.dp3));
        // It starts hidden and is shown only when bindData sees a chosen bean or setChoosed(true)
        // is called.
        mSelectBgView.setVisibility(GONE);
    }

    private void addCoverImageView() {
        mIvCover = new RoundedImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setCornerRadius(UIConst.dp3);
        LayoutParams layoutParams = new LayoutParams(UIConst.dp56, UIConst.dp56);
        layoutParams.gravity = Gravity.CENTER;
        mContentContainer.addView(mIvCover, layoutParams);
    }

    private void addMaskView() {
        mMaskView = new View(getContext());
        mMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_55_black, UIConst.dp2));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The mask covers the whole container. bindData swaps its background between 55% black for
        // fixed items and 35% black otherwise.
        mContentContainer.addView(mMaskView, layoutParams);
    }

    private void addFixView() {
        int textColor = Color.WHITE;
        int textSizeDP = 10;
        mFixTv = ViewFactory.createSingleTextView(getContext(), textColor, textSizeDP);
        mFixTv.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawable1 = getResources().getDrawable(R.drawable.template_preset);
        // The preset icon goes in the top compound slot, so it appears above the preset text.
        mFixTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        mFixTv.setText(getResources().getString(R.string.template_preset));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        mContentContainer.addView(mFixTv, layoutParams);

        mFixTv.setVisibility(GONE);
    }

    private void addTimeView() {
        mTvTime = ViewFactory.createTextView(getContext(), Color.WHITE, 12);
        mTvTime.setGravity(Gravity.CENTER);
        // The label fills the container with centered gravity, so the duration sits in the middle
        // of the cover.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mContentContainer.addView(mTvTime, layoutParams);
    }

    /**
     * Only setBottomName writes this label; bindData never touches it.
     */
    private void addNameView() {
        mTvName = ViewFactory.createSingleTextView(getContext(), UIConst.color_7A7F95, 12);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.bottomMargin = UIConst.dp4;
        mContentContainer.addView(mTvName, layoutParams);
    }

    /**
     * The icon is attached to the outer frame, not the container, so its 20dp box at the tile's
     * top-right reaches past the container's right edge.
     */
    private void addClearView() {
        mIvClear = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(UIConst.dp20, UIConst.dp20);
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        addView(mIvClear, layoutParams);
        mIvClear.setImageResource(R.drawable.ic_delete);
        mIvClear.setVisibility(GONE);
    }

    public void setEnableShowIndex(boolean bShow) {
        mIndexTv.setVisibility(bShow ? VISIBLE: GONE);
    }

    public void bindData(MediaSegmentBean bean) {

        // The badge counts from one: mIndex 0 shows "1".
        mIndexTv.setText(String.valueOf(bean.mIndex + 1));

        // A chosen tile gets the white background, dark time text and a red badge. An unchosen one
        // gets white text and a gray badge.
        if(bean.mIsChosed) {
            mSelectBgView.setVisibility(VISIBLE);
            mTvTime.setTextColor(UIConst.color_333333);
            mIndexTv.setBackgroundDrawable(DrawableBgUtil.getRoundRectShapeDrawable(UIConst.dp3, 0, UIConst.dp3, 0, UIConst.color_FB393F));
        }
        else {
            mSelectBgView.setVisibility(GONE);
            mTvTime.setTextColor(Color.WHITE);
            mIndexTv.setBackgroundDrawable(DrawableBgUtil.getRoundRectShapeDrawable(UIConst.dp3, 0, UIConst.dp3, 0, UIConst.color_AEAEAE));
        }

        if(bean.mIsFixItem) {
            mTvTime.setVisibility(GONE);
            mFixTv.setVisibility(VISIBLE);
            mMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_55_black, UIConst.dp2));
        }
        else {
            // A non-fixed tile hides the time when the duration is zero or negative; otherwise
            // TimeFormatUtils formats the milliseconds.
            mTvTime.setVisibility(bean.mDuration > 0 ? VISIBLE : GONE);
            mTvTime.setText(TimeFormatUtils.getFormatTimeToSecond(bean.mDuration));
            mFixTv.setVisibility(GONE);
            mMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_35_black, UIConst.dp2));
        }
        // The listeners are replaced on every bind, so clicks report the bean most recently bound
        // to this recycled view.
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

        // When clearing is disabled, visibility is left as created, which is GONE. When enabled, a
        // bean with an empty cover or a fixed flag hides the icon, and one with a cover such as
        // "a.jpg" shows it.
        if(mIsEnableClear) {
            mIvClear.setVisibility(TextUtils.isEmpty(bean.mCoverPath) || bean.mIsFixItem ? GONE : VISIBLE);
        }

        // 有封面时时间文字始终为白色
        if(!TextUtils.isEmpty(bean.mCoverPath)) {
            // This must run after the chosen branch: it overrides the color_333333 set there, so a
            // chosen tile with a cover keeps white time text.
            mTvTime.setTextColor(Color.WHITE);
        }
        setCover(bean.mCoverPath);
    }

    public void setEnableClear(boolean isEnable) {
        mIsEnableClear = isEnable;
    }

    public void setCenterText(int resId) {
        mTvTime.setText(ResourceUtil.getString(resId));
    }

    public void setBottomName(int resId) {
        mTvName.setText(ResourceUtil.getString(resId));
    }

    public void setChoosed(boolean isSelect) {
        // Only the selection background is toggled here. The next bindData recomputes it from
        // mIsChosed.
        mSelectBgView.setVisibility(isSelect ? VISIBLE : INVISIBLE);
    }

    /**
     * clearOnDetach ties the Glide request to the view's attachment, so the load is cleared when
     * the view detaches.
     */
    private void setCover(String filePath) {
        Glide.with(mIvCover.getContext())
                .load(filePath)
                .into(mIvCover)
                .clearOnDetach();
    }

}
