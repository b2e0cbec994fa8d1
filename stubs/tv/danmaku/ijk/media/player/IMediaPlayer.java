// Replacement for the ijk media player interface that the video views report through (info, error, prepared,
// completion); constants follow android.media.MediaPlayer's.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public interface IMediaPlayer {

    int MEDIA_INFO_VIDEO_RENDERING_START = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, long what, long extra, long extra2, Object obj);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
