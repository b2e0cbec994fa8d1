package com.alibaba.wireless.rehoboam.runtime.decision;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;

import java.util.Map;

/**
 * Makes one kind of decision; RHBDecisionEngine dispatches a decision by its type to the
 * interceptor registered under that key.
 */
public interface IRHBDecisionInterceptor {

    String getKey();

    JSONObject makeDecision(ListData.TaskDefineBean taskDefine, DecisionBean decision, Map paramMapping, String pageUrl);

    JSONObject makeDecisionDebug(int taskId, String name, String extra, String input, String pageUrl);
}
