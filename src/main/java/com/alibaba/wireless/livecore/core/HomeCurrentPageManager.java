package com.alibaba.wireless.livecore.core;

import android.text.TextUtils;

import com.alibaba.wireless.livecore.event.HomeTabVideoController;

/**
 * The video pages of the home-tab feeds that are in view: the current page and the next one
 * (preloaded), each known by the id the feed gave it. A next page's id stays with it when it
 * becomes the current page.
 */
public class HomeCurrentPageManager {

    private static final HomeCurrentPageManager sInstance = new HomeCurrentPageManager();

    private HomeTabVideoController mCurrentPage;
    private String mCurrentPageId;
    private HomeTabVideoController mNextPage;
    private String mNextPageId;
    private boolean mEnterVideo;

    public static HomeCurrentPageManager getInstance() {
        return sInstance;
    }

    public synchronized HomeTabVideoController getCurrentPage() {
        return mCurrentPage;
    }

    public synchronized void setCurrentPage(HomeTabVideoController page) {
        mCurrentPageId = page != null && page == mNextPage ? mNextPageId : null;
        mCurrentPage = page;
    }

    public synchronized void setNextPage(HomeTabVideoController page) {
        if (page != mNextPage) {
            mNextPageId = null;
        }
        mNextPage = page;
    }

    public synchronized void setNextPageId(String id) {
        mNextPageId = id;
    }

    /** The current or next page with this id, or null. */
    public synchronized HomeTabVideoController getHomeTabVideoControllerById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (mCurrentPage != null && id.equals(mCurrentPageId)) {
            return mCurrentPage;
        }
        if (mNextPage != null && id.equals(mNextPageId)) {
            return mNextPage;
        }
        return null;
    }

    /** Whether a video feed screen was entered (it plays from its first page). */
    public boolean getEnterVideo() {
        return mEnterVideo;
    }

    public void setEnterVideo(boolean enterVideo) {
        mEnterVideo = enterVideo;
    }
}
