/*
 * Builds the cut-edit screen as a vertical stack: a title bar whose left and right buttons report
 * back and merge, a video compose view that takes the leftover height, and a fixed-height black
 * panel holding a tab strip above a ViewPager. Tab strip and pager stay in sync both ways, since a
 * tab click sets the pager's page and a page change moves the tab highlight. Each user action is
 * forwarded to the one IViewCallback, while the presenter drives the player display through the
 * package-private show methods.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;
import com.alibaba.wireless.videoclip.util.system.DensityUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

class CutVideoEditView extends LinearLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Computed once, when the class loads, from the application's display density.
     */
    private static final int BOTTOM_EDIT_HEIGHT = DensityUtil.dip2px(AppUtil.getApplication(), 177f);
    private CutVideoComposeView mVideoComposeView;

    private CutEditTabIndicator mTabIndicator;
    private ViewPager mViewPager;
    private FrameLayout mVideoListContainerView;

    /**
     * Assigned before initView runs, because the video view and the title listener both use it.
     */
    private IViewCallback mCallback;

    /**
     * One callback covers pager page changes, video view controls and segment item clicks, plus
     * the two title buttons.
     */
    public interface IViewCallback extends ViewPager.OnPageChangeListener, CutVideoComposeView.IVideoViewCallback,
            OnItemViewCallback {
        void onBackButtonClick();

        void onMergeButtonClick();
    }

    public CutVideoEditView(@NonNull Context context, int ratio, CutEditPagerAdapter pagerAdapter, IViewCallback callback) {
        super(context);
        mCallback = callback;
        initView(ratio, pagerAdapter, callback);
    }

    private void initView(int ratio, CutEditPagerAdapter pagerAdapter, IViewCallback callback) {
        initBgAndTitleView();
        initContentView(ratio, pagerAdapter, callback);
    }

    /**
     * Must run after addVideoBottomContainer, since the strip is added to that container, where it
     * fills the top 54 dp.
     */
    private void initTabIndicator(CutEditPagerAdapter pagerAdapter) {
        mTabIndicator = new CutEditTabIndicator(getContext(), (index) -> onTabClick(index));
        mTabIndicator.updateData(pagerAdapter.getResTabKeys());
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp54);
        mVideoListContainerView.addView(mTabIndicator, indicatorParams);
    }

    /**
     * Registers two page listeners, the external callback and an internal one that moves the tab
     * highlight; the offscreen limit equals the page count, so pages are not destroyed when
     * scrolled away.
     */
    private void initViewPager(PagerAdapter pagerAdapter, ViewPager.OnPageChangeListener callback) {
        mViewPager = new CommonViewPager(getContext(), false);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(callback);
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabIndicator.setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The top margin equals the tab strip height, so the pager sits directly beneath it.
        viewPagerParams.topMargin = UIConst.dp54;
        mVideoListContainerView.addView(mViewPager, viewPagerParams);
    }

    /**
     * The video view is added before the bottom panel so it sits above it, and the panel must
     * exist before the tab strip and pager are added into it.
     */
    private void initContentView(int ratio, CutEditPagerAdapter pagerAdapter, IViewCallback callback) {
        initVideoView(ratio);
        initVideoBottomView();
        initTabIndicator(pagerAdapter);
        initViewPager(pagerAdapter, callback);

    }

    private void initBgAndTitleView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(UIConst.color_171824);

        // The title is added first, so it is the topmost child of the vertical stack.
        initTitle();
    }

    private void initTitle() {
        CommonTitleView titleView = new CommonTitleView(getContext());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.common_title_height));
        titleView.setRightText(ResourceUtil.getString(R.string.merge_video));
        titleView.setRightTextBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FB393F, UIConst.dp2));
        titleView.setRightTextColor(Color.WHITE);
        titleView.setTitleListener(new CommonTitleView.ICommonTitleListener() {
            @Override
            public void onLeftButtonClick() {
                mCallback.onBackButtonClick();
            }

            @Override
            public void onRightButtonClick() {
                mCallback.onMergeButtonClick();
            }
        });
    }


    private void initVideoView(int ratio) {
        int marginTop = UIConst.dp16;
        mVideoComposeView = new CutVideoComposeView(getContext(), ratio, mCallback);
        LayoutParams videoViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        videoViewParams.topMargin = marginTop;
        videoViewParams.leftMargin = videoViewParams.rightMargin = UIConst.dp24;
        // Weight 1 with a MATCH_PARENT height lets the video take whatever height the title and
        // the fixed bottom panel leave.
        videoViewParams.weight = 1;
        addView(mVideoComposeView, videoViewParams);
    }

    /**
     * Changing the page fires onPageSelected, which moves the tab highlight and updates the
     * presenter's tab index.
     */
    private void onTabClick(int tabIndex) {
        mViewPager.setCurrentItem(tabIndex);
    }

    private void initVideoBottomView() {
        addVideoBottomContainer();
    }

    private void addVideoBottomContainer() {
        mVideoListContainerView = new FrameLayout(getContext());
        mVideoListContainerView.setBackgroundDrawable(DrawableBgUtil.getFullRectBg(Color.BLACK, UIConst.dp10));
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, BOTTOM_EDIT_HEIGHT);
        // Weight 0 keeps this panel at its fixed height.
        listParams.weight = 0;
        addView(mVideoListContainerView, listParams);
    }

    /**
     * The surface the presenter's viewer attaches to.
     */
    SurfaceView getSurfaceView() {
        return mVideoComposeView.getSurfaceView();
    }

    void showPlayProgress(int progress) {
        mVideoComposeView.showPlayProgress(progress);
    }

    void showPlayState() {
        mVideoComposeView.showPlayState();
    }

    void showPauseState() {
        mVideoComposeView.showPauseState();
    }
}
