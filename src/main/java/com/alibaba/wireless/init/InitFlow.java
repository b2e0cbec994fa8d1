/*
 * Groups InitJob instances by an integer order into JobList groups and runs the groups in
 * ascending order for an action, recording each action's progress in statusMap. addInitJob wraps
 * each job and files it under its order. execute checks and updates the action's status around
 * executeFlow. executeFlow either runs every group on the caller's thread or hands the whole run
 * to AliThreadPool and waits up to timeout milliseconds.
 */
package com.alibaba.wireless.init;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.core.util.AliThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 将任务加到某个Flow，并且监控Flow的初始化状态
 * 在组织各个Job的时候，是通过序号分组，序号代表该分组的顺序，在执行时，按照顺序执行
 * 同一个分组的任务可以并行执行
 */
public class InitFlow extends InitJob {

    /**
     * Keyed by action; an action with no entry counts as UNSTART, see getStatus.
     */
    protected Map<String, InitStatus> statusMap;//用于保存不同条件下的初始化状态

    /**
     * Keyed by order; each order maps to one JobList whose jobs may run in parallel.
     */
    protected Map<Integer, JobList> jobListMap;//保存按序号分组的JobList

    /**
     * Milliseconds executeFlow waits for the background run; -1 makes it run all groups on the
     * calling thread instead.
     */
    protected int timeout = 5000;//最长的超时时间

    public InitFlow() {
        super();
        init();
    }

    /**
     * The InitJob(String) constructor registers this flow in InitScheduler's job registry, so the
     * name must not already belong to a registered job.
     */
    public InitFlow(String name) {
        super(name);
        init();
    }

    protected void init() {
        this.statusMap = new HashMap<String, InitStatus>();
        this.jobListMap = new TreeMap<Integer, JobList>();
    }


    /**
     * Only changes the field; the name this object was registered under in InitScheduler stays as
     * it was.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 获取flow在特定action下的初始化状态
     * @param action
     * @return
     */
    public InitStatus getStatus(String action) {
        // A null or empty action, or one never executed, yields UNSTART.
        if (!TextUtils.isEmpty(action)) {
            InitStatus status = statusMap.get(action);
            if (status != null) {
                return status;
            }
        }
        return InitStatus.UNSTART;
    }

    /**
     * A null job is ignored, and an empty name becomes "Job" followed by the job's toString(). The
     * first job for an order creates that order's JobList; later jobs with the same order join it.
     */
    public void addInitJob(int order, String name, InitJob job, boolean isKeyJob, boolean priority, long delay) {
        if (job == null) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            name = "Job" + job.toString();
        }
        JobList jobList = jobListMap.get(order);
        if (jobList == null) {
            jobList = new JobList(order);
            jobListMap.put(order, jobList);
        }

        jobList.addInitJob(new WrappedInitJob(name, job, isKeyJob, priority, delay));
    }

    /**
     * Defaults: order 1, key job, priority, no delay.
     */
    public void addInitJob(InitJob job){
        addInitJob(1,job.name,job,true,true,0);
    }

    public void addInitJob(int order,InitJob job){
        addInitJob(order,job.name,job,true,true,0);
    }


    public void addInitJob(int order,InitJob job,boolean isKeyJob, boolean priority) {
        addInitJob(order,job.name,job,isKeyJob,priority,0);
    }

    /**
     * Has no effect for an order with no group yet, so call it after adding that order's jobs.
     */
    public void setJobListTimeout(int order, int timeout) {
        JobList jobList = jobListMap.get(order);
        if (jobList != null) {
            jobList.setTimeout(timeout);
        }
    }

    /**
     * Runs at most once per action: any status other than UNSTART returns early, including NONE,
     * so an action refused by canHandleAction is not retried. When useYasuo is set the action is
     * marked INITED without running any job.
     */
    @Override
    public synchronized void execute(String action) {
        if (useYasuo) {
            statusMap.put(action, InitStatus.INITED);
            return;
        }
        if (getStatus(action) != InitStatus.UNSTART) {
            return;
        }
        if (canHandleAction(action)) {
            statusMap.put(action, InitStatus.INITING);
            executeFlow(action);
            statusMap.put(action, InitStatus.INITED);
        } else {
            statusMap.put(action, InitStatus.NONE);
        }

    }

    /**
     * 链表所有的Job，并且开始执行
     */
    protected void executeFlow(final String action) {
        final List<Map.Entry<Integer, JobList>> jobListEntrys = new ArrayList<Map.Entry<Integer, JobList>>();
        jobListEntrys.addAll(jobListMap.entrySet());
        //必须按照Order值排序，这里容易出错
        Collections.sort(jobListEntrys, new Comparator<Map.Entry<Integer, JobList>>() {
            @Override
            public int compare(Map.Entry<Integer, JobList> lhs, Map.Entry<Integer, JobList> rhs) {
                // Ascending by order: groups added with orders 3, 1, 2 run as 1, 2, 3.
                return lhs.getKey() - rhs.getKey();
            }
        });
        long startTime = System.currentTimeMillis();
        // With -1 the groups run one after another here, and execute returns only after all have
        // finished.
        if (timeout == -1) {
            //不用等待超时，在当前线程执行
            for (Map.Entry<Integer, JobList> jobListEntry : jobListEntrys) {
                JobList jobList = jobListEntry.getValue();
                if (jobList != null) {
                    jobList.startWork(action);
                }
            }
        } else {
            //放到后台线程执行，并且支持超时
            Future<Boolean> result = AliThreadPool.runNow(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (Map.Entry<Integer, JobList> jobListEntry : jobListEntrys) {
                        JobList jobList = jobListEntry.getValue();
                        if (jobList != null) {
                            jobList.startWork(action);
                        }
                    }
                    return true;
                }
            });
            try {
                // Any exception here, including the timeout, is only logged, so execute still
                // marks the action INITED while later groups may be running in the background.
                result.get(timeout, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                Log.d(InitScheduler.TAG, "Warning: Timeout when executing flow: " + name + "!!!!!");
            }
        }

    }

    /**
     * 是否支持某个Action
     * @param action
     * @return
     */
    protected boolean canHandleAction(String action) {
        // Subclasses override this to refuse actions; execute marks a refused action NONE.
        return true;
    }
}
