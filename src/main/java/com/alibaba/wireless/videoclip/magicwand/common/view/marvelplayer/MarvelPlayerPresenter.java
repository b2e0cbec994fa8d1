/*
 * Connects the player engine held in the MarvelBox viewer to the player view and reports playback
 * events to its owner. Entering scope shows the last snapshot, attaches the viewer to the surface,
 * registers this object for prepare, progress, seek and complete events, and starts preparing. The
 * first onPrepared starts playback once; later ones only hide the snapshot. Leaving scope drops
 * the listeners, marks playback paused and captures the current frame for the snapshot. Engine
 * callbacks post their UI work to the view's thread.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.marvelplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnPrepareListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.marvel.java.OnSeekListener;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleContainerView;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class MarvelPlayerPresenter extends BasePresenter implements OnCompleteListener, OnPrepareListener, OnProgressListener, OnSeekListener, MarvelPlayerView.IMarvelPlayerViewCallBack {
    private final MarvelPlayerView mMarvelPlayerView;
    private final IMarvelPlayerPresenterCallBack mCallback;
    /**
     * Set after the first automatic start so later prepare events do not restart playback.
     */
    private boolean isStarted = false;
    private boolean isPlaying = false;
    private long mCurPlayTimeUs;
    /**
     * Captured from the viewer on the first progress event while playing; it stays zero until
     * then.
     */
    private long mTotalDurationUs = 0;
    private boolean isFullScreen;
    private final MarvelBox mMarvelBox;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MarvelPlayerPresenter(Context context, MarvelBox manager, MarvelPlayerConfig config, IMarvelPlayerPresenterCallBack callback,
                                 BubbleContainerView.IBubbleContainerCallBack iBubbleContainerCallBack) {
        super(context);
        this.mMarvelPlayerView = new MarvelPlayerView(context, config, this,
                iBubbleContainerCallBack);
        // Returning isFullScreen makes touches on the player view count as handled while in full
        // screen, and lets them pass on otherwise.
        this.mMarvelPlayerView.setOnTouchListener((v, event) -> isFullScreen);
        this.mMarvelBox = manager;
        this.mCallback = callback;
    }

    @Override
    public void onCreate() {
        // Sizes the editor canvas to the surface dimensions the view computed from its config.
        mMarvelBox.meEditor.setCanvasSize(this.mMarvelPlayerView.getSurfaceViewWidth(), this.mMarvelPlayerView.getSurfaceViewHeight());
    }

    @Override
    public void onEnterScope() {
        mMarvelPlayerView.showScreenSnap();
        this.configViewer();
    }

    @Override
    public void onExitScope() {
        mMarvelBox.viewer.clearListener();
        mMarvelPlayerView.setPlayBtnRes(false);
        isPlaying = false;
        screenCapture();
    }

    @Override
    public View getView() {
        return this.mMarvelPlayerView;
    }

    public long getCurPlayTimeUs() {
        return mCurPlayTimeUs;
    }

    public void playOrPausePlayer(boolean play) {
        // A request for the state already in effect is ignored, so the viewer, button icon and
        // callback act only on real changes.
        if (play == isPlaying) {
            return;
        }
        isPlaying = play;
        if (isPlaying) {
            // Starting deselects all bubbles and hides the snapshot image before the viewer runs.
            this.unSelectAllBubble();
            mMarvelPlayerView.hideScreenSnap();
            mMarvelBox.viewer.start();
            mMarvelPlayerView.setPlayBtnRes(true);
            mCallback.onPlayStart();
        } else {
            mMarvelBox.viewer.pause();
            mMarvelPlayerView.setPlayBtnRes(false);
            mCallback.onPlayPause();
        }
    }

    public void updateUnReDoStatus(boolean canUnDo, boolean CanReDo) {
        mMarvelPlayerView.setCanUnDo(canUnDo);
        mMarvelPlayerView.setCanReDo(CanReDo);
    }

    public void setPlayBtnRes(boolean play) {
        mMarvelPlayerView.setPlayBtnRes(play);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Does nothing until the viewer reports a positive duration, which also keeps the division
     * below from using zero. Example: seeking to 5,000,000 µs in a 20,000,000 µs clip sets the
     * seek bar to 0.25. This path uses SeekEnd, while seek bar changes in onPlayerSeek use
     * SeekGoing.
     */
    public void seek(long seekUs) {
        long total = mMarvelBox.viewer.getDurationUs();
        if (total > 0) {
            mMarvelPlayerView.setPlayProgressText(seekUs, total);
            mMarvelBox.viewer.seekTo(seekUs, Const.SeekFlag.SeekEnd);
            mMarvelPlayerView.setSeekBarProgress(seekUs * 1.0f / total);
        }
    }

    /**
     * Returns true when back was used to leave full screen, and false when the caller should
     * handle it.
     */
    public boolean handleBack() {
        if (isFullScreen) {
            this.onSwitchFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onSwitchFullScreen() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            this.mMarvelPlayerView.fullScreen();
            mCallback.onFullScreenClick();
        } else {
            this.mMarvelPlayerView.exitFullScreen();
            mCallback.onExitFullScreenClick();
        }
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public void onPlayBtnClick() {
        this.playOrPausePlayer(!this.isPlaying);
    }

    @Override
    public void onUnDoClick() {
        // Playback is paused before the owner applies the undo; onReDoClick does the same for
        // redo.
        playOrPausePlayer(false);
        mCallback.onUnDoClick();
    }

    @Override
    public void onReDoClick() {
        playOrPausePlayer(false);
        mCallback.onReDoClick();
    }

    @Override
    public void onPlayerSeek(float progress) {
        // Converts the 0–1 seek bar fraction to microseconds, so 0.5 of a 10,000,000 µs clip seeks
        // to 5,000,000. Playback is then paused and bubbles are deselected.
        long seekUs = (long) (progress * mMarvelBox.viewer.getDurationUs());
        mMarvelPlayerView.setPlayProgressText(seekUs, mMarvelBox.viewer.getDurationUs());
        mMarvelBox.viewer.seekTo(seekUs, Const.SeekFlag.SeekGoing);
        this.playOrPausePlayer(false);
        this.unSelectAllBubble();
    }

    public void updatePlayProgressText() {
        mMarvelPlayerView.setPlayProgressText(mCurPlayTimeUs, mMarvelBox.viewer.getDurationUs());
    }

    /**
     * Reads the live duration on each call. getTotalDurationMs instead returns the value cached on
     * the first progress event, or 0 before that event.
     */
    public long getDurationMs() {
        return mMarvelBox.viewer.getDurationUs() / 1000;
    }

    public long getTotalDurationMs() {
        return mTotalDurationUs / 1000;
    }

    public void setControlViewDefaultBgDrawable(Drawable drawable) {
        this.mMarvelPlayerView.setControlViewDefaultBgDrawable(drawable);
    }

    public int getSurfaceViewWidth() {
        return this.mMarvelPlayerView.getSurfaceViewWidth();
    }

    public int getSurfaceViewHeight() {
        return this.mMarvelPlayerView.getSurfaceViewHeight();
    }

    public void addBubbleViewIfNeed(String id, int parentViewWidth, float x, float y, float maxWidth, float maxHeight, float angle, float scale) {
        this.mMarvelPlayerView.addBubbleViewIfNeed(id, parentViewWidth, x, y, maxWidth, maxHeight, angle, scale);
    }

    public void unSelectAllBubble() {
        this.mMarvelPlayerView.unSelectAllBubble();
    }

    public void clearAllBubble() {
        this.mMarvelPlayerView.clearAllBubble();
    }

    public void removeUnSelectBubbles() {
        this.mMarvelPlayerView.removeUnSelectBubbles();
    }

    public void removeBubble(String id) {
        this.mMarvelPlayerView.removeBubble(id);
    }

    public void updateRatio(float ratio) {
        this.mMarvelPlayerView.updateRatio(ratio);
    }

    private void configViewer() {
        mMarvelBox.viewer.setBackground(UIConst.color_1C1E26);
        mMarvelBox.viewer.attachTo(mMarvelPlayerView.getSurfaceView());
        mMarvelBox.viewer.setOnPrepareListener(this);
        mMarvelBox.viewer.setOnProgressListener(this);
        mMarvelBox.viewer.setOnSeekListener(this);
        mMarvelBox.viewer.setOnCompleteListener(this);
        mMarvelBox.viewer.prepare();
    }

    /**
     * The captured pixel buffer is copied into an ARGB_8888 bitmap of the reported size. The
     * bitmap is then posted to the view, so it is set on the UI thread.
     */
    private void screenCapture() {
        mMarvelBox.viewer.screenCapture(this.mMarvelPlayerView.getSurfaceViewWidth(), this.mMarvelPlayerView.getSurfaceViewHeight(), (w, h, data) -> {
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(data);
            mMarvelPlayerView.post(() -> mMarvelPlayerView.setScreenSnapBitmap(bitmap));
        });
    }

    @Override
    public void onComplete() {
        // Play state is reset directly rather than through playOrPausePlayer, so the viewer is not
        // paused and onPlayPause is not sent. The player rewinds to 0, and the owner then gets
        // onPlayComplete.
        this.mMarvelPlayerView.post(() -> {
            this.isPlaying = false;
            this.seek(0L);
            this.mMarvelPlayerView.setPlayBtnRes(false);
            this.mCallback.onPlayComplete();
        });
    }

    @Override
    public void onPrepared() {
        // The snapshot stays for 300 ms after preparation before it is hidden.
        this.mMarvelPlayerView.postDelayed(() -> {
            this.mMarvelPlayerView.hideScreenSnap();
        }, 300);
        // Only the first preparation starts playback automatically; isStarted is set inside the
        // posted task, after playOrPausePlayer runs.
        if (!isStarted) {
            this.mMarvelPlayerView.post(() -> {
                this.playOrPausePlayer(true);
                this.isStarted = true;
            });
        }
    }

    @Override
    public void onProgress(float progress) {
        // Progress is ignored while paused. The current time is computed inside the posted task
        // from the duration at that moment; for example, 0.25 of 20,000,000 µs gives 5,000,000.
        if (isPlaying) {
            this.mMarvelPlayerView.post(() -> {
                this.mCurPlayTimeUs = (long) (progress * mMarvelBox.viewer.getDurationUs());
                mMarvelPlayerView.setPlayProgressText(this.mCurPlayTimeUs, mMarvelBox.viewer.getDurationUs());
                mMarvelPlayerView.setSeekBarProgress(progress);
                this.mCallback.onPlayProgressChanged(this.mCurPlayTimeUs);
            });
            if (mTotalDurationUs == 0) {
                this.mTotalDurationUs = mMarvelBox.viewer.getDurationUs();
            }
        }
    }

    @Override
    public void onSeek(long timeUs) {
        // Records the seek position so getCurPlayTimeUs and updatePlayProgressText report it.
        this.mCurPlayTimeUs = timeUs;
    }

    /**
     * Implemented by the owner; onPlayProgressChanged receives microseconds.
     */
    public interface IMarvelPlayerPresenterCallBack {
        void onUnDoClick();

        void onReDoClick();

        void onFullScreenClick();

        void onExitFullScreenClick();

        void onPlayStart();

        void onPlayComplete();

        void onPlayPause();

        void onPlayProgressChanged(long curTimeUs);
    }
}
