package com.alibaba.wireless.live.unifiedcontainer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.live.business.activity.VideoGoodActivity;
import com.alibaba.wireless.live.unifiedcontainer.dw.IPageItemFragmentContract;
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.video.core.MediaController;

import java.util.HashMap;
import java.util.Map;

/**
 * The pager controller of a slide container: a vertical pager of the feed's pages (built by the
 * business's adapter), loaded page by page with the arguments of the business's page protocol.
 * The selected page becomes HomeCurrentPageManager's current page and the one after it the next
 * page. The container's cover (container_bg) is laid over the pager until the first page plays.
 */
public abstract class BaseSlidePageController<T extends ISlideVideoInfo> extends MediaController<T> {

    /** The next feed page to ask for. */
    protected int pageNo = 1;
    /** The feed items as the backend sent them, in pager order. */
    protected JSONArray feedsArray = new JSONArray();

    private final Map<String, String> mAlphaParams = new HashMap<>();

    public BaseSlidePageController(Fragment fragment) {
        super(fragment);
    }

    public abstract BusinessSlideProtocol.IPageProtocol getProtocol();

    public abstract BaseSlideAdapter<T> getContainerAdapter();

    public Object getArgsProvider() {
        return getProtocol().getArgsProvider();
    }

    /** The link's alpha parameters: the video that was playing when the container opened. */
    public void setAlphaPreloadParams(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        for (String key : new String[]{VideoGoodActivity.ALPHA_PLAY_URL, VideoGoodActivity.ALPHA_PLAY_TYPE,
            VideoGoodActivity.ALPHA_OFFSET_TIME, VideoGoodActivity.ALPHA_LAYER_URL}) {
            if (arguments.getString(key) != null) {
                mAlphaParams.put(key, arguments.getString(key));
            }
        }
    }

    /** True when the link named a video to go on playing on the first page. */
    public boolean isAlphaPreloadValid() {
        return !TextUtils.isEmpty(mAlphaParams.get(VideoGoodActivity.ALPHA_PLAY_URL));
    }

    /** True while the container opened for this link holds no page yet. */
    public boolean isNewIntent() {
        return mFragmentAdapter == null || mFragmentAdapter.getItemCount() == 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slide_container_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        mFragmentAdapter = getContainerAdapter();
        mViewPager2.setAdapter(mFragmentAdapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        addGlobalParams(mAlphaParams);
        judgeHitEvoAlphaPreload();
        loadMore();
    }

    /** Tells the adapter whether its first page goes on with the alpha video. */
    public void judgeHitEvoAlphaPreload() {
    }

    /** Loads the feed page that failed again. */
    public void retry() {
        loadMore();
    }

    public void enableViewPagerScroll(boolean enableScroll) {
        mViewPager2.setUserInputEnabled(enableScroll);
    }

    public IPageItemFragmentContract<?> getCurrentItemFragment() {
        return mCurrentFragment instanceof IPageItemFragmentContract ? (IPageItemFragmentContract<?>) mCurrentFragment : null;
    }

    /** Sets the page arguments from the feed item at position (the next request goes on from it). */
    public void initArgsProvider(int position) {
    }

    /** Whether the page at position is left out of preloading (it is no video page of the pager). */
    public boolean jumpPreloadNextPage(int position) {
        return false;
    }

    /** Runs after an item was selected. */
    public void hookItemSelected() {
    }

    @Override
    protected void onItemSelected(int position) {
        if (mCurrentFragment instanceof HomeTabVideoController) {
            HomeCurrentPageManager.getInstance().setCurrentPage((HomeTabVideoController) mCurrentFragment);
        }
        initArgsProvider(position);
        Fragment next = getFragment(position + 1);
        if (!jumpPreloadNextPage(position + 1) && next instanceof HomeTabVideoController) {
            HomeCurrentPageManager.getInstance().setNextPage((HomeTabVideoController) next);
        } else {
            HomeCurrentPageManager.getInstance().setNextPage(null);
        }
        super.onItemSelected(position);
        hookItemSelected();
    }

    /** The page fragment at position, or null if it is not attached. */
    protected Fragment getFragment(int position) {
        if (mParentFragment == null || mFragmentAdapter == null) {
            return null;
        }
        Fragment fragment = mParentFragment.getChildFragmentManager().findFragmentByTag("f" + mFragmentAdapter.getItemId(position));
        if (fragment != null && (fragment.isDetached() || fragment.isRemoving())) {
            fragment = null;
        }
        return fragment;
    }

    /** The play position of the current video, in milliseconds (0 without one). */
    @Override
    public int getCurrentVideoPosition() {
        return mCurrentFragment instanceof HomeTabVideoController ? ((HomeTabVideoController) mCurrentFragment).getCurrentTime() * 1000 : 0;
    }

    /** The feed's videos play on; a finished loop changes nothing. */
    @Override
    public void onVideoLoopComplete() {
    }

    /** The first page plays: the container's cover goes. */
    @Override
    public void onHideCoverView() {
        View cover = mRoot != null ? mRoot.findViewById(R.id.container_bg) : null;
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
    }
}
