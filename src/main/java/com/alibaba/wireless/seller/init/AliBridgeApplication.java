/*
 * Bootstraps each app process. attachBaseContext sets up environment, monitoring and Galio, builds
 * the launcher AppDelegate and hands it to AppInitialization, then starts the local bundle
 * activators. onCreate runs keep-alive and auto-size setup. What else runs depends on the process
 * name: the main UI process also tracks activity lifecycles and starts the delegate only once the
 * privacy agreement has been read, the channel process starts it unconditionally, and the mini-app
 * process adds nothing. Subclasses supply parameters through putInitParams during attach and
 * initParams at the start of onCreate.
 */
package com.alibaba.wireless.seller.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.AliBaseApplication;
import com.alibaba.wireless.cigsaw.core.Cigsaw;
import com.alibaba.wireless.comp.QEnvironment;
import com.alibaba.wireless.container.lifecycle.ActivityLifecycleManager;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.core.util.Tools;
import com.alibaba.wireless.flowgateway.FlowMonitor;
import com.alibaba.wireless.galio.Galio;
import com.alibaba.wireless.image.fresco.AlibabaFresco;
import com.alibaba.wireless.msg.push.NotifyClickInitManager;
import com.alibaba.wireless.privacy.PrivacyProtocolManager;
import com.alibaba.wireless.seller.cigsaw.CigsawGlobalManager;
import com.alibaba.wireless.seller.keepalive.InitKeepAliveTask;
import com.alibaba.wireless.seller.launch.task.DefaultGenerator;
import com.alibaba.wireless.seller.launch.task.LauncherProvider;
import com.alibaba.wireless.seller.util.SharePreferenceUtil;
import com.alibaba.wireless.sharelibrary.IlocalBundleActivator;
import com.alibaba.wireless.telescope.anr.AliSharedPreferencesWrapper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.shortvideo.bundle.VideoAnchorActivator;
import com.alibaba.wireless.wangwang.WWActivator;
import com.alibaba.wireless.yasuo.launcher.bootstrap.AppDelegate;
import com.alibaba.wireless.yasuo.launcher.bootstrap.Bootstrap;
import com.alibaba.wireless.yasuo.launcher.bootstrap.Options;
import com.taobao.android.autosize.InitTBAutoSize;
import com.taobao.android.launcher.common.LauncherRuntime;
import com.taobao.message.kit.util.MsgLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class AliBridgeApplication extends AliBaseApplication {
    /**
     * Created only in the UI process inside attachBaseContext and null elsewhere; every registered
     * lifecycle callback forwards to it.
     */
    public ActivityLifecycleManager activityLifecycleManager;

    private Set<IlocalBundleActivator> mLocalBundleActivator;
    /**
     * Activity simple names skipped by the started and created callbacks. The check asks whether
     * this string contains the activity's simple name, so "LoginActivity,WebActivity" filters both
     * classes. Empty until setLostLifecycleActivity gets a non-empty value.
     */
    private String mLostLifecycleActivity = "";
    /**
     * Activities whose start was counted, so the stop callback undoes exactly those and
     * AppUtil.activityCount cannot drift when the filter changes between a start and its stop.
     */
    private final Set<Activity> mCountedActivities = new HashSet<>();

    /**
     * Subclass hook run in attachBaseContext right after super.attachBaseContext, before the
     * AppDelegate is built.
     */
    public abstract void putInitParams();

    /**
     * Subclass hook run first in onCreate after super.onCreate, before keep-alive setup.
     */
    public abstract void initParams();

    @Override
    protected void attachBaseContext(final Context base) {
        QEnvironment.init(this);
        super.attachBaseContext(base);
        putInitParams();
        FlowMonitor.getInstance().onAppLaunch();
        // Must precede AppInitialization.attach below, which passes AppUtil.getApplication() to
        // the delegate.
        AppUtil.setApplication(this);
        initGalio();

        final Options options = new Options();
        options.packageName = getPackageName();
        options.processName = Tools.currentProcessName(base);
        options.startTime = System.currentTimeMillis();
        LauncherRuntime.sDebuggable = Global.isDebug();
        CigsawGlobalManager.INSTANCE.attachBaseContext(this);
        final AppDelegate appDelegate = new Bootstrap.Builder(this, options, new LauncherProvider(), new DefaultGenerator())
                .build();
        // Stored before the attach call below, because AppInitialization dereferences the delegate
        // without a null check.
        AppInitialization.setAppDelegate(appDelegate);

        createLocalBundle();
        startLocalBundle();

        // Lifecycle tracking, foreground detection and agreement-gated startup happen only in the
        // process named exactly com.alibaba.wireless.seller.
        if(isUIProcess(base)) {
            activityLifecycleManager = new ActivityLifecycleManager();
            this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                    // AppUtil.activityCount counts started-but-not-stopped activities. Reaching 0
                    // means nothing is visible, so the app is in the background.
                    // Only a start that was counted is undone: the launcher activity started
                    // before the filter was set is, a filtered one is not.
                    if (!mCountedActivities.remove(activity)) {
                        return;
                    }
                    AppUtil.activityCount--;
                    if (AppUtil.activityCount == 0) {
                        MsgLog.d("1688seller", TAG, " 1688 seller application put in background");
                    }

                    if (activity != null) {
                        MsgLog.d("1688seller", TAG, " activity = " + activity.getClass().getSimpleName() + " onActivityStopped, activity count = " + AppUtil.activityCount);
                    }
                    activityLifecycleManager.onActivityStopped(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Filtered activities are neither counted nor added to mCountedActivities, so
                    // their later stop is ignored as well.
                    if (mLostLifecycleActivity.contains(activity.getClass().getSimpleName())) {
                        return;
                    }
                    AppUtil.activityCount++;
                    mCountedActivities.add(activity);

                    if (activity != null) {
                        MsgLog.d("1688seller", TAG, " activity = " + activity.getClass().getSimpleName() + " onActivityStarted, activity count = " + AppUtil.activityCount);
                    }
                    activityLifecycleManager.onActivityStarted(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    activityLifecycleManager.onActivitySaveInstanceState(activity, outState);
                }

                @Override
                public void onActivityResumed(final Activity activity) {
                    // Opening the app from outside gives count 1 when the first activity resumes,
                    // so isFromOtherApp becomes true. When that activity opens another, the new
                    // one starts and resumes before the old one stops, so the count is 2 and the
                    // flag becomes false. Counts above 2 leave the flag unchanged.
                    if (1 == AppUtil.activityCount) {
                        AppUtil.isFromOtherApp = true;
                        MsgLog.d("1688seller", TAG, " 1688 seller application put in foreground");
                    } else if (2 == AppUtil.activityCount) {
                        AppUtil.isFromOtherApp = false;
                    }
                    if (activity != null) {
                        MsgLog.d("1688seller", TAG, " activity = " + activity.getClass().getSimpleName() + " onActivityResumed, activity count = " + AppUtil.activityCount);
                    }

                    activityLifecycleManager.onActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    activityLifecycleManager.onActivityPaused(activity);

                    if (activity != null) {
                        MsgLog.d("1688seller", TAG, " activity = " + activity.getClass().getSimpleName() + " onActivityPaused, activity count = " + AppUtil.activityCount);
                    }

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Destroy, pause, resume and save-state events are forwarded for every
                    // activity, including those the started and created callbacks filter out.
                    activityLifecycleManager.onActivityDestroyed(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Created events for filtered activities never reach activityLifecycleManager.
                    if (mLostLifecycleActivity.contains(activity.getClass().getSimpleName())) {
                        return;
                    }
                    if (activity != null) {
                        MsgLog.d("1688seller", TAG, " activity = " + activity.getClass().getSimpleName() + " onActivityCreated, activity count = " + AppUtil.activityCount);
                    }

                    activityLifecycleManager.onActivityCreated(activity, savedInstanceState);
                }
            });

            // 已经同意过协议，先启动App进行相关初始化
            if(getReadStatus()) {
                // Runs the delegate's attachBaseContext at most once; without prior agreement it
                // is skipped here.
                AppInitialization.attach();
       }

            // A notification tap reports a push wake-up to the delegate; the listener is installed
            // in the UI process whether or not the agreement was read.
            NotifyClickInitManager.getInstance().setNotifyClickActivityInitListener(() -> appDelegate.onSchemaPushWaked());

        }
        // Called in every process, but does nothing outside debug builds.
        initTMDisguiser(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initParams();
        InitKeepAliveTask initKeepAliveTask = new InitKeepAliveTask("InitKeepAliveTask");
        // Runs synchronously with an empty parameter map, in every process.
        initKeepAliveTask.run(this, new HashMap<String, Object>());
        if(isUIProcess(this)) {
            CigsawGlobalManager.INSTANCE.onCreate();
            ToastUtil.initToastCompat();

            if(getReadStatus()) {
                // Pairs with attach in attachBaseContext, which is gated on the same agreement
                // status; this runs the delegate's onCreate at most once.
                AppInitialization.init();
            }
        } else if(isMiniAppProcess(this)) {

        } else if(isChannelAppProcess(this)) {
            // The channel process starts the delegate without checking the agreement and without a
            // preceding attach call.
            AppInitialization.init();
        }
        InitTBAutoSize autoSize = new InitTBAutoSize();
        autoSize.init(this, null);
    }


    /**
     * 创建本地bundle集合
     */
    private void createLocalBundle() {
        // HashSet iteration order is unspecified, so startLocalBundle does not start the two
        // activators in a fixed order.
        mLocalBundleActivator = new HashSet();
        mLocalBundleActivator.add(new WWActivator());
        mLocalBundleActivator.add(new VideoAnchorActivator());
    }

    /**
     * 启动local本地bundle
     */
    private void startLocalBundle() {
        if (mLocalBundleActivator == null || mLocalBundleActivator.isEmpty())
            return;
        for (IlocalBundleActivator ial : mLocalBundleActivator) {
            ial.localBundleInit();
        }
    }

    /**
     * 初始化Galio
     */
    private void initGalio() {
        Galio galio = new Galio(this);
        galio.setAppKey("YOUR_GALIO_APP_KEY");
        galio.setChannelInfix("@alibaba_seller_");
        galio.init();
    }

    /**
     * 表示是UI进程.
     */
    public static boolean isUIProcess(Context context) {
        // All three process checks return false when the process name cannot be read.
        String processName = Tools.currentProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        return ("com.alibaba.wireless.seller".equals(processName));
    }

    public static boolean isMiniAppProcess(Context context) {
        String processName = Tools.currentProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return false;
        }

        // Prefix match, so any process whose name continues after ":wml", e.g. ":wml1", counts.
        return (processName.startsWith("com.alibaba.wireless.seller:wml"));
    }

    public static boolean isChannelAppProcess(Context context) {
        String processName = Tools.currentProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return false;
        }

        return "com.alibaba.wireless.seller:channel".equals(processName);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(isUIProcess(this)) {
            // TRIM_MEMORY_MODERATE and the higher TRIM_MEMORY_COMPLETE clear the image memory
            // cache; lower levels such as TRIM_MEMORY_BACKGROUND and TRIM_MEMORY_UI_HIDDEN do not.
            if (level >= TRIM_MEMORY_MODERATE) {
                clear();
            }
        }
    }

    private void clear() {
        // An Exception from the cache manager is printed and swallowed, so trimming does not
        // propagate it.
        try {
            AlibabaFresco.getCacheManager().clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        // Each call returns a new wrapper around the platform instance, tagged with the file name.
        sharedPreferences = new AliSharedPreferencesWrapper(name, sharedPreferences);
        return sharedPreferences;
    }

    private boolean getReadStatus() {
        return PrivacyProtocolManager.getInstance().getReadStatus(this);
    }

    public void setLostLifecycleActivity(String lostLifecycle) {
        // An empty value is ignored, so once set, the filter cannot be reset to empty through this
        // method.
        if (TextUtils.isEmpty(lostLifecycle)) {
            return;
        }
        mLostLifecycleActivity = lostLifecycle;
    }

    //调试包下通过反射初始化TMDisguiser，未过期时打开抓包
    private void initTMDisguiser(AliBaseApplication application) {
        // Non-debug builds skip all reflection; a missing class only logs and returns.
        if(Global.isDebug()) {
            Class TMDisguiser = null;
            try {
                TMDisguiser = Class.forName("com.tmall.wireless.disguiser.TMDisguiser");
            } catch (ClassNotFoundException e) {
                Log.d("initTMDisguiser", "Class TMDisguiser not found!");
            }

            if(TMDisguiser == null) {
                return;
            }

            try {
                // init and openCapture are static, hence the null receiver; if init fails, the
                // failure is printed and the expiry check still runs.
                final Method init = TMDisguiser.getDeclaredMethod("init", new Class[]{Application.class});
                init.setAccessible(true);
                init.invoke(null, application);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The expiry is compared with the current time in seconds; the default "0" keeps
            // capture off.
            final String expireTime = String.valueOf(SharePreferenceUtil.getValueWithKey(application,
                    "sellerCapture", "expireTime", "0"));

            if (TextUtils.isEmpty(expireTime)) {
                return;
            }

            long time = Long.parseLong(expireTime);
            // E.g. a stored value 100 seconds after now opens capture; a value of 0, or one at or
            // before now, leaves it closed.
            if (time != 0 && time > System.currentTimeMillis() / 1000) {
                try {
                    final Method open = TMDisguiser.getDeclaredMethod("openCapture", new Class[]{Application.class});
                    open.setAccessible(true);
                    open.invoke(null, application);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public Resources getResources() {
        // Cigsaw receives the resources on every lookup before they are returned.
        Cigsaw.onApplicationGetResources(super.getResources());
        return super.getResources();
    }
}
