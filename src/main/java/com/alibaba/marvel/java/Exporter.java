/*
 * Base class for exports. export stores the project handle and runs the subclass's doExport.
 * Private @Keep callback methods relay start, cancel, progress, completion and error events to the
 * ExportMonitor. Each callback posts a Runnable to a main-looper Handler, so the monitor's methods
 * run on the main thread whatever thread raises the event. The monitor field is read when the
 * Runnable runs rather than when it is posted, so a monitor replaced or cleared in between decides
 * who gets notified.
 */
package com.alibaba.marvel.java;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public abstract class Exporter {

    public void setMonitor(ExportMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * The handle is stored before doExport runs so that doExport can read it, and doExport's
     * result is returned unchanged.
     */
    public final int export(long nativeProjectId) {
        this.nativeProjectId = nativeProjectId;
        return doExport();
    }

    public abstract int doExport();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void cancel() {

    }

    protected ExportMonitor monitor;

    /**
     * All three handles start at -1; in this class only nativeProjectId is assigned, by export.
     */
    @Keep
    protected long nativeProjectId = -1;

    @Keep
    protected long nativeExporterId = -1;

    @Keep
    protected long globalObjCache = -1;

    private Handler mainHandler;

    /**
     * Binding to the main looper lets the Exporter be built on any thread.
     */
    public Exporter() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Keep
    private void nativeStartCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null) {
                    monitor.onStart();
                }
            }
        });
    }

    @Keep
    private void nativeCancelCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null) {
                    monitor.onCancel();
                }
            }
        });
    }

    @Keep
    private void nativeProgressCallback(final float innerProgress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null) {
                    monitor.onProgress(innerProgress);
                }
            }
        });

    }

    @Keep
    private void nativeCompleteCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null) {
                    monitor.onComplete();
                }
            }
        });
    }

    @Keep
    private void nativeErrorCallback(final String innerClassName, final String innerFunctionName,
                                     final int innerError, final String innerErrorInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monitor != null) {
                    monitor.onError(innerClassName, innerFunctionName, innerError, innerErrorInfo);
                }
            }
        });
    }


    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
