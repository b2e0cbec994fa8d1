/*
 * Builds the body of the filter bottom dialog: a frame that holds the category pager, 90dp tall
 * and 44dp below the top, with the title view added over it at full width. getContentView creates
 * the frame and pager. The constructor then wires the page listener, adds the titles and centres
 * the frame vertically. Close clicks go to the dialog callback, and OK clicks do nothing.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.delegate.IViewRetriever;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;

class FilterClassifyView extends BottomDialogBaseView {

    private FrameLayout mContentView;   // 内容区view

    private CommonViewPager mViewPager;    // viewpager

    private ViewPager.OnPageChangeListener mPageChangeListener;    // viewpager的page按变化监听

    private BaseBottomDialog.OnDialogCallback mDialogCallback;      // dialog的交互事件

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * @param context 应用上下文
     * @param titleView 标题view
     * @param cb dialog的交互事件
     * @param pageChangeListener viewpager的pageChangeListener
     */
    FilterClassifyView(@NonNull Context context, IViewRetriever titleView, BaseBottomDialog.OnDialogCallback cb, ViewPager.OnPageChangeListener pageChangeListener) {
        super(context);
        mDialogCallback = cb;
        mPageChangeListener = pageChangeListener;
        // Registered here, since getContentView runs in the base constructor, before the listener
        // field is set.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // The title view is added after the pager, so it is drawn above it. It is stretched to the
        // frame's width, its height wraps, and the pager's 44dp top margin keeps the pager below
        // the top edge.
        mContentView.addView(titleView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        configContentView();
    }

    @Override
    protected void onCloseClick() {
        mDialogCallback.onDialogClose();
    }

    @Override
    protected void onOKClick() {

    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.filter);
    }

    @Override
    protected View getContentView() {
        initContentView();
        return mContentView;
    }

    private void initContentView() {
        mContentView = new FrameLayout(getContext());
        mViewPager = new CommonViewPager(getContext(), false);
        // -1 is MATCH_PARENT for the width, and the height is fixed at 90dp.
        FrameLayout.LayoutParams vpLp = new FrameLayout.LayoutParams(-1, UIConst.dp90);
        vpLp.topMargin = UIConst.dp44;
        mContentView.addView(mViewPager, vpLp);
    }

    private void configContentView() {
        // Reads the params the frame received when it was attached. The cast needs FrameLayout
        // params, so this must run after the base constructor has attached the frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        mContentView.setLayoutParams(params);
    }

    /* package */ void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // Keeps every category page alive at once, so switching pages does not destroy their
        // views. With three categories, for example, the limit is 3.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    /* package */ void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }
}
