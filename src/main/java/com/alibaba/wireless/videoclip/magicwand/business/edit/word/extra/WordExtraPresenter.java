/*
 * Drives the extra panel: it owns the pager container and adapter and tracks which page is
 * current. Scope enter and exit events, and page switches, are passed on to that page's presenter,
 * with each call guarded against a page whose presenter the adapter returns as null. Every page
 * selection is reported to the callback as a title index (page + 1). The SHOW, HIDE or DISMISS
 * state is stored here but set only by the caller.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.KeyBoardLayout;

// 文字功能容器的 Presenter。
// 显示 "字体"、"文字样式"、"花字" 
public class WordExtraPresenter extends BasePresenter implements ViewPager.OnPageChangeListener {
    private final IWordExtraPresenterCallBack mCallBack;
    private final WordExtraPagerAdapter mAdapter;
    private final WordExtraContainer mContainer;
    @ExtraContainerState
    private int mContainerState = ExtraContainerState.STATE_DISMISS;
    private int mCurrentPos = 0;    // 显示字体、文字样式、花字三个功能的 mCurrentPos

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    public WordExtraPresenter(Context context, IWordExtraPresenterCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mAdapter = new WordExtraPagerAdapter(callBack);
        mContainer = new WordExtraContainer(context, mAdapter, this);
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        // Only the visible page enters or exits scope, not every created page.
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performEnterScope();
        }
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performExitScope();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.handleDestroy();
    }

    @Override
    public View getView() {
        return mContainer;
    }

    /**
     * Makes the panel as tall as the keyboard; this does nothing before the container has layout
     * params, and it expects FrameLayout params from its parent.
     */
    public void updateExtraLp() {
        if (mContainer.getLayoutParams() != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
            // Writes the params back only when the height differs, which avoids a relayout on
            // every keyboard callback.
            if (lp.height != KeyBoardLayout.getKeyBoardHeight(mContext)) {
                lp.height = KeyBoardLayout.getKeyBoardHeight(mContext);
                mContainer.setLayoutParams(lp);
            }
        }
    }

    public void show(int pos) {
        mContainer.setVisibility(View.VISIBLE);
        // Set after the switch, so that onPageSelected still sees the old page and exits it.
        mContainer.setCurrentItem(pos);
        mCurrentPos = pos;
    }

    /**
     * If the pager was not already on page 0, onPageSelected(0) runs: it exits the old page,
     * enters page 0 and reports title 1, so the title row moves to font.
     */
    public void hide() {
        mContainer.setVisibility(View.GONE);
        mContainer.setCurrentItem(0);
        mCurrentPos = 0;
    }

    public @ExtraContainerState
    int getExtraContainerState() {
        return mContainerState;
    }

    public void setExtraContainerState(@ExtraContainerState int state) {
        mContainerState = state;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Exits the outgoing page before changing mCurrentPos, then enters the incoming one; show()
     * relies on mCurrentPos still holding the old page here.
     */
    @Override
    public void onPageSelected(int position) {
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performExitScope();
        }
        mCurrentPos = position;
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performEnterScope();
        }
        // Page 2 (effect) is reported as title index 3.
        mCallBack.onPageSelected(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public interface IWordExtraPresenterCallBack extends IWordExtraCallback {
        void onPageSelected(int pos);
    }
}
