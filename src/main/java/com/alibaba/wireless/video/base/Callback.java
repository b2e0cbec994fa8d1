/*
 * Declares five callbacks: one taking a ValueSpace, two a media player, two a long.
 */
package com.alibaba.wireless.video.base;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface Callback<T> {
    void onCall(ValueSpace arg0);

    void onStart(IMediaPlayer arg0);

    void onPause(IMediaPlayer arg0);

    void onDetectBegin(long arg0);

    void onDetectEnd(long arg0);
}
