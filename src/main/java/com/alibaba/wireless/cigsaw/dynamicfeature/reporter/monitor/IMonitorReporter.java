package com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor;

import java.util.Map;

/**
 * Receives each install/download monitor event as a map (bundle, point, stage, success, elapsed, ...).
 */
public interface IMonitorReporter {
    void reportDetailEvent(Map<String, String> map);
}
