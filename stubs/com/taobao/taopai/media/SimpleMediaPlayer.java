/* Stand-in for the recording/editing engine's (tixel) simple player: plays the source on the platform's android.media.MediaPlayer and reports state, progress (every 100 ms while playing), completion and errors to its callbacks; subclasses hear the platform's info events through onInfo. */
package com.taobao.taopai.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.taobao.taopai.mediafw.impl.SeekingTimeEditor;

public class SimpleMediaPlayer extends MediaPlayer2 {
    private static final int PROGRESS_INTERVAL_MS = 100;

    private final MediaPlayer player = new MediaPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTick = this::reportProgress;

    private String source;

    private Context context;

    private Uri uri;

    private boolean mute;

    private boolean targetPlaying;

    private boolean targetRealized;

    private boolean prepared;

    private boolean preparing;

    private boolean closed;

    private SeekingTimeEditor timeEditor;

    private OnStateChangedCallback onStateChangedCallback;

    private OnCompletionCallback onCompletionCallback;

    private OnProgressCalback onProgressCallback;

    private OnErrorCallback onErrorCallback;

    public SimpleMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            update();
            notifyState();
        });
        player.setOnInfoListener(this::onInfo);
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTick);
            notifyState();
            if (onCompletionCallback != null) {
                onCompletionCallback.onCompletion(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            preparing = false;
            prepared = false;
            if (onErrorCallback != null) {
                onErrorCallback.onError(this, what, extra, null);
            }
            return true;
        });
    }

    @Override
    public boolean isPlaying() {
        return prepared && !closed && player.isPlaying();
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    public void setOnStateChangedCallback(OnStateChangedCallback callback) {
        this.onStateChangedCallback = callback;
    }

    public void setOnCompletionCallback(OnCompletionCallback callback) {
        this.onCompletionCallback = callback;
    }

    public void setOnProgressCallback(OnProgressCalback callback) {
        this.onProgressCallback = callback;
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
        this.onErrorCallback = callback;
    }

    /**
     * The time editor is kept but never read in this stub, so seeks and playback follow the file's
     * own timeline, whereas the engine's player applies the editor.
     */
    public void setTimeEditor(SeekingTimeEditor timeEditor) {
        this.timeEditor = timeEditor;
    }

    public void setPlaybackRate(float rate) {
        if (prepared) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
        }
    }

    /** Playback priority among the host's players; one platform player here, so it has no effect. */
    public void setPriority(int priority) {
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
        if (prepared && !closed) {
            player.seekTo(positionMs);
        }
    }

    public void seekTo(int positionMs, int mode) {
        if (prepared && !closed) {
            player.seekTo(positionMs, mode);
        }
    }

    public void close() {
        closed = true;
        handler.removeCallbacks(progressTick);
        player.release();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (!closed) {
            player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
        }
    }

    public void setVideoMode(boolean videoMode) {
        // audio and video files play alike here
    }

    public void setSource(String source) {
        setSource(source, null, null);
    }

    /** The file at path, or the content uri when there is no path. */
    public void setSource(String path, Context context, Uri uri) {
        this.source = path;
        this.context = context;
        this.uri = uri;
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
        if (closed || (source == null && uri == null)) {
            return;
        }
        if (targetRealized && !prepared && !preparing) {
            try {
                if (source == null) {
                    player.setDataSource(context, uri);
                } else {
                    player.setDataSource(source);
                }
                preparing = true;
                player.prepareAsync();
            } catch (Exception e) {
                preparing = false;
                if (onErrorCallback != null) {
                    onErrorCallback.onError(this, 0, 0, e);
                }
            }
            return;
        }
        if (prepared) {
            boolean changed = false;
            if (targetPlaying && !player.isPlaying()) {
                player.start();
                changed = true;
            } else if (!targetPlaying && player.isPlaying()) {
                player.pause();
                changed = true;
            }
            if (changed) {
                notifyState();
            }
            handler.removeCallbacks(progressTick);
            if (player.isPlaying()) {
                handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
            }
        }
    }

    private void reportProgress() {
        if (closed || !prepared) {
            return;
        }
        if (onProgressCallback != null) {
            onProgressCallback.onProgress(this, player.getCurrentPosition());
        }
        if (player.isPlaying()) {
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        }
    }

    private void notifyState() {
        if (onStateChangedCallback != null) {
            onStateChangedCallback.onStateChanged(this, STATE_PLAYING, isPlaying() ? STATE_PLAYING : 0);
        }
    }
}
