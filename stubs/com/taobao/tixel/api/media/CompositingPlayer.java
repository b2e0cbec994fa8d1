/* Stand-in for the recording/editing engine's (tixel) compositing player: no compositor runs on the host, so the project's chosen clip plays as it is on the platform player (through the engine's simple player) on the page's surface, following the page's lifecycle. */
package com.taobao.tixel.api.media;

import android.content.Context;
import android.view.SurfaceHolder;

import com.taobao.taopai.business.project.Project;
import com.taobao.tixel.android.media.SimpleMediaPlayer;
import com.taobao.tixel.dom.v1.VideoTrack;

public class CompositingPlayer implements SurfaceHolder.Callback {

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
