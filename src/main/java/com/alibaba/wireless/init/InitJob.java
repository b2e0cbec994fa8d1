/*
 * Base for an initialization task that runs its execute(action) once, tracked by the volatile
 * status field. start picks the thread: a job flagged inMainThread is posted to Handler_ when
 * start is called off the main thread, and otherwise onStart runs inline. onStart then calls
 * onPreExecute, execute and onPostExecute while holding a lock on the job.
 */
package com.alibaba.wireless.init;

import android.os.Looper;
import android.util.Log;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

/**
 * 所有的初始化任务都要继承该类
 * 可以通过scheduler做统一的管理
 */
public abstract class InitJob {

    /**
     * Read once when the class loads; when true, start and getInitStatus report INITED without
     * running anything.
     */
    protected static final boolean useYasuo = SwitchBootstrap.getInstance().useYasuoBootstrap(AppUtil.getApplication());
    protected String name ="Main Flow";
    protected volatile InitStatus status = InitStatus.UNSTART;
    protected boolean inMainThread = false;

    public InitJob() {

    }

    /**
     * Registers the job with InitScheduler under name; a second job with the same non-empty name
     * makes this constructor throw IllegalStateException.
     */
    public InitJob(String name) {
        this.name = name;
        InitScheduler.getInstance().registerInitJob(this);
    }

    public InitJob(String name, boolean inMainThread) {
        this(name);
        this.inMainThread = inMainThread;
    }

    /**
     * 开始初始化
     * @param action
     */
    public void start(final String action) {
        if(useYasuo) {
            status = InitStatus.INITED;
            return;
        }
        if (status == InitStatus.INITED) {
            return;
        }
        // When the work is posted, start returns before the job has run.
        if (inMainThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Handler_.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    onStart(action);
                }
            });
        } else {
            onStart(action);
        }
    }

    /**
     * The INITED check is repeated inside the lock because two threads may both pass the unlocked
     * check in start; only the first runs execute. An exception from execute is logged, and the
     * job is still marked INITED and onPostExecute still runs.
     */
    private void onStart(String action) {
        synchronized (this) {
            if (status == InitStatus.INITED) {
                return;
            }
            onPreExecute();
            status = InitStatus.INITING;
            try{
                execute(action);
            }catch (Exception e){
                Log.e(InitScheduler.TAG, "initJob:" + name + "fail exception:" + e);
            }
            status = InitStatus.INITED;
            onPostExecute();
        }
    }

    public InitStatus getInitStatus() {
        if(useYasuo){
            return InitStatus.INITED;
        }
        return status;
    }

    public abstract void execute(String action);

    protected void onPostExecute() {

    }

    protected void onPreExecute() {

    }
}
