/*
 * Tracks one recording. startRecord turns on the compositor and face collectors and opens a
 * "record" function. onError sends an exposure event carrying the error text and keeps the
 * throwable. stopRecord closes the function as failed if an error was kept since the last start.
 */
package com.taobao.taopai.tracking.impl;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.ut.ModuleTracker;
import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.TixelMission;
import com.taobao.taopai.util.Throwables;
import com.ut.mini.UTHitBuilders;

public class MediaRecorderTrackerImpl extends ModuleTracker implements MediaRecorderTracker {

    private static final String ACTION_RECORD = "record";

    private TixelMission mTixelMission;
    private Throwable throwable;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    public MediaRecorderTrackerImpl(SessionClient client) {
        this.mTixelMission = client.getBootstrap().createMission(client);
    }

    @Override
    public void startRecord() {
        this.mTixelMission.setNeedCompositorCollector(true);
        this.mTixelMission.setNeedFaceCollector(true);
        this.mTixelMission.functionStart(ACTION_RECORD);
        // Reset at each start so that an error from an earlier recording does not mark this one as
        // failed.
        throwable = null;
    }

    @Override
    public void stopRecord() {
        // Success is derived from the kept throwable: null means success. A later onError replaces
        // an earlier one, so onError(null) makes the recording count as successful.
        this.mTixelMission.functionEnd(ACTION_RECORD, throwable == null, this.throwable);
    }

    @Override
    public void onError(Throwable throwable) {
        UTHitBuilders.UTHitBuilder builder = onExposure("VideoRecord-error");
        if (throwable != null) {
            String error = Throwables.toString(throwable);
            builder.setProperty("errorMessage", error);
        }
        send(builder);
        this.throwable = throwable;
    }

}
