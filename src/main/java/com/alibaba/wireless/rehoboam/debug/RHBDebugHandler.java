/*
 * Serves the rehoboam debug page's bridge calls. It parses the params JSON once, then branches on
 * the action name into the decision engine or the runtime manager and answers through the
 * callback. Returning true marks an action as handled, whether it succeeded or reported an error;
 * any other name returns false.
 */
package com.alibaba.wireless.rehoboam.debug;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.rehoboam.runtime.decision.RHBDecisionEngine;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.windvane.AliWvApiPlugin;

/**
 * JS bridge "RHBDebug" of the rehoboam debug page: "makeDecision" makes one decision as the page
 * describes it (type, taskId, name, extra, input, pageUrl) and answers its result; "runTask" runs
 * the given task definition at once; "getConfig" answers the task lists the app fetched.
 */
public class RHBDebugHandler extends AliWvApiPlugin {

    @Override
    protected boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // Empty params become an empty object, so each getter below yields null, or 0 for taskId,
        // instead of failing.
        JSONObject json = TextUtils.isEmpty(params) ? new JSONObject() : JSONObject.parseObject(params);
        switch (action) {
            case "makeDecision": {
                JSONObject result = RHBDecisionEngine.getInstance().RHBDebugMakeDecision(json.getString("type"),
                        json.getIntValue("taskId"), json.getString("name"), json.getString("extra"),
                        json.getString("input"), json.getString("pageUrl"));
                if (result == null) {
                    callbackContext.error("unknown decision type");
                } else {
                    callbackContext.success(result.toJSONString());
                }
                return true;
            }
            case "runTask": {
                // The task object is written back to JSON text and read into a TaskDefineBean;
                // without a "task" key nothing runs.
                ListData.TaskDefineBean task = json.getJSONObject("task") == null ? null
                        : JSON.parseObject(json.getJSONObject("task").toJSONString(), ListData.TaskDefineBean.class);
                if (task == null) {
                    callbackContext.error("no task");
                } else {
                    // Success is answered as soon as startWorker returns.
                    RunTimeManager.getInstance().startWorker(task);
                    callbackContext.success();
                }
                return true;
            }
            case "getConfig":
                callbackContext.success(JSON.toJSONString(RunTimeManager.getInstance().getOriginConfig()));
                return true;
            default:
                return false;
        }
    }
}
