/*
 * Holds the feedback module's shared state, filled once by start and read by other classes through
 * the getters. start builds the activity tracker from the configs and registers it for lifecycle
 * events. It then creates the trigger manager with the configs' launch callback, sets up the
 * monitors and starts the trigger. Until start succeeds with a non-null application, every getter
 * except getConfigs returns null.
 */
package com.alibaba.wireless.voiceofusers;

import android.app.Application;

import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.voiceofusers.base.FDConfigs;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;
import com.alibaba.wireless.voiceofusers.mgr.MonitorMgr;
import com.alibaba.wireless.voiceofusers.mgr.TriggerMgr;
import com.alibaba.wireless.voiceofusers.monitor.IExtraMonitor;

/**
 * Entry of the screenshot feedback module. start keeps the application and its configs, follows
 * the activities, sets up the monitors and the trigger that leads to the feedback page.
 */
public class FeedbackMgr {

    private static final FeedbackMgr sInstance = new FeedbackMgr();

    private Application mContext;
    /**
     * Default configs mean getConfigs has a value even before start, or when start is given null
     * configs.
     */
    private FDConfigs mConfigs = new FDConfigs();
    private ServiceConfig mServiceConfig;
    private ActivityMgr mActivityMgr;
    private TriggerMgr mTriggerMgr;
    private MonitorMgr mMonitor;

    public static FeedbackMgr getInstance() {
        return sInstance;
    }

    public static synchronized void start(Application application, FDConfigs configs, ServiceConfig serviceConfig) {
        // A non-null mContext marks an earlier start, so later calls, including ones with other
        // configs, change nothing.
        if (application == null || sInstance.mContext != null) {
            return;
        }
        FeedbackMgr mgr = sInstance;
        mgr.mContext = application;
        if (configs != null) {
            mgr.mConfigs = configs;
        }
        mgr.mServiceConfig = serviceConfig;
        // From here on, mgr.mConfigs holds either the caller's configs or the defaults, never
        // null.
        mgr.mActivityMgr = new ActivityMgr(mgr.mConfigs);
        application.registerActivityLifecycleCallbacks(mgr.mActivityMgr);
        mgr.mTriggerMgr = new TriggerMgr(mgr.mConfigs.getTriggerLaunchCallback());
        mgr.mMonitor = MonitorMgr.setup(application);
        mgr.mTriggerMgr.start(application);
    }

    public static void addGlobalMonitor(IExtraMonitor monitor) {
        // A monitor added before start is dropped, because mMonitor is still null then.
        if (sInstance.mMonitor != null) {
            sInstance.mMonitor.addGlobalMonitor(monitor);
        }
    }

    public Application getContext() {
        return mContext;
    }

    public FDConfigs getConfigs() {
        return mConfigs;
    }

    public ServiceConfig getServiceConfig() {
        return mServiceConfig;
    }

    public ActivityMgr getActivityMgr() {
        return mActivityMgr;
    }

    public TriggerMgr getTriggerMgr() {
        return mTriggerMgr;
    }

    public MonitorMgr getMonitor() {
        return mMonitor;
    }
}
