// Stand-in for the on-device neural-network kit (com.taobao.android.alinnkit): prepares model
// packages. Nothing is downloaded here; a package is ready when its folder
// files/alinn_files_cache/<package id> exists (the folder the app reads its models from).
package com.taobao.android.alinnkit.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.alinnkit.intf.AliNNKitNetFactory;
import com.taobao.android.alinnkit.intf.NetPreparedListener;

import java.io.File;
import java.io.FileNotFoundException;

public class NetPrepareTask<T> {

    private static final String CACHE_DIR = "alinn_files_cache";

    private final Context mContext;
    private final NetPreparedListener<T> mListener;
    private final AliNNKitNetFactory<T> mFactory;

    public NetPrepareTask(Context context, NetPreparedListener<T> listener, AliNNKitNetFactory<T> factory) {
        mContext = context;
        mListener = listener;
        mFactory = factory;
    }

    /**
     * The folder of a prepared model package, or null when it is not on the device.
     */
    public static String getNetModelPath(Context context, String bizName, String modelName) {
        if (context == null || modelName == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), CACHE_DIR + "/" + modelName);
        return dir.exists() ? dir.getAbsolutePath() : null;
    }

    /**
     * Checks the packages off the main thread and tells the listener on the main thread: the net
     * of the first package when all are there, else the first missing one.
     */
    public void execute(final String... packageIds) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File first = null;
                for (String packageId : packageIds) {
                    final File dir = new File(mContext.getFilesDir(), CACHE_DIR + "/" + packageId);
                    if (!dir.exists()) {
                        final Throwable error = new FileNotFoundException("model package not on the device: " + packageId);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onFailed(error);
                            }
                        });
                        return;
                    }
                    if (first == null) {
                        first = dir;
                    }
                }
                final T net = first == null || mFactory == null ? null : mFactory.newAliNNKitNet(first);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onProgressUpdate(100);
                        mListener.onSucceeded(net);
                    }
                });
            }
        }, "NetPrepareTask").start();
    }
}
