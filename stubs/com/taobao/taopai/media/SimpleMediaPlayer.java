/* Stand-in for the recording/editing engine's (tixel) simple player: plays the source on the platform's android.media.MediaPlayer; subclasses hear its info events through onInfo. */
package com.taobao.taopai.media;

import android.media.MediaPlayer;
import android.view.Surface;

import com.taobao.taopai.mediafw.impl.SeekingTimeEditor;

public abstract class SimpleMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    private String source;

    private boolean mute;

    private boolean targetPlaying;

    private boolean targetRealized;

    private boolean prepared;

    private boolean preparing;

    private boolean closed;

    private SeekingTimeEditor timeEditor;

    public SimpleMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            update();
        });
        player.setOnInfoListener(this::onInfo);
        player.setOnErrorListener((mp, what, extra) -> {
            preparing = false;
            prepared = false;
            return true;
        });
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void setTimeEditor(SeekingTimeEditor arg0) {
        this.timeEditor = arg0;
    }

    public void setPlaybackRate(float rate) {
        if (prepared) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
        }
    }

    public void setLoop(boolean loop) {
        player.setLooping(loop);
    }

    /** Realized: the source is loaded and ready to play. */
    public void setTargetRealized(boolean realized) {
        this.targetRealized = realized;
        update();
    }

    public void setTargetPlaying(boolean playing) {
        this.targetPlaying = playing;
        update();
    }

    public void seekTo(int positionMs) {
        if (prepared) {
            player.seekTo(positionMs);
        }
    }

    public void close() {
        closed = true;
        player.release();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
    }

    public void setVideoMode(boolean videoMode) {
        // audio and video files play alike here
    }

    public void setSource(String source) {
        this.source = source;
        if (closed) {
            return;
        }
        player.reset();
        prepared = false;
        preparing = false;
        setMute(mute);
        update();
    }

    public void setSurface(Surface surface) {
        if (!closed) {
            player.setSurface(surface);
        }
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    private void update() {
        if (closed || source == null) {
            return;
        }
        if (targetRealized && !prepared && !preparing) {
            try {
                player.setDataSource(source);
                preparing = true;
                player.prepareAsync();
            } catch (Exception e) {
                preparing = false;
            }
            return;
        }
        if (prepared) {
            if (targetPlaying && !player.isPlaying()) {
                player.start();
            } else if (!targetPlaying && player.isPlaying()) {
                player.pause();
            }
        }
    }
}
