/*
 * Singleton registry and entry point for running initialization by action or by name. It keeps
 * three static maps: flows keyed by the action they handle, flows keyed by their own name, and
 * jobs keyed by their name. The InitJob named constructor fills the job map. execute looks up the
 * action's flow and, while holding the flow's lock, runs it once, notifying the optional
 * InitEventListener before and after.
 */
package com.alibaba.wireless.init;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class InitScheduler {

    protected static final String TAG = "INIT_SCHEDULR";
    private static InitScheduler instance = new InitScheduler();
    //store and manage all initFlow by action
    private static HashMap<String, InitFlow> flowMap = new HashMap<String, InitFlow>();

    //manage all initJob using name and initJob mapping
    private static HashMap<String, InitJob> initJobMap = new HashMap<String, InitJob>();

    //manage all initFlow using name and initFlow mapping
    private static HashMap<String, InitFlow> initFlowMap = new HashMap<String, InitFlow>();

    /**
     * Optional; when null, execute runs flows without notifications.
     */
    private InitEventListener initEventListener;//初始化的监控接口

    public static InitScheduler getInstance() {
        return instance;
    }

    /**
     * Empty names and null flows are ignored, and a name already present is replaced.
     */
    public void registerInitFlow(String name, InitFlow flow) {
        if (!TextUtils.isEmpty(name) && flow != null) {
            flowMap.put(name, flow);
        }
    }

    public void registerInitFlow(Map<String, InitFlow> flows) {
        if (flows != null) {
            flowMap.putAll(flows);
        }
    }
    
    /**
     * 返回对应action的FLOW在该action下的初始化状态
     * @param action
     * @return
     */
    public InitStatus getStatus(String action) {
        // NONE means no flow is registered for this action; otherwise the result is the flow's own
        // per-action status, which stays UNSTART until the flow has run.
        InitStatus ret = InitStatus.NONE;
        InitFlow flow = flowMap.get(action);
        if (flow != null) {
            ret = flow.getStatus(action);
        }
        return ret;
    }

    /**
     * 根据action，执行对应的FLow
     * @param action
     */
    public void execute(final String action) {
        final InitFlow flow = flowMap.get(action);
        if (flow == null) {
            return;//no flow registered for this action
        }
        // Locks the same monitor as the synchronized InitFlow.execute, so the status check, the
        // listener calls and the run act as one step. A second caller for the same action waits,
        // then returns early.
        synchronized (flow) {
            if (flow.getStatus(action) != InitStatus.UNSTART) {
                return;//already inited
            }
            if (initEventListener != null) {
                initEventListener.onInitStart(action);
            }
            flow.execute(action);
            if (initEventListener != null) {
                initEventListener.onInitFinish(action);
            }
        }
    }

    public void setInitEventListener(InitEventListener initEventListener) {
        this.initEventListener = initEventListener;
    }


    /**
     * A repeated name throws rather than replacing the earlier job. A job with an empty name is
     * not registered, so initJobIfNeeded cannot find it.
     */
    public void registerInitJob(InitJob initJob) {
        if (!TextUtils.isEmpty(initJob.name)) {
            if(initJobMap.containsKey(initJob.name)) {
                throw new IllegalStateException("initJob can not use same name :" + initJob.name);
            }
            initJobMap.put(initJob.name, initJob);
        }
    }

    /**
     * Unlike registerInitJob, a repeated name replaces the earlier flow.
     */
    public void registerInitFlow(InitFlow flow) {
        if (!TextUtils.isEmpty(flow.name)) {
            initFlowMap.put(flow.name, flow);
        }
    }

    /**
     * If InitJob is not inited, then start this InitJob.
     * @param name
     */
    public void initJobIfNeeded(String name) {
        // Unknown names do nothing; a job already INITED returns from start at once.
        InitJob job = initJobMap.get(name);
        if(job != null) {
            job.start("check_init_action");
        }
    }

    public void initFlowIfNeeded(String name) {
        InitFlow initFlow = initFlowMap.get(name);
        if(initFlow != null) {
            // Runs under the fixed action "check_init_action", which the flow's statusMap tracks
            // apart from any other action it ran under.
            initFlow.execute("check_init_action");
        }
    }

    /**
     *  If not register InitJob, return InitStatus.INITED
     * @param name
     * @return
     */
    public InitStatus getInitJobStatus(String name) {
        // Unknown names report INITED, so callers treat unregistered jobs as ready.
        InitStatus initStatus = InitStatus.INITED;

        InitJob initJob = initJobMap.get(name);
        if(initJob != null) {
            initStatus = initJob.getInitStatus();
        }

        return initStatus;
    }


}
