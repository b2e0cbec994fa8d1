package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.dlog.strategy.DTLog;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Hands the diagnostic log to its strategies: the TLog strategy is registered here.
 */
public class InitDLogTask extends TaggedTask {

    public InitDLogTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        DLog.addStrategy(new DTLog());
    }
}
