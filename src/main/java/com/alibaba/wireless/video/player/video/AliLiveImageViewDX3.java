/*
 * Shows a card's cover image and, on Wi-Fi, plays a short muted video over the same area, going
 * back to the cover when playback ends. The view stacks the video player at the bottom, the cover
 * and sticker images above it, and a mute button on top. playVideoIfNecessary gets the last
 * registered view from the shared AliLiveVideoManagerDX3, releases it and shows its cover again.
 * startVideo then plays this card's URL and registers this view in its place, so one card plays at
 * a time. When the first frame renders, the info listener reveals the video and schedules
 * stopVideo after the set number of seconds.
 */
package com.alibaba.wireless.video.player.video;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.image.phenix.view.PhenixImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AliNetworkUtils;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.video.util.AndroidUtils;
import com.alibaba.wireless.video.util.IHandler;
import com.alibaba.wireless.video.util.WeakHandler;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * <p/>
 * 1、这个类继承自FrameLayout，绑定到一个卡片容器中，用于关联特定的挂件，处理图片和视频的切换等逻辑；
 */
public class AliLiveImageViewDX3 extends FrameLayout implements IAliLiveVideoCallback, IHandler {

    private static final String TAG = "AliLiveImageView";

    public static final int PRIORITY_HIGH = 10;
    public static final int PRIORITY_MEDIUM = 5;
    public static final int PRIORITY_LOW = 0;
    public static final int DYNAMIC_LIVE_VIEW_ID = 1001;

    private PhenixImageView phenixImageView;
    private ImageView mMuteView;
    private Context context;
    private boolean isMuted;
    private boolean mMutedByHide;
    private String mPlayUrl;
    private TaoLiveVideoViewConfig mConfig;
    private IAliLiveVideoCallback mCallback;
    private TaoLiveVideoView mVideoView;
    /**
     * Whether this card may play at all. playVideoIfNecessary checks it together with Wi-Fi.
     */
    private boolean mPlayVideo;
    /**
     * Playback length in seconds. The default of -1, or any value of zero or less, keeps
     * startVideo from starting playback.
     */
    private int mPlayDuration = -1;
    private FrameLayout.LayoutParams layoutParams;
    private IMediaPlayer.OnInfoListener mInfoListener;
    private int mTopLeftRadius;
    private int mTopRightRadius;
    private int mBottomLeftRadius;
    private int mBottomRightRadius;
    private int mCardPosition;
    /**
     * Position of the card when it last started playing, or -1 before any start. It lets a
     * recycled home_guess_live_card view restart when it is bound to a different position.
     */
    private int mLastCardPosition = -1;

    private boolean isShowMuteIcon = false;
    private ImageView stickerImageView;
    private FrameLayout imageviewContainer;
    public String businessType = "LiveCard";
    public int scenarioType = 0;

    private int priority = 0;

    private String mCardType;
    private boolean mIsLiveVideo = true;
    /**
     * Runs the auto-stop timer. Its queue is cleared before each start and on detach, so an old
     * timer cannot stop newer playback.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    public AliLiveImageViewDX3(Context context) {
        this(context, null);
    }

    public AliLiveImageViewDX3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliLiveImageViewDX3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // initVideo must run first so the video view takes index 0, the bottom of the stack.
        initVideo(context);
        phenixImageView = new PhenixImageView(context);
        layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        phenixImageView.setLayoutParams(layoutParams);

        stickerImageView = new ImageView(context);
        stickerImageView.setLayoutParams(layoutParams);
        stickerImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        imageviewContainer = new FrameLayout(context);
        imageviewContainer.setLayoutParams(layoutParams);
        imageviewContainer.addView(phenixImageView);
        imageviewContainer.addView(stickerImageView);

        addMuteView(context);
        // Index 1 places the image container between the video at index 0 and the mute view, which
        // moves up to index 2. The mute button stays on top, and the cover hides the video until
        // rendering starts.
        addView(imageviewContainer, 1);
    }


    private void addMuteView(Context context) {
        mMuteView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dipToPixel(30), DisplayUtil.dipToPixel(30));
        mMuteView.setImageResource(R.drawable.video_muted);
        params.rightMargin = DisplayUtil.dipToPixel(9);
        params.topMargin = DisplayUtil.dipToPixel(9);
        mMuteView.setLayoutParams(params);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        mMuteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMute();
            }
        });
        // Stays hidden until video rendering starts, and is shown then only if isShowMuteIcon is
        // true.
        mMuteView.setVisibility(View.INVISIBLE);
        addView(mMuteView, 1);
    }

    public PhenixImageView getImageView() {

        return phenixImageView;
    }

    public ImageView getStickerImageView() {
        return stickerImageView;
    }

    /**
     * Only records the flag. It is read when rendering starts and when onHiddenChanged updates the
     * icon.
     */
    public void showMuteView(boolean isShowMuteIcon) {
        this.isShowMuteIcon = isShowMuteIcon;
    }

    public void initVideo(Context context) {
        mVideoView = new TaoLiveVideoView(context);
        // The player always starts muted; toggleMute and onHiddenChanged change this later.
        isMuted = true;
        // One adapter supplies both config lookups and logging to the player.
        AliVideoViewAdapter adapter = new AliVideoViewAdapter();
        mVideoView.setConfigAdapter(adapter);
        mVideoView.setLogAdapter(adapter);
        mConfig = new TaoLiveVideoViewConfig("TBLive");
        mConfig.mRenderType = 2;
        mVideoView.initConfig(mConfig);
        mVideoView.setMuted(isMuted);
        mInfoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, long infoWhat, long extra, long ext, Object obj) {
                final int what = (int) infoWhat;
                // Only the first-rendered-frame event is acted on; all other info codes pass
                // through untouched.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    onVideoStart();
                    if (mHandler != null) {
                        // 播放mPlayDuration秒后自动停止
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopVideo();
                            }
                        }, mPlayDuration * 1000);
                    }
                }
                return false;
            }
        };
        mVideoView.registerOnInfoListener(mInfoListener);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mVideoView, 0, params);
        mVideoView.setVisibility(View.INVISIBLE);
    }

    public void setIsPlayVideo(boolean playVideo) {
        this.mPlayVideo = playVideo;
    }

    public void setIsLiveVideo(boolean isLiveVideo) {
        this.mIsLiveVideo = isLiveVideo;
    }

    public void setPlayUrl(String url) {
        this.mPlayUrl = url;
    }

    public void setPlayDuration(int duration) {
        this.mPlayDuration = duration;
    }

    public void setCardPosition(int position) {
        this.mCardPosition = position;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public boolean isPlayVideo() {
        return mPlayVideo;
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.mTopLeftRadius = topLeft;
        this.mTopRightRadius = topRight;
        this.mBottomLeftRadius = bottomLeft;
        this.mBottomRightRadius = bottomRight;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * The early returns leave current playback untouched when this view is already the registered
     * one. A recycled home_guess_live_card view bound to a new position falls through, so its
     * player is released and restarted. Any other registered view is hidden and released, and its
     * cover made visible, before this card tries to start. The callback is stored only when
     * playback is attempted.
     */
    public void playVideoIfNecessary(IAliLiveVideoCallback callback) {
        TaoLiveVideoView currentVideoView = AliLiveVideoManagerDX3.getInstance().getVideoView();
        if (null != currentVideoView) {
            if (mVideoView == currentVideoView) {
                if ("home_guess_live_card".equals(mCardType)) {
                    if (mCardPosition == mLastCardPosition) {
                        return;
                    }
                } else {
                    return;
                }
            }
            currentVideoView.setVisibility(View.INVISIBLE);
            currentVideoView.release();
        }
        View currentVideoCover = AliLiveVideoManagerDX3.getInstance().getCurrentVideoCover();
        if (currentVideoCover != null) {
            currentVideoCover.setVisibility(View.VISIBLE);
        }

        // Without Wi-Fi, or with playback disabled, the previous video is still stopped, so no
        // card plays.
        if (mPlayVideo && AliNetworkUtils.isWiFi()) {
            mCallback = callback;
            if (!mIsLiveVideo) {
                // Only non-live videos change scenarioType; startVideo copies it into the player
                // config.
                scenarioType = 2;
            }
            startVideo();
            // Recorded even when startVideo skips playback because the URL is empty or the
            // duration is not positive.
            mLastCardPosition = mCardPosition;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending auto-stop timers are dropped before release, so none runs against a detached
        // view.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopVideo();
    }

    /**
     * 设置视频循环播放
     *
     * @param isLooping 是否循环播放
     */
    public void setLoopPlay(boolean isLooping) {
        if (mVideoView != null) {
            mVideoView.setLooping(isLooping);
        }
    }

    /**
     * 切换静音/正常声音
     */
    public void toggleMute() {
        if (mVideoView == null) {
            return;
        }
        // The icon shows the state after the toggle: unmuting switches to the sound-on image.
        if (isMuted) {
            mMuteView.setImageResource(R.drawable.video_normal);
        } else {
            mMuteView.setImageResource(R.drawable.video_muted);
        }
        isMuted = !isMuted;
        mVideoView.setMuted(isMuted);
    }

    @Override
    public void onVideoRequestAccept() {
        if (mCallback != null) {
            mCallback.onVideoRequestAccept();
        }
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart ----> this = " + this);
        // Runs the fade animation on the cover container for 200 ms while the video becomes
        // visible.
        AndroidUtils.startViewFadeAnimation(imageviewContainer, 200);
        mVideoView.setVisibility(View.VISIBLE);
        if (isShowMuteIcon) {
            mMuteView.setVisibility(View.VISIBLE);
        }
        if (mCallback != null) {
            mCallback.onVideoStart();
        }
    }

    @Override
    public void onVideoStop() {
        Log.i(TAG, "onVideoStop ----> this = " + this);
        mVideoView.setVisibility(View.INVISIBLE);
        mMuteView.setVisibility(View.INVISIBLE);
        // Restores the cover so the card shows its image again after playback ends.
        imageviewContainer.setVisibility(View.VISIBLE);
        AndroidUtils.startViewFadeAnimation(mMuteView, 200);
        if (mCallback != null) {
            mCallback.onVideoStop();
        }
    }

    /**
     * 停止视频播放
     */
    public void stopVideo() {
        // The player is released before onVideoStop, so it is already freed when the callbacks
        // run.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView.setVisibility(View.INVISIBLE);
            onVideoStop();
        }
    }

    private void startVideo() {
        if (mHandler != null) {
            // Clears any auto-stop timer left from earlier playback so it cannot cut this one
            // short.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Business and scenario values are written into the shared config object before the video
        // path is set.
        mConfig.mSubBusinessType = businessType;
        mConfig.mScenarioType = scenarioType;
        if (mVideoView != null && !TextUtils.isEmpty(mPlayUrl) && mPlayDuration > 0) {
            mVideoView.setVisibility(View.VISIBLE);

            mVideoView.setVideoPath(mPlayUrl);
            mVideoView.start();
            // Registering this view and its cover lets the next card's playVideoIfNecessary
            // release this player and show this cover.
            AliLiveVideoManagerDX3.getInstance().registerVideoView(mVideoView, phenixImageView);
            AliLiveVideoManagerDX3.getInstance().setCurrentVideoCover(imageviewContainer);


            // The outline uses one radius for every corner, the largest one given. Corners of 8,
            // 8, 0, 0 clip all four corners at 8. With all radii zero, no clipping is set.
            int maxRadius = Math.max(Math.max(mTopLeftRadius, mTopRightRadius), Math.max(mBottomLeftRadius, mBottomRightRadius));

            if (maxRadius != 0) {
                mVideoView.setOutlineProvider(new TextureVideoViewOutlineProvider(maxRadius));
                mVideoView.setClipToOutline(true);
            }
        }
    }


    /**
     * Hiding forces mute. Showing unmutes only if the player was muted by hiding, so an earlier
     * mute is kept. The icon image is updated only when the mute icon is enabled.
     */
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (!isMuted) {
                isMuted = true;
                mMutedByHide = true;
                mVideoView.setMuted(true);
                if (isShowMuteIcon) {
                    mMuteView.setImageResource(R.drawable.video_muted);
                }
            }
        } else {
            if (!mMutedByHide) {
                return;
            }
            mMutedByHide = false;
            isMuted = false;
            mVideoView.setMuted(false);
            if (isShowMuteIcon) {
                mMuteView.setImageResource(R.drawable.video_normal);
            }
        }
    }
}
