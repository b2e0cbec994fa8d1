/*
 * Keeps one shared monitor that polls registered Processors on a background HandlerThread. start()
 * queues the first check, each check schedules the next, and checkMonitor gathers each processor's
 * name and running flag into a map for the log and TrackUtils. addProcessor and checkMonitor share
 * the processor list under the instance lock.
 */
package com.taobao.mira;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.taobao.mira.core.processor.Processor;
import com.taobao.mira.core.utils.TrackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reports, every five seconds on its own "mira_monitor" thread, whether each processor of the
 * engine's tasks is running, from start() until destroy().
 */
public class MonitorManager {

    private static final int MSG_DELAY = 5000;
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile MonitorManager sInstance;

    private final List<Processor> mProcessors = new ArrayList<>();
    private final HandlerThread mThread;
    private final Handler mHandler;

    private MonitorManager() {
        mThread = new HandlerThread("mira_monitor");
        mThread.start();
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                checkMonitor();
                // Each handled message posts the next one, so one start() keeps the loop going
                // until message 0 is removed.
                sendEmptyMessageDelayed(0, MSG_DELAY);
            }
        };
    }

    public static MonitorManager getInstance() {
        if (sInstance == null) {
            synchronized (MonitorManager.class) {
                if (sInstance == null) {
                    sInstance = new MonitorManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void addProcessor(Processor processor) {
        if (processor != null) {
            mProcessors.add(processor);
        }
    }

    public void start() {
        // Clearing pending messages first keeps repeated start() calls from running two polling
        // chains at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, MSG_DELAY);
    }

    /**
     * Stops the reports and the thread; the next getInstance() makes a new monitor.
     */
    public void destroy() {
        mHandler.removeMessages(0);
        // Messages already due still run; delayed ones are dropped as the looper stops.
        mThread.quitSafely();
        synchronized (this) {
            mProcessors.clear();
        }
        sInstance = null;
    }

    private void checkMonitor() {
        HashMap<String, String> states = new HashMap<>();
        // The list is read under the same lock that addProcessor takes, so a processor added
        // meanwhile cannot disturb the loop. Two processors with the same name leave only the
        // later one's state in the map.
        synchronized (this) {
            for (Processor processor : mProcessors) {
                states.put(processor.getProcessorName(), String.valueOf(processor.isRunning()));
            }
        }
        Log.d("checkMonitor", "processors: " + states);
        TrackUtils.allMonitor(states);
    }
}
