package com.alibaba.wireless.rehoboam.runtime.worker;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;

import java.util.Map;

/**
 * Worker of "Python" tasks. The app carries no script runtime, so a triggered task that passes
 * its conditions is reported and logged, not run.
 */
public class PythonWorker extends AbstractWorker {

    public PythonWorker(ListData.TaskDefineBean bean) {
        super(bean);
    }

    @Override
    public void run(String sceneName, String triggerName, Map<String, Object> basicInfo, int runnbableId) {
        if (!checkCondition(sceneName, triggerName, basicInfo)) {
            return;
        }
        ComputeMonitor.trackDoAction(bean, String.valueOf(System.currentTimeMillis()));
        Log.w(TAG, "no script runtime for task " + bean.getId());
    }
}
