// Stand-in for the video player SDK's aspect modes: how the video fills the player's frame.
package com.taobao.avplayer;

public enum DWAspectRatio {
    DW_CENTER_CROP,
    DW_FIT_CENTER
}
