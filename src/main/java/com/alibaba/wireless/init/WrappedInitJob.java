package com.alibaba.wireless.init;

/**
 * An init job as a job list holds it: with its name, whether the list waits for it (key job),
 * whether it runs at once or in the background, and its start delay in milliseconds.
 */
public class WrappedInitJob {

    String name;
    InitJob job;
    boolean isKeyJob;
    boolean priority;
    long delay;

    public WrappedInitJob(String name, InitJob job, boolean isKeyJob, boolean priority, long delay) {
        this.name = name;
        this.job = job;
        this.isKeyJob = isKeyJob;
        this.priority = priority;
        this.delay = delay;
    }

    public boolean isKeyJob() {
        return isKeyJob;
    }

    public long getDelay() {
        return delay;
    }

    public void execute(String action) {
        job.start(action);
    }
}
