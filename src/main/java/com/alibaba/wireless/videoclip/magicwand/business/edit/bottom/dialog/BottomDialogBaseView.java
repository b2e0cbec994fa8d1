/*
 * Base frame for bottom dialogs: a close button at top left, a centered title, a hidden confirm
 * button at top right, a content area below, and loading and empty overlays. Subclasses supply the
 * title, the content view and the two click handlers. The constructor calls initView, which asks
 * for getTitleText and getContentView while the superclass constructor is still running. Those
 * methods therefore cannot rely on fields the subclass initializes itself. The loading view, empty
 * view and confirm button start hidden and appear only through the public show and hide methods.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

public abstract class BottomDialogBaseView extends FrameLayout {
    private TextView mTvEmpty;
    private ImageView mIvOk;
    private DefaultLoadingView mLoadingView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomDialogBaseView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Children are added in this order so that later ones draw on top: the loading and empty views
     * come last and cover the content area when shown.
     */
    protected void initView() {
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_1F1F1F, UIConst.dp16));
        initCloseView();
        iniTitleView();
        initOKView();
        initContentView();
        initLoadingView();
        initEmptyView();
    }

    private void initCloseView() {
        ImageView ivClose = new ImageView(getContext());
        ivClose.setImageResource(R.drawable.ic_close);
        ivClose.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams llp = new LayoutParams(UIConst.dp40, UIConst.dp40);
        llp.leftMargin = UIConst.dp6;
        addView(ivClose, llp);

        // Tapping close only calls onCloseClick; this view does nothing else on close.
        ivClose.setOnClickListener(view -> onCloseClick());
    }

    private void iniTitleView() {
        TextView tvTitle = ViewFactory.createTextView(getContext(), Color.WHITE, 16);
        tvTitle.setText(getTitleText());
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = UIConst.dp10;
        addView(tvTitle, llp);
    }

    private void initLineView() {
        View lineView = ViewFactory.createLineView(getContext());
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        llp.topMargin = UIConst.dp40;
        addView(lineView, llp);
    }

    private void initOKView() {
        mIvOk = new ImageView(getContext());
        mIvOk.setImageResource(R.drawable.icon_complete);
        mIvOk.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams llp = new LayoutParams(UIConst.dp40, UIConst.dp40);
        llp.rightMargin = UIConst.dp6;
        llp.gravity = Gravity.RIGHT;
        addView(mIvOk, llp);

        mIvOk.setOnClickListener(view -> onOKClick());
        // The confirm button stays hidden until showOkBtn is called; no method here hides it
        // again.
        mIvOk.setVisibility(GONE);
    }

    private void initContentView() {
        FrameLayout container = new FrameLayout(getContext());
        container.setMinimumHeight(UIConst.dp130);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 46dp top margin places the content below the 40dp close and confirm buttons, which
        // both sit at the top edge, so they never overlap.
        llp.topMargin = UIConst.dp46;
        addView(container, llp);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER_VERTICAL;
        // getContentView is called once here, and the view it returns must not already have a
        // parent, because addView throws in that case.
        container.addView(getContentView(), flp);
    }

    private void initLoadingView() {
        mLoadingView = new DefaultLoadingView(getContext());
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = UIConst.dp80;
        addView(mLoadingView, llp);

        // Hidden at once, so the spinner only appears after showLoadingView.
        hideLoadingView();
    }

    private void initEmptyView() {
        mTvEmpty = ViewFactory.createSingleTextView(getContext(), UIConst.color_74798D, 14);
        mTvEmpty.setText(R.string.empty_hint);
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole frame, not in the content area, so it overlaps the content when
        // shown.
        llp.gravity = Gravity.CENTER;
        addView(mTvEmpty, llp);
        hideEmptyView();
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(GONE);
    }

    public void showEmptyView() {
        mTvEmpty.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        mTvEmpty.setVisibility(GONE);
    }

    public void showOkBtn() {
        mIvOk.setVisibility(VISIBLE);
    }


    protected abstract String getTitleText();

    protected abstract View getContentView();

    protected abstract void onCloseClick();

    protected abstract void onOKClick();
}
