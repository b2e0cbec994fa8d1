/*
 * Draws one filter choice: a 60dp rounded cover image centred at the top, the name in white text
 * at the bottom centre, and a 16dp material state view near the bottom right. bindData fills these
 * from a FilterData, wires the click to the callback and shows the state view while the item is
 * loading. The views are built once in the constructor and reused on every bind.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialStateView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;

public class FilterItemView extends FrameLayout {

    private RoundedImageView mIvFilter;

    private MaterialStateView mMaterialStateView;

    private TextView mTvName;

    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterItemView(Context context, OnItemViewCallback cb) {
        super(context);
        mCallback = cb;
        initView();
    }

    private void initView() {
        initCoverView();
        initNameView();
        addMaterialStateView();
    }

    private void initCoverView() {
        mIvFilter = new RoundedImageView(getContext());
        mIvFilter.setCornerRadius(UIConst.dp3);
        mIvFilter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams filterLp = new FrameLayout.LayoutParams(UIConst.dp60, UIConst.dp60);
        filterLp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIvFilter, filterLp);
    }

    private void initNameView() {
        mTvName = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 12);
        FrameLayout.LayoutParams nameLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(mTvName, nameLp);
    }

    private void addMaterialStateView() {
        mMaterialStateView = new MaterialStateView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIConst.dp16, UIConst.dp16);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.rightMargin = UIConst.dp8;
        // In an 80dp row, these margins place the 16dp marker from 42dp to 58dp below the top,
        // inside the 60dp cover's lower right corner.
        params.bottomMargin = UIConst.dp22;
        addView(mMaterialStateView, params);
    }

    public void bindData(final FilterData data) {
        mTvName.setText(data.mMaterialDetail.getName());
        ImageSupport.setImageUrl(mIvFilter, data.mMaterialDetail.getLogoUrl());
        // The listener is set again on every bind, so the captured data is the item this recycled
        // view now shows rather than one from an earlier position.
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onFilterItemClick(data);
            }
        });
        // Follows mIsLoading, which is set while the item's material is being fetched and cleared
        // when the fetch ends or is canceled.
        mMaterialStateView.setVisibility(data.mIsLoading ? VISIBLE : INVISIBLE);
    }

    public interface OnItemViewCallback {
        void onFilterItemClick(FilterData data);
    }
}
