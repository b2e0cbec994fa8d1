/*
 * Builds the default trackers for a session. The recorder tracker is built from the session client
 * alone, while the export and import trackers use the session client plus the TaopaiParams given
 * at construction.
 */
package com.taobao.taopai.business.session;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.ut.VideoExportTracker;
import com.taobao.taopai.business.ut.VideoImportTracker;
import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;
import com.taobao.taopai.tracking.impl.MediaRecorderTrackerImpl;

/**
 * 默认的ut上报实现
 */

public class DefaultTrackerFactory implements SessionTrackerFactory {

    /**
     * Shared by every export and import tracker this factory creates.
     */
    private final TaopaiParams params;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    public DefaultTrackerFactory(TaopaiParams params) {
        this.params = params;
    }

    @Override
    public MediaRecorderTracker createRecorderTracker(SessionClient mSessionClient) {
        // A new tracker is built on each call; nothing is cached.
        return new MediaRecorderTrackerImpl(mSessionClient);
    }

    @Override
    public VideoExportStatisticsCollector createExporterTracker(SessionClient mSessionClient) {
        return new VideoExportTracker(params, mSessionClient);
    }

    @Override
    public VideoImportStatisticsCollector createImporterTracker(SessionClient sessionClient) {
        return new VideoImportTracker(params, sessionClient);
    }
}
