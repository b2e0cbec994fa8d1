/*
 * Plays one video feed item inside a paged list. When its view is created, the fragment builds a
 * TBHighPerformanceDWInstance from mData. It starts the player with mIsShow false, so the prepared
 * callback pauses it until onShow runs. A lifecycle listener copies player progress and state into
 * a progress bar, a seek bar with time labels and a play/stop icon. A main-looper Handler hides
 * the seek-bar controls five seconds after the last interaction. For items whose isLive is 2, a
 * network reply supplies a start offset and the listener keeps playback at or after it; appearing
 * and disappearing also send tracking data.
 */
package com.alibaba.wireless.video.shortvideo.impl;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.api.livecore.ILiveCore;
import com.alibaba.wireless.api.livecore.IPopFrame;
import com.alibaba.wireless.componentservice.VRouter;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferResponse;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportResponse;
import com.alibaba.wireless.livecore.view.CanvasLayout;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.SpmManager;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.shortvideo.VideoListInfoManager;
import com.alibaba.wireless.video.shortvideo.adapter.VideoLifeListenerWrapper;
import com.alibaba.wireless.video.shortvideo.frame.CyberFrame;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoBussiness;
import com.alibaba.wireless.video.shortvideo.utils.IVideoCommentSizeObject;
import com.alibaba.wireless.video.shortvideo.utils.TrackUtils;
import com.alibaba.wireless.video.shortvideo.utils.VideoUtils;
import com.taobao.avplayer.DWAspectRatio;
import com.taobao.avplayer.DWInstanceType;
import com.taobao.avplayer.IDWVideoLoopCompleteListener;
import com.taobao.avplayer.TBHighPerformanceDWInstance;
import com.taobao.tao.util.ImageStrategyDecider;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.tmall.android.dai.DAI;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mData, mController and globalParams are not declared here, so they come from BaseMediaFragment;
 * mData is the VideoDetailInfo shown by this page.
 */
public class ShortVideoItemFragment extends BaseMediaFragment<VideoDetailInfo> {

    /**
     * The only message code the handler uses. willDismissControllers and onHidePlayerControllers
     * both remove it by this code, so at most one hide request is pending.
     */
    private static final int HIDE_CONTROLLER_MSG = 0;
    /**
     * Delay in milliseconds before the seek-bar controls hide again: 5 * 1000 = 5000, five
     * seconds.
     */
    private static final int CONTROLLER_DISMISS_TIME = 5 * 1000;

    /**
     * Created in initPlayer and set to null in destroy, which is why the posted time-shift
     * runnable and the click handlers check it before use.
     */
    private TBHighPerformanceDWInstance mDWInstance;
    private ViewGroup mRootView;
    /**
     * True from onShow until onDismiss; onVideoPrepared reads it so that an item prepared while
     * off screen stays paused.
     */
    private boolean mIsShow;

    private ProgressBar mProgressBar;

    private TextView mTvTotalTime;
    private ViewGroup mSeekBarLayout;
    private TextView mTvCurrentTime;
    private SeekBar mSeekBar;
    private ImageView mBottomControlBtn;
    /**
     * True while the user drags the seek bar; progress callbacks then leave the bar and labels
     * alone and the hide message does nothing.
     */
    private boolean mIsSeekBarStartTracking = false;
    private View mBottomLayout;

    private Handler mHandler;

    /**
     * Wall-clock milliseconds stamped in onShow for items past position 0; onVideoStart subtracts
     * it to measure time to first frame after a scroll.
     */
    private long playTimeAfterScroll;
    private CyberFrame mCyberFrame;

    private IPopFrame popFrame;

    private CanvasLayout mPopCanvas;
    /**
     * Earliest playback position in ms for isLive == 2 items, set from the offer's offsetTime in
     * seconds (30 becomes 30000) and raised on pause.
     */
    private int selectionOffset;

    /**
     * Routes player lifecycle events into the UI controls, the isLive == 2 offset rule, and the
     * collection resume position.
     */
    private class VideoLifeListener extends VideoLifeListenerWrapper {
        @Override
        public void onVideoPrepared(Object mp) {
            // Preparation finishes asynchronously, so the page may not be shown yet or may already
            // have been dismissed; pausing here keeps hidden items silent.
            if (!mIsShow && mDWInstance != null) {
                mDWInstance.pauseVideo();
            }
        }

        @Override
        public void onVideoProgressChanged(int msec, int bufferingMsec, int duration) {
            // Both values are in milliseconds, and the max is reset on every tick because duration
            // is only known from the player.
            if (mProgressBar != null) {
                mProgressBar.setProgress(msec);
                mProgressBar.setMax(duration);
            }

            // Skipped while dragging so player ticks do not pull the thumb away from the user's
            // finger; onStopTrackingTouch then seeks to the dragged value.
            if (!mIsSeekBarStartTracking) {
                if (mSeekBar != null) {
                    mSeekBar.setMax(duration);
                    mSeekBar.setProgress(msec);
                }

                if (mTvCurrentTime != null) {
                    mTvCurrentTime.setText(getTimeStrFromPosition(msec));
                    mTvTotalTime.setText(getTimeStrFromPosition(duration));
                }
            }
        }

        @Override
        public void onVideoStart() {
            // If playback begins before the fetched offset, for example at 0 with an offset of
            // 30000, it jumps forward to 30000.
            if (mData.isLive ==2 && mDWInstance.getCurrentPosition() < selectionOffset) {
                mDWInstance.seekTo(selectionOffset);
            }
            updatePlayerState();

            // The first item hides the controller's cover view; later items reached by scrolling
            // report the time since onShow stamped playTimeAfterScroll.
            if (getAdapterPosition() == 0) {
                mController.onHideCoverView();
            } else {
                long playTime = System.currentTimeMillis() - playTimeAfterScroll;
                Log.d("ShortVideoPerf", "firstFrame after scroll cost " + playTime);
                PerformanceTrack.trackScrollPlayTime(playTime);
            }

            try{
                // Assumes mController may be a CollectionVideoMediaController. When its params
                // name this feed as currentFeedId and hold a videoPosition, the player seeks there
                // and the key is removed so it resumes only once. A non-numeric value throws from
                // parseInt, is caught and printed.
                if ((mController instanceof CollectionVideoMediaController) && !TextUtils.isEmpty((CharSequence) (((CollectionVideoMediaController) mController).getParams().get("currentFeedId"))) && (((CollectionVideoMediaController) mController).getParams().get("currentFeedId").equals(mData.feedId)) && !TextUtils.isEmpty((CharSequence) (((CollectionVideoMediaController) mController).getParams().get("videoPosition")))){
                    int videoPosition = Integer.parseInt(((CollectionVideoMediaController) mController).getParams().get("videoPosition"));
                    mDWInstance.seekTo(videoPosition);
                    ((CollectionVideoMediaController) mController).getParams().remove("videoPosition");
                }
           }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onVideoPause(boolean pausedByBuffer) {
            updatePlayerState();
            // Moves the offset forward to the pause point, e.g. offset 30000 and paused at 45000
            // gives 45000, so a later play cannot go back before where the viewer stopped.
            if(mData.isLive ==2 && mDWInstance.getCurrentPosition() > selectionOffset){
                selectionOffset = (int) mDWInstance.getCurrentPosition();
            }
        }

        @Override
        public void onVideoPlay() {
            updatePlayerState();
            if(mData.isLive ==2 && mDWInstance.getCurrentPosition() < selectionOffset){
                mDWInstance.seekTo(selectionOffset);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper so hiding runs on the UI thread. Any message counts as a hide
        // request, but it is ignored mid-drag; onStopTrackingTouch schedules a fresh one.
        mHandler = new Handler(getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (mIsSeekBarStartTracking) {
                } else {
                    onHidePlayerControllers();
                }
            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated into mRootView before initView and initData, because both
        // look up views through the local findViewById, which returns null without a root.
        mRootView = (ViewGroup) inflater.inflate(R.layout.video_list_item_layout, container, false);
        initView();
        initData();
        return mRootView;
    }

    private void initView() {
        mPopCanvas = (CanvasLayout) findViewById(R.id.pop_canvas);
        mSeekBar = (SeekBar) findViewById(R.id.tick_seek_bar);
        mTvTotalTime = (TextView) findViewById(R.id.total_time);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mBottomLayout = findViewById(R.id.bottom_layout);

        mTvCurrentTime = (TextView) findViewById(R.id.current_time);
        mSeekBarLayout = (ViewGroup) findViewById(R.id.seek_bar_layout);
        // Looked up inside the seek-bar layout, so this icon hides and shows together with the
        // seek bar.
        mBottomControlBtn = (ImageView) mSeekBarLayout.findViewById(R.id.progress_control_icon);
        mBottomControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleButtonClick();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Also fires on drags, so the current-time label follows the thumb even though the
                // progress listener skips labels while tracking.
                mTvCurrentTime.setText(getTimeStrFromPosition(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekBarStartTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsSeekBarStartTracking = false;
                // Seeks to the dragged value and resumes, then hides the centre play button that a
                // pause may have shown.
                if (mDWInstance != null && seekBar != null) {
                    mDWInstance.seekTo(seekBar.getProgress());
                    mDWInstance.playVideo();
                    if (mPlayPauseButton != null) {
                        mPlayPauseButton.setVisibility(View.GONE);
                    }
                }
                // Any drag restarts the full five-second countdown before the controls hide.
                willDismissControllers();
            }
        });
        // Controls start hidden; only a tap on the root view reveals them.
        mSeekBarLayout.setVisibility(View.GONE);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLayoutSingleClick();
            }
        });
    }

    private void initData() {
        // With no data no player is built, so getCurrentVideoPosition returns 0 and the lifecycle
        // callbacks never fire.
        if (mData == null) {
            return;
        }
        initPlayer(mData);
        // The CyberFrame overlay is built only when ctFrameUrl is set, and it uses the cover image
        // as well.
        if(!TextUtils.isEmpty(mData.ctFrameUrl)) {
            mCyberFrame = new CyberFrame(this, mData.ctFrameUrl, mData.coverImg);
            mCyberFrame.onCreateView((ViewGroup) findViewById(R.id.ct_layer_frame));
        }

        String url = mData.marketingURL;
        ILiveCore liveCore = VRouter.instance().service(ILiveCore.class);
        // A full-screen h5 pop frame is made only when there is a marketing URL, webViewDisplay is
        // true, and the ILiveCore service is found. Scene 4 and the feed id are set both on the
        // frame and on its StyleData.
        if (!TextUtils.isEmpty(url) && mData.webViewDisplay && liveCore != null) {
            popFrame = liveCore.createPopFrame(getActivity(), false, true).setScene(4).setFeedId(mData.feedId)
                    .onCreateView(mPopCanvas);
            popFrame.setStaticEnterTime(TimeStampManager.getServerTime());
            StyleData styleData = new StyleData();
            styleData.url = url;
            styleData.renderType = "h5";
            styleData.frame = "fullScreen";
            styleData.level = 0;
            styleData.showType = "Add";
            styleData.tagName = "12345";
            styleData.setScene(4);
            styleData.setFeedId(mData.feedId);
            popFrame.createBaseFrame(styleData);
        }
    }

    /**
     * Player position in milliseconds, cast to int; 0 while no player exists.
     */
    public int getCurrentVideoPosition() {
        if (mDWInstance != null) {
            return (int) mDWInstance.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    protected void pageAppear() {
        super.pageAppear();
        // Playback starts before tracking. The tracking branch is chosen by isLive == 2, and in
        // each branch a non-empty mData.spm replaces the default spm.
        onShow();
        if (mData != null) {
            if(mData.isLive == 2){
                // 直播tb绑定的spm
                String spm = "a262eq.8259200.0.0";
                if (!TextUtils.isEmpty(mData.spm)) {
                    spm = mData.spm;
                }
                SpmManager.getInstance().addSpmCnt(spm, "custom");
                DataTrack.getInstance().updatePageProperty(getActivity(), "object_id", mData.tbLiveId);
                DataTrack.getInstance().updatePageProperty(getActivity(), "feed_id", mData.tbLiveId);
                DataTrack.getInstance().updatePageProperty(getActivity(), "object_type", "live");
                DataTrack.getInstance().updatePageProperty(getActivity(), "streamerUserId", mData.sellerId);
            }else{
                // 短视频spm
                String spm = "a262eq.17654376.0.0";
                if (!TextUtils.isEmpty(mData.spm)) {
                    spm = mData.spm;
                }
                SpmManager.getInstance().addSpmCnt(spm, "custom");
                DataTrack.getInstance().updatePageProperty(getActivity(), "feedId", mData.feedId);
                // Here mController must be a ShortVideoMediaController; the cast decides whether
                // the tab property is attention or recommend.
                String tab = ((ShortVideoMediaController) mController).getAttention() ? "attention" : "recommend";
                DataTrack.getInstance().updatePageProperty(getActivity(), "tab", tab);
            }

        }
    }

    @Override
    protected void pageDisAppear() {
        // Copies all current page properties, plus the sequence id, before super.pageDisAppear()
        // runs, so the snapshot still holds this page's values.
        Map<String, String> inputData = new HashMap<>();
        Map<String, String> map = UTAnalytics.getInstance().getDefaultTracker().getPageAllProperties(getActivity());
        if (map != null) {
            inputData.putAll(map);
        }
        inputData.put("sequenceId", "" + DataTrack.getInstance().getCurrentSequenceId());
        super.pageDisAppear();
        onDismiss();

        // The DAI compute runs 500 ms later through Handler_ with the snapshot taken above, not
        // with whatever properties the next page has set by then.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DAI.runCompute("jarvis_205001", inputData,

                        new DAICallback() {

                            @Override
                            public void onSuccess(Object... object) {
                                for (Object res : object) {
                                }
                            }


                            @Override
                            public void onError(DAIError error) {
                            }
                        });
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when the activity is finishing, this page is the visible menu page, and a player
        // exists, are endtype and tab UT params attached. This runs before destroy() releases the
        // player.
        if (getActivity() != null && getActivity().isFinishing() && this.isMenuVisible() && mDWInstance != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("endtype", "back");
            params.put("tab", ((ShortVideoMediaController) mController).getAttention() ? "attention" : "recommend");
            mDWInstance.addUtParams(params);
        }
        destroy();
    }

    /**
     * Detaches the player view from its parent before destroying it. It then clears any pending
     * hide message, so the handler never touches views after teardown, and releases both overlay
     * frames.
     */
    private void destroy() {
        if (mDWInstance != null) {
            if (mDWInstance.getView() != null && mDWInstance.getView().getParent() != null) {
                ((ViewGroup) mDWInstance.getView().getParent()).removeView(mDWInstance.getView());
            }
            mDWInstance.destroy();
            mDWInstance = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
        }

        if (mCyberFrame != null) {
            mCyberFrame.onDestroy();
        }

        if (popFrame != null) {
            popFrame.onDestroy();
        }
    }

    /**
     * Items with isLive of at least 1 and a liveUrl open that URL instead. Otherwise the bottom
     * layout and the seek-bar layout are swapped, with the CyberFrame hidden while the controls
     * show.
     */
    private void onLayoutSingleClick() {
        if(mData != null && mData.isLive >= 1 && !TextUtils.isEmpty(mData.liveUrl)) {
            Navn.from().to(Uri.parse(mData.liveUrl));
        } else if (mBottomLayout.getVisibility() == View.VISIBLE) {
            onShowPlayerControllers();

            if (mCyberFrame != null) {
                mCyberFrame.setGone();
            }
        } else {
            onHidePlayerControllers();

            if (mCyberFrame != null) {
                mCyberFrame.setVisible();
            }
        }
    }


    /**
     * Removing before sending keeps a single pending message, so each interaction restarts the
     * full 5000 ms rather than stacking timers.
     */
    private void willDismissControllers() {
        if (mHandler != null) {
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
            mHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER_MSG, CONTROLLER_DISMISS_TIME);
        }
    }

    private void onShowPlayerControllers() {
        // Hides the bottom layout and shows the seek-bar layout; onHidePlayerControllers reverses
        // this, so only one of the two is visible at a time.
        mBottomLayout.setVisibility(View.GONE);

        mSeekBarLayout.setVisibility(View.VISIBLE);

        willDismissControllers();
    }

    private void onHidePlayerControllers() {
        mSeekBarLayout.setVisibility(View.GONE);

        mBottomLayout.setVisibility(View.VISIBLE);

        // The controls are already hidden, so a pending hide message would have nothing to do.
        if (mHandler != null) {
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
        }
    }

    /**
     * If playing, it pauses and shows the centre play button, which is created on the first pause.
     * If paused, it resumes with playVideo; any other state restarts with start(). Both paths
     * restart the dismiss timer.
     */
    private void onToggleButtonClick() {
        if (mDWInstance == null) {
            return;
        }
        // video state 1: playing, 2: paused
        if (mDWInstance.getVideoState() == 1) {
            mDWInstance.pauseVideo();
            if (mPlayPauseButton == null) {
                initPlayPauseButton();
            }
            mPlayPauseButton.setVisibility(View.VISIBLE);

        } else {
            if (mDWInstance.getVideoState() == 2) {
                mDWInstance.playVideo();
            } else {
                mDWInstance.start();
            }

            if (mPlayPauseButton != null) {
                mPlayPauseButton.setVisibility(View.GONE);
            }

        }
        willDismissControllers();
    }

    /**
     * Shows the stop icon only in the playing state (1) and the play icon in every other state.
     */
    private void updatePlayerState() {

        if (mDWInstance == null) {
            return;
        }
        if (mDWInstance.getVideoState() == 1) {
            if (mBottomControlBtn != null) {
                mBottomControlBtn.setImageResource(R.drawable.short_video_progress_stop_icon);
            }
        } else {
            if (mBottomControlBtn != null) {
                mBottomControlBtn.setImageResource(R.drawable.short_video_progress_play_icon);
            }

        }

    }

    /**
     * One poster view is reused across calls to initPoster instead of being recreated.
     */
    private TUrlImageView mImageView;
    private ImageView initPoster(String url, int targetWidth, int targetHeight) {
        try{
            // Returns null, giving the player no poster, when a collection resume position is
            // pending for this feed, since playback will jump past the start. Any exception falls
            // through to the normal poster.
            if ((mController instanceof CollectionVideoMediaController) && !TextUtils.isEmpty((CharSequence) (((CollectionVideoMediaController) mController).getParams().get("currentFeedId"))) && (((CollectionVideoMediaController) mController).getParams().get("currentFeedId").equals(mData.feedId)) && !TextUtils.isEmpty((CharSequence) (((CollectionVideoMediaController) mController).getParams().get("videoPosition")))){
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mImageView == null) {
            mImageView = new TUrlImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The cover URL is adapted to the on-screen size computed by VideoUtils.resizeVideo.
        String picUrl = ImageStrategyDecider.decideUrl(url, targetWidth, targetHeight, null);
        mImageView.setImageUrl(picUrl);
        return mImageView;

    }

    private void initPlayer(VideoDetailInfo feedData) {
        IVideoCommentSizeObject videoCommentSizeObject = new IVideoCommentSizeObject(
                feedData.width, feedData.height);
        // A zero width or height falls back to 720 by 1280 before resizeVideo derives showWidth
        // and showHeight.
        if (feedData.width == 0 || feedData.height == 0) {
            videoCommentSizeObject = new IVideoCommentSizeObject(720, 1280);
        }
        VideoUtils.resizeVideo(videoCommentSizeObject);
        TBHighPerformanceDWInstance.TBBuilder tbBuilder = new TBHighPerformanceDWInstance.TBBuilder(
                getActivity());
        // VideoId Builder
        if (TextUtils.isEmpty(mData.videoId) || "null".equals(mData.videoId)) {
            tbBuilder.setVideoSource("1688ShortVideo");
            tbBuilder.setVideoUrl(mData.videoUrl);
        } else {
            tbBuilder.setVideoId(mData.videoId);
        }
        tbBuilder.setWidth(videoCommentSizeObject.showWidth);
        tbBuilder.setHeight(videoCommentSizeObject.showHeight);

        // Looping is on, and loop completions go to the controller via the listener set below.
        // scaleAspectFill picks center-crop over fit-center.
        tbBuilder.setVideoLoop(true);
        tbBuilder.setVideoAspectRatio(feedData.scaleAspectFill ? DWAspectRatio.DW_CENTER_CROP : DWAspectRatio.DW_FIT_CENTER);
        tbBuilder.setDWInstanceType(DWInstanceType.PIC);
        tbBuilder.setUTParams(getPlayerUT());
        // Caching is requested only for isLive == 0.
        if (feedData.isLive == 0) {
            tbBuilder.setNeedVideoCache(true);
        }
        // Built as a PIC instance so the poster can be attached, then switched to VIDEO just
        // before start().
        mDWInstance = tbBuilder.create();
        mDWInstance.setPicImageView(initPoster(feedData.coverImg, videoCommentSizeObject.showWidth, videoCommentSizeObject.showHeight));

        mDWInstance.setVideoLifecycleListener(new VideoLifeListener());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                videoCommentSizeObject.showWidth,
                videoCommentSizeObject.showHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Index 1 puts the player above the layout's first child and below the rest, centred at
        // the computed size.
        mRootView.addView(mDWInstance.getView(), 1, params);
        ImageView bottomImg = new ImageView(getContext());
        bottomImg.setBackgroundResource(R.drawable.short_video_bottom);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        // The bottom image is overlaid across the full width at the bottom of the player view.
        mDWInstance.getView().addView(bottomImg, lp);
        // Starting with mIsShow false makes onVideoPrepared pause playback until onShow sets it.
        mIsShow = false;
        mDWInstance.setInstanceType(DWInstanceType.VIDEO);
        mDWInstance.start();
        // Called after start(), so the posted seek and any URL switch act on a running player.
        fetchTimeShiftStream();
        mDWInstance.setIVideoLoopCompleteListener(new IDWVideoLoopCompleteListener() {
            @Override
            public void onLoopCompletion() {
                mController.onVideoLoopComplete();
            }
        });


    }

    /**
     * Reads offerId from the videoUrl query, falling back to the ctFrameUrl query. Only the first
     * selectionList entry is used, and only if it has a play URL.
     */
    private void fetchTimeShiftStream() {
        if (mData.isLive == 2) {
            String offerId = Uri.parse(mData.videoUrl).getQueryParameter("offerId");
            if(TextUtils.isEmpty(offerId) && !TextUtils.isEmpty(mData.ctFrameUrl)) {
                offerId = Uri.parse(mData.ctFrameUrl).getQueryParameter("offerId");
            }
            if(!TextUtils.isEmpty(offerId)) {
                ShortVideoBussiness.getOfferOnDemand(mData.tbLiveId, offerId, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if (netResult.isSuccess() && netResult.isApiSuccess() && netResult.getData() instanceof TimeShiftOfferResponse) {
                            TimeShiftOfferData offerData = ((TimeShiftOfferResponse) netResult.getData()).getData();
                            if (offerData != null && offerData.selectionList != null && offerData.selectionList.size() > 0) {
                                TimeShiftOfferData.Offer offer = offerData.selectionList.get(0);
                                if (offer != null && !TextUtils.isEmpty(offer.selectionPlayUrl)) {
                                    final String selectionPlayUrl = offer.selectionPlayUrl;
                                    // Converted from seconds to milliseconds, e.g. 12 becomes
                                    // 12000, before any lifecycle callback compares it with player
                                    // positions.
                                    selectionOffset = offer.offsetTime * 1000;
                                    final boolean isReplay = offer.isReplay;
                                    Handler_.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // the player may already be destroyed when the response arrives
                                            if (mDWInstance == null) {
                                                return;
                                            }
                                            // A non-replay offer switches the player to the
                                            // selection URL; a replay keeps the current source.
                                            // Both then seek to the offset.
                                            if (!isReplay) {
                                                mDWInstance.setVideoUrl(selectionPlayUrl);
                                            }
                                            mDWInstance.seekTo(selectionOffset);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i2) {

                    }
                });
            }
        }
    }

    /**
     * Logs a show event and stamps the scroll time for items past position 0. Then a paused player
     * resumes, while any other state calls start(). It also records this item as the current
     * detail and sends the real-time play report.
     */
    private void onShow() {
        if (mData != null) {
            Map<String, String> args = new HashMap<>();
            args.put("sellerLoginId", mData.sellerLoginId);
            args.put("feedId", mData.feedId);
            DataTrack.getInstance().viewClick("", "video_start_show", args);
        }


        if(getAdapterPosition() > 0) {
            playTimeAfterScroll = System.currentTimeMillis();
        }
        mIsShow = true;
        if (mDWInstance != null) {
            if (mDWInstance.getVideoState() == 2) {
                mDWInstance.playVideo();
            } else {
                mDWInstance.start();
            }
        }
        VideoListInfoManager.getInstance().setCurrentVideoDetail(mData, getAdapterPosition());
        TrackUtils.clickVideoShow();

        reportRealTime(mData);
    }

    /**
     * Rewinds to 0 before pausing, so the item starts again from the beginning when shown; isLive
     * == 2 items are then pushed back to their offset on start.
     */
    private void onDismiss() {
        mIsShow = false;
        if (mDWInstance != null) {
            mDWInstance.seekTo(0);
            mDWInstance.pauseVideo();
        }
    }

    /**
     * Sends nothing unless ctFrameUrl is set, because every event field is read from that URL's
     * query.
     */
    private void reportRealTime(VideoDetailInfo data) {
        if(data == null) {
            return;
        }
        String ctFrameUrl = data.ctFrameUrl;
        if(TextUtils.isEmpty(ctFrameUrl)) {
            return;
        }
        Uri uri = Uri.parse(ctFrameUrl);
        JSONObject eventBody = new JSONObject();
        eventBody.put("eventType", "play_event");
        eventBody.put("eventCode", "svideo_videodetail_play");
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("offerId", uri.getQueryParameter("offerId"));
            params.put("feedId", uri.getQueryParameter("feedId"));
            params.put("sellerId", uri.getQueryParameter("sellerId"));
            params.put("fromSource", uri.getQueryParameter("fromSource"));
            params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            // The JSON body is a nested map of the URL's offerId, feedId, sellerId and fromSource
            // query values, plus a millisecond timestamp string.
            eventBody.put("eventBody", params);
        } catch (Exception e){
            e.printStackTrace();
        }
        MtopApi api = LiveRoomApiConst.apiDefine("mtop.taobao.widgetService.getJsonComponent", false, false);
        api.put("cid", "cbuSvideoEventReport:cbuSvideoEventReport");
        api.put("methodName", "execute");
        // params is reused as a fresh map for the request arguments. eventArray goes out as a JSON
        // string of a one-element list holding the event.
        params = new HashMap<>();
        List<Object> eventArray = new ArrayList<>();
        eventArray.add(eventBody);
        params.put("eventArray", JSON.toJSONString(eventArray));
        api.put("params", params);

        ServiceManager.get(NetService.class).asynConnect(
                new NetRequest(api, RealTimeReportResponse.class), new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {

                    }

                    @Override
                    public void onProgress(String s, int i, int i2) {

                    }
                });
    }

    @Override
    public String getPageName() {
        return "ShortVideo";
    }

    /**
     * mData must be non-null here, which holds because initPlayer is reached only after initData's
     * null check. spm-cnt comes from the adapter position; expo_data and sessionId are added only
     * when present.
     */
    private HashMap<String, String> getPlayerUT() {
        HashMap<String, String> args = new HashMap<>();
        args.put("spm-cnt", TrackUtils.getSpmd(getAdapterPosition()));

        if (mData.trackInfo != null) {
            args.put("expo_data", mData.trackInfo.expoData);
        }
        if (!TextUtils.isEmpty(globalParams.get("SESSION_ID"))) {
            args.put("sessionId", globalParams.get("SESSION_ID"));
        }
        return args;
    }

    private ImageButton mPlayPauseButton;

    /**
     * Needs a live player, because the button is centred on the player's view; onToggleButtonClick
     * checks this before creating it.
     */
    private void initPlayPauseButton() {
        mPlayPauseButton = new ImageButton(getActivity());
        mPlayPauseButton.setBackgroundResource(R.drawable.ict_fullscreen_play);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mDWInstance.getView().addView(mPlayPauseButton, lp);
        mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleButtonClick();
            }
        });
    }

    /**
     * Whole seconds from milliseconds, then minutes and seconds: 125400 becomes 125 s, giving
     * "02:05". Minutes do not wrap into hours, so 3725000 gives "62:05".
     */
    private String getTimeStrFromPosition(int position) {
        position = position / 1000;
        int minute = position / 60;
        int second = position % 60;
        return new StringBuilder().append(formatTimeStr(minute)).append(":").append(formatTimeStr(second)).toString();
    }

    /**
     * Pads only 0 to 9 with a leading zero; larger values are printed unchanged.
     */
    private String formatTimeStr(int time) {
        return new StringBuilder().append((time < 10 ? "0" : "")).append(time).toString();
    }


    /**
     * Searches only inside mRootView, so it returns null before onCreateView. The cast is
     * unchecked, and a wrong type fails only at the caller's assignment.
     */
    private <T extends View> T findViewById(int viewId) {
        if (mRootView != null) {
            return (T) mRootView.findViewById(viewId);
        }
        return null;
    }


}
