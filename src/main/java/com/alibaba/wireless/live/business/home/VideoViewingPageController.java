/*
 * Drives the watch-and-buy feed's pager. The constructor registers VideoViewingGoodPageFragment as
 * the page factory for the viewingGood type. setAlphaPreloadParams stores the alpha arguments, and
 * onCreate publishes them as global params before the first loadMore. Each loadMore sends one
 * request for pageNo, using the args read from HomeVideoArgsProvider, and handles the answer
 * through Handler_. A successful answer appends pages and advances pageNo; a failed one makes the
 * parent feed show its error view. Selecting a page also makes it the current page in
 * HomeCurrentPageManager.
 */
package com.alibaba.wireless.live.business.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.business.activity.VideoGoodActivity;
import com.alibaba.wireless.live.business.player.mtop.detail.AliVideoViewingGoodResponseData;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.alibaba.wireless.video.core.MediaController;
import com.alibaba.wireless.video.core.MediaFragmentRegister;
import com.alibaba.wireless.proxy.Supplier;

import java.util.HashMap;
import java.util.Map;

/**
 * The watch-and-buy video feed of VideoViewingGoodFragment: a vertical pager of video pages
 * (VideoViewingGoodPageFragment), loaded page by page for the feed's link. The link's alpha
 * parameters (the video that was playing when the feed opened) go to the pages as global params.
 */
public class VideoViewingPageController extends MediaController<AliVideoViewingGoodResponseData.NextVideoFeed> {

    /** The feed API. */
    static final String API_VIDEO_VIEWING_GOOD_SLIDE = "mtop.alibaba.wireless.live.video.viewingGoodSlide";

    /** Page type of the feed's videos. */
    static final String TYPE_VIEWING_GOOD = "viewingGood";

    /**
     * Next page to request, starting at 1. It only advances after a page arrives, so retry asks
     * for the same page again.
     */
    private int pageNo = 1;
    /**
     * True while a request is out; it stops loadMore from sending a second request at the same
     * time.
     */
    private boolean mLoading;

    public VideoViewingPageController(Fragment fragment) {
        super(fragment);
        // Registration is by type string. Any item whose type is viewingGood, including items that
        // loadMore fills in, gets a fresh VideoViewingGoodPageFragment.
        MediaFragmentRegister.register(TYPE_VIEWING_GOOD, new Supplier<BaseMediaFragment>() {
            @Override
            public BaseMediaFragment get() {
                return new VideoViewingGoodPageFragment();
            }
        });
    }

    /**
     * Must run before onCreate, which hands the stored params to the pages. Only the four alpha
     * keys with non-null values are kept, and a null bundle leaves the earlier params in place.
     */
    public void setAlphaPreloadParams(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{VideoGoodActivity.ALPHA_PLAY_URL, VideoGoodActivity.ALPHA_PLAY_TYPE,
            VideoGoodActivity.ALPHA_OFFSET_TIME, VideoGoodActivity.ALPHA_LAYER_URL}) {
            if (arguments.getString(key) != null) {
                params.put(key, arguments.getString(key));
            }
        }
        mAlphaParams = params;
    }

    private Map<String, String> mAlphaParams = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        addGlobalParams(mAlphaParams);
        loadMore();
    }

    public VideoViewingGoodPageFragment getCurrentItemFragment() {
        return mCurrentFragment instanceof VideoViewingGoodPageFragment ? (VideoViewingGoodPageFragment) mCurrentFragment : null;
    }

    /** The feed screen appeared: its current video page appears with it. */
    public void basePageAppear() {
        VideoViewingGoodPageFragment page = getCurrentItemFragment();
        if (page != null) {
            page.outerSubAppear();
        }
    }

    /** The play position of the current video, in milliseconds (0 without one). */
    @Override
    public int getCurrentVideoPosition() {
        VideoViewingGoodPageFragment page = getCurrentItemFragment();
        // The page's whole seconds times 1000, so precision is one second: 12.7 s of play gives
        // 12000.
        return page != null ? page.getCurrentTime() * 1000 : 0;
    }

    /** The feed's videos play on; a finished loop changes nothing. */
    @Override
    public void onVideoLoopComplete() {
    }

    /** The feed's pages show no cover over their video. */
    @Override
    public void onHideCoverView() {
    }

    /** Loads the page that failed again. */
    public void retry() {
        loadMore();
    }

    @Override
    protected void onItemSelected(int position) {
        // The manager is pointed at the newly selected page before the base class handles the
        // selection.
        if (mCurrentFragment instanceof HomeTabVideoController) {
            HomeCurrentPageManager.getInstance().setCurrentPage((HomeTabVideoController) mCurrentFragment);
        }
        super.onItemSelected(position);
    }

    @Override
    protected void loadMore() {
        // A call made while a request is out is dropped, not queued.
        if (mLoading) {
            return;
        }
        mLoading = true;
        HomeVideoArgsProvider args = HomeVideoArgsProvider.getInstance();
        MtopApi api = new MtopApi();
        api.API_NAME = API_VIDEO_VIEWING_GOOD_SLIDE;
        api.VERSION = "1.0";
        api.NEED_ECODE = false;
        api.NEED_SESSION = true;
        api.put("pageNo", pageNo);
        api.put("source", args.getSource());
        api.put("sceneName", args.getSceneName());
        api.put("offerId", args.getOfferId());
        api.put("resourceId", args.getResourceId());
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(api, AliVideoViewingGoodResponseData.class), new NetDataListener() {
            @Override
            public void onDataArrive(final NetResult result) {
                // The answer is handled through Handler_. mLoading is cleared first, so even a
                // failure leaves loadMore and retry free to send again.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        mLoading = false;
                        // If the parent is not a VideoViewingGoodFragment, the answer is thrown
                        // away and pageNo stays unchanged.
                        if (!(mParentFragment instanceof VideoViewingGoodFragment)) {
                            return;
                        }
                        VideoViewingGoodFragment feed = (VideoViewingGoodFragment) mParentFragment;
                        AliVideoViewingGoodResponseData.Data data = result != null && result.isApiSuccess()
                            && result.getData() instanceof AliVideoViewingGoodResponseData
                            ? ((AliVideoViewingGoodResponseData) result.getData()).getData() : null;
                        // A failed call, another data type or a page without a list all count as
                        // errors. An empty list still counts as success and advances pageNo.
                        if (data == null || data.nextVideoFeeds == null) {
                            feed.showError();
                            return;
                        }
                        pageNo++;
                        feed.hideError();
                        for (AliVideoViewingGoodResponseData.NextVideoFeed item : data.nextVideoFeeds) {
                            // Items without a type get viewingGood, so the registered factory
                            // builds their page.
                            if (item.type == null) {
                                item.type = TYPE_VIEWING_GOOD;
                            }
                        }
                        addData(data.nextVideoFeeds);
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
