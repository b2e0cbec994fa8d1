/*
 * Immutable settings built through a fluent Builder: each setter stores one value and returns the
 * builder, and build copies every value into the final fields of a new configuration. Unset
 * logger, reporters, dialog class and process reporter stay null, splitLoadMode defaults to 0 and
 * verifySignature to true. Cigsaw.install reads the logger, the process reporter and the load
 * mode; preloadInstalledSplits reads the load reporter.
 */
package com.alibaba.wireless.cigsaw.core;

import android.app.Activity;

import com.alibaba.wireless.cigsaw.core.common.ProcessReport;
import com.alibaba.wireless.cigsaw.core.common.SplitLog;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitInstallReporter;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitLoadReporter;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitUninstallReporter;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitUpdateReporter;

/**
 * How the split framework runs: load mode, signature check, logger, reporters and the page that
 * asks the user to confirm a download.
 */
public class SplitConfiguration {

    /**
     * Zero unless set; Cigsaw.install only logs this value.
     */
    public final int splitLoadMode;
    /**
     * True unless the builder turns it off.
     */
    public final boolean verifySignature;
    /**
     * Null keeps SplitLog writing to android.util.Log.
     */
    public final SplitLog.Logger logger;
    /**
     * Null means preloadInstalledSplits reports nothing.
     */
    public final SplitLoadReporter loadReporter;
    public final SplitInstallReporter installReporter;
    public final SplitUninstallReporter uninstallReporter;
    public final SplitUpdateReporter updateReporter;
    public final Class<? extends Activity> obtainUserConfirmationDialogClass;
    /**
     * Null means install does not report the process name.
     */
    public final ProcessReport.Reporter processReporter;

    /**
     * Private, so build is the only way to get an instance. Values are copied, so changing the
     * builder later leaves this configuration as it was.
     */
    private SplitConfiguration(Builder builder) {
        splitLoadMode = builder.splitLoadMode;
        verifySignature = builder.verifySignature;
        logger = builder.logger;
        loadReporter = builder.loadReporter;
        installReporter = builder.installReporter;
        uninstallReporter = builder.uninstallReporter;
        updateReporter = builder.updateReporter;
        obtainUserConfirmationDialogClass = builder.obtainUserConfirmationDialogClass;
        processReporter = builder.processReporter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int splitLoadMode;
        /**
         * Defaults to true, unlike the other settings, which start at zero or null.
         */
        private boolean verifySignature = true;
        private SplitLog.Logger logger;
        private SplitLoadReporter loadReporter;
        private SplitInstallReporter installReporter;
        private SplitUninstallReporter uninstallReporter;
        private SplitUpdateReporter updateReporter;
        private Class<? extends Activity> obtainUserConfirmationDialogClass;
        private ProcessReport.Reporter processReporter;

        public Builder splitLoadMode(int mode) {
            splitLoadMode = mode;
            return this;
        }

        public Builder verifySignature(boolean verify) {
            verifySignature = verify;
            return this;
        }

        public Builder logger(SplitLog.Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder loadReporter(SplitLoadReporter reporter) {
            loadReporter = reporter;
            return this;
        }

        public Builder installReporter(SplitInstallReporter reporter) {
            installReporter = reporter;
            return this;
        }

        public Builder uninstallReporter(SplitUninstallReporter reporter) {
            uninstallReporter = reporter;
            return this;
        }

        public Builder updateReporter(SplitUpdateReporter reporter) {
            updateReporter = reporter;
            return this;
        }

        public Builder obtainUserConfirmationDialogClass(Class<? extends Activity> dialogClass) {
            obtainUserConfirmationDialogClass = dialogClass;
            return this;
        }

        public Builder processReporter(ProcessReport.Reporter reporter) {
            processReporter = reporter;
            return this;
        }

        /**
         * Each call makes a new configuration from the builder's current values, so one builder
         * can produce several.
         */
        public SplitConfiguration build() {
            return new SplitConfiguration(this);
        }
    }
}
