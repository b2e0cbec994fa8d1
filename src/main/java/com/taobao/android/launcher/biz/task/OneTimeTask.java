package com.taobao.android.launcher.biz.task;

import com.taobao.android.job.core.task.ExecutionResults;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A launcher task that runs at most once per process, though several stages name it.
 */
public abstract class OneTimeTask extends TaggedTask {

    private static final Set<String> sDone = Collections.synchronizedSet(new HashSet<String>());

    public OneTimeTask(String tag) {
        super(tag);
    }

    @Override
    public boolean intercept(ExecutionResults<String, Void> executionResults) {
        return sDone.contains(getId());
    }

    @Override
    public Void execute() {
        sDone.add(getId());
        return super.execute();
    }
}
