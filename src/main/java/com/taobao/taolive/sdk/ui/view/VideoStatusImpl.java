package com.taobao.taolive.sdk.ui.view;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Listener of a live video's player states (prepared, info, error, completion, end, anchor away and back), registered on the
 * room's video view manager; pages override the states they follow. An info or error that no
 * override takes is left unhandled (false).
 */
public class VideoStatusImpl {

    public void onPrepared() {
    }

    public boolean onInfo(IMediaPlayer mp, long what, long extra, Object obj) {
        return false;
    }

    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    public void onCompletion(IMediaPlayer mp) {
    }

    /** The live has ended. */
    public void onEnd() {
    }

    public void onAnchorLeave() {
    }

    public void onAnchorBack() {
    }
}
