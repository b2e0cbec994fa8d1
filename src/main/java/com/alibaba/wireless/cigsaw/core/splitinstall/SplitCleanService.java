/*
 * A started service that is never bound. Each start command spawns a thread that recursively
 * empties the private folder and then stops the service for that start id. It returns
 * START_NOT_STICKY, so the system does not restart it after killing it.
 */
package com.alibaba.wireless.cigsaw.core.splitinstall;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.wireless.cigsaw.core.common.FileUtil;
import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.io.File;

/**
 * Deletes the split-install download cache (the app's private "cigsaw" folder) off the main
 * thread, then stops.
 */
public class SplitCleanService extends Service {

    private static final String TAG = "SplitCleanService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getDir creates the folder if missing. Only its contents are deleted; the folder itself
        // remains.
        final File cacheDir = getDir("cigsaw", MODE_PRIVATE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteContents(cacheDir);
                SplitLog.i(TAG, "split install cache cleaned: " + cacheDir);
                // stopSelf with the start id stops the service only if no newer start command has
                // arrived since.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Recursing first empties a subfolder, so the delete that follows can remove it.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            FileUtil.deleteFileSafely(file);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
