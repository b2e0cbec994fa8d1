/*
 * Runs a vertical, page-snapping short-video feed for an Activity and builds and owns its views.
 * onCreate copies the launch URL's query parameters into a request map and fetches the first page
 * through ShortVideoRepository. The scroll listener fetches later pages by sending the same map
 * with the offset returned by the previous response. Lifecycle calls forwarded by the activity
 * play, pause and resume whichever video holder is on screen. First-data and first-frame timings
 * are reported once per activity through flags kept on ShortVideoActivity. A guide animation shows
 * after a successful load until a preference records that it has been shown.
 */
package com.alibaba.wireless.video.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.alibaba.wireless.CommonPreferences;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.player.R;
import com.alibaba.wireless.video.shortvideo.adapter.ShortVideoViewHolder;
import com.alibaba.wireless.video.shortvideo.adapter.VideoListAdapter;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoRepository;
import com.alibaba.wireless.video.shortvideo.utils.TrackUtils;
import com.alibaba.wireless.video.shortvideo.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VideoController implements ILifecycle, IVideoController {

    private static final String SP_KEY_SHOW_GUIDE = "sp_key_show_guide";

    private Activity mContext;

    private ViewGroup mRoot;

    private RecyclerView mRecyclerView;

    private VideoBackController mVideoBackController;

    private View mGuideView;

    private ImageView mGuideHand;

    private View mIvClose;

    private ShortVideoRepository repository;

    /**
     * Request parameters, shared by the first fetch and every loadMore, which overwrites its
     * offset entry each time.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Paging cursor copied from each successful response and sent as "offset" on the next page
     * request.
     */
    private long currentOffset = 0;

    private LinearLayoutManager mLayoutManager;

    private VideoListAdapter mVideoListAdapter;

    /**
     * True between onResume and onPause; the scroll listener only starts a video when this is set.
     */
    private boolean mIsResume;

    /**
     * Set by a failed fetch so the scroll listener clears its loading state and can try again on a
     * later scroll.
     */
    private boolean mLoadFailed;

    /**
     * Combines snap-end playback with threshold-based paging.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        boolean mScrolled = false;

        //是否正在等待新数据加载
        private boolean loading = true;
        //上次加载完成时的item总数
        int previousTotal = 0;
        //剩余item数 不大于visibleThreshold时开始加载新数据
        int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (recyclerView == null) {
                return;
            }
            // Only the idle state reached after a real scroll triggers playback, so a plain state
            // change without movement does not restart the current video.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled && mIsResume) {
                mScrolled = false;
                // With the pager snap helper, the completely visible item is the page the user
                // landed on.
                int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(firstPosition);
                if (holder instanceof ShortVideoViewHolder) {
                    ((ShortVideoViewHolder) holder).onShow();
                    TrackUtils.clickCut();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
                // Any movement hides the guide overlay immediately instead of waiting for its
                // timer.
                mGuideView.setVisibility(View.GONE);
            }

            int visibleItemCount;
            int firstVisibleItem;
            int totalItemCount;
            // 分别是RecyclerView中可视子View数量、总数、可视第一个子View的位置
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLayoutManager.getItemCount();
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

            // 监听是否加载完毕
            if (loading) {
                // 如果总数大于之前的总数，则加载完毕
                if (totalItemCount > previousTotal || mLoadFailed) {
                    loading = false;
                    mLoadFailed = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: with 20 items, 1 child on screen and the first visible item at position 14,
            // the check is 20 - 1 <= 14 + 5, i.e. 19 <= 19, so the next page is requested.
            if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                loadMore();
                loading = true;
            }
        }
    };

    public VideoController(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // A missing or non-hierarchical URL stops setup before any view or repository exists, and
        // the activity is finished.
        if (!initData()) {
            ToastUtil.showToast("参数错误，请检查参数");
            mContext.finish();
            return;
        }

        mVideoBackController = new VideoBackController(mContext);
        repository = new ShortVideoRepository();
        initView();
        getVideoRecommend(params);
    }

    public View getView() {
        return mRoot;
    }

    private boolean initData() {
        // Only the query string matters; for example "...?id=5&type=a" yields params {id=5,
        // type=a}, and for a repeated key the first value is kept.
        String url = mContext.getIntent().getStringExtra("URL");
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:x" cannot be queried for parameters, so they are rejected
        // here.
        if (!uri.isHierarchical()) {
            return false;
        }
        Set<String> keySet = uri.getQueryParameterNames();
        for (String key : keySet) {
            params.put(key, uri.getQueryParameter(key));
        }
        return true;
    }


    private void initView() {
        // Inflated without a parent; the activity places the view returned by getView.
        mRoot = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.video_list_layout, null);
        mIvClose = mRoot.findViewById(R.id.button_exit);
        mGuideView = mRoot.findViewById(R.id.guide_view);
        mGuideHand = (ImageView) mRoot.findViewById(R.id.guide_hand);
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.recycleview);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Keeps one offscreen page cached so that swiping back to the previous video can reuse its
        // view.
        mRecyclerView.setItemViewCacheSize(1);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Snapping makes each fling settle on exactly one full-screen item, which the scroll
        // listener relies on.
        PagerSnapHelper pagerSnapHelper =new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mVideoListAdapter = new VideoListAdapter(this);
        mRecyclerView.setAdapter(mVideoListAdapter);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
                Map<String, String> params = new HashMap<>(1);
                DataTrack.getInstance().customEvent("Page_ShortVideo", "amug_back", params);
            }
        });

        // Posted so that it runs after the first layout, when the window's visible frame has real
        // dimensions to store in ViewUtils.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                ViewUtils.setScreenWidth(rect.width());
                ViewUtils.setScreenHeight(rect.height());
                preloadVideo();
            }
        });

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onHideCoverView() {
        // The first-frame cost is measured from the activity's create time and reported only once,
        // because the flag is set on the activity right after tracking.
        if (mContext instanceof ShortVideoActivity && !((ShortVideoActivity) mContext).firstFramePlayTimeReported) {
            long cost = System.currentTimeMillis() - ((ShortVideoActivity) mContext).getCreateTime();
            Log.d("ShortVideoPerf", "firstFrame cost time " + cost);
            PerformanceTrack.trackFirstFramePlayTime(cost);
            ((ShortVideoActivity) mContext).firstFramePlayTimeReported = true;
        }
    }

    @Override
    public void onCommentClick(VideoDetailInfo info) {
        TrackUtils.clickCommentList();
    }

    @Override
    public void onGoodsClick(VideoDetailInfo info) {
        TrackUtils.clickGoodLists();
    }

    @Override
    public void registerKeyBackEventListener(IBackKeyEvent event) {
        // The back controller exists only after onCreate and is cleared in onDestroy, so calls
        // outside that window are ignored.
        if (mVideoBackController != null) {
            mVideoBackController.registerKeyBackEventListener(event);
        }
    }

    @Override
    public void unregisterKeyBackEventListener(IBackKeyEvent event) {
        if (mVideoBackController != null) {
            mVideoBackController.unregisterKeyBackEventListener(event);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void loadMore() {
        // Adds the server-returned cursor to the shared map, so the request carries the original
        // URL parameters plus the offset.
        params.put("offset", String.valueOf(currentOffset));
        getVideoRecommend(params);
    }

    private void getVideoRecommend(Map<String, String> params) {
        repository.getVideoList(params, new ShortVideoRepository.Callback<VideoRecommendResponseData>() {
            @Override
            public void onSuccess(VideoRecommendResponseData videoRecommendResponseData) {
                // isDestroyed is only available from API 17, so older devices check isFinishing
                // alone before touching views.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (mContext.isFinishing() || mContext.isDestroyed()) {
                        return;
                    }
                } else {
                    if (mContext.isFinishing()) {
                        return;
                    }
                }

                if(mContext instanceof ShortVideoActivity && !((ShortVideoActivity) mContext).firstDataLoadTimeReported){
                    long cost = System.currentTimeMillis() - ((ShortVideoActivity) mContext).getCreateTime();
                    Log.d("ShortVideoPerf","load data cost time "+cost);
                    PerformanceTrack.trackFirstDataLoadTime(cost, params);
                    ((ShortVideoActivity) mContext).firstDataLoadTimeReported = true;
                }

                // The stored offset is replaced only on success, so a failed page is requested
                // again with the same offset.
                currentOffset = videoRecommendResponseData.offset;
                mVideoListAdapter.addData(videoRecommendResponseData.list);
                // Publishes the whole accumulated list, not just the new page, to the shared info
                // manager.
                VideoListInfoManager.getInstance().setVideoListData(mVideoListAdapter.getAllData());
                ifShouldShowGuide();
            }

            @Override
            public void onFailed() {
                mLoadFailed = true;
            }
        });
    }


    private void ifShouldShowGuide() {
        // The preference flag is written as soon as the guide is shown, so the guide appears at
        // most once while the preference holds it.
        if (!CommonPreferences.getInstance(mContext).getBoolean(SP_KEY_SHOW_GUIDE)) {
            mGuideView.setVisibility(View.VISIBLE);
            startGuideAnimal(mGuideHand);
            CommonPreferences.getInstance(mContext).setBoolean(SP_KEY_SHOW_GUIDE, true);
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGuideView.setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    /**
     * Plays a fading, upward-moving hint on the given view; each one-second cycle raises the view
     * by 10% of the parent's height while fading it out.
     */
    public void startGuideAnimal(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        // A repeat count of 3 runs each child animation four times in total, four seconds, while
        // ifShouldShowGuide hides the overlay after three.
        alphaAnimation.setRepeatCount(3);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        //位移
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.1f);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.RESTART);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        animationSet.setRepeatCount(3);
        animationSet.setRepeatMode(Animation.RESTART);
        view.startAnimation(animationSet);
    }

    @Override
    public void onResume() {
        mIsResume = true;

        // Only the page that fills the screen is resumed; partly visible neighbours are left
        // paused.
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof ShortVideoViewHolder) {
                ((ShortVideoViewHolder) holder).onResume();
            }
        }
        TrackUtils.pageAppear(mContext);
    }

    @Override
    public void onPause() {
        mIsResume = false;

        // Pauses every visible holder, not just the current one, so a page caught mid-swipe also
        // stops.
        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(i);
            // Positions in the range without an attached holder return null and are skipped.
            if (holder != null && holder instanceof ShortVideoViewHolder) {
                ((ShortVideoViewHolder) holder).onPause();
            }
        }

        TrackUtils.pageDisAppear(mContext);
    }

    @Override
    public void onDestroy() {
        // Clearing the reference makes later register and unregister calls no-ops after
        // destruction.
        if(mVideoBackController!=null){
            mVideoBackController.destroy();
            mVideoBackController=null;
        }
        if(mVideoListAdapter!=null){
            mVideoListAdapter.onDestroy();
        }
        // Clears the shared list that onSuccess published.
        VideoListInfoManager.getInstance().destroy();
    }


    private void preloadVideo() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }
}
