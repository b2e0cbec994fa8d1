/*
 * Builds the word style panel: a top row of three tabs, the colour row and the slider row, all
 * stacked inside one padded container by top margins. An apply-to-all checkbox is added above the
 * container when needed. A tab tap recolours the tabs, tells the listener, relabels the slider,
 * and shows or hides the clear button. The apply-all view is created lazily and writes its state
 * to EditorHelper.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.font.ApplyAllTextView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

/**
 * 文字样式
 */
class WordStyleView extends FrameLayout {
    /**
     * One listener serves the whole panel, so WordStylePresenter can track the tab and act on
     * events from both child rows.
     */
    interface IViewListener extends ColorView.IColorClickListener, SeekView.ISeekChangeListener {
        void onWordSelected();

        void onOutlineSelected();

        void onShadowSelected();
    }

    private IViewListener mCallback;

    // 全部应用的区域
    private ApplyAllTextView mApplyAllTextView;
    // 主容器
    private FrameLayout mFlContainer;
    // 颜色选择区域
    private ColorView mColorView;
    // 滑动条区域
    private SeekView mSeekView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    WordStyleView(Context context, @NonNull IViewListener callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        setBackgroundColor(UIConst.color_1F1F1F);
        // Consuming every touch keeps taps on empty panel areas from reaching views behind the
        // panel.
        setOnTouchListener((view, motionEvent) -> true);

        // The container must be built first, because the title, colour and slider rows are all
        // added into it.
        initContainerView();

        initBannerTitleView();

        initColorView();

        initSeekView();
    }

    private void initContainerView() {
        mFlContainer = new FrameLayout(getContext());
        mFlContainer.setPadding(UIConst.dp12, UIConst.dp12, UIConst.dp12, UIConst.dp12);
        addView(mFlContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void initBannerTitleView() {
        // 最上层的选择区
        LinearLayout topContainer = new LinearLayout(getContext());
        topContainer.setOrientation(LinearLayout.HORIZONTAL);
        // No layout params are given, so the tabs sit at the container's top-left. The other rows
        // clear them only through their dp45 and dp100 top margins.
        mFlContainer.addView(topContainer);
        // 第一栏 文字
        TextView tvWord = createTitleView(R.string.word);
        tvWord.setTextColor(UIConst.color_FB393F);
        tvWord.setOnClickListener(v -> {
            // These handlers use mSeekView and mColorView, which are built after this method. Taps
            // can only arrive after construction, so both exist by then.
            setSelectCurView(v);
            mCallback.onWordSelected();
            mSeekView.setLeftText(R.string.word_size);
            mColorView.hideClearView();
        });

        // 第二栏 描边
        TextView tvOutline = createTitleView(R.string.outline);
        tvOutline.setOnClickListener(v -> {
            setSelectCurView(v);
            mCallback.onOutlineSelected();
            mSeekView.setLeftText(R.string.outline_size);
            mColorView.showClearView();
        });

        // 第三栏 阴影
        TextView tvShadow = createTitleView(R.string.shadow);
        tvShadow.setOnClickListener(v -> {
            setSelectCurView(v);
            mCallback.onShadowSelected();
            mSeekView.setLeftText(R.string.shadow_size);
            mColorView.showClearView();
        });

        // 三个 title 之间的空隙是线性均匀分布的
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // One params object is shared by all three tabs, so each gets the same dp24 right margin.
        lp.rightMargin = UIConst.dp24;
        topContainer.addView(tvWord, lp);
        topContainer.addView(tvOutline, lp);
        topContainer.addView(tvShadow, lp);
    }

    private void initColorView() {
        mColorView = new ColorView(getContext(), mCallback);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIConst.dp45;
        mFlContainer.addView(mColorView, lp);
    }

    private void initSeekView() {
        mSeekView = new SeekView(getContext(), mCallback);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp36);
        lp.topMargin = UIConst.dp100;
        mFlContainer.addView(mSeekView, lp);
        mSeekView.setLeftText(R.string.word_size);
        // The slider starts hidden, labelled for text size to match the tab selected at start.
        mSeekView.setVisibility(View.GONE);
    }

    private TextView createTitleView(@StringRes int titleResId) {
        TextView tv = ViewFactory.createSingleTextView(getContext(), UIConst.color_737579, 16);
        tv.setText(titleResId);
        tv.setPadding(UIConst.dp5, UIConst.dp5, UIConst.dp5, UIConst.dp5);
        return tv;
    }

    private void setSelectCurView(View view) {
        // Every child is cast to TextView. This holds for the title row, which contains only the
        // three tabs.
        ViewGroup parent = (ViewGroup) view.getParent();
        // 选中当前页，不选中其他页
        for (int i = 0; i < parent.getChildCount(); i++) {
            TextView child = (TextView) parent.getChildAt(i);
            if (child == view) {
                child.setTextColor(UIConst.color_FB393F);
            } else {
                child.setTextColor(UIConst.color_737579);
            }
        }
    }

    void setApplyAllViewVisibility(int visibility) {
        // The view is created only on the first VISIBLE call; later calls just toggle it. A GONE
        // call before any VISIBLE one creates nothing.
        if (visibility == View.VISIBLE && mApplyAllTextView == null) {
            mApplyAllTextView = new ApplyAllTextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = UIConst.dp16;
            lp.topMargin = UIConst.dp6;
            // It is added to the panel itself, not to the container, and the dp28 container margin
            // below makes room for it.
            addView(mApplyAllTextView, lp);
            mApplyAllTextView.setSelected(EditorHelper.isApplyAllSameWord());
            mApplyAllTextView.setOnCheckedChangeListener(check -> EditorHelper.setApplyAllSameWord(check));
        }
        if (mApplyAllTextView != null) {
            mApplyAllTextView.setVisibility(visibility);
        }
        LayoutParams lp = (LayoutParams) mFlContainer.getLayoutParams();
        // While the option is shown, the container drops by dp28 to clear it; otherwise it sits at
        // the top.
        lp.topMargin = visibility == View.VISIBLE ? UIConst.dp28 : 0;
        mFlContainer.setLayoutParams(lp);
    }

    boolean isApplyAllSameWord() {
        // False whenever the apply-all view has never been created.
        return mApplyAllTextView != null && mApplyAllTextView.isSelected();
    }

    void setApplyAllSameWord(boolean checked) {
        if (mApplyAllTextView != null) {
            mApplyAllTextView.setSelectState(checked);
        }
    }
}
