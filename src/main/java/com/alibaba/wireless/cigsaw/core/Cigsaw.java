/*
 * Keeps the split framework's process-wide state in static fields. install stores the context,
 * downloader and configuration and wires the logger and process reporter, onApplicationCreated
 * sets a flag, and preloadInstalledSplits records built-in splits by name. preloadInstalledSplits
 * does nothing until install has stored a context, and isInstalled tells whether a configuration
 * has been stored.
 */
package com.alibaba.wireless.cigsaw.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;
import com.alibaba.wireless.cigsaw.core.splitdownload.Downloader;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitBriefInfo;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitLoadError;
import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfo;
import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfoManagerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Entry of the split (dynamic-feature) framework: installed with the app's downloader and
 * configuration in attachBaseContext, told when the application is created, and asked to load
 * installed splits. Only splits that ship inside the app (built in) can be loaded on this host.
 */
public class Cigsaw {
    private static final String TAG = "Cigsaw";
    /**
     * Error code for a name that is missing from the split-info asset or not built in.
     */
    public static final int ERROR_SPLIT_NOT_INSTALLED = -100;

    private static Context sContext;
    private static Downloader sDownloader;
    private static SplitConfiguration sConfiguration;
    private static boolean sApplicationCreated;
    /**
     * Names recorded as loaded, each at most once. Additions and the copy made by getLoadedSplits
     * synchronize on this list.
     */
    private static final List<String> sLoadedSplits = new ArrayList<>();

    /**
     * configuration must be non-null, since its fields are read at once. A second call replaces
     * all three stored values.
     */
    public static void install(Context context, Downloader downloader, SplitConfiguration configuration) {
        sContext = context;
        sDownloader = downloader;
        sConfiguration = configuration;
        if (configuration.logger != null) {
            SplitLog.setSplitLogImp(configuration.logger);
        }
        // Application.getProcessName exists only from API 28, so older devices report no process
        // name here.
        if (configuration.processReporter != null && android.os.Build.VERSION.SDK_INT >= 28) {
            configuration.processReporter.onProcessNameFromApplication(Application.getProcessName());
        }
        SplitLog.i(TAG, "installed, load mode %d", configuration.splitLoadMode);
    }

    public static boolean isInstalled() {
        return sConfiguration != null;
    }

    public static Downloader getDownloader() {
        return sDownloader;
    }

    public static void onApplicationCreated() {
        sApplicationCreated = true;
    }

    public static boolean isApplicationCreated() {
        return sApplicationCreated;
    }

    /**
     * Split resources join the application's resources here; with no split loaded there is
     * nothing to add.
     */
    public static void onApplicationGetResources(Resources resources) {
        // A null Resources or an empty loaded list returns early; otherwise the loaded names are
        // only logged.
        if (resources == null || sLoadedSplits.isEmpty()) {
            return;
        }
        SplitLog.i(TAG, "resources of %s in use", sLoadedSplits);
    }

    /**
     * Loads the named splits that are installed; reports those loaded and those that are not.
     */
    public static void preloadInstalledSplits(Collection<String> splitNames) {
        if (sContext == null) {
            return;
        }
        long start = System.currentTimeMillis();
        List<SplitBriefInfo> loaded = new ArrayList<>();
        List<SplitLoadError> errors = new ArrayList<>();
        // splitNames must be non-null. A built-in name is reported as loaded even when an earlier
        // call already recorded it.
        for (String name : splitNames) {
            SplitInfo info = SplitInfoManagerService.getInstance().getSplitInfo(sContext, name);
            if (info != null && info.isBuiltIn()) {
                synchronized (sLoadedSplits) {
                    if (!sLoadedSplits.contains(name)) {
                        sLoadedSplits.add(name);
                    }
                }
                loaded.add(new SplitBriefInfo(name, null, true, SplitBriefInfo.ALREADY_INSTALLED));
            } else {
                errors.add(new SplitLoadError(name, ERROR_SPLIT_NOT_INSTALLED, null));
            }
        }
        // For names a and b where only a is built in, the reporter gets onLoadFailed with loaded
        // [a] and errors [b]. An empty collection gives onLoadOK with an empty list. Nothing is
        // reported without a load reporter.
        if (sConfiguration != null && sConfiguration.loadReporter != null) {
            // Below API 28 the reporter receives a null process name.
            String process = android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
            long cost = System.currentTimeMillis() - start;
            if (errors.isEmpty()) {
                sConfiguration.loadReporter.onLoadOK(process, loaded, cost);
            } else {
                sConfiguration.loadReporter.onLoadFailed(process, loaded, errors, cost);
            }
        }
    }

    public static List<String> getLoadedSplits() {
        synchronized (sLoadedSplits) {
            // Returns a copy, so callers can iterate without holding the lock while other threads
            // add names.
            return new ArrayList<>(sLoadedSplits);
        }
    }
}
