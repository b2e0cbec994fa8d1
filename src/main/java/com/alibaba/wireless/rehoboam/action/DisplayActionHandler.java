package com.alibaba.wireless.rehoboam.action;

import com.alibaba.wireless.rehoboam.runtime.worker.AbstractWorker;

/**
 * An action handler that shows UI: it is told the worker and trigger it runs for, so it can check
 * that trigger is still the latest; by default it runs only while the task's scene is current.
 */
public abstract class DisplayActionHandler implements IActionHandler {
    protected AbstractWorker worker;
    protected int runnableId;

    public boolean checkCurrentBackgroundScene() {
        return true;
    }

    public void setWorker(AbstractWorker worker) {
        this.worker = worker;
    }

    public void setRunnbaleId(int runnableId) {
        this.runnableId = runnableId;
    }

}
