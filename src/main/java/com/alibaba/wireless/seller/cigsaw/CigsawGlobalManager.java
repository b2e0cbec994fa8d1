/*
 * Enum singleton that connects the Cigsaw split-loading framework to the application lifecycle.
 * attachBaseContext builds a SplitConfiguration with a logger, signature checking, reporters for
 * load, install, uninstall, update and process events, and a user-confirmation dialog class. It
 * then sets the download task class and monitor on AppBundleConfig and installs Cigsaw with a
 * DynamicFeatureDownloader. onCreate then reports the application creation to Cigsaw and
 * initializes CigsawInstaller, so it relies on attachBaseContext having run first.
 */
package com.alibaba.wireless.seller.cigsaw;

import android.app.Application;

import com.alibaba.wireless.cigsaw.core.Cigsaw;
import com.alibaba.wireless.cigsaw.core.SplitConfiguration;
import com.alibaba.wireless.cigsaw.dynamicfeature.AppBundleConfig;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.cigsaw.dynamicfeature.downloader.DynamicFeatureDownloader;
import com.alibaba.wireless.cigsaw.dynamicfeature.downloader.TBDownloadItemTask;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawLogger;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawProcessReport;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawSplitInstallReporter;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawSplitLoadReporter;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawSplitUninstallReporter;
import com.alibaba.wireless.seller.cigsaw.reporter.CigsawSplitUpdateReporter;
import com.alibaba.wireless.seller.cigsaw.reporter.DownloadMonitorReporter;
import com.alibaba.wireless.util.AppUtil;

public enum CigsawGlobalManager {
    INSTANCE;

    public void attachBaseContext(Application application) {
        // The application is passed to each reporter that takes a context, and every reporter is a
        // new instance per call.
        SplitConfiguration config = SplitConfiguration.newBuilder()
                .splitLoadMode(1)
                .logger(new CigsawLogger())
                .verifySignature(true)
                .loadReporter(new CigsawSplitLoadReporter(application))
                .installReporter(new CigsawSplitInstallReporter(application))
                .uninstallReporter(new CigsawSplitUninstallReporter(application))
                .updateReporter(new CigsawSplitUpdateReporter(application))
                .obtainUserConfirmationDialogClass(CigsawObtainUserConfirmationDialog.class)
                .processReporter(new CigsawProcessReport())
                .build();
        // Download settings go onto the shared AppBundleConfig before Cigsaw.install runs in the
        // next line.
        AppBundleConfig.instance.setDownloadItemTask(TBDownloadItemTask.class).setMonitor(new DownloadMonitorReporter());
        Cigsaw.install(application, new DynamicFeatureDownloader(), config);
    }

    public void onCreate() {
        Cigsaw.onApplicationCreated();
        // No application parameter is passed in here, so the application comes from AppUtil.
        CigsawInstaller.INSTANCE.init(AppUtil.getApplication());
    }
}
