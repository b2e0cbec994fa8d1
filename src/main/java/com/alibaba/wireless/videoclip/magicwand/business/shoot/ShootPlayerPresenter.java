/*
 * Drives the shoot page's preview area by switching one ShootPlayView between a streamed URL
 * player and a Marvel viewer that plays the user's own clip inside the template project. getView
 * builds the view, then loads the project at mMarvelJsonPath into a MarvelBox attached to the
 * view's surface, so getView must run before any other call. playLocalVideo swaps the clip
 * resource for a target id and loops playback over that clip's span on the timeline. The mLast*
 * fields are the state shared between it, the progress listener and the restart runnable. startUrl
 * hands playback back to the URL player.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.marvel.java.ScaleType;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

class ShootPlayerPresenter extends BasePresenter {

    private static final String TAG = "ShootPlayerPresenter";

    private MarvelBox mMarvelBox;
    private ShootPlayView mShootPlayView;
    private String mMarvelJsonPath;
    /**
     * 视频总时长，单位us
     * */
    private long mTotalDurationUs;

    /**
     * Span of the current clip on the project timeline in microseconds, set by
     * saveTempCurrentVideoInfo; an end of 0 turns off the loop check in the progress listener.
     */
    private long mLastVideoStartTime;
    private long mLastVideoEndTime;
    /**
     * Source start (ms), clip id and path of the last clip applied through changeClipRes;
     * playLocalVideo compares against these three to skip reloading the same clip.
     */
    private long mLastVideoSourceStartTime;
    private String mLastClipId;
    private String mLastFilePath;
    /**
     * Pauses, seeks back to mLastVideoStartTime and resumes, so the current clip's span replays in
     * a loop.
     */
    private Runnable mReStartRunnable = new Runnable() {
        @Override
        public void run() {
            mMarvelBox.viewer.pause();
            mMarvelBox.viewer.seekTo(mLastVideoStartTime, Const.SeekFlag.SeekEnd);
            mMarvelBox.viewer.start();
        }
    };

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootPlayerPresenter(Context context, String marvelJsonPath) {
        super(context);
        mMarvelJsonPath = marvelJsonPath;
    }

    @Override
    public View getView() {
        mShootPlayView = new ShootPlayView(mContext);
        initMarvelViewer();
        return mShootPlayView;
    }

    @Override
    public void onDestroy() {
        if(mMarvelBox != null) {
            mMarvelBox.viewer.stop();
            mMarvelBox.destroy();
        }
        if(mShootPlayView != null) {
            mShootPlayView.destroy();
        }
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        // Resumes whichever of the two players is currently shown.
        if(mShootPlayView.isShowingMarvelView()){
            mMarvelBox.viewer.start();
        } else {
            mShootPlayView.resume();
        }
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        if(mShootPlayView.isShowingMarvelView()) {
            mMarvelBox.viewer.pause();
        }
        if(mShootPlayView != null) {
            mShootPlayView.pause();
        }
    }

    private void initMarvelViewer() {
        mMarvelBox = MarvelBox.create(mContext);
        mMarvelBox.viewer.attachTo(mShootPlayView.getSurfaceView());
        // The resource callback returns Pass for every resource map it is given.
        mMarvelBox.load(mMarvelJsonPath, map -> ResourceInspector.Ret.Pass);
        mMarvelBox.viewer.setScaleType(ScaleType.kCenterCrop);
        mMarvelBox.meEditor.setCanvasScaleType(ScaleType.kCenterCrop);
        // Progress is scaled by the total duration to get a timeline position in microseconds. For
        // example, with 10,000,000 us total and a clip ending at 4,000,000, progress 0.5 gives
        // 5,000,000 and a restart is queued. Removing any pending restart first keeps repeated
        // ticks past the end from queuing several restarts.
        mMarvelBox.viewer.setOnProgressListener(progress -> {
            if(mLastVideoEndTime > 0 && progress * mTotalDurationUs > mLastVideoEndTime) {
                ThreadManager.removeRunnable(mReStartRunnable);
                ThreadManager.postDelayed(2, mReStartRunnable, 10L);
            }
        });
        // When the whole project reaches its end, playback starts again from 0.
        mMarvelBox.viewer.setOnCompleteListener(() -> {
            mMarvelBox.viewer.seekTo(0L, Const.SeekFlag.SeekEnd);
            mMarvelBox.viewer.start();
        });
        // Read after load so the duration comes from the loaded project; the progress listener's
        // loop check depends on it.
        mTotalDurationUs = mMarvelBox.viewer.getDurationUs();
    }

    /**
     * Source trim is converted from ms to us, so a start of 2000 ms and a duration of 3000 ms
     * select 2,000,000 to 5,000,000 us. The seek is posted 100 ms later, after pausing, so it runs
     * after the resource change has been issued.
     */
    void playLocalVideo(SubVideoBean subVideoBean) {
        switchToMarvelView();
        if(!TextUtils.equals(subVideoBean.mTargetId, mLastClipId) || !TextUtils.equals(mLastFilePath, subVideoBean.mSelectPath)
                || mLastVideoSourceStartTime != subVideoBean.mStartTimeMs) {
            saveTempCurrentVideoInfo(subVideoBean, subVideoBean.mStartTimeMs);
            mMarvelBox.meEditor.changeClipRes(subVideoBean.mTargetId, subVideoBean.mSelectPath
                    , subVideoBean.mStartTimeMs * 1000L, 1000L * (subVideoBean.mStartTimeMs + subVideoBean.mDurationMs));
            // Muting only sets volume 0; an unmuted clip keeps whatever volume it already had.
            if(subVideoBean.mIsMute) {
                mMarvelBox.meEditor.setClipVolume(subVideoBean.mTargetId, 0f);
            }
            mMarvelBox.viewer.pause();
            ThreadManager.postDelayed(2, new Runnable() {
                @Override
                public void run() {
                    mMarvelBox.viewer.seekTo(mLastVideoStartTime, Const.SeekFlag.SeekEnd);
                    mMarvelBox.viewer.start();
                }
            }, 100L);

            Log.i(TAG, "seek to time = " + mLastVideoStartTime + ", path = " + subVideoBean.mSelectPath);
        }
    }

    private void switchToMarvelView() {
        mShootPlayView.pause();
        mShootPlayView.showMarvelPlayerView();
    }

    private void saveTempCurrentVideoInfo(SubVideoBean subVideoBean, long videoSourceStartTime) {
        mLastVideoSourceStartTime = videoSourceStartTime;
        mLastClipId = subVideoBean.mTargetId;
        mLastFilePath = subVideoBean.mSelectPath;
        // The timeline start comes from mSubVideoStartTimeMs, while the source trim uses
        // mStartTimeMs. Both are turned from ms to us, so 1500 ms with a 3000 ms duration gives
        // 1,500,000 to 4,500,000 us.
        mLastVideoStartTime = subVideoBean.mSubVideoStartTimeMs * 1000L;
        mLastVideoEndTime = mLastVideoStartTime + subVideoBean.mDurationMs * 1000L;
    }

    void startUrl(String url) {
        mShootPlayView.showTBPlayerView();
        mMarvelBox.viewer.pause();
        mShootPlayView.playUrl(url);
        // Clearing the last clip id makes the next playLocalVideo with a non-empty target id
        // reload and seek again instead of being skipped as unchanged.
        mLastClipId = "";
    }

    void pauseVideo() {
        mShootPlayView.pause();
    }

    void loadCover(String url) {
        mShootPlayView.loadCover(url);
    }
}
