/*
 * Drives a single-video trim screen. It builds a VideoCutView and listens to its TextureView; once
 * the surface is available it starts a session media player on it and feeds the seek line with
 * thumbnails and duration. Player callbacks keep the play icon and seek line in step. After each
 * ratio update, the next player state change that reports non-zero video dimensions sizes the
 * texture view, using boxes computed once after the first layout. Confirming either returns the
 * untouched source when the handles cover the whole clip, or runs CutAction on the selected range
 * and ratio and returns the output file to the calling Activity; the host must forward onResume,
 * onPause and onDestroy.
 */
package com.taobao.taopai.business.edit.cut.singlecut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.bean.record.VideoRatio;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.module.seekLine.SeekLineLayout;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.SubMission;
import com.taobao.taopai.business.ut.CutterPageTracker;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.android.media.SimpleMediaPlayer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.media.task.MediaJoinCreateInfo;

class VideoCutPresenter
    implements TextureView.SurfaceTextureListener,
               VideoCutView.IViewCallback {
    /**
     * Each of these four arrays holds {width, height} of the box the video may occupy for one
     * ratio; all stay null until the first global layout fills them, which always happens before
     * mScopeChange is first set.
     */
    private int[] mVideoSize16_9;
    private int[] mVideoSize11;
    private int[] mVideoSize9_16;
    private int[] mVideoSize3_4;
    /**
     * The VideoRatio constant currently applied, also passed to CutAction. It starts at 0, which
     * matches no ratio case in updateVisibleSize; onPrimaryStateChanged replaces it from the video
     * dimensions unless the params fix the ratio.
     */
    private int              mCurrentScope;
    /**
     * Set while a cut runs so a second tap on confirm is ignored; cleared on failure and on
     * success.
     */
    private boolean          mIsCutting  = false;
    /**
     * Set by updateVisibleSize to ask the next player state change with known video dimensions to
     * refit the texture view; cleared after that refit so it happens once per update.
     */
    private boolean          mScopeChange   = false;
    private VideoCutView     mVideoCutView;
    private SessionClient    mSessionClient;
    private SessionBootstrap mSessionBootstrap;
    private SimpleMediaPlayer  mMediaPlayer;
    private SeekLineLayout      mSeekLineLayout;
    private TaopaiParams  mTaopaiParams;
    private VideoInfo       mVideoInfo;
    private Context         mContext;

    /**
     * The view must exist before initSession, which registers this presenter on its TextureView
     * and takes its seek line. The context is later cast to Activity to set the result and finish,
     * so it must be an Activity or the casts throw.
     */
    public VideoCutPresenter(Context context, SessionClient sessionClient, SessionBootstrap sessionBootstrap, TaopaiParams taopaiParams, VideoInfo videoInfo) {
        mContext = context;
        mVideoCutView = new VideoCutView(context, this);
        mSessionClient = sessionClient;

        mSessionBootstrap = sessionBootstrap;
        mTaopaiParams = taopaiParams;
        mVideoInfo = videoInfo;

        initSession();
        initViewTreeListener();
    }

    View getContentView() {
        return mVideoCutView;
    }

    @Override
    public void onSureButtonClick() {
        // With the handles at 0 and at the full duration, confirming skips cutting and hands back
        // the source file as is.
        if (isNotEdit()) {
            returnOriginVideo();
        }
        else {
            startClip();
        }
    }

    private void returnOriginVideo() {
        Intent intent = new Intent();
        intent.putExtra("cut_video_output_path", mVideoInfo.getPath());
        intent.putExtra("cut_video_output_duration", mVideoInfo.getDuration());
        ((Activity)mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity)mContext).finish();
    }
    /**
     * True only when the left handle is at 0 and the right handle equals the video's duration; the
     * ratio in mCurrentScope plays no part.
     */
    private boolean isNotEdit() {
        return (mSeekLineLayout.getLeftProgress() == 0 && mSeekLineLayout.getRightProgress() == mVideoInfo.getDuration());
    }

    @Override
    public void onCancelButtonClick() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onPlayButtonClick() {
        // The icon changes here at once; onPrimaryStateChanged sets it again from the player's own
        // state when that changes.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.setTargetPlaying(false);
            mVideoCutView.setPauseState();
        }
        else {
            mMediaPlayer.setTargetPlaying(true);
            mVideoCutView.setPlayState();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player must be set up first, since initSeekArea installs seek callbacks that act on
        // mMediaPlayer. Each time a surface becomes available the existing player is reused but
        // receives a new Surface and its source again, and the seek line is initialized anew.
        initMoviePlayer(surfaceTexture);
        initSeekArea();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void initViewTreeListener() {
        mVideoCutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, after the view has a real width
                // and height, which the size boxes depend on.
                mVideoCutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The literal arguments must equal the VideoRatio constants tested in
                // getExpectVisibleSize; a value matching no case yields {0, 0}.
                mVideoSize11 = getExpectVisibleSize(2);
                mVideoSize9_16 = getExpectVisibleSize(1);
                mVideoSize16_9 = getExpectVisibleSize(4);
                mVideoSize3_4 = getExpectVisibleSize(8);
                // With mCurrentScope still 0 this changes no size and sets no project ratio, but
                // it sets mScopeChange so the first usable player state change picks and applies
                // the ratio.
                updateVisibleSize(mCurrentScope);
            }
        });
    }

    /**
     * Returns {width, height} from the view's current size, truncated to int. For a view 1080 px
     * wide, 16:9 gives 1080 x 607, 1:1 gives 1080 x 1080, and 3:4 gives 810 x 1080 (its height is
     * the view width). 9:16 starts from the view height minus 140 px: a 1920 px height gives 1780
     * tall and 1001 wide.
     */
    private int[] getExpectVisibleSize(int ratio) {
        int[] ints = new int[2];
        switch (ratio) {
            //expected ratio is 16:9
            case VideoRatio.VIDEO_RATIO_16_9:
                ints[0] = mVideoCutView.getWidth();
                ints[1] = (int)(1.0 * ints[0] * 9 / 16);
                break;
            //ratio is 1:1
            case VideoRatio.VIDEO_RATIO_1_1:
                ints[0] = ints[1] = mVideoCutView.getWidth();
                break;
            //ratio is 9:16
            case VideoRatio.VIDEO_RATIO_9_16:
                ints[1] = mVideoCutView.getHeight() - 140;
                ints[0] = (int) (1.0 * ints[1] * 9 / 16);
                break;
            //ratio is 3:4
            case VideoRatio.VIDEO_RATIO_3_4:
                ints[1] = mVideoCutView.getWidth();
                ints[0] = (int)(1.0 * ints[1] * 3 / 4);
                break;
            default:
                break;
        }
        return ints;
    }

    /**
     * Wiring the surface listener here means player setup waits for onSurfaceTextureAvailable
     * rather than running in the constructor.
     */
    private void initSession() {
        mSessionClient.setSubMission(SubMission.VIDEOEDIT);
        mVideoCutView.getTextureView().setSurfaceTextureListener(VideoCutPresenter.this);
        mSeekLineLayout = mVideoCutView.getSeekLineLayout();
    }

    private void initMoviePlayer(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer == null) {
            mMediaPlayer = mSessionBootstrap.createMediaPlayer();
        }

        mMediaPlayer.setSurface(new Surface(surfaceTexture));
        mMediaPlayer.setSource(mVideoInfo.getPath(), mContext, mVideoInfo.getUri());

        // Completion, progress and state callbacks are registered before the player is asked to
        // realize and play, so the first progress and state changes reach the seek line and view.
        mMediaPlayer.setOnCompletionCallback(this::onPrimaryCompletion);
        mMediaPlayer.setOnProgressCallback(this::onPrimaryProgress);
        mMediaPlayer.setOnStateChangedCallback(this::onPrimaryStateChanged);
        mMediaPlayer.setTargetRealized(true);
        mMediaPlayer.setOnErrorCallback(this::onPrimaryError);
        mMediaPlayer.setTargetPlaying(true);
    }

    /**
     * On completion only the seek line is notified; the player is not seeked or restarted here.
     */
    private void onPrimaryCompletion(MediaPlayer2 mediaPlayer2) {
        mSeekLineLayout.positionAnim();
    }

    private void onPrimaryProgress(MediaPlayer2 mediaPlayer2, int i) {
        // Each progress value from the player becomes the seek line's current time.
        mSeekLineLayout.updateCurrentTimeMillis(i);
    }

    private void onPrimaryStateChanged(MediaPlayer2 mp, int width, int height) {
        if (mp.isPlaying()) {
            mVideoCutView.setPlayState();
        } else {
            mVideoCutView.setPauseState();
        }

        // Sizing needs both dimensions non-zero, so it waits for a later state change; this also
        // keeps the aspect ratio in updateTextureViewSize finite.
        if (mp.getVideoWidth() == 0 || mp.getVideoHeight() == 0) {
            return;
        }

        mVideoInfo.setWidth(mp.getVideoWidth());
        mVideoInfo.setHeight(mp.getVideoHeight());
        // Runs once per pending update. When the params do not fix the ratio, the scope is matched
        // to the video and its box applied, which sets mScopeChange again, so the flag is cleared
        // only after updateTextureViewSize.
        if (mScopeChange) {
            if (!mTaopaiParams.isSetRatio) {
                mCurrentScope = VideoRatio.getMatchScope(mp.getVideoWidth(), mp.getVideoHeight());
                updateVisibleSize(mCurrentScope);
            }
            updateTextureViewSize();
            mScopeChange = false;
        }
    }

    /**
     * Sizes the texture view to cover the current ratio's box while keeping the video's aspect: if
     * the video is at least as wide as the box, height matches the box and width overflows;
     * otherwise width matches and height overflows. Example: a 720 x 1280 video in a 1080 x 1080
     * box fails the test (720*1080 < 1280*1080), so width is 1080 and height 1080 / 0.5625 = 1920.
     */
    private void updateTextureViewSize() {
        int videoWidth = mVideoInfo.getWidth();
        int videoHeight = mVideoInfo.getHeight();
        float videoVisibleRatio = (float) (1.0 * videoWidth / videoHeight);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoCutView.getTextureView().getLayoutParams();
        switch (mCurrentScope) {
            case VideoRatio.VIDEO_RATIO_16_9:
                int width = mVideoSize16_9[0];
                int height = mVideoSize16_9[1];
                // Cross-multiplying compares videoWidth/videoHeight with width/height without
                // integer division.
                if (videoWidth * height >= videoHeight * width) {
                    lp.height = mVideoSize16_9[1];
                    lp.width = (int)(lp.height * videoVisibleRatio);
                } else {
                    lp.width = mVideoSize16_9[0];
                    lp.height = (int)(lp.width / videoVisibleRatio);
                }
                mVideoCutView.getTextureView().setLayoutParams(lp);
                break;
            case VideoRatio.VIDEO_RATIO_1_1:
                int widthRatio11 = mVideoSize11[0];
                int heightRatio11 = mVideoSize11[1];
                if (videoWidth * heightRatio11 >= videoHeight * widthRatio11) {
                    lp.height = mVideoSize11[1];
                    lp.width = (int)(lp.height * videoVisibleRatio);
                } else {
                    lp.width = mVideoSize11[0];
                    lp.height = (int)(lp.width / videoVisibleRatio);
                }
                mVideoCutView.getTextureView().setLayoutParams(lp);
                break;
            case VideoRatio.VIDEO_RATIO_9_16:
                int widthRatio9_16 = mVideoSize9_16[0];
                int heightRatio9_16 = mVideoSize9_16[1];
                if (videoWidth * heightRatio9_16 >= videoHeight * widthRatio9_16) {
                    lp.height = mVideoSize9_16[1];
                    lp.width = (int)(lp.height * videoVisibleRatio);
                } else {
                    lp.width = mVideoSize9_16[0];
                    lp.height = (int)(lp.width / videoVisibleRatio);
                }
                mVideoCutView.getTextureView().setLayoutParams(lp);
                break;
            case VideoRatio.VIDEO_RATIO_3_4:
                int widthRatio3_4 = mVideoSize3_4[0];
                int heightRatio3_4 = mVideoSize3_4[1];
                if (videoWidth * heightRatio3_4 >= videoHeight * widthRatio3_4) {
                    lp.height = mVideoSize3_4[1];
                    lp.width = (int)(lp.height * videoVisibleRatio);
                } else {
                    lp.width = mVideoSize3_4[0];
                    lp.height = (int)(lp.width / videoVisibleRatio);
                }
                mVideoCutView.getTextureView().setLayoutParams(lp);
                break;
            default:
                Log.fe("VideoCutPresenter", "unsupported aspect ratio: %d", mCurrentScope);
                // fall back to the 9:16 visible size
                int widthDefault = mVideoSize9_16[0];
                int heightDefault = mVideoSize9_16[1];
                if (videoWidth * heightDefault >= videoHeight * widthDefault) {
                    lp.height = mVideoSize9_16[1];
                    lp.width = (int)(lp.height * videoVisibleRatio);
                } else {
                    lp.width = mVideoSize9_16[0];
                    lp.height = (int)(lp.width / videoVisibleRatio);
                }
                mVideoCutView.getTextureView().setLayoutParams(lp);
                break;
        }
    }

    /**
     * Applies the scope's box to the texture view and records a recognized ratio in the project;
     * an unrecognized scope such as 0 leaves the layout size and the project unchanged. The 42 dp
     * side margins set by VideoCutView are cleared only for 16:9 and 3:4. Setting mScopeChange
     * makes the next player state change with known dimensions refit the view to the video's own
     * aspect.
     */
    private void updateVisibleSize(int scope) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoCutView.getTextureView().getLayoutParams();
        int adjustedScope = 0;
        switch (scope) {
            case VideoRatio.VIDEO_RATIO_16_9:
                adjustedScope = VideoRatio.VIDEO_RATIO_16_9;
                lp.width = mVideoSize16_9[0];
                lp.height = mVideoSize16_9[1];
                lp.rightMargin = 0;
                lp.leftMargin = 0;
                break;
            case VideoRatio.VIDEO_RATIO_1_1:
                adjustedScope = VideoRatio.VIDEO_RATIO_1_1;
                lp.width = mVideoSize11[0];
                lp.height = mVideoSize11[1];
                break;
            case VideoRatio.VIDEO_RATIO_9_16:
                adjustedScope = VideoRatio.VIDEO_RATIO_9_16;
                lp.width = mVideoSize9_16[0];
                lp.height = mVideoSize9_16[1];
                break;
            case VideoRatio.VIDEO_RATIO_3_4:
                adjustedScope = VideoRatio.VIDEO_RATIO_3_4;
                lp.width = mVideoSize3_4[0];
                lp.height = mVideoSize3_4[1];
                lp.rightMargin = 0;
                lp.leftMargin = 0;
                break;
            default:
                break;
        }
        Project project = mSessionClient.getProject();
        if (adjustedScope != 0) {
            ProjectCompat.setRatio(project, adjustedScope);
        }
        mScopeChange = true;
        mVideoCutView.getTextureView().setLayoutParams(lp);
    }

    private void initSeekArea() {
        Uri videoUri = mVideoInfo.getUri();
        long totalDuration = mVideoInfo.getDuration();
        TimelineThumbnailer timelineThumbnailer = mSessionBootstrap.createTimelineThumbnailer(mSessionClient, mVideoInfo.getPath(), videoUri);
        // The maximum length is converted from seconds to milliseconds: a getMaxDurationSF of 15
        // gives 15000.
        mSeekLineLayout.initData(timelineThumbnailer, totalDuration, (long) (1000 * mTaopaiParams.getMaxDurationSF()));
        mSeekLineLayout.setSeekTimelineCallback(new SeekLineLayout.SeekTimelineCallback() {
            @Override
            public void seekTo(int progress) {
                // Dragging seeks, pauses and turns seek-line auto play on; restart seeks, plays
                // and turns it off.
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress, 3);
                    mMediaPlayer.setTargetPlaying(false);
                    mSeekLineLayout.setAutoPlay(true);
                }
                CutterPageTracker.TRACKER.onTimeLine(mTaopaiParams);
            }

            @Override
            public void restart(int progress,boolean isEnd) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                    mMediaPlayer.setTargetPlaying(true);
                    mSeekLineLayout.setAutoPlay(false);
                }
            }

            @Override
            public void reachMin(long minDuration) {
                ToastUtil.toastShowOnce(mContext, mContext.getResources().getString(R.string.taopai_cut_not_support));
            }
        });
        // One flag controls both touch trimming and the time display.
        mSeekLineLayout.setTouchEnable(mTaopaiParams.enableCutTouch);
        mSeekLineLayout.setShowTime(mTaopaiParams.enableCutTouch);
    }

    /**
     * Pauses playback and shows the progress overlay, then hands the handles' range and the
     * current scope to CutAction; results come back through the callback below.
     */
    @RequiresApi(api = 18)
    private void startClip() {
        // Repeated confirms while a cut is already running are ignored.
        if (mIsCutting) {
            return;
        }
        mIsCutting = true;
        mVideoCutView.showMergeView();
        mMediaPlayer.setTargetPlaying(false);

        CutterPageTracker.TRACKER.onCompleteVideo(mTaopaiParams);
        CutAction.ICutCallback callback = new CutAction.ICutCallback() {
            @Override
            public void onCutFail(Throwable e) {
                // On failure the overlay is hidden and the flag cleared so the user can confirm
                // again.
                Log.fe("VideoCutPresenter", "cut failed: %s", e);
                ToastUtil.toastShowOnce(mContext, "视频裁剪失败");
                mVideoCutView.hideMergeView();
                mIsCutting = false;
            }

            @Override
            public void onCutSuccess(MediaJoinCreateInfo mediaJoinCreateInfo) {
                onVideoJoinerResult(mediaJoinCreateInfo);
            }

            @Override
            public void onCutProgress(int progress) {
                mVideoCutView.setMergeProgress(progress);
            }
        };
        new CutAction().doCut(mContext, mSessionClient, mSessionBootstrap, mTaopaiParams, mVideoInfo, mSeekLineLayout.getLeftProgress(), mSeekLineLayout.getRightProgress(), mCurrentScope, callback);
    }

    /**
     * Returns the cut file and the selected length, right handle minus left, to the caller and
     * finishes; handles at 2000 and 12000 report 10000.
     */
    private void onVideoJoinerResult(MediaJoinCreateInfo mediaJoinCreateInfo) {
        mIsCutting = false;
        mVideoCutView.hideMergeView();
        Intent intent = new Intent();
        intent.putExtra("cut_video_output_path", mediaJoinCreateInfo.outputPath.getAbsolutePath());
        intent.putExtra("cut_video_output_duration", mSeekLineLayout.getRightProgress() - mSeekLineLayout.getLeftProgress());
        ((Activity)mContext).setResult(Activity.RESULT_OK, intent);

        ((Activity)mContext).finish();
        Log.i("VideoCutPresenter", "onClipSuccess , " + mediaJoinCreateInfo.outputPath);
    }

    void onResume() {
        // Before the first surface there is no player, so there is nothing to resume.
        if (mMediaPlayer != null) {
            mMediaPlayer.setPriority(0);
            mMediaPlayer.setTargetPlaying(true);
        }
    }

    void onPause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setTargetPlaying(false);
        }
    }

    void onDestroy() {
        // The player is null if no surface ever became available.
        if (mMediaPlayer != null) {
            mMediaPlayer.close();
        }
        if (mSeekLineLayout != null) {
            mSeekLineLayout.onDestroy();
        }
    }

    private void onPrimaryError(MediaPlayer2 mp, int what, int extra, Throwable e) {
    }
}
