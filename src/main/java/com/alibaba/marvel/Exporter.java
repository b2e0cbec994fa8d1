/*
 * Wraps a native export job, with configuration calls kept as queued actions instead of being sent
 * to native code right away. export stores the native project id, initializes the native exporter
 * for the chosen Type, replays the queued parameter setters in order, then starts the export.
 * Native code reports back through the private callback methods. Each callback posts to the main
 * looper, so the monitor and the listeners run on the main thread. The completion, error and
 * cancel callbacks end by calling destroy, and the isDestroyed flag lets native resources be
 * released at most once.
 */
package com.alibaba.marvel;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.ExportMonitor;
import com.alibaba.marvel.java.OnCancelListener;
import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnErrorListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.marvel.java.OnStartListener;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class Exporter {
    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    @Keep
    private long nativeExporterId = 0;
    @Keep
    private long nativeProjectId = 0;
    @Keep
    private long globalObjCache = 0;

    private Type type;
    /**
     * Parameter setters recorded by setParam, run in insertion order inside export after cInit, so
     * every value is applied to the exporter that call has just initialized.
     */
    private List<Runnable> actions;
    /**
     * Lets destroy call cDestroy at most once, for example when the user calls destroy and a
     * completion callback calls it later; cancel checks it so a destroyed exporter is never
     * cancelled natively.
     */
    private AtomicBoolean isDestroyed = new AtomicBoolean(false);

    protected ExportMonitor monitor;
    protected OnStartListener startListener;
    protected OnProgressListener progressListener;
    protected OnCompleteListener completeListener;
    protected OnErrorListener errorListener;
    protected OnCancelListener cancelListener;
    /**
     * Bound to the main looper, so callbacks go to the main thread whatever thread native code
     * calls them on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Protected, so a subclass fixes the Type that export later passes to cInit.
     */
    protected Exporter(Type type) {
        this.type = type;
        this.actions = new ArrayList<>();
    }

    @Deprecated
    public void setMonitor(ExportMonitor monitor) {
        this.monitor = monitor;
    }

    public void setOnStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Only queues the value; it reaches native code during the next export call.
     */
    public void setOutputPath(final String outputPath) {
        setParam("outputPath", outputPath);
    }

    /**
     * Synchronized with destroy and export; once destroy has run, cancel does nothing.
     */
    public synchronized void cancel() {
        if (!isDestroyed.get()) {
            cCancel();
        }
    }

    public synchronized void destroy() {
        if (!isDestroyed.getAndSet(true)) {
            cDestroy();
        }
    }

    /**
     * If cDoExport runs for the whole export, cancel and destroy called from other threads wait on
     * the monitor until it returns. The project id is stored before cInit, and the result of
     * cDoExport is returned unchanged.
     */
    public final synchronized int export(final long nativeProjectId) {
        this.nativeProjectId = nativeProjectId;
        cInit(type.val());
        for (Runnable action : actions) {
            action.run();
        }
        return cDoExport();
    }

    @Keep
    private void nativeStartCallback() {
        // Posted instead of called directly; the deprecated monitor is told first, then the start
        // listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null)
                    monitor.onStart();
                if (startListener != null)
                    startListener.onStart();
            }
        });
    }

    @Keep
    private void nativeCancelCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null)
                    monitor.onCancel();
                if (cancelListener != null)
                    cancelListener.onCancel();
                // Runs after both notifications, so listeners see the cancel before native state
                // is released.
                destroy();
            }
        });
    }

    @Keep
    private void nativeProgressCallback(final float innerProgress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null)
                    monitor.onProgress(innerProgress);
                if (progressListener != null) {
                    progressListener.onProgress(innerProgress);
                }
            }
        });
    }

    @Keep
    private void nativeCompleteCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null)
                    monitor.onComplete();
                if (completeListener != null) {
                    completeListener.onComplete();
                }
                destroy();
            }
        });
    }

    /**
     * All four error details go unchanged to the monitor and then to the listener, and destroy
     * follows.
     */
    @Keep
    private void nativeErrorCallback(final String innerClassName, final String innerFunctionName, final int innerError, final String innerErrorInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null)
                    monitor.onError(innerClassName, innerFunctionName, innerError, innerErrorInfo);
                if (errorListener != null) {
                    errorListener.onError(innerClassName, innerFunctionName, innerError, innerErrorInfo);
                }
                destroy();
            }
        });
    }

    /**
     * The key and value are captured by the closure. Setting the same key twice queues two
     * actions, so the later value is sent last during export.
     */
    protected void setParam(final String key, final String value) {
        actions.add(new Runnable() {
            @Override
            public void run() {
                cSetStrParam(key, value);
            }
        });
    }

    protected void setParam(final String key, final long value) {
        actions.add(new Runnable() {
            @Override
            public void run() {
                cSetI64Param(key, value);
            }
        });
    }

    protected void setParam(final String key, final double value) {
        actions.add(new Runnable() {
            @Override
            public void run() {
                cSetDblParam(key, value);
            }
        });
    }

    /**
     * The ids passed to cInit through val(); for example, Media sends 3.
     */
    @Keep
    public enum Type {
        Draft(1),
        Template(2),
        Media(3);

        Type(int id) {
            this.id = id;
        }

        int val() {
            return id;
        }

        private int id;
    }

    /**
     * Receives Type.val() from export.
     */
    private native void cInit(int templateType);

    private native int cSetStrParam(String key, String value);

    private native int cSetI64Param(String key, long value);

    private native int cSetDblParam(String key, double value);

    private native int cCancel();

    private native void cDestroy();

    private native int cDoExport();
}
