/*
 * A singleton that periodically reports whether each registered processor is running, together
 * with device and app memory and CPU figures, through TrackUtils.allMonitor. The constructor
 * starts a dedicated HandlerThread, and start() posts the first message. Each handled message runs
 * checkMonitor and then schedules the next message, so the loop keeps going until destroy removes
 * pending messages and quits the thread. Task.addProcessor feeds the shared processor list, which
 * is read on the monitor thread.
 */
package com.taobao.opsin.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.ali.alihadeviceevaluator.AliHAHardware;
import com.ali.alihadeviceevaluator.AliHardware;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.orange.IMiraConfig;
import com.taobao.mira.core.utils.TrackUtils;
import com.taobao.opsin.core.processor.Processor;

import java.util.ArrayList;
import java.util.HashMap;

public class MonitorManager {
    private ArrayList<Processor> mProcessors = new ArrayList<>();
    private HandlerThread myHandlerThread;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile MonitorManager sInstance;
    private Handler mHandler;
    /**
     * Default interval in milliseconds. start() uses it for the first post, and getDelayTime falls
     * back to it when no config is available or the config value cannot be parsed.
     */
    private static final int MSG_DELAY = 5000;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    private MonitorManager() {
        myHandlerThread = new HandlerThread("mira_monitor");//定义你自己的名字
        myHandlerThread.start();
        // The handler is bound to the monitor thread's looper, so checkMonitor never runs on the
        // thread that called start().
        mHandler = new Handler(myHandlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                checkMonitor();
                // The delay is read again on every cycle, so a changed config value applies from
                // the next round on.
                this.sendEmptyMessageDelayed(0, getDelayTime());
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

    private void checkMonitor() {
        Log.d("checkMonitor","thread Name:" + Thread.currentThread().getName());
        long begin = System.currentTimeMillis();
        // Device-wide fields come first. Each processor then adds an entry keyed by its name with
        // "true" or "false", so two processors with the same name leave only the last one's state.
        HashMap<String, String> projectUtHashMap = getCommonUt();
        // If anything below throws, the entries already put stay in the map, and the partial map
        // is still reported.
        try{
            for (Processor processor : mProcessors) {
                projectUtHashMap.put(processor.getProcessorName(),String.valueOf(processor.isRunning()));
            }
            long memoryTotal = AliHAHardware.getInstance().getMemoryInfo().totalPSSMemory;
            long memoryNative = AliHAHardware.getInstance().getMemoryInfo().nativePSSMemory;
            long memoryDalvik = AliHAHardware.getInstance().getMemoryInfo().dalvikPSSMemory;
            projectUtHashMap.put("totalPSSMemory",String.valueOf(memoryTotal));
            projectUtHashMap.put("nativePSSMemory",String.valueOf(memoryNative));
            projectUtHashMap.put("dalvikPSSMemory",String.valueOf(memoryDalvik));
            projectUtHashMap.put("cpuUsageOfApp",String.valueOf(AliHAHardware.getInstance().getCpuInfo().cpuUsageOfApp));
        }catch (Exception e){
            e.printStackTrace();
        }
        TrackUtils.allMonitor(projectUtHashMap);
        Log.d("checkMonitor","checkMonitor time:" + (System.currentTimeMillis() - begin));

    }

    /**
     * Builds a new map on each call with cpuCount, memDeviceTotal and deviceLevel as strings. If
     * reading them throws, it returns whatever was put before the failure, which may be an empty
     * map.
     */
    public HashMap<String, String> getCommonUt() {
        HashMap<String, String> projectUtHashMap = new HashMap<>();
        try {
            int cpuNum = AliHAHardware.getInstance().getCpuInfo().cpuCoreNum;
            long ram = AliHAHardware.getInstance().getMemoryInfo().deviceTotalMemory;
            int deviceLevel = AliHardware.getDeviceLevel();
            projectUtHashMap.put("cpuCount", String.valueOf(cpuNum));
            projectUtHashMap.put("memDeviceTotal", String.valueOf(ram));
            projectUtHashMap.put("deviceLevel", String.valueOf(deviceLevel));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectUtHashMap;
    }

    /**
     * The config value under "mira"/"monitor_delay" is parsed as milliseconds. For example,
     * "10000" gives a 10-second cycle, while a non-numeric value throws NumberFormatException,
     * which is caught, so the delay stays 5000.
     */
    private int getDelayTime() {
        int delay = MSG_DELAY;

        try {
            IMiraConfig miraConfig = TMiraAdapter.getInstance().getConfigAdapter();
            if(miraConfig != null){
                delay = Integer.parseInt(miraConfig.getString("mira","monitor_delay",String.valueOf(MSG_DELAY)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return delay;
    }

    /**
     * Each call queues another self-rescheduling message, so calling this twice runs two
     * interleaved loops. After destroy, mHandler is null and this does nothing.
     */
    public void start() {
        if(mHandler != null){
            mHandler.sendEmptyMessageDelayed(0, MSG_DELAY);
        }
    }

    /**
     * Clearing sInstance makes the next getInstance build a new manager with a fresh thread.
     * Removing messages before quitting stops the reschedule chain.
     */
    public void destroy() {
        mProcessors = null;
        sInstance = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(myHandlerThread != null){
            myHandlerThread.quit();
            myHandlerThread = null;
        }
    }

    public void addProcessor(Processor processor){
        // The list is recreated here because destroy sets it to null.
        if(mProcessors == null) {
            mProcessors = new ArrayList<>();
        }
        mProcessors.add(processor);
    }
}
