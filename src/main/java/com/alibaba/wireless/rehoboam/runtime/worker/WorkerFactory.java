/*
 * Picks a worker by task type: "Python" yields a PythonWorker, while "Native" and every other type
 * yield a NativeWorker.
 */
package com.alibaba.wireless.rehoboam.runtime.worker;

import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;

/**
 * 任务执行生成
 */
public class WorkerFactory {
    public static IWorker createWorker(ListData.TaskDefineBean bean){
        switch (bean.getTaskType()){
            case "Python" :
                return new PythonWorker(bean);
            case "Native":
                return new NativeWorker(bean);
        }
        return new NativeWorker(bean);
    }
}
