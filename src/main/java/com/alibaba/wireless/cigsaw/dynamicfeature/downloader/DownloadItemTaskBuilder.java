/*
 * Creates download tasks through a lazily built process-wide singleton. newTask reflectively
 * instantiates the task class configured in AppBundleConfig through its constructor that takes
 * DownloadParams. It falls back to TBDownloadItemTask when no class is configured or reflection
 * fails. Every returned task has zero-copy enabled.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import android.app.Application;
import android.content.Context;

import com.alibaba.wireless.cigsaw.dynamicfeature.AppBundleConfig;
import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadItemTaskBuilder {
    public static final int DOWNLOAD_TYPE_TB = 0;

    private Application application;

    private static DownloadItemTaskBuilder sInstance;

    private AtomicInteger downloader = new AtomicInteger(0);

    private static final String TAG = "AppBundleDownloader";

    private DownloadItemTaskBuilder(Context context) {
        downloaderType(context);
        // Any Context is accepted; one that is not an Application is replaced by its application
        // context.
        application = (Application) (context instanceof Application ? context : context.getApplicationContext());
    }

    private void downloaderType(Context context) {
        downloader.set(DOWNLOAD_TYPE_TB);
    }

    /**
     * Only the context from the first call is used; later calls return the same instance.
     */
    public static DownloadItemTaskBuilder getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadItemTaskBuilder.class) {
                if (sInstance == null) {
                    sInstance = new DownloadItemTaskBuilder(context);
                }
            }
        }
        return sInstance;
    }

    public BaseDownloadItemTask newTask(DownloadParams params) {
        Class clazz = AppBundleConfig.instance.getDownloadItemTaskClazz();
        if (clazz != null) {
            try {
                Constructor constructor = clazz.getDeclaredConstructor(DownloadParams.class);
                // Allows a non-public constructor on the configured class to be used.
                constructor.setAccessible(true);
                BaseDownloadItemTask task = (BaseDownloadItemTask) constructor.newInstance(params);
                DFLog.e(TAG, "use user custom downloader task");
                return task.useZerodownload(useZerodownload());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        DFLog.e(TAG, "use tb");
        // Reached when no class is configured or when one of the four caught reflection errors
        // occurred; those errors are printed and otherwise swallowed.
        return new TBDownloadItemTask(params).useZerodownload(useZerodownload());
    }

    private boolean useZerodownload() {
        return true;
    }
}
