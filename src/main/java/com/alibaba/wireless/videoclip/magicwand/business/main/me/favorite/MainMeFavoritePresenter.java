/*
 * Hosts the favourites pager and passes scope changes to whichever page presenter is current. It
 * tracks the selected position. When the page changes, the old page leaves scope before the new
 * one enters, and the host's own enter and exit are forwarded only to the current page. Destroy is
 * passed on to the adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

public class MainMeFavoritePresenter extends BasePresenter implements ViewPager.OnPageChangeListener {

    private final MainMeFavoriteView           mMainMeFavoriteView;
    private       int                          mCurrentPos = 0;
    /**
     * Built as a field initializer, so it exists before the constructor hands it to the view.
     */
    private       MainMeFavoritePagerAdapter   mAdapter    = new MainMeFavoritePagerAdapter();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    public MainMeFavoritePresenter(Context context) {
        super(context);
        mMainMeFavoriteView = new MainMeFavoriteView(
                context,
                mAdapter,
                this);
    }

    @Override
    public View getView() {
        return mMainMeFavoriteView;
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        // getPresenter can return null for a page the adapter has not created yet, so each call is
        // guarded.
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
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exit comes first, then enter: the old page must leave scope before mCurrentPos moves, or
        // it would never get its exit call.
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performExitScope();
        }

        mCurrentPos = position;

        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).performEnterScope();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.handleDestroy();
    }
}
