/*
 * Contract for reporting module install events. Each success or failure names the module, a type
 * and an event point, and overloads add elapsed time and extra string parameters. Failure has no
 * overload without either elapsed time or parameters.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor;

import java.util.Map;

/**
 * Success and failure points of installing a feature module.
 */
public interface IFeatureMonitor {
    void commitSuccess(String compModuleName, String type, String eventPoint);

    void commitSuccess(String compModuleName, String type, String eventPoint, long elapsedTime);

    void commitSuccess(String compModuleName, String type, String eventPoint, long elapsedTime, Map<String, String> params);

    void commitFail(String compModuleName, String type, String eventPoint, long elapsedTime);

    void commitFail(String compModuleName, String type, String eventPoint, Map<String, String> params);

    void commitFail(String compModuleName, String type, String eventPoint, long elapsedTime, Map<String, String> params);
}
