/*
 * VideoEngine's ticker calls this each second with the seconds since the room started.
 */
package com.alibaba.wireless.imvideo.core;

public interface TimeUpdateListener {
    void onTimeUpdate(int arg0);
}
