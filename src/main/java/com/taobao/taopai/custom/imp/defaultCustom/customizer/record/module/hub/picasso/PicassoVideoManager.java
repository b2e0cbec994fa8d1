/*
 * Wraps a MediaPlayCenter set up to play one video looped, muted and without any control view or
 * screen button. It exposes the player's view and start, pause and destroy calls to the owning
 * fragment, and registers itself as the player's lifecycle listener.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import android.content.Context;
import android.view.View;

import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaPlayScreenType;
import com.taobao.mediaplay.MediaType;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PicassoVideoManager implements IMediaPlayLifecycleListener {

    private final MediaPlayCenter mMediaPlayCenter;

    PicassoVideoManager(Context context, String videoUrl) {
        // Every option is set on the play center before setup(), which is called last.
        mMediaPlayCenter = new MediaPlayCenter(context);
        mMediaPlayCenter.setMediaUrl(videoUrl);
        mMediaPlayCenter.setNeedPlayControlView(false);
        mMediaPlayCenter.setNeedScreenButton(false);
        mMediaPlayCenter.hideController();
        mMediaPlayCenter.setMediaType(MediaType.VIDEO);
        mMediaPlayCenter.setVideoLoop(true);
        mMediaPlayCenter.setMute(true);
        mMediaPlayCenter.setPlayerType(3);
        mMediaPlayCenter.setScenarioType(2);
        mMediaPlayCenter.setMediaLifecycleListener(this);
        mMediaPlayCenter.setup();
    }

    /**
     * Valid only after setup() in the constructor; the fragment adds this view to its overlay
     * container.
     */
    View getVideoView() {
        return mMediaPlayCenter.getView();
    }

    void start() {
        mMediaPlayCenter.start();
    }

    void pause() {
        mMediaPlayCenter.pause();
    }

    /**
     * Release runs before destroy, and this manager is not meant to be used again afterwards.
     */
    void destroy() {
        mMediaPlayCenter.release();
        mMediaPlayCenter.destroy();
    }

    @Override
    public void onMediaPlay() {

    }

    @Override
    public void onMediaStart() {

    }

    @Override
    public void onMediaClose() {

    }

    @Override
    public void onMediaPause(boolean b) {

    }

    @Override
    public void onMediaSeekTo(int i) {

    }

    @Override
    public void onMediaProgressChanged(int i, int i1, int i2) {

    }

    @Override
    public void onMediaComplete() {

    }

    @Override
    public void onMediaInfo(IMediaPlayer mp, long left, long right, long arg, Object obj) {

    }

    @Override
    public void onMediaError(IMediaPlayer mp, int what, int arg) {

    }

    @Override
    public void onMediaPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onMediaScreenChanged(MediaPlayScreenType mediaPlayScreenType) {

    }
}
