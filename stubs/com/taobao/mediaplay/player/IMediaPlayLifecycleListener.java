// Stand-in for the media-play SDK's player lifecycle callbacks.
package com.taobao.mediaplay.player;

import com.taobao.mediaplay.MediaPlayScreenType;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IMediaPlayLifecycleListener {

    void onMediaStart();

    void onMediaSeekTo(int position);

    void onMediaPause(boolean byUser);

    void onMediaPlay();

    void onMediaPrepared(IMediaPlayer mediaPlayer);

    void onMediaError(IMediaPlayer mediaPlayer, int what, int extra);

    /**
     * MediaPlayCenter here never calls onMediaInfo, onMediaProgressChanged or
     * onMediaScreenChanged.
     */
    void onMediaInfo(IMediaPlayer mediaPlayer, long what, long extra, long extra2, Object obj);

    void onMediaProgressChanged(int current, int total, int secondaryProgress);

    void onMediaComplete();

    void onMediaClose();

    void onMediaScreenChanged(MediaPlayScreenType screenType);
}
