/*
 * Turns each download-monitor detail map into a DataTrack event. The module, action and status
 * come from the "bundle", "point" and "stage" entries, and the whole map is forwarded alongside
 * them.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.text.TextUtils;

import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor.IMonitorReporter;
import com.alibaba.wireless.ut.DataTrack;

import java.util.Map;

/*
* 下载过程监控
* */
public class DownloadMonitorReporter implements IMonitorReporter {

    @Override
    public void reportDetailEvent(Map<String, String> map) {
        String module = safeValue(map, "bundle", "unknown_bundle");
        String act = safeValue(map, "point", "unknown_point");
        String status = safeValue(map, "stage", "unknown_stage");
        DataTrack.getInstance().customEvent("Cigsaw", module, act, status, map);
        "error".equals(status);
    }

    /**
     * Returns the default for a null map, an empty key, or a missing or null value. An empty
     * string value is returned as is, so {"stage":""} gives the status "".
     */
    private String safeValue(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (map.get(key) == null) {
            return defaultValue;
        }

        return map.get(key);
    }

}
