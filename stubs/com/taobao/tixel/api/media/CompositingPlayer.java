/* Stand-in for the recording/editing engine's (tixel) compositing player: no compositor runs on the host, so the project's chosen clip plays as it is on the platform player (through the engine's simple player) on the page's surface, following the page's lifecycle. */
package com.taobao.tixel.api.media;

import android.content.Context;
import android.view.SurfaceHolder;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.android.media.SimpleMediaPlayer;
import com.taobao.tixel.dom.v1.VideoTrack;

public class CompositingPlayer extends MediaPlayer2 implements SurfaceHolder.Callback {

    private final SimpleMediaPlayer player = new SimpleMediaPlayer();

    private int shardMask = ~0;

    private int positionMs;

    public CompositingPlayer(Context context, SurfaceHolder holder) {
        player.setLoop(true);
        player.setOnProgressCallback((mp, timeMillis) -> positionMs = timeMillis);
        holder.addCallback(this);
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            player.setSurface(holder.getSurface());
        }
    }

    /** Plays the track (a clip of the project) from its in point. */
    public void setProject(Project project, VideoTrack track) {
        positionMs = Math.round(track.getInPoint() * 1000);
        player.setSource(track.getPath());
        player.setTargetRealized(true);
        player.seekTo(positionMs);
    }

    /** Plays the project's first clip. */
    public void setProject(Project project) {
        VideoTrack track = ProjectCompat.getVideoTrackByIndex(project, 0);
        if (track != null) {
            setProject(project, track);
        }
    }

    /** The callbacks hear this player (not the platform one) as their source. */
    public void setOnStateChangedCallback(OnStateChangedCallback callback) {
        player.setOnStateChangedCallback(callback == null ? null : (mp, mask, value) -> callback.onStateChanged(this, mask, value));
    }

    public void setOnCompletionCallback(OnCompletionCallback callback) {
        player.setOnCompletionCallback(callback == null ? null : mp -> callback.onCompletion(this));
    }

    public void setOnProgressCallback(OnProgressCalback callback) {
        player.setOnProgressCallback((mp, timeMillis) -> {
            positionMs = timeMillis;
            if (callback != null) {
                callback.onProgress(this, timeMillis);
            }
        });
    }

    public void play() {
        player.setTargetPlaying(true);
    }

    public void pause() {
        player.setTargetPlaying(false);
    }

    public void seekTo(int timeMs) {
        positionMs = timeMs;
        player.seekTo(timeMs);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public int getDurationMillis() {
        return player.getDuration();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /** Position of the track (0 video, 1 audio); both follow the one clock here. */
    public int getCurrentTimeMillis(int track) {
        return positionMs;
    }

    /** Which compositor shards (effects) run; none run here. */
    public void setShardMask(int mask) {
        this.shardMask = mask;
    }

    public int getCurrentTimeMillis() {
        return positionMs;
    }

    public void onPageStart() {
        player.setTargetRealized(true);
    }

    public void onPageResume() {
        player.setTargetPlaying(true);
    }

    public void onPagePause() {
        player.setTargetPlaying(false);
    }

    public void onPageStop() {
        player.setTargetPlaying(false);
    }

    public void close() {
        player.close();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setSurface(null);
    }
}
