/*
 * A FrameLayout that hosts the view of a VideoPlayerManager and registers itself as that player's
 * lifecycle listener. Each player event then comes back here and is relayed to an optional
 * PlayerListener. Playback commands such as start, pause, seek, resume and destroy delegate to the
 * current manager. start(path) first destroys the manager and its child view and builds a new one,
 * so each start plays in a fresh player instance.
 */
package com.alibaba.wireless.videoclip.magicwand.common.player;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mediaplay.MediaPlayScreenType;
import com.taobao.mediaplay.player.IMediaLoopCompleteListener;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TaobaoPlayerView extends FrameLayout implements IMediaPlayLifecycleListener {
    static {
        Dog.watch(48, "com.taobao.android:taobaoavsdk");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Replaced by a new manager on every start(path), so any reference to an earlier manager
     * becomes stale after a restart.
     */
    private VideoPlayerManager mVideoPlayerManager;
    /**
     * Null until setPlayerListener is called. Every callback checks for null, so events before
     * that are dropped.
     */
    private PlayerListener mPlayerListener;

    public TaobaoPlayerView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView(){
        addMediaPlayerView();
    }

    private void addMediaPlayerView(){
        // Passing this registers the view as the lifecycle listener through the package-private
        // constructor. That constructor does not call setup; the URL and setup come later in
        // start(path).
        mVideoPlayerManager = new VideoPlayerManager(getContext(),this);
        addView(mVideoPlayerManager.getVideoView());
    }

    public void start(String path){
        // The constructor always adds the player view as a child, so getChildCount() > 0 already
        // holds on the first call and even the first start rebuilds the manager.
        reBuildMediaPlayIfNeed();
        mVideoPlayerManager.start(path);
    }

    public void seekTo(int id){
        mVideoPlayerManager.seekTo(id);
    }

    public void resume() {
        mVideoPlayerManager.resume();
    }

    private void reBuildMediaPlayIfNeed(){
        if (getChildCount() > 0) {
            // The old manager is released and destroyed before its view is removed; a new manager
            // and view are then created and added.
            mVideoPlayerManager.destroy();
            removeAllViews();
            addMediaPlayerView();
        }
    }

    /**
     * The manager reports an int, which is widened to long here.
     */
    public long getDuration(){
        return mVideoPlayerManager.getVideoDuration();
    }

    public void pause(){
        mVideoPlayerManager.pause();
    }

    public void hideController() {
        mVideoPlayerManager.hideController();
    }

    public void destroy(){
        mVideoPlayerManager.destroy();
    }

    /**
     * The listener is only stored, not passed to the manager; it receives events because this view
     * relays them.
     */
    public void setPlayerListener(PlayerListener listener){
        mPlayerListener = listener;
    }

    /**
     * Applies only to the current manager. A later start(path) builds a new manager without it, so
     * it must be set again after each start.
     */
    public void setLoopCompleteListener(IMediaLoopCompleteListener listener){
        mVideoPlayerManager.setLoopCompleteListener(listener);
    }

    @Override
    public void onMediaStart() {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaStart();
        }
    }

    @Override
    public void onMediaPause(boolean byUser) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaPause(byUser);
        }
    }

    @Override
    public void onMediaPlay() {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaPlay();
        }
    }

    @Override
    public void onMediaSeekTo(int position) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaSeekTo(position);
        }
    }

    @Override
    public void onMediaPrepared(IMediaPlayer mediaPlayer) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaPrepared(mediaPlayer);
        }
    }

    @Override
    public void onMediaError(IMediaPlayer mediaPlayer, int what, int extra) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaError(mediaPlayer, what, extra);
        }
    }

    @Override
    public void onMediaInfo(IMediaPlayer mediaPlayer, long what, long extra, long extra2, Object o) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaInfo(mediaPlayer, what, extra, extra2, o);
        }
    }

    @Override
    public void onMediaComplete() {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaComplete();
        }
    }

    @Override
    public void onMediaClose() {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaClose();
        }
    }

    @Override
    public void onMediaScreenChanged(MediaPlayScreenType screenType) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaScreenChanged(screenType);
        }
    }

    @Override
    public void onMediaProgressChanged(int cur, int total, int secProgress) {
        if (mPlayerListener != null) {
            mPlayerListener.onMediaProgressChanged(cur, total, secProgress);
        }
    }
}
