/*
 * One font tile: a dark rounded cover showing either a remote logo or a centred system-font label,
 * a small loading indicator at the bottom right, and a red rounded outline when selected. bindData
 * picks which parts are visible from a FontData and wires the tile's click to hand that same
 * object to the callback. The tile keeps no state beyond its views. Children are stacked as cover,
 * then indicator, then border.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialStateView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.taopai.embed.ImageSupport;

public class FontItemView extends FrameLayout {
    private ImageView mIvCover;
    private View mBorderView;
    private TextView mTvSystem;
    private MaterialStateView mMaterialStateView;

    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FontItemView(Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    /**
     * The order matters because a FrameLayout draws later children on top; adding the border first
     * would hide it behind the cover.
     */
    private void initView() {
        initCoverView();
        addMaterialStateView();
        initBorderView();
    }

    private void initCoverView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_2D2D2D, UIConst.dp5));
        addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIvCover = new ImageView(getContext());
        // CENTER does not scale the logo, so the image's own pixel size decides how much of the
        // tile it fills.
        mIvCover.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(mIvCover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mTvSystem = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 16);
        mTvSystem.setText(R.string.system_font);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        frameLayout.addView(mTvSystem, textParams);

        // Hidden by default; bindData shows it only for the system-font entry.
        mTvSystem.setVisibility(GONE);
    }

    private void addMaterialStateView() {
        mMaterialStateView = new MaterialStateView(getContext());
        FrameLayout.LayoutParams stateViewParams = new FrameLayout.LayoutParams(UIConst.dp16, UIConst.dp16);
        stateViewParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Keeps the 16dp indicator 2dp in from the tile's bottom-right corner.
        stateViewParams.rightMargin = stateViewParams.bottomMargin = UIConst.dp2;
        addView(mMaterialStateView, stateViewParams);
    }

    private void initBorderView() {
        mBorderView = new View(getContext());
        mBorderView.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp5, UIConst.dp1, UIConst.color_FB393F));
        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mBorderView, borderParams);
    }

    public void setItemSelected(boolean isSelected) {
        mBorderView.setVisibility(isSelected ? VISIBLE : GONE);
    }

    public void bindData(FontData data) {
        // A null item leaves the tile showing whatever it was last bound to, including its old
        // click listener.
        if (data == null) {
            return;
        }

        // Exactly one of label and cover is visible. Both are set on every bind because a recycled
        // tile may have shown the other kind before.
        if (data.isSystemFont) {
            mTvSystem.setVisibility(VISIBLE);
            mIvCover.setVisibility(GONE);
        } else {
            mTvSystem.setVisibility(GONE);
            mIvCover.setVisibility(VISIBLE);
            ImageSupport.setImageUrl(mIvCover, data.mMaterialDetail.getLogoUrl());
        }

        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onFontItemClick(data);
            }
        });

        // Loading and selected flags are read from the item, so presenter changes appear on the
        // next rebind.
        mMaterialStateView.setVisibility(data.mIsLoading ? VISIBLE : INVISIBLE);
        setItemSelected(data.mIsCurValue);
    }

    public interface OnItemViewCallback {
        void onFontItemClick(FontData data);
    }
}
