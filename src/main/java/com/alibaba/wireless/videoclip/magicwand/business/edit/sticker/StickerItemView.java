/*
 * One grid cell of the sticker list: a centered thumbnail with a small loading indicator in the
 * bottom-right corner. The adapter creates it once and calls bindData for each position; binding
 * loads the logo through Glide with rounded corners, points the click at the bound sticker and
 * shows the indicator while that sticker is loading.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialStateView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @ClassName StickerItemView
 * @Description 贴纸列表item
 */

public class StickerItemView extends FrameLayout {

    private ImageView mIvSticker;

    private MaterialStateView mMaterialStateView;
    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerItemView(Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        initCoverView();
        addMaterialStateView();
    }

    private void initCoverView() {
        mIvSticker = new ImageView(getContext());
        // CENTER_INSIDE keeps the whole logo visible and never scales it above its own size.
        mIvSticker.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams coverLP = new LayoutParams(-1, -1);
        coverLP.gravity = Gravity.CENTER;
        addView(mIvSticker, coverLP);
    }


    private void addMaterialStateView() {
        mMaterialStateView = new MaterialStateView(getContext());
        LayoutParams lp = new LayoutParams(UIConst.dp16, UIConst.dp16);
        // A 16dp square 2dp in from the bottom-right edges, added after the image so it draws on
        // top.
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.rightMargin = lp.bottomMargin = UIConst.dp2;
        addView(mMaterialStateView, lp);
    }

    public void bindData(final StickerData data) {

        // Null data or detail returns early, so a recycled cell keeps its previous image, click
        // target and indicator.
        if (data == null || data.mMaterialDetail == null) {
            return;
        }

        RoundedCorners roundedCorners = new RoundedCorners(UIConst.dp3);
        // The WebpDrawable transformation applies the same 3dp rounding to animated WebP logos,
        // which the bitmap transform alone does not reach.
        RequestOptions options = new RequestOptions()
                .optionalTransform(roundedCorners)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(roundedCorners));
        Glide.with(getContext()).
                load(data.mMaterialDetail.getLogoUrl()).
                apply(options).
                into(mIvSticker);


        // The listener is replaced on each full bind, so a recycled cell reports the sticker it
        // now shows.
        setOnClickListener((View v) -> {
            if (mCallback != null) {
                mCallback.onStickerItemClick(data);
            }
        });


        // Follows mIsLoading, which the presenter flips before refreshing this position with
        // notifyItemChanged.
        mMaterialStateView.setVisibility(data.mIsLoading ? VISIBLE : INVISIBLE);
    }


    /**
     * Adds item taps to the dialog-close callback; StickerAdapter hands one instance to every
     * cell.
     */
    public interface OnItemViewCallback extends BaseBottomDialog.OnDialogCallback {
        void onStickerItemClick(StickerData data);
    }
}
