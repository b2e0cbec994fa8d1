/*
 * No-op implementation of the media lifecycle callback interface, where every method body is
 * empty. A subclass overrides only the events it cares about, and the rest are silently ignored.
 * TaobaoPlayerView holds one instance and forwards each player event to it unchanged.
 */
package com.alibaba.wireless.videoclip.magicwand.common.player;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mediaplay.MediaPlayScreenType;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerListener implements IMediaPlayLifecycleListener {
    static {
        Dog.watch(48, "com.taobao.android:taobaoavsdk");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void onMediaStart(){
    }

    @Override
    public void onMediaSeekTo(int i){
    }

    @Override
    public void onMediaPause(boolean b){
    }

    @Override
    public void onMediaPlay(){
    }

    @Override
    public void onMediaPrepared(IMediaPlayer mediaPlayer) {
    }

    @Override
    public void onMediaError(IMediaPlayer mediaPlayer, int i, int i1) {
    }

    @Override
    public void onMediaInfo(IMediaPlayer mediaPlayer, long l, long l1, long l2, Object o){
    }

    /**
     * Receives the same cur, total and secProgress values that TaobaoPlayerView got from the
     * player, unchanged.
     */
    @Override
    public void onMediaProgressChanged(int cur, int total, int secProgress) {
    }

    @Override
    public void onMediaComplete(){
    }

    @Override
    public void onMediaClose(){
    }

    @Override
    public void onMediaScreenChanged(MediaPlayScreenType screenType){
    }
}
