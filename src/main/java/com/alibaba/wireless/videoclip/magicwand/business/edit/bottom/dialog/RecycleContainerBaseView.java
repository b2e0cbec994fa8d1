/*
 * Gives subclasses a FrameLayout whose full-size content view comes from the subclass. A centred
 * empty-hint text and a centred loading indicator are stacked above that content. The constructor
 * builds all three layers in a fixed order, and both overlays start hidden until a caller toggles
 * them with the show and hide methods.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.ItemLoadMore;

abstract public class RecycleContainerBaseView extends FrameLayout {
    private ItemLoadMore mLoadingView;
    private TextView mTvEmpty;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public RecycleContainerBaseView(@NonNull Context context) {
        super(context);
        // This runs from the constructor, so a subclass's getContentView is called before that
        // subclass's own field initialisers and constructor body have run; getContentView must not
        // depend on them.
        initView();
    }

    /**
     * Child order sets stacking in the FrameLayout: content is added first and sits at the bottom,
     * then the empty text, then the loading view on top.
     */
    protected void initView() {
        initContentView();
        initEmptyView();
        initLoadingView();
    }

    private void initContentView() {
        View contentView = getContentView();
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, layoutParams);
    }

    private void initLoadingView() {
        mLoadingView = new ItemLoadMore(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mLoadingView, layoutParams);
        // The loading view stays hidden until showLoadingView is called.
        hideLoadingView();
    }

    private void initEmptyView() {
        mTvEmpty = ViewFactory.createSingleTextView(getContext(), UIConst.color_74798D, 14);
        mTvEmpty.setText(R.string.empty_hint);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mTvEmpty, layoutParams);
        hideEmptyView();
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        mTvEmpty.setVisibility(View.GONE);
    }

    /**
     * Must return a view that has no parent yet, since initContentView adds it with match-parent
     * size and addView rejects a child that is already attached.
     */
    abstract protected View getContentView();
}
