// Stand-in for the media-play SDK's screen mode that a player reports when it changes.
package com.taobao.mediaplay;

public enum MediaPlayScreenType {
    NORMAL,
    PORTRAIT_FULL_SCREEN,
    LANDSCAPE_FULL_SCREEN
}
