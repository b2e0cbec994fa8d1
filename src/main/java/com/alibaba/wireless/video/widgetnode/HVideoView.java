/*
 * Plays one inline, looping, initially muted video underneath a cover image and play and mute
 * controls, and starts playback only when the view is attached, its page is visible, enough of it
 * is on screen and the network rules allow it. Play requests come from attach, page-enter, taps
 * and the public playVideo variants. Each request passes through the gates in playVideo, which
 * then picks a source (fetched by videoId, streamed, or downloaded as mp4) and hands it to
 * startVideo. Player listeners hide the cover on the first frame, possibly after a delay, restore
 * it on error, and emit start and stop tracking events. Single-instance mode, activity-wide mute
 * and the cover ratio are read from the host Activity's Intent extras, so every view in that
 * Activity shares them.
 */
package com.alibaba.wireless.video.widgetnode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.video.lifecycle.LifecycleDetector;
import com.alibaba.wireless.video.lifecycle.LifecycleListener;
import com.alibaba.wireless.video.performance.VideoViewManager;
import com.alibaba.wireless.video.player.downloader.VideoDownloader;
import com.alibaba.wireless.video.util.NetWorkUtil;
import com.ta.utdid2.device.UTDevice;
import com.taobao.android.dinamic.property.ScreenTool;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The FrameLayout hosts the player and its overlays itself, and receives page enter, leave and
 * destroy callbacks from LifecycleDetector.
 */
public class HVideoView extends FrameLayout implements LifecycleListener, View.OnClickListener {

    private final String TAG = "HVideoView";

    private TaoLiveVideoView videoView;
    private AlibabaImageView coverImageView;
    private ImageView ivVideoVideoFakeBackground;
    private AlibabaImageView muteImage;
    private AlibabaImageView playImage;
    private boolean muteIconVisible;
    private boolean progressVisible;
    /**
     * Set at each play request that passes the gates. The first-frame callback subtracts it to get
     * the start cost, and startVideo sets it to -1 when the player is already running, so the ">
     * 0" check skips that report.
     */
    private long playTimeStamp;
    /**
     * Set on attach and reset to 0 when the cover is hidden. After a reset, "now - 0" is far
     * larger than any delayTime, so the first-frame delay applies only to the first render after
     * an attach.
     */
    private long showCoverImageViewTime;
    private String videoUrl;
    private View progressView;
    private View progressBg;
    private HVideoPlayController playController;
    private ViewGroup playControlFrame;
    private String videoId;
    /**
     * The fraction of the view that must be visible along the scroll axis before it may play. It
     * is loaded from the COVER_RATIO extra in init; the default of 1.0 demands the view be fully
     * visible.
     */
    private float coverRatio = 1.0F;
    /**
     * Only the first attach auto-plays; after that, playback depends on page-enter or on explicit
     * play calls.
     */
    private boolean isFirstAttach = true;
    /**
     * Toggled by the page enter and leave callbacks. It stays true when no fragment or
     * FragmentActivity could be observed.
     */
    private boolean isPageVisible = true;
    /**
     * Selects the axis that isCover measures; any value other than "vertical" measures width.
     */
    private String scrollOrientation = "vertical";
    /**
     * Intent extra keys shared by all views in one Activity; ACTIVITY_VOLUME_MUTEDD is the key
     * that is written as well as read.
     */
    public static final String SINGLE_INSTANCE_MODE = "SINGLE_INSTANCE_MODE";
    public static final String VOLUME_CONTROL_BY_ACTIVITY = "VOLUME_CONTROL_BY_ACTIVITY";
    public static final String ACTIVITY_VOLUME_MUTEDD = "ACTIVITY_VOLUME_MUTEDD";
    public static final String COVER_RATIO = "COVER_RATIO";
    private boolean isAttachedToWindow;
    /**
     * When false, playVideo shows the cover and releases the player instead of playing.
     */
    private boolean mCanPlay = true;
    /**
     * When false, automatic plays (initView true) require Wi-Fi. setPlayIcon with a non-empty URL
     * turns it back off.
     */
    private boolean autoPlayIn4G = false;

    public static final int DYNAMIC_H_VIDEO_VIEW_ID = 1002;

    /**
     * The view's own mute state. It starts true to match the player's initial setMuted(true), and
     * it is changed only through setMuted.
     */
    private boolean mMuted = true;
    /**
     * Device id used as the prefix of each play_sid.
     */
    private String mUttId = UTDevice.getUtdid(AppUtil.getApplication());
    /**
     * Written by the start listener; trackStopVideo subtracts it to get duration_time.
     */
    private long mStartTime = 0;

    /**
     * Supplied by setData; when null, the tracking methods skip the fields taken from it.
     */
    private Map<String, Object> data = null;
    private Map<String, Object> trackInfo = null;

    //首次出现时缓存时间
    private long delayTime = 0;

    /**
     * Every constructor builds the same layer stack and listeners through init.
     */
    public HVideoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The maps are only read later, when tracking events fire, so they can be set before or after
     * playback starts.
     */
    public void setData(Map<String, Object> data, Map<String, Object> trackInfo) {
        this.data = data;
        this.trackInfo = trackInfo;
    }

    public HVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HVideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    public void setAutoPlayIn4G(boolean autoPlayIn4G) {
        this.autoPlayIn4G = autoPlayIn4G;
    }

    /**
     * Takes effect on the next playVideo call; a video that is already playing is not stopped.
     */
    public void canPlay(boolean flag) {
        mCanPlay = flag;

    }

    /**
     * isAttachedToWindow is set before the first playVideo so that checkPlayCondition can pass.
     * That call uses initView true, so the Wi-Fi gate applies.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        if (isFirstAttach) {
            playVideo(true, false);
            isFirstAttach = false;
        }
        // Timestamp that the first-frame delay is measured from.
        showCoverImageViewTime = System.currentTimeMillis();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        pauseVideo();
    }

    /**
     * FrameLayout draws later children on top, giving this stack from back to front: video, white
     * backdrop, cover, controls. Hiding the backdrop and the cover together is what reveals the
     * video.
     */
    private void init(Context context) {
        videoView = new TaoLiveVideoView(getContext());
        coverImageView = new AlibabaImageView(getContext());
        ivVideoVideoFakeBackground = new ImageView(getContext());
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The plain layer sits above the video surface, so the surface stays hidden while the
        // cover image is still loading.
        ivVideoVideoFakeBackground.setImageResource(android.R.color.white);

        // Inflated with no parent, so it takes its size from the MATCH_PARENT params passed to
        // addView below.
        playControlFrame = (ViewGroup) LayoutInflater.from(context)
            .inflate(R.layout.h_video_play_control_layout,
                null);
        playImage = playControlFrame.findViewById(R.id.play_image);
        playImage.setOnClickListener(this);
        muteImage = playControlFrame.findViewById(R.id.mute_image);
        muteImage.setOnClickListener(this);
        progressView = playControlFrame.findViewById(R.id.progress_bar);
        progressBg = playControlFrame.findViewById(R.id.progress_bar_bg);

        LayoutParams frameLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        //0~3 顺序很重要
        addView(videoView, 0, frameLayoutParams);
        addView(ivVideoVideoFakeBackground, 1, frameLayoutParams);
        addView(coverImageView, 2, frameLayoutParams);
        addView(playControlFrame, 3, frameLayoutParams);

        // 初始化静音状态
        videoView.setMuted(true);

        // The configuration is applied before any path is set; startVideo later supplies paths
        // only.
        TaoLiveVideoViewConfig config = new TaoLiveVideoViewConfig("HomePage");
        config.mScenarioType = 2;
        config.mRenderType = 2;
        config.mScaleType = 0;
        videoView.initConfig(config);

        // 是否循环播放
        videoView.setLooping(true);

        //OnErrorListener
        videoView.registerOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                showCoverImageView();
                pauseVideo();
                return false;
            }
        });

        //OnInfoListener
        videoView.registerOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, long what, long extra, long ext,
                                  Object obj) {
                // The info code arrives as a long and is narrowed to compare with the event type.
                int type = (int) what;
                // 3: 开始渲染第一帧
                if (type == 3) {
                    //第一帧
                    if (HVideoView.this.playTimeStamp > 0) {
                        // Start cost is measured from the play request, not from when the path was
                        // set.
                        long cost = System.currentTimeMillis() - HVideoView.this.playTimeStamp;
                        Log.i(TAG, "first frame cost: " + cost);
                        trackPlayTime(cost);
                    }

                    // 封面展示不足 delayTime 时，先暂停，延迟到期后再隐藏封面并播放
                    long delay = System.currentTimeMillis() - HVideoView.this.showCoverImageViewTime;
                    if (HVideoView.this.delayTime > 0
                            && delay < HVideoView.this.delayTime
                            && delay > 50
                            && !TextUtils.isEmpty(HVideoView.this.coverImageView.getImageUrl())) {
                        videoView.pause();
                        Handler_.getInstance()
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // State can change during the wait. If the view has left,
                                        // the cover stays and the player stays paused.
                                        if (!isAttachedToWindow || !isPageVisible) {
                                            return;
                                        }
                                        HVideoView.this.hideCoverImageView();
                                        videoView.start();
                                    }
                                }, HVideoView.this.delayTime - delay);
                    } else {
                        HVideoView.this.hideCoverImageView();
                    }

                }
                // Returning true marks the info event as consumed.
                return true;
            }
        });

        //OnStartListener
        videoView.registerOnStartListener(new TaoLiveVideoView.OnStartListener() {
            @Override
            public void onStart(IMediaPlayer iMediaPlayer) {
                // Each start resets the stop-duration baseline, so duration_time covers only the
                // latest play segment.
                mStartTime = System.currentTimeMillis();
                trackPlayVideo();
            }
        });

        //OnPauseListener
        videoView.registerOnPauseListener(new TaoLiveVideoView.OnPauseListener() {
            @Override
            public void onPause(IMediaPlayer iMediaPlayer) {
                trackStopVideo();
                // Reports the pause to the manager, keyed by the Activity and this view's
                // hashCode, so that single-instance mode can let another view play.
                HVideoViewManager.getInstance().videoOnPause(getActivityContext(getContext()), HVideoView.this.hashCode());
            }
        });

        //生命周期检测
        Fragment fragment = getFragment(context);
        if (fragment != null) {
            LifecycleDetector.getInstance().observer(fragment, this);
        } else {
            Activity activity = getActivityContext(context);
            if (activity instanceof FragmentActivity) {
                LifecycleDetector.getInstance().observer((FragmentActivity)activity, this);
            }
        }

        // Must run after the view exists in its context, because it reads the host Activity's
        // Intent.
        getCoverRatio();
    }

    @Override
    public void onClick(View v) {
        // A tap passes initView false, so the Wi-Fi gate is bypassed, and the tap unmutes. The
        // pause branch forces the play icon visible even when no icon URL was set.
        if (v.getId() == R.id.play_image) {
            if (videoView.isPlaying()) {
                pauseVideo();
                playImage.setVisibility(VISIBLE);
            } else {
                playVideo(false, false);
                setMuted(false);
            }
        } else if (v.getId() == R.id.mute_image) {
            // With activity volume control, the new state is written into the Intent, and other
            // views in the Activity pick it up when they next start or hide their cover.
            setMuted(!mMuted);
            if (isVolumeControlByActivity()) {
                setActivityVolume(mMuted);
            }
            showMuteImage(mMuted);

            //UT
            Map<String, String> properties = new HashMap<>();
            // Concatenation yields "true" or "false" for the tracked property.
            properties.put("muted", "" + mMuted);
            DataTrack.getInstance().viewClick("", "video_muted_btn_click", properties);
        }
    }

    /**
     * Keeps mMuted and the player's mute state in step; every mute change in this class goes
     * through here.
     */
    private void setMuted(boolean muted) {
        mMuted = muted;
        videoView.setMuted(mMuted);
    }

    public void setMuteIconVisible(boolean muteIconVisible) {
        this.muteIconVisible = muteIconVisible;
    }

    /**
     * The offset is converted as an "ap" value by ScreenTool. The cast requires mute_image's
     * parent in the inflated layout to be a FrameLayout.
     */
    public void setMuteIconOffsetY(double mutBtnOffsetY) {
        LayoutParams params = (LayoutParams) muteImage.getLayoutParams();
        params.bottomMargin = ScreenTool.getPx(AppUtil.getApplication(), mutBtnOffsetY + "ap", 0);
        muteImage.setLayoutParams(params);
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        if (progressVisible) {
            progressBg.setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);
            // Each call with true replaces the controller and listener, destroying the previous
            // one. onDestroy destroys the latest one.
            if (playController != null) {
                playController.destroy();
            }
            playController = new HVideoPlayController(getContext(), videoView);
            playController.setPlayProgressListener(new HVideoPlayController.PlayProgressListener() {
                @Override
                public void onPlayProgress(int percent) {
                    LayoutParams layoutParams = (LayoutParams) HVideoView.this.progressView
                        .getLayoutParams();
                    // Width is percent / 100 times the screen width, not this view's width. For
                    // example, 40 on a 1080 px screen gives 432 px.
                    layoutParams.width = (int) (percent * 1.0f / 100 * ScreenTool.getScreenWidth(HVideoView.this.getContext()));
                    HVideoView.this.progressView.setLayoutParams(layoutParams);
                }
            });
            // The replaced controller's polling stopped with it; the new one picks it up.
            if (videoView.isPlaying()) {
                playController.watchTimer();
            }
        } else {
            progressView.setVisibility(GONE);
            progressBg.setVisibility(GONE);
        }
    }

    /**
     * A non-empty icon means the user is expected to tap to play, so 4G autoplay is turned off.
     * pauseVideo also shows the icon only when a URL was set here.
     */
    public void setPlayIcon(String playIconUrl) {
        if (playImage == null) {
            return;
        }
        if (!TextUtils.isEmpty(playIconUrl)) {
            autoPlayIn4G = false;
            playImage.setVisibility(VISIBLE);
            playImage.setImageUrl(playIconUrl);
        } else {
            playImage.setVisibility(GONE);
        }
    }

    /**
     * The cover is shown before its URL is set, so a new image always starts visible.
     */
    public void setCoverImage(String coverImage) {
        showCoverImageView();
        coverImageView.setImageUrl(coverImage);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
        // Prefetches with no callback; playVideo fetches again with a callback when it plays.
        VideoViewManager.getInstance().fetchVideoPath(videoId, null);
    }

    public void release() {
        videoView.release();
    }

    /**
     * The mute icon is hidden only when it is configured to be visible at all, so covered video
     * never shows a mute control.
     */
    public void showCoverImageView() {
        if (ivVideoVideoFakeBackground != null) {
            ivVideoVideoFakeBackground.setVisibility(VISIBLE);
        }

        if (coverImageView != null) {
            coverImageView.setVisibility(VISIBLE);
        }

        if (muteIconVisible) {
            muteImage.setVisibility(GONE);
        }
    }

    private void hideCoverImageView() {
        // Resetting to 0 means any later first frame hides the cover immediately, with no delay.
        this.showCoverImageViewTime = 0;

        if (ivVideoVideoFakeBackground != null) {
            ivVideoVideoFakeBackground.setVisibility(GONE);
        }

        if (coverImageView != null) {
            coverImageView.setVisibility(GONE);
        }
        playImage.setVisibility(GONE);

        // With activity volume control, the icon reflects the Activity's shared state rather than
        // this view's mMuted.
        boolean mute = isVolumeControlByActivity() ? isActivityVolumeMuted() : mMuted;
        showMuteImage(mute);
    }

    /**
     * Does nothing when the mute icon is disabled, so callers need not check muteIconVisible.
     */
    private void showMuteImage(boolean mute) {
        if (muteIconVisible) {
            muteImage.setVisibility(VISIBLE);
            if (mute) {
                muteImage.setImageResource(R.drawable.h_video_voice_mute);
            } else {
                muteImage.setImageResource(R.drawable.h_video_voice_release);
            }
        }

    }

    /**
     * The value is passed straight to the player's setAspectRatio.
     */
    public void setScaleType(int scaleType) {
        videoView.setAspectRatio(scaleType);
    }

    /**
     * The automatic path: the Wi-Fi gate applies, and partial visibility is judged only by
     * coverRatio.
     */
    public void playVideo() {
        playVideo(true, false);
    }

    /**
     * Hard mode counts a view with no visible part at all as covered, before any ratio is
     * computed.
     */
    public void playVideoWhileScollStop() {
        playVideo(true, true);
    }

    /**
     * The gates run in order: play allowed and URL present, then visibility, then Wi-Fi for
     * automatic plays, then single-instance. videoUrl must be non-empty even when videoId drives
     * playback, since it is the fallback when the fetch fails.
     */
    private void playVideo(boolean initView, final boolean coverCheckHardMode) {
        if (!mCanPlay || TextUtils.isEmpty(videoUrl)) {
            showCoverImageView();
            videoView.release();
            // Clears the tag that startVideo uses to record the loaded path.
            videoView.setTag("");
            return;
        }

        // A view that fails the visibility check is paused and muted but keeps its current cover
        // state.
        if (!checkPlayCondition(coverCheckHardMode)) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            setMuted(true);
            if (!TextUtils.isEmpty(playImage.getImageUrl())) {
                playImage.setVisibility(VISIBLE);
            }
            if (muteIconVisible) {
                muteImage.setVisibility(GONE);
            }
            return;
        }
        //是否在4g网络下
        if (initView && !autoPlayIn4G) {
            if (!NetWorkUtil.isWiFiActive(getContext())) {
                return;
            }
        }

        // In single-instance mode, a view stays idle while the manager reports another view
        // playing in the same Activity.
        if (isSingleInstanceMode()
            && HVideoViewManager.getInstance()
            .isActivityVideoPlaying(getActivityContext(getContext()))) {
            return;
        }

        // Marks the request time for the first-frame cost.
        playTimeStamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.videoId)) {
            Map<String, String> properties = new HashMap<>();
            properties.put("videoId", this.videoId);
            DataTrack.getInstance().customEvent("", "HVideoView_play_videoId", properties);
            // As at the Wi-Fi gate above, a tap or 4G autoplay plays off Wi-Fi too; the fetch
            // picks a quality for the network.
            if (!initView || autoPlayIn4G || NetWorkUtil.isWiFiActive(getContext())) {
                VideoViewManager.getInstance().fetchVideoPath(this.videoId, new VideoViewManager.Callback() {
                    @Override
                    public void onSuccess(String videoPath) {
                        startVideo(videoPath);
                    }

                    @Override
                    public void onFail() {
                        startVideo(videoUrl);
                    }
                });
            }
        } else if (!videoUrl.endsWith(".mp4")) {
            Map<String, String> properties = new HashMap<>();
            properties.put("videoUrl", this.videoUrl);
            DataTrack.getInstance().customEvent("", "HVideoView_play_videoUrl", properties);
            // 流媒体仅在WiFi下播放
            if (NetWorkUtil.isWiFiActive(getContext())) {
                startVideo(videoUrl);
            }
        } else {
            // An mp4 is downloaded first, and then the local path plays. The result is posted
            // through Handler_, and the visibility check is repeated because the view may have
            // scrolled away during the download.
            VideoDownloader
                .download(videoUrl, TAG, new VideoDownloader.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String url, final String path) {
                        Handler_.getInstance()
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(path) && checkPlayCondition(coverCheckHardMode)) {
                                        startVideo(path);
                                    }
                                }
                            });
                    }

                    @Override
                    public void onDownloadError(String url, String errorMsg) {

                    }
                });
        }

        // The view is registered as playing once a source is chosen, before any asynchronous start
        // has happened.
        HVideoViewManager.getInstance().videoOnPlay(getActivityContext(getContext()), this.hashCode());
    }

    /**
     * If the player is already running, the request is ignored and playTimeStamp is set to -1 so
     * that no start cost is reported. Otherwise the old source is released before the new path is
     * loaded.
     */
    private void startVideo(String path) {
        if (!videoView.isPlaying()) {
            videoView.release();
            videoView.setTag(path);
            videoView.setVideoPath(path);
            videoView.start();
            if (isVolumeControlByActivity()) {
                // The shared Activity mute value overrides the local state each time a source
                // starts.
                setMuted(isActivityVolumeMuted());
            }
        } else {
            playTimeStamp = -1;
        }
    }

    private boolean checkPlayCondition(boolean coverCheckHardMode) {
        // All three must hold: the view is attached, its page is visible, and it is not covered.
        return isAttachedToWindow && this.isPageVisible && !isCover(coverCheckHardMode);
    }

    /**
     * Shared by error, detach and page-leave. It always mutes, and it shows the play icon only
     * when an icon URL was set.
     */
    public void pauseVideo() {
        showCoverImageView();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        setMuted(true);
        if (!TextUtils.isEmpty(playImage.getImageUrl())) {
            playImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Emits event 12003 with the time since the last start. play_sid is the device id plus the
     * current ms, so it differs from the start event's sid. Failures such as non-String map values
     * are caught and only printed.
     */
    public void trackStopVideo() {
        try {
            Map params = new HashMap();
            params.put("userId", LoginStorage.getInstance().getUserId());
            if (this.data != null) {
                params.put("feedId", (String) this.data.get("feedId"));
                params.put("videoType", (String) this.data.get("videoType"));
                params.put("video_duration", (String) this.data.get("videoDuration"));
            }
            if (this.trackInfo != null) {
                params.put("expoData", String.valueOf(this.trackInfo.get("expoData")));
                params.put("spm-cnt", String.valueOf(this.trackInfo.get("spmd")));
                params.put("scm", String.valueOf(this.trackInfo.get("scm")));
            }

            params.put("play_sid", mUttId + System.currentTimeMillis());
            params.put("duration_time", String.valueOf(System.currentTimeMillis() - mStartTime));
            params.put("video_duration", String.valueOf(videoView.getDuration()));
            params.put("play_type", "end");
            DataTrack.getInstance()
                .customEvent("multiInstanceVideoPlayer", 12003, "", "",
                    String.valueOf(System.currentTimeMillis() - mStartTime),
                    params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits event 12002 when playback starts. It uses the same map sources as the stop event, but
     * carries no durations.
     */
    public void trackPlayVideo() {
        try {
            Map params = new HashMap();
            if (this.data != null) {
                params.put("feedId", (String) this.data.get("feedId"));
                params.put("videoType", (String) this.data.get("videoType"));
            }
            if (this.trackInfo != null) {
                params.put("expoData", String.valueOf(this.trackInfo.get("expoData")));
                params.put("spm-cnt", String.valueOf(this.trackInfo.get("spmd")));
                params.put("scm", String.valueOf(this.trackInfo.get("scm")));
            }

            params.put("userId", LoginStorage.getInstance().getUserId());

            params.put("play_sid", mUttId + System.currentTimeMillis());
            DataTrack.getInstance()
                .customEvent("multiInstanceVideoPlayer", 12002, "", "", "", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports first-frame cost only below 5000 ms. For example, 1200 is sent and 6000 is dropped.
     */
    private void trackPlayTime(long playTime) {
        try {
            Map params = new HashMap();
            if (this.data != null) {
                params.put("feedId", (String) this.data.get("feedId"));
                params.put("videoId", (String) this.data.get("videoId"));
                params.put("videoType", (String) this.data.get("videoType"));
            }
            if (this.trackInfo != null) {
                params.put("expoData", String.valueOf(this.trackInfo.get("expoData")));
                params.put("spm-cnt", String.valueOf(this.trackInfo.get("spmd")));
                params.put("scm", String.valueOf(this.trackInfo.get("scm")));
            }
            if (playTime < 5000) {
                DataTrack.getInstance()
                    .customEvent("", "feedsScrollPlayTime", "", playTime + "", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the visible extent to the measured size. Example: height 400 with 300 visible gives
     * 0.75, which counts as covered at ratio 1.0 but not at 0.5. A zero measured size gives NaN or
     * Infinity, and neither is below coverRatio, so an unmeasured view counts as not covered.
     */
    private boolean isCover(boolean coverCheckHardMode) {
        Rect rect = new Rect();
        boolean over = getGlobalVisibleRect(rect);
        if (coverCheckHardMode && !over) {
            return true;
        }

        if ("vertical".equals(scrollOrientation)) {
            return ((float) rect.height()) / getMeasuredHeight() < coverRatio;
        } else {
            return ((float) rect.width()) / getMeasuredWidth() < coverRatio;
        }
    }

    /**
     * Reads the flag from the Activity's Intent; false when there is no Activity, no Intent, or an
     * error.
     */
    private boolean isSingleInstanceMode() {
        try {
            Activity activity = getActivityContext(getContext());
            if (activity == null || activity.getIntent() == null) {
                return false;
            }
            Intent intent = activity.getIntent();
            return intent.getBooleanExtra(SINGLE_INSTANCE_MODE, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when there is no Activity or Intent, so volume is then handled per view.
     */
    private boolean isVolumeControlByActivity() {
        try {
            Activity activity = getActivityContext(getContext());
            if (activity == null || activity.getIntent() == null) {
                return false;
            }
            Intent intent = activity.getIntent();
            return intent.getBooleanExtra(VOLUME_CONTROL_BY_ACTIVITY, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Defaults to muted whenever the Activity, its Intent or the extra is unavailable.
     */
    private boolean isActivityVolumeMuted() {
        try {
            Activity activity = getActivityContext(getContext());
            if (activity == null || activity.getIntent() == null) {
                return true;
            }
            Intent intent = activity.getIntent();
            return intent.getBooleanExtra(ACTIVITY_VOLUME_MUTEDD, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Stores the value in the Activity's Intent as state shared with other views; the device
     * volume is not touched.
     */
    private void setActivityVolume(boolean muted) {
        try {
            Activity activity = getActivityContext(getContext());
            if (activity == null || activity.getIntent() == null) {
                return;
            }
            Intent intent = activity.getIntent();
            intent.putExtra(ACTIVITY_VOLUME_MUTEDD, muted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once during init, so later changes to the Intent extra are not picked up; the default
     * is 1.0.
     */
    private void getCoverRatio() {
        try {
            Activity activity = getActivityContext(getContext());
            if (activity == null || activity.getIntent() == null) {
                return;
            }
            Intent intent = activity.getIntent();
            this.coverRatio = intent.getFloatExtra(COVER_RATIO, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a page context either directly or through a ComponentContext, and returns null
     * when the fragment reference has been cleared.
     */
    private Fragment getFragment(Context context) {
        PageContext pageContext = null;
        if (context instanceof ComponentContext) {
            pageContext = ((ComponentContext) context).getPageContext();
        }
        if (context instanceof PageContext) {
            pageContext = (PageContext) context;
        }
        if (pageContext != null) {
            WeakReference<Fragment> weakReference = pageContext.getFragmentWeakRef();
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }
        }
        return null;
    }

    /**
     * Accepts an Activity directly, or the base context of a PageContext, whether given directly
     * or through a ComponentContext. Any other context yields null, which turns off every
     * Intent-based setting.
     */
    private Activity getActivityContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ComponentContext) {
            PageContext pageContext = ((ComponentContext) context).getPageContext();
            if (pageContext != null && pageContext.getBaseContext() instanceof Activity) {
                return (Activity) pageContext.getBaseContext();
            }
        }
        if (context instanceof PageContext) {
            Context baseContext = ((PageContext) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    @Override
    public void onPageEnter() {
        this.isPageVisible = true;
        playVideo();
    }

    @Override
    public void onPageLeave() {
        this.isPageVisible = false;
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        release();
        if (playController != null) {
            playController.destroy();
        }
    }

    /**
     * A Boolean is returned as is; anything else counts as true only when its string form is
     * "true" or "1", so null gives false.
     */
    private boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        } else {
            String value = String.valueOf(obj);
            return "true".equals(value) || "1".equals(value);
        }
    }

    /**
     * In milliseconds; 0 turns off the first-frame cover delay.
     */
    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
