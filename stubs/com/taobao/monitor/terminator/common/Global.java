// Stand-in for the APM white-screen detector SDK's global state: the application, the stage
// observers and the executor the detector's work runs on.
package com.taobao.monitor.terminator.common;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class Global {

    private static final Global INSTANCE = new Global();

    private final List<IStageObserver> observers = new CopyOnWriteArrayList<>();
    private Application application;
    private ExecutorService executor;

    public static Global instance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void registerStageObserver(IStageObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
