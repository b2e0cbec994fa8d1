package com.taobao.taopai.tracking;

/** What an export reports: frames decoded and rendered, its start and end. */
public interface VideoExportStatisticsCollector {
    void onVideoDecodeFrameBegin();

    void onVideoDecodeFrameEnd(long time);

    void onVideoRenderFrameBegin();

    void onVideoRenderFrameEnd();

    void onExportBegin(int totalFrameCount, int totalFrameCountByInfo);

    void onExportEnd(String filePath, int actualFrameCount, Throwable error);

    MediaMuxerTracker getMediaMuxerTracker();
}
