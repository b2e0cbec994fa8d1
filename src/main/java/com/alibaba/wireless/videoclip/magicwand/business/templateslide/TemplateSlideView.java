/*
 * Builds a full-screen page that stacks a feed container, a fixed-height title bar and, on first
 * use, a guide overlay, drawn in that order. The feed container calls back into this view through
 * the content-creator interface to get its empty, error, loading and content views. The content is
 * a vertical ViewPager2 wired to the adapter and page-change callback passed into the constructor.
 * The pager reference exists only after the container asks for content, so page selection requests
 * made before that are dropped.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.FeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContentCreator;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultEmptyView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultErrorView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;
import com.alibaba.wireless.videoclip.widget.viewpager2.widget.ViewPager2;

class TemplateSlideView extends FrameLayout implements IFeedMultiContentCreator{
    private FeedMultiContainer mFeedMultiContainer = null;
    private final RecyclerView.Adapter<TemplateSlideViewHolder> mAdapter;
    private final ViewPager2.OnPageChangeCallback mCallBack;
    private TemplateSlideGuideView mGuideView = null;
    private ViewPager2 mViewPager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateSlideView(@NonNull Context context, RecyclerView.Adapter<TemplateSlideViewHolder> adapter, ViewPager2.OnPageChangeCallback callBack) {
        super(context);
        mAdapter = adapter;
        mCallBack = callBack;
        mFeedMultiContainer = new FeedMultiContainer(context);
        // Makes this view the factory for every state view the container shows, via the four
        // create methods below.
        mFeedMultiContainer.setContentCreator(this);
        addView(mFeedMultiContainer, -1, -1);
        // Added after the full-size container, so the title bar draws over the top edge of the
        // content.
        addView(new CommonTitleView(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.common_title_height));

        // When the stored flag is true the guide is skipped and mGuideView stays null; this
        // constructor only reads the flag and never writes it.
        if (PreferencesUtils.getBoolean(AppUtil.getApplication(), "key_has_show_template_slide_new_guide", false)) {
            return;
        }

        // Added last, so the guide covers both the feed and the title bar.
        mGuideView = new TemplateSlideGuideView(context);
        addView(mGuideView, -1, -1);
    }

    IFeedMultiContainer getFeedMultiContainer() {
        return mFeedMultiContainer;
    }

    @Override
    public View createEmptyView() {
        return new DefaultEmptyView(getContext());
    }

    @Override
    public View createErrorView() {
        return new DefaultErrorView(getContext());
    }

    @Override
    public View createLoadingView() {
        return new DefaultLoadingView(getContext());
    }

    @Override
    public View createContentView() {
        // Each call builds a new pager and replaces mViewPager, registering the same callback and
        // adapter on it.
        ViewPager2 viewPager2 = new ViewPager2(getContext());
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.registerOnPageChangeCallback(mCallBack);
        viewPager2.setAdapter(mAdapter);
        mViewPager = viewPager2;
        return viewPager2;
    }

    /**
     * Jumps without animation; before createContentView has run, mViewPager is null and the call
     * does nothing.
     */
    public void setSelectItem(int item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item, false);
        }
    }

}
