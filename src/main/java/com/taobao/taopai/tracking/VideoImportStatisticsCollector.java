package com.taobao.taopai.tracking;

import java.io.File;

/** What an import (a clip cut from a local video) reports: its start and end. */
public interface VideoImportStatisticsCollector {
    void onImportBegin(String outputPath);

    void onImportEnd(Throwable error, File outputPath);

    MediaMuxerTracker getMediaMuxerTracker();
}
