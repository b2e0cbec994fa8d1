/*
 * Wraps MediaPlayCenter with three constructor presets for a looping video without a screen
 * button, and exposes start, pause, seek, resume and teardown. The path constructor sets the URL
 * and calls setup at once. The context-only constructor needs setup(videoPath) before start(). The
 * listener constructor relies on start(videoPath), which sets the URL, sets up and starts.
 * destroy() releases, then destroys the player.
 */
package com.alibaba.wireless.videoclip.magicwand.common.player;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaType;
import com.taobao.mediaplay.player.IMediaLoopCompleteListener;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;

public class VideoPlayerManager {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private MediaPlayCenter mMediaPlayCenter;

    /**
     * Shows the play control view and does not request full screen. The player is ready for
     * start() when this returns.
     */
    public VideoPlayerManager(Context context, String videoPath) {
        mMediaPlayCenter = new MediaPlayCenter(context);
        mMediaPlayCenter.setMediaUrl(videoPath);
        mMediaPlayCenter.setNeedPlayControlView(true);
        mMediaPlayCenter.setNeedScreenButton(false);
        mMediaPlayCenter.setMediaType(MediaType.VIDEO);
        mMediaPlayCenter.setVideoLoop(true);
        mMediaPlayCenter.setMute(false);
        mMediaPlayCenter.setRequestFullScreen(false);
        mMediaPlayCenter.setPlayerType(3);
        mMediaPlayCenter.setScenarioType(2);
        mMediaPlayCenter.setup();
    }

    /**
     * Hides the control view and the mini progress bar and requests full screen. No URL is set
     * yet, so setup(videoPath) must come before start().
     */
    public VideoPlayerManager(Context context) {
        mMediaPlayCenter = new MediaPlayCenter(context);
        mMediaPlayCenter.setNeedPlayControlView(false);
        mMediaPlayCenter.setNeedScreenButton(false);
        mMediaPlayCenter.hiddenMiniProgressBar(true);
        mMediaPlayCenter.setMediaType(MediaType.VIDEO);
        mMediaPlayCenter.setVideoLoop(true);
        mMediaPlayCenter.setMute(false);
        mMediaPlayCenter.setRequestFullScreen(true);
        mMediaPlayCenter.setPlayerType(3);
        mMediaPlayCenter.setScenarioType(2);
        mMediaPlayCenter.hideController();
    }

    public void setup(String videoPath) {
        mMediaPlayCenter.setMediaUrl(videoPath);
        mMediaPlayCenter.setup();
    }
    
    /**
     * Package-private and used by TaobaoPlayerView. Mute and full-screen are not set here and are
     * left at MediaPlayCenter's defaults.
     */
    VideoPlayerManager(Context context, IMediaPlayLifecycleListener mediaPlayLifecycleListener){
        mMediaPlayCenter = new MediaPlayCenter(context);
        mMediaPlayCenter.setNeedPlayControlView(true);
        mMediaPlayCenter.setNeedScreenButton(false);
        mMediaPlayCenter.hiddenMiniProgressBar(true);
        mMediaPlayCenter.setMediaType(MediaType.VIDEO);
        mMediaPlayCenter.setPlayerType(3);
        mMediaPlayCenter.setScenarioType(2);
        mMediaPlayCenter.setMediaLifecycleListener(mediaPlayLifecycleListener);
        mMediaPlayCenter.setVideoLoop(true);
    }

    public void setPlayerListener(PlayerListener listener){
        mMediaPlayCenter.setMediaLifecycleListener(listener);
    }

    public void setLoopCompleteListener(IMediaLoopCompleteListener listener){
        mMediaPlayCenter.setMediaLoopCompleteListener(listener);
    }

    public void start(){
        mMediaPlayCenter.start();
    }

    /**
     * Starts only when not already playing, so calling resume during playback does nothing.
     */
    public void resume(){
         if(!mMediaPlayCenter.isPlaying()){
             mMediaPlayCenter.start();
         }
    }

    public void start(String videoPath){
        // Release is called only while playing. A paused or idle player goes straight to the new
        // URL, setup and start.
        if(mMediaPlayCenter.isPlaying()){
            mMediaPlayCenter.release();
        }
        mMediaPlayCenter.setMediaUrl(videoPath);
        mMediaPlayCenter.setup();
        mMediaPlayCenter.start();
    }

    public boolean isPlaying(){
        return mMediaPlayCenter.isPlaying();
    }

    public void seekTo(int timeId){
        mMediaPlayCenter.seekTo(timeId);
    }

    public void pause(){
        mMediaPlayCenter.pause();
    }

    /**
     * Release comes before destroy. The instance is not set up again afterwards, so it should not
     * be reused.
     */
    public void destroy(){
        mMediaPlayCenter.release();
        mMediaPlayCenter.destroy();
    }

    public void hideController(){
        mMediaPlayCenter.hideController();
    }

    public View getVideoView(){
        return mMediaPlayCenter.getView();
    }

    public String getVideoPath(){
        return mMediaPlayCenter.getMediaPlayUrl();
    }

    /**
     * Duration as an int, exactly as MediaPlayCenter reports it.
     */
    public int getVideoDuration(){
        return mMediaPlayCenter.getDuration();
    }
}
