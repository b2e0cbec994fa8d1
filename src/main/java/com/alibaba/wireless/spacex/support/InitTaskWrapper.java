/*
 * Wraps a Runnable as a transaction, so that plain startup work can go through the same
 * transaction pipeline. Committing runs the task, prints and swallows any exception it throws, and
 * reports success either way.
 */
package com.alibaba.wireless.spacex.support;

import com.alibaba.wireless.spacex.transaction.BaseTransaction;

import java.util.HashMap;

public class InitTaskWrapper extends BaseTransaction {

    private Runnable mTask;

    /**
     * This constructor leaves mTask null, so committing does nothing and still returns true.
     */
    public InitTaskWrapper(HashMap<String, String> arg) {
        super(arg);
    }

    public InitTaskWrapper(Runnable runnable) {
        super(null);
        mTask = runnable;
    }

    @Override
    public boolean commitTransaction() {
        if (null != mTask) {
            try {
                mTask.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
