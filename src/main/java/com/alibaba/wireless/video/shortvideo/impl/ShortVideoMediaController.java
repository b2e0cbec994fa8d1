/*
 * Drives the vertically paged short-video feed, and registers the item fragment under
 * "shortVideo". onCreate merges the activity's parameters into one request map. initView waits
 * until the screen size is known, then initData creates the ShortVideoRepository and asks for the
 * first page. Each successful callback appends the items, stores the returned offset for the next
 * loadMore and may show a one-time swipe guide. The first data load time and first frame time are
 * each reported once per ShortVideoActivity, using flags kept on that activity, and the selected
 * item is forwarded to the activity's profile.
 */
package com.alibaba.wireless.video.shortvideo.impl;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.CommonPreferences;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.alibaba.wireless.video.core.MediaController;
import com.alibaba.wireless.video.core.MediaFragmentRegister;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.shortvideo.IVideoDataProvider;
import com.alibaba.wireless.video.shortvideo.ShortVideoActivity;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoRepository;
import com.alibaba.wireless.video.shortvideo.utils.ViewUtils;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoMediaController extends MediaController<VideoDetailInfo> {


    /**
     * Guide overlay views, looked up in initView; onItemScrolled and ifShouldShowGuide use them
     * without null checks.
     */
    private View mGuideView;
    private ImageView mGuideHand;
    /**
     * Preference key that records that the guide was shown; once it is true, ifShouldShowGuide
     * does nothing.
     */
    private static final String SP_KEY_SHOW_GUIDE = "sp_key_show_guide";

    public ShortVideoMediaController(Fragment fragment) {
        super(fragment);
    }

    static {
        // The static block runs once, when the class is loaded, so the supplier is registered
        // before any instance exists; each get() returns a new ShortVideoItemFragment.
        MediaFragmentRegister.register("shortVideo", new Supplier<BaseMediaFragment>() {
            @Override
            public BaseMediaFragment get() {
                return new ShortVideoItemFragment();
            }
        });
    }

    /**
     * Key under which mSessionId is added to the global tracking params in initView.
     */
    public static final String SESSION_KEY = "SESSION_ID";

    /**
     * Request parameters passed to every getVideoList call and to the first data load tracking;
     * filled in onCreate and returned by reference from getParams.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Built once per controller from the UTDevice.getUtdid value and the creation time in
     * milliseconds, joined by an underscore.
     */
    private String mSessionId = UTDevice.getUtdid(AppUtil.getApplication()) + "_" + System.currentTimeMillis();

    @Override
    public void onCreate() {
        // This runs before super.onCreate, so the map is filled before the base class continues;
        // an activity that is not an IVideoDataProvider leaves params empty.
        if(mActivity instanceof IVideoDataProvider){
            params.putAll(((IVideoDataProvider) mActivity).getParams_2());
        }
        super.onCreate();
    }

    /**
     * Offset for the next loadMore request; it starts at 0 and is replaced by the offset of each
     * successful response.
     */
    private long currentOffset = 0;
    /**
     * Sent with every getVideoList call; a change through setAttention affects only requests made
     * after it.
     */
    private boolean isAttention = false;

    private ShortVideoRepository repository;

    @Override
    protected void initView() {
        super.initView();
        mGuideView = mRoot.findViewById(R.id.guide_view);
        mGuideHand = mRoot.findViewById(R.id.guide_hand);
        Map<String, String> trackingParams = new HashMap<>();
        trackingParams.put(SESSION_KEY, mSessionId);
        addGlobalParams(trackingParams);
        // A width of 0 means ViewUtils has no screen size yet. Posting to mRoot defers the read of
        // the decor view's visible frame until the view can report it, then stores the width and
        // height. Either branch calls initData once per initView.
        if(ViewUtils.getScreenWidth() == 0){
            mRoot.post(new Runnable() {
                @Override
                public void run() {
                    Rect visibilityFrame = new Rect();
                    mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibilityFrame);
                    ViewUtils.setScreenWidth(visibilityFrame.width());
                    ViewUtils.setScreenHeight(visibilityFrame.height());
                    initData();
                }
            });
        } else {
            initData();
        }
    }

    /**
     * A new repository is created on each call; loadMore uses repository without a null check, so
     * it depends on this having run first.
     */
    protected void initData() {
        repository = new ShortVideoRepository();
        initVideoList();
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected void loadMore() {
        // No request is made while isLoadingMore is true. onSuccess and onFailed reset it to
        // false.
        if(!isLoadingMore) {
            isLoadingMore = true;
            Log.i("MediaController", "loadMore: offset " + currentOffset);
            repository.getVideoList(currentOffset, params, callback, isAttention);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.media_short_video_layout;
    }

    /**
     * Guard read by loadMore; both callback paths reset it.
     */
    protected boolean isLoadingMore = false;

    private ShortVideoRepository.Callback<VideoRecommendResponseData> callback = new ShortVideoRepository.Callback<VideoRecommendResponseData>() {
        @Override
        public void onSuccess(VideoRecommendResponseData data) {
            // Measured from the activity's create time and reported only once per activity,
            // because the flag on the activity is set right after.
            if(mActivity instanceof ShortVideoActivity && !((ShortVideoActivity) mActivity).firstDataLoadTimeReported){
                long dataLoadCost = System.currentTimeMillis() - ((ShortVideoActivity) mActivity).getCreateTime();
                Log.d("ShortVideoPerf", "load data cost time " + dataLoadCost);
                PerformanceTrack.trackFirstDataLoadTime(dataLoadCost, params);
                ((ShortVideoActivity) mActivity).firstDataLoadTimeReported = true;
            }
            // Clearing the guard on success lets the next loadMore ask for the page at the offset
            // stored below.
            isLoadingMore = false;
            addData(data.list);
            // data.offset must be a numeric string. Long.parseLong throws NumberFormatException on
            // null or non-digits, and by then the items are already added and the guard is
            // cleared.
            currentOffset = Long.parseLong(data.offset);
            // This is checked after every successful page, but the stored preference limits the
            // guide to its first showing.
            ifShouldShowGuide();
        }

        @Override
        public void onFailed() {
            // On failure currentOffset is left unchanged, so the next loadMore asks again for the
            // same offset.
            isLoadingMore = false;
        }
    };

    private void initVideoList() {
        // The first request uses the "offset" param when it is present, for example "20" becomes
        // 20, and 0 otherwise; this local leaves the currentOffset field at 0 until the first
        // success.
        long currentOffset = 0;
        if(params.containsKey("offset")){
            currentOffset = Long.parseLong(params.get("offset"));
        }
        repository.getVideoList(currentOffset, params, callback, isAttention);
    }

    /**
     * Takes a boxed Boolean, so passing null throws a NullPointerException when it is unboxed.
     */
    public void setAttention(Boolean isAttention){
        this.isAttention = isAttention;
    }

    public boolean getAttention(){
        return isAttention;
    }

    @Override
    protected void onItemSelected(int position) {
        super.onItemSelected(position);
        if(mActivity instanceof ShortVideoActivity){
            // After the base handling, the item at the selected position is passed to the
            // activity's profile.
            VideoDetailInfo videoInfo = mFragmentAdapter.getData(position);
            ((ShortVideoActivity) mActivity).setVideoInfoToProfile(videoInfo);
        }

    }

    @Override
    protected void onItemScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onItemScrolled(position, positionOffset, positionOffsetPixels);
        // Any nonzero offset means a swipe is under way, and it hides the guide at once instead of
        // waiting for the 3 s timer.
        if(positionOffset != 0){
            mGuideView.setVisibility(View.GONE);
        }
    }

    private void ifShouldShowGuide(){
        // The guide is shown when the stored flag is not true. The flag is written right after the
        // animation starts, and the delayed task hides the overlay 3000 ms later.
        if(!CommonPreferences.getInstance(mActivity).getBoolean(SP_KEY_SHOW_GUIDE)){
            mGuideView.setVisibility(View.VISIBLE);
            startGuideAnimal(mGuideHand);
            CommonPreferences.getInstance(mActivity).setBoolean(SP_KEY_SHOW_GUIDE, true);
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGuideView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * The target fades from opaque to transparent while moving up by 10% of its parent's height
     * over 1000 ms. A repeat count of 3 with RESTART plays it four times, about 4 s, which
     * outlasts the 3 s hide timer in ifShouldShowGuide.
     */
    public void startGuideAnimal(View target) {
        AnimationSet guideAnimate = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000);
        alpha.setRepeatCount(3);
        alpha.setRepeatMode(Animation.RESTART);
        TranslateAnimation translation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f);
        translation.setDuration(1000);
        translation.setFillAfter(true);
        translation.setRepeatCount(3);
        translation.setRepeatMode(Animation.RESTART);
        guideAnimate.addAnimation(alpha);
        guideAnimate.addAnimation(translation);
        guideAnimate.setDuration(1000);
        guideAnimate.setRepeatCount(3);
        guideAnimate.setRepeatMode(Animation.RESTART);
        target.startAnimation(guideAnimate);
    }

    @Override
    public void onHideCoverView() {
        // Measured from the activity's create time and reported only once per activity, guarded by
        // the activity's firstFramePlayTimeReported flag.
        if(mActivity instanceof ShortVideoActivity && !((ShortVideoActivity) mActivity).firstFramePlayTimeReported){
            long firstFramCost = System.currentTimeMillis() - ((ShortVideoActivity) mActivity).getCreateTime();
            Log.d("ShortVideoPerf", "firstFrame cost time " + firstFramCost);
            PerformanceTrack.trackFirstFramePlayTime(firstFramCost);
            ((ShortVideoActivity) mActivity).firstFramePlayTimeReported = true;
        }
    }

    /**
     * Loop completion is deliberately ignored here.
     */
    @Override
    public void onVideoLoopComplete() {

    }

    @Override
    public int getCurrentVideoPosition(){
        // Returns the current fragment's getCurrentVideoPosition value only when it is a
        // ShortVideoItemFragment, and 0 otherwise.
        if(mCurrentFragment instanceof ShortVideoItemFragment){
            return ((ShortVideoItemFragment) mCurrentFragment).getCurrentVideoPosition();
        }
        return 0;
    }

}
