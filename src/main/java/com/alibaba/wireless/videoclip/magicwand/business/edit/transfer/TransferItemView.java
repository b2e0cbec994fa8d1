/*
 * Draws one cell of the transition list: a 60dp cover image, or a placeholder of the same size
 * when the entry has no material, the name along the bottom, a small loading indicator and a red
 * outline that marks the selected entry. Children are added in a fixed order, so later ones paint
 * over earlier ones. bindData refreshes the whole cell from a TransferData and reinstalls the
 * click listener, so a recycled cell always reports the entry it currently shows.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialStateView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.EmptySettingView;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class TransferItemView extends FrameLayout {
    private ImageView mIvTransition;

    private TextView mTvName;

    private EmptySettingView mEmptySettingView;

    private MaterialStateView mMaterialStateView;

    private View mBorderView;

    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TransferItemView(@NonNull Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    /**
     * Order matters: FrameLayout draws later children on top, so the placeholder covers the image
     * and the indicator and border sit above both.
     */
    private void initView() {
        initCoverView();
        initEmptySettingView();
        initTextView();
        addMaterialStateView();
        initBorderView();
    }

    private void initCoverView() {
        mIvTransition = new ImageView(getContext());
        // CENTER_CROP fills the 60dp square and crops the logo's longer side instead of
        // letterboxing it.
        mIvTransition.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LayoutParams params = new LayoutParams(UIConst.dp60, UIConst.dp60);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        addView(mIvTransition, params);
    }

    private void initTextView() {
        mTvName = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 14);
        mTvName.setGravity(Gravity.CENTER);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        addView(mTvName, params);
    }

    private void initEmptySettingView() {
        mEmptySettingView = new EmptySettingView(getContext());

        LayoutParams params = new LayoutParams(UIConst.dp60, UIConst.dp60);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        addView(mEmptySettingView, params);
    }

    private void addMaterialStateView() {
        mMaterialStateView = new MaterialStateView(getContext());
        LayoutParams params = new LayoutParams(UIConst.dp16, UIConst.dp16);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // In the 80dp by 84dp cell that the adapter sets, the cover spans x 10 to 70 and y 0 to
        // 60. These margins put the 16dp indicator at x 50 to 66 and y 42 to 58, inside the
        // cover's lower right corner.
        params.rightMargin = UIConst.dp14;
        params.bottomMargin = UIConst.dp26;

        addView(mMaterialStateView, params);
    }

    private void initBorderView() {
        mBorderView = new View(getContext());
        // The outline is exactly the cover's size and starts hidden until setItemSelected shows
        // it.
        mBorderView.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp3, UIConst.dp1, UIConst.color_FB393F));
        LayoutParams params = new LayoutParams(UIConst.dp60, UIConst.dp60);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        addView(mBorderView, params);
        mBorderView.setVisibility(GONE);
    }

    /**
     * data must be non-null; its fields are read without a check.
     */
    public void bindData(TransferData data) {
        if (data.mMaterialDetail != null) {
            mTvName.setText(data.mMaterialDetail.getName());
            RoundedCorners roundedCorners = new RoundedCorners(UIConst.dp3);
            RequestOptions options = new RequestOptions().optionalTransform(roundedCorners);
            // The rounded corners go through optionalTransform for still images, and
            // WebpDrawableTransformation applies the same corners to animated WebP logos.
            options = options.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(roundedCorners));
            Glide.with(getContext())
                    .load(data.mMaterialDetail.getLogoUrl())
                    .apply(options)
                    .into(mIvTransition);

            mEmptySettingView.setVisibility(GONE);
        } else {
            // An entry without material is the "none" choice, so it shows the placeholder instead
            // of a name and logo.
            mTvName.setText(R.string.without);

            mEmptySettingView.setVisibility(VISIBLE);
        }

        setItemSelected(data.mIsCurValue);
        // The listener captures this exact data object and is replaced on every bind.
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onTransferItemClick(data);
            }
        });

        // The indicator follows mIsLoading, which the presenter flips around each material
        // download before re-binding the cell.
        mMaterialStateView.setVisibility(data.mIsLoading ? VISIBLE : INVISIBLE);
    }

    private void setItemSelected(boolean isSelect) {
        // Both the colour and the outline are set on every call, so a recycled cell never keeps an
        // earlier entry's highlight.
        mTvName.setTextColor(isSelect ? UIConst.color_FB393F : Color.WHITE);
        mBorderView.setVisibility(isSelect ? VISIBLE : GONE);
    }

    /**
     * Implemented by TransferPresenter and passed through TransferPanelAdapter to every cell.
     */
    public interface OnItemViewCallback {
        void onTransferItemClick(TransferData data);
    }
}
