/*
 * Sends each non-empty track map as a custom ManifestRequest event through DataTrack; null or
 * empty maps are dropped.
 */
package com.alibaba.wireless.windvane.performance.manifest;

import com.alibaba.wireless.ut.DataTrack;

import java.util.Map;

class ManifestRequestMonitor implements ManifestRequestClient.IRequestMonitor {

    @Override
    public void commit(Map<String, String> trackData) {
        if (trackData == null || trackData.isEmpty()) {
            return;
        }
        DataTrack.getInstance().customEvent("", "ManifestRequest",trackData);
    }
}
