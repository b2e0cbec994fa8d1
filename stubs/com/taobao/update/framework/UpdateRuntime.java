// Replacement for the update SDK's runtime: the application it runs in and its one worker thread.
package com.taobao.update.framework;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateRuntime {

    private static Application sContext;
    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "update-runtime");
        thread.setDaemon(true);
        return thread;
    });

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }

    public static void execute(Runnable task) {
        sWorker.execute(task);
    }
}
