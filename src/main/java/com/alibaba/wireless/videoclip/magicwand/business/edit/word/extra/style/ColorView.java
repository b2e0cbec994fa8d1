/*
 * Builds the colour row of the word style panel: a label, a clear button that starts hidden, and a
 * horizontally scrolling strip with one swatch per ColorConst entry. All three sit in one
 * FrameLayout and are placed by left margins. Swatch taps report their colour and clear taps
 * report a clear, both through the listener given at construction. The parent calls showClearView
 * and hideClearView, which also move the strip right or back so it does not cover the button.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

/**
 * 第二栏，颜色选择区域
 */
class ColorView extends FrameLayout {
    /**
     * Receives the row's taps. WordStyleView passes its IViewListener here, so WordStylePresenter
     * gets these calls.
     */
    interface IColorClickListener {
        void onColorClick(int color);

        void onClearColorClick();
    }

    private final IColorClickListener mCallBack;

    private TextView mTvTag;
    private HorizontalScrollView mHScrollView;
    private ClearView mClearView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ColorView(@NonNull Context context, IColorClickListener callBack) {
        super(context);
        mCallBack = callBack;
        initView();
    }

    private void initView() {
        initTextView();
        initClearView();
        // The strip is added last, so it draws above the clear button. Both start at the same dp45
        // left margin while the button is gone.
        initColorView();
    }

    private void initTextView() {
        mTvTag = ViewFactory.createSingleTextView(getContext(), UIConst.color_737579, 14);
        mTvTag.setText(R.string.color);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(mTvTag, lp);
    }

    private void initColorView() {
        mHScrollView = new HorizontalScrollView(getContext());
        mHScrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        mHScrollView.addView(container);

        // 填充数据
        for (int i = 0; i < ColorConst.COLOR_ARRAY.length; i++) {
            // Each swatch keeps only its index and looks up its colour in the array at tap time.
            container.addView(createColorItemView(i), createColorItemLp());
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = UIConst.dp45;
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(mHScrollView, lp);
    }

    private void initClearView() {
        mClearView = new ClearView(getContext());
        // The dp20 width spans dp45 to dp65, which stays left of the dp80 margin that
        // showClearView gives the strip.
        LayoutParams lp = new LayoutParams(UIConst.dp20, UIConst.dp40);
        lp.leftMargin = UIConst.dp45;
        addView(mClearView, lp);
        mClearView.setOnClickListener(v -> mCallBack.onClearColorClick());
        mClearView.setVisibility(View.GONE);
    }

    private View createColorItemView(int itemIndex) {
        View view = new View(getContext());
        view.setBackgroundColor(ColorConst.COLOR_ARRAY[itemIndex]);
        view.setOnClickListener(v -> mCallBack.onColorClick(ColorConst.COLOR_ARRAY[itemIndex]));
        return view;
    }

    private LinearLayout.LayoutParams createColorItemLp() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIConst.dp24, UIConst.dp40);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    /**
     * 显示出清除按钮
     */
    void showClearView() {
        mClearView.setVisibility(View.VISIBLE);
        // The cast holds because initColorView added the strip to this FrameLayout with
        // FrameLayout params. setLayoutParams is needed so the changed margin triggers a relayout.
        LayoutParams lp = (LayoutParams) mHScrollView.getLayoutParams();
        lp.leftMargin = UIConst.dp80;
        mHScrollView.setLayoutParams(lp);
    }

    /**
     * 隐藏清除按钮
     */
    void hideClearView() {
        mClearView.setVisibility(View.GONE);
        LayoutParams lp = (LayoutParams) mHScrollView.getLayoutParams();
        lp.leftMargin = UIConst.dp45;
        mHScrollView.setLayoutParams(lp);
    }
}
