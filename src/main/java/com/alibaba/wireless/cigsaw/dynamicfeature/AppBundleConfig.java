/*
 * Holds installer settings in one shared instance. The download task class is stored here and read
 * back through the getter. The monitor reporter is not stored here; it is passed straight on to
 * DynamicFeatureMonitor. Both setters return this so calls can chain.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature;

import com.alibaba.wireless.cigsaw.dynamicfeature.downloader.BaseDownloadItemTask;
import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor.DynamicFeatureMonitor;
import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor.IMonitorReporter;

/**
 * App-wide settings of the feature-module installer: which download task class downloads the
 * split APKs, and where monitor events go.
 */
public class AppBundleConfig {

    public static final AppBundleConfig instance = new AppBundleConfig();

    /**
     * Null until setDownloadItemTask is called, so the getter returns null before then.
     */
    private Class<? extends BaseDownloadItemTask> downloadItemTaskClazz;

    public AppBundleConfig setDownloadItemTask(Class<? extends BaseDownloadItemTask> clazz) {
        downloadItemTaskClazz = clazz;
        return this;
    }

    public Class<? extends BaseDownloadItemTask> getDownloadItemTaskClazz() {
        return downloadItemTaskClazz;
    }

    /**
     * Forwards the reporter to the DynamicFeatureMonitor singleton instead of keeping a reference
     * in this object.
     */
    public AppBundleConfig setMonitor(IMonitorReporter reporter) {
        DynamicFeatureMonitor.getInstance().setMonitorReporter(reporter);
        return this;
    }
}
