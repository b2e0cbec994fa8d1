// Stand-in for the media-play SDK's media kind (video or live stream).
package com.taobao.mediaplay;

public enum MediaType {
    VIDEO,
    LIVE
}
