package com.taobao.taolive.sdk.utils;

/**
 * The state of the room's video in the live engine (TBLiveVideoEngine.getCurVideoStatus()).
 */
public enum VideoStatus {
    VIDEO_NORMAL_STATUS
}
