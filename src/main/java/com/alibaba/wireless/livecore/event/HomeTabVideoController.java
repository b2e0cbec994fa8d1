package com.alibaba.wireless.livecore.event;

/**
 * One video page of the home-tab feeds (a page the feed pager shows): the bridge and the feed
 * screens play, pause, seek and time it through this.
 */
public interface HomeTabVideoController {

    void startVideo();

    void pauseVideo();

    /** Seeks to offsetTime (seconds); mediaInfo is the page's media description, may be null. */
    void seekToTime(int offsetTime, String mediaInfo);

    void setVideoRate(float rate);

    /** Play position, in seconds. */
    int getCurrentTime();

    /** Length of the video, in seconds. */
    int getTotalTime();

    /** The page is no longer the selected one. */
    void notifyUnSelectedEvent();

    /** The page became the selected one: its video plays (again). */
    default void refreshVidePlay() {
        startVideo();
    }
}
