/*
 * Holds the decision interceptors and the results they produce. A single engine, created on the
 * first getInstance call, registers the native and mtop interceptors. RHBMakeDecision picks an
 * interceptor by the decision's lowercased type and appends its JSON result to a list kept per
 * task id in a static map. Callers read that list back whole or read its mtop part through
 * getMtopDecisionDataByTaskId, and reset it with clearDecisionResultJson.
 */
package com.alibaba.wireless.rehoboam.runtime.decision;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;

import java.util.LinkedHashMap;
import java.util.Map;

public class RHBDecisionEngine {

    private static final String TAG = "RHBDecisionEngine";

    private static RHBDecisionEngine sInstance;

    /**
     * Keyed by interceptor key; registering a key again replaces the earlier interceptor.
     */
    private final Map<String, IRHBDecisionInterceptor> mRHBDecisionInterceptor = new LinkedHashMap<>();

    /**
     * Result lists per task id in append order; an entry is null after clearDecisionResultJson.
     */
    private static Map<String, JSONArray> mRHBDecisionResults = new LinkedHashMap<>();

    private RHBDecisionEngine() {
        NativeDecisionInterceptor nativeDecisionInterceptor = new NativeDecisionInterceptor();
        MtopDecisionInterceptor mtopDecisionInterceptor = new MtopDecisionInterceptor();
        registerRHBDecisionInterceptor(nativeDecisionInterceptor.getKey(), nativeDecisionInterceptor);
        registerRHBDecisionInterceptor(mtopDecisionInterceptor.getKey(), mtopDecisionInterceptor);
    }

    /**
     * The instance is created lazily on the first call, with no locking.
     */
    public static RHBDecisionEngine getInstance(){
        if (sInstance == null) {
            sInstance = new RHBDecisionEngine();
        }
        return sInstance;
    }

    public void RHBMakeDecision(ListData.TaskDefineBean taskDefine, DecisionBean decision, Map paramMapping, String pageUrl) {
        // A decision whose type has no interceptor is ignored and adds no result; type "MTOP", for
        // example, is lowercased to "mtop" and matches.
        if (mRHBDecisionInterceptor.get(decision.type.toLowerCase()) != null) {
            appendDecisionResultJson(taskDefine.getId() + "", mRHBDecisionInterceptor.get(decision.type.toLowerCase()).makeDecision(taskDefine, decision, paramMapping, pageUrl));
        }
    }

    public JSONObject RHBDebugMakeDecision(String actionType, int taskId, String name, String extra, String input, String pageUrl) {
        // Unlike RHBMakeDecision, this does not lowercase the key and stores nothing; null means
        // no interceptor matched.
        if (mRHBDecisionInterceptor.get(actionType) != null) {
            return mRHBDecisionInterceptor.get(actionType).makeDecisionDebug(taskId, name, extra, input, pageUrl);
        }
        return null;
    }

    public void registerRHBDecisionInterceptor(String key, IRHBDecisionInterceptor rhbDecisionInterceptor) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("RHBDecisionInterceptor key can not be empty");
        }
        synchronized (mRHBDecisionInterceptor) {
            mRHBDecisionInterceptor.put(key, rhbDecisionInterceptor);
            Log.d(TAG, "registerRHBDecisionInterceptor");
        }
    }

    private void appendDecisionResultJson(String uId, JSONObject decisionResult) {
        JSONArray decisionResultArr = mRHBDecisionResults.get(uId);
        // Starts a new array when no entry exists or the entry was cleared to null.
        if (decisionResultArr == null) {
            decisionResultArr = new JSONArray();
        }
        decisionResultArr.add(decisionResult);
        mRHBDecisionResults.put(uId, decisionResultArr);
    }

    public JSONArray getDecisionResultByTaskId(String taskId) {
        return mRHBDecisionResults.get(taskId);
    }

    /**
     * When a task has several mtop results the last one wins; a task with no mtop result, or no
     * entry at all, gives an empty object.
     */
    public JSONObject getMtopDecisionDataByTaskId(String taskId) {
        JSONArray decisionResultArr = mRHBDecisionResults.get(taskId);
        JSONObject mtopResultJson = new JSONObject();
        if (decisionResultArr != null) {
            for (Object item : decisionResultArr) {
                JSONObject json = (JSONObject) item;
                if (json != null && "mtop".equals(json.getString("type"))) {
                    mtopResultJson.put("data", json.getJSONObject("resultData"));
                    mtopResultJson.put("success", json.getBoolean("result"));
                }
            }
        }
        return mtopResultJson;
    }

    public void clearDecisionResultJson(String uId) {
        // Stores null instead of removing the key, so getDecisionResultByTaskId returns null and
        // the next append starts a fresh list.
        mRHBDecisionResults.put(uId, null);
    }

}
