/*
 * One square cell of the effect grid. It stacks three children in a rounded frame: a cover image,
 * a small loading badge in the bottom-right corner and a placeholder that fills the cell. bindData
 * switches between the cover and the placeholder depending on whether the item has material
 * details. It also forwards clicks to the callback with the bound item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialStateView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.magicwand.common.view.EmptySettingView;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.taopai.embed.ImageSupport;

public class WordEffectItemView extends FrameLayout {

    /**
     * May be null; clicks are then ignored.
     */
    private OnItemViewCallback mCallback;
    private EmptySettingView mEmptySettingView;
    private ImageView mIvCover;
    private MaterialStateView mMaterialStateView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectItemView(Context context, WordEffectConfig config, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView(config);
    }

    /**
     * Children are added in this order, so the placeholder comes last and draws over the other two
     * when visible.
     */
    private void initView(WordEffectConfig config) {
        // 圆角背景
        setBackground(DrawableBgUtil.getFullRectBg(config.getItemBgColor(), UIConst.dp10));
        initCoverView();
        addMaterialStateView();
        initEmptySettingView(config);
    }

    /**
     * It gets the same rounded background as the cell so that, on top, it hides the cover area
     * completely.
     */
    private void initEmptySettingView(WordEffectConfig config) {
        mEmptySettingView = new EmptySettingView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mEmptySettingView, layoutParams);

        mEmptySettingView.setBackground(DrawableBgUtil.getFullRectBg(config.getItemBgColor(), UIConst.dp10));
        mEmptySettingView.setVisibility(GONE);
    }

    private void initCoverView() {
        mIvCover = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 5dp side margins keep the image inside the rounded corners of the background.
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp5;
        layoutParams.gravity = Gravity.CENTER;
        addView(mIvCover, layoutParams);
    }

    private void addMaterialStateView() {
        mMaterialStateView = new MaterialStateView(getContext());
        // It is a fixed 16dp square pinned 2dp from the bottom-right corner.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp16, UIConst.dp16);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.rightMargin = layoutParams.bottomMargin = UIConst.dp2;
        addView(mMaterialStateView, layoutParams);
    }


    public void bindData(WordEffectData data) {
        // A null item keeps whatever the view showed before, including its old click listener.
        if (data == null) {
            return;
        }
        // The listener is replaced on every bind, so a recycled cell always reports the item it
        // currently shows.
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onWordEffectItemClick(data);
            }
        });

        // An item without details is the empty entry: it shows the placeholder instead of a cover.
        if (data.mMaterialDetail != null) {
            ImageSupport.setImageUrl(mIvCover, data.mMaterialDetail.getLogoUrl());
            mEmptySettingView.setVisibility(GONE);
            mIvCover.setVisibility(VISIBLE);
        } else {
            mEmptySettingView.setVisibility(VISIBLE);
            mIvCover.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE keeps the badge's slot laid out between loading and idle
        // states.
        mMaterialStateView.setVisibility(data.mIsLoading ? VISIBLE : INVISIBLE);
    }

    /**
     * Extending the dialog callback means implementers must also provide onDialogClose.
     */
    public interface OnItemViewCallback extends BaseBottomDialog.OnDialogCallback {
        /**
         * 素材点击事件
         *
         * @param data
         */
        void onWordEffectItemClick(WordEffectData data);
    }
}
