// Stand-in for the video player SDK's instance modes: PIC shows the poster, VIDEO the video.
package com.taobao.avplayer;

public enum DWInstanceType {
    PIC,
    VIDEO
}
