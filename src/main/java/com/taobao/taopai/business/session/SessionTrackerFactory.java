package com.taobao.taopai.business.session;

import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;

/** Makes the trackers a session's recorder, exporter and importer report to. */
public interface SessionTrackerFactory {
    MediaRecorderTracker createRecorderTracker(SessionClient sessionClient);

    VideoExportStatisticsCollector createExporterTracker(SessionClient sessionClient);

    VideoImportStatisticsCollector createImporterTracker(SessionClient sessionClient);
}
