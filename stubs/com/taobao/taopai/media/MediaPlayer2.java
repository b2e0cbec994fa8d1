/* Stand-in for the recording/editing engine's (tixel) player interface: the callbacks a player reports to and the state it exposes. */
package com.taobao.taopai.media;

public abstract class MediaPlayer2 {

    /** Bit of the state mask that says whether the player is playing. */
    public static final int STATE_PLAYING = 1;

    public interface OnStateChangedCallback {
        void onStateChanged(MediaPlayer2 player, int stateMask, int stateValue);
    }

    public interface OnCompletionCallback {
        void onCompletion(MediaPlayer2 player);
    }

    public interface OnProgressCalback {
        /** Position in milliseconds. */
        void onProgress(MediaPlayer2 player, int timeMillis);
    }

    public interface OnErrorCallback {
        void onError(MediaPlayer2 player, int what, int extra, Throwable error);
    }

    public abstract int getDuration();

    public abstract boolean isPlaying();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();
}
