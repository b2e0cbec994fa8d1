/*
 * Collects package names registered by index and uploads them in batches through a RemoteLog.
 * watch fills a fixed table of 600 slots. attach waits 3600 ms, picks a random start cursor and
 * installs the push triggers. Activity events and an Apm event then post push tasks. Each task
 * refreshes PUSH_ENABLE, walks the table circularly from the shared static cursor, and reports
 * every not-yet-uploaded package once as a comma-separated line.
 */
package com.alibaba.wireless.depdog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.valve.BackupGroupValve;
import com.alibaba.wireless.depdog.valve.DisableValve;
import com.alibaba.wireless.depdog.valve.EnableValve;
import com.alibaba.wireless.depdog.valve.IDogEnable;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.valve.IGroup;
import com.alibaba.wireless.valve.Valve;
import com.taobao.application.common.Apm;
import com.taobao.application.common.ApmManager;

import java.util.Random;

public class Dog {

    private static final int DEFAULT_PUSH_GROUP_SIZE = 64;

    /**
     * A value of -1 means no delayed attach task has run yet; any non-negative value makes later
     * attach tasks return without installing anything.
     */
    private static int sUploadAutoCursor = -1;

    private static final int PACKAGE_LIST_MAX_SIZE = 600;

    private static PackageInfo[] sUploadPackageList = new PackageInfo[PACKAGE_LIST_MAX_SIZE];

    public static volatile boolean PUSH_ENABLE = false;

    /**
     * attach(Application, RemoteLog) replaces this when given a non-null log; push sends through
     * whichever instance is set at that moment.
     */
    public static RemoteLog DEFAULT_LOG = new DefaultRemoteLog();

    /**
     * Indexes outside 0..599 are dropped silently, and slots are never reset to null, so a filled
     * index keeps its package.
     */
    public static void watch(int idx, String pkg) {
        // 每个下标只登记第一次出现的包
        if (idx < sUploadPackageList.length && idx >= 0) {
            if (sUploadPackageList[idx] == null) {
                sUploadPackageList[idx] = new PackageInfo(idx, pkg);
            }
        }
    }


    public static void attach(final Application application, RemoteLog remoteLog) {
        if (remoteLog != null) {
            Dog.DEFAULT_LOG = remoteLog;
        }
        attach(application);
    }

    public static void attach(final Application application) {
        // Repeated attach calls each post a task, but only a task that finds the cursor still
        // negative installs the triggers.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sUploadAutoCursor >= 0) {
                    return;
                }

                // 随机选取上报起始位置
                sUploadAutoCursor = new Random().nextInt(sUploadPackageList.length);
                Dog.setPushAction(application);
            }
        }, 3600);
    }


    /**
     * The three groups share the AB_/336 key that push looks up, and pushes are hooked to activity
     * created, started, stopped and destroyed.
     */
    private static void setPushAction(Application application) {

        com.alibaba.wireless.valve.Valve.put(new BackupGroupValve());
        com.alibaba.wireless.valve.Valve.put(new DisableValve());
        com.alibaba.wireless.valve.Valve.put(new EnableValve());

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Dog.push();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Dog.push();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Dog.push();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Dog.push();
            }
        });


        ApmManager.addApmEventListener(new Apm.OnApmEventListener() {
            @Override
            public void onEvent(int event) {
                switch(event) {
                    case 50:
                        // Event 50 requests a larger batch of 300 slots instead of the default 64.
                        Dog.enqueuePushTask(300);
                        break;
                }
            }
        });
    }

    /**
     * 默认上报
     */
    private static void push() {
        enqueuePushTask(DEFAULT_PUSH_GROUP_SIZE);
    }

    private static void enqueuePushTask(final int size) {

        // The scan runs later as a posted task rather than inside the lifecycle or event callback.
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                push(size);
            }
        });
    }

    private static void push(int groupSize) {

        /**
         * 上报数据
         */

        IGroup abGroup = Valve.get("AB_", "336");
        // The group found under the same key decides the flag: EnableValve turns uploads on,
        // BackupGroupValve and DisableValve turn them off, and no match leaves the flag as it was.
        if (abGroup != null && abGroup instanceof IDogEnable) {
            PUSH_ENABLE = ((IDogEnable) abGroup).enable();
        }

        if ("99.9.9.8".equals(AppUtil.getVersionName())) {
            PUSH_ENABLE = true;
        }

        if (!PUSH_ENABLE) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < groupSize; i ++ ) {
            // Wrapping keeps the index in 0..599; for example, 64 slots from cursor 590 visit
            // 590-599 then 0-53, leaving the cursor at 54.
            sUploadAutoCursor = sUploadAutoCursor % sUploadPackageList.length;
            PackageInfo p = sUploadPackageList[sUploadAutoCursor];
            if (null != p) {
                if (!p.upload) {
                    builder.append(String.format(",%s", p.packageName));
                    // The upload flag keeps this slot from being sent again, so the name is no
                    // longer needed.
                    p.upload = true;
                    p.packageName = null;
                }
            }
            sUploadAutoCursor ++;
        }
        if (TextUtils.isEmpty(builder)) {
            return;
        }

        // Every name was prefixed with a comma, so removing the first one turns ",a,b" into "a,b".
        String log = builder.toString().replaceFirst(",", "");
        Dog.log(Dog.DEFAULT_LOG, log);
    }

    private static void log(RemoteLog remoteLog, String log) {

        if (remoteLog == null) return;
        remoteLog.log(log);
    }

}
