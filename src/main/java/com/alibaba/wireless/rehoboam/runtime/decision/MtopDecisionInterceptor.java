/*
 * Evaluates a decision by calling a server-side mtop API synchronously and turning its reply into
 * a JSON result. makeDecision stores the caller's parameter mapping in a field and builds the
 * request through createMtopDecisionApi. That method fills the request's extendParams by resolving
 * ${...} placeholders with keyPathReplace and keyPathParse against the stored mapping.
 * makeDecision then posts the request, reads data.decisionResult, copies any action onto the task
 * definition and reports the call to ComputeMonitor. makeDecisionDebug builds a simpler request
 * from its own arguments and reads the reply the same way, but records no action and no monitor
 * entry. Both return a DecisionResultBean converted to a JSONObject.
 */
package com.alibaba.wireless.rehoboam.runtime.decision;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.popview.data.DataCenter;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.taobao.application.common.ApmManager;

import java.util.HashMap;
import java.util.Map;

public class MtopDecisionInterceptor implements IRHBDecisionInterceptor {

    /**
     * Mapping of placeholder names to string values, replaced by every makeDecision call.
     * keyPathReplace reads this field rather than a parameter, so makeDecisionDebug resolves
     * placeholders against whatever mapping the last makeDecision left here, or an empty one
     * before any such call.
     */
    private Map<String, String> paramMapping = new HashMap<>();

    @Override
    public JSONObject makeDecision(ListData.TaskDefineBean taskDefine, DecisionBean decision, Map paramMapping, String pageUrl) {
        // Must come before createMtopDecisionApi, because keyPathReplace resolves placeholders
        // from this field.
        this.paramMapping = paramMapping;
        MtopApi api = createMtopDecisionApi(taskDefine.getId(), decision.input, pageUrl, paramMapping);

        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, POJOResponse.class);
        // The request is sent as POST and syncConnect hands back its result, which is read
        // straight away below.
        request.setMethodPost(true);
        NetResult syncResult = netService.syncConnect(request);
        boolean decisionResult = false;
        DecisionResultBean decisionResultBean = new DecisionResultBean();
        // A reply counts as an answer only when it has transport success, API success, non-null
        // data and a decisionResult object. Any other reply takes the else branch, with result
        // false and no resultData.
        if (syncResult.isSuccess() && syncResult.isApiSuccess() && ((POJOResponse) syncResult.getData()).getData() != null && ((POJOResponse) syncResult.getData()).getData().getJSONObject("decisionResult") != null) {
            JSONObject dataObj = ((POJOResponse) syncResult.getData()).getData();
            JSONObject decisionJson = dataObj.getJSONObject("decisionResult");
            // The server's success flag is the decision itself.
            decisionResult = decisionJson.getBoolean("success");
            decisionResultBean.type = decision.type;
            decisionResultBean.expression = decision.expression;
            decisionResultBean.input = decision.input;
            decisionResultBean.result = decisionResult;
            decisionResultBean.resultData = decisionJson;
            // An action is taken only when it has a non-empty actionType and an actionParam
            // object. It is copied onto the task definition whether or not the decision passed.
            if (decisionJson.getJSONObject("action") != null && !TextUtils.isEmpty(decisionJson.getJSONObject("action").getString("actionType")) && decisionJson.getJSONObject("action").getJSONObject("actionParam") != null) {
                String actionType = decisionJson.getJSONObject("action").getString("actionType");
                JSONObject actionParam = decisionJson.getJSONObject("action").getJSONObject("actionParam");
                taskDefine.setActionType(actionType);
                taskDefine.setActionParam(decisionJson.getJSONObject("action").getJSONObject("actionParam"));
                // bizComponentData is cached in DataCenter under the action's url only when
                // success is true, the url is non-empty and bizComponentData is present. A failing
                // decision keeps the action on the task but caches nothing.
                if (decisionResult && !TextUtils.isEmpty(actionParam.getString("url")) && actionParam.getJSONObject("bizComponentData") != null) {
                    DataCenter.getInstance().putConfig(actionParam.getString("url"), actionParam.getJSONObject("bizComponentData"));
                }
            }
        } else {
            decisionResultBean.type = decision.type;
            decisionResultBean.expression = decision.expression;
            decisionResultBean.input = decision.input;
            decisionResultBean.result = false;
            decisionResultBean.resultData = null;
        }
        // The monitor gets a fresh NetResult holding just the response data and error code,
        // serialized to a JSON string along with the request api. It also gets the boolean
        // outcome, which stays false when the reply was not usable.
        NetResult logNetResult = new NetResult();
        logNetResult.data = syncResult.data;
        logNetResult.errCode = syncResult.errCode;
        ComputeMonitor.trackMakeDecisionMtop(paramMapping, decision, taskDefine.getListId(), JSON.toJSONString(api), JSON.toJSONString(logNetResult), decisionResult);
        // fastjson turns the bean's fields into keys such as type, result and resultData, which
        // RHBDecisionEngine.getMtopDecisionDataByTaskId reads back.
        return (JSONObject) JSONObject.toJSON(decisionResultBean);
    }


    /**
     * On the debug path, url becomes the API name with a fixed version and with session and ecode
     * on, and needLogin is parsed as the JSON parameter object and run through keyPathReplace.
     * Coming from RHBDecisionEngine.RHBDebugMakeDecision, url and needLogin are its name and input
     * arguments.
     */
    @Override
    public JSONObject makeDecisionDebug(int type, String url, String v, String needLogin, String pageUrl) {

        MtopApi api = new MtopApi();
        api.API_NAME = url;
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        JSONObject paramsDecision = JSON.parseObject(needLogin);
        Map<String, Object> extendParams = keyPathReplace(paramsDecision);
        // pageUrl falls back to the URL string extra on the top activity's intent; with no
        // activity or no intent the key is left out.
        if (!TextUtils.isEmpty(pageUrl)) {
            extendParams.put("pageUrl", pageUrl);
        } else {
            Activity activity = ApmManager.getTopActivity();
            if (activity != null && activity.getIntent() != null) {
                extendParams.put("pageUrl", activity.getIntent().getStringExtra("URL"));
            }
        }
        // The debug-mode preference is sent as the string "true" or "false", and defaults to false
        // when unset.
        extendParams.put("rhbGray", "" + InitDataPre.getInstance().getBoolean("rehoboamDebugModel", false));
        api.put("extendParams", extendParams);
        api.put("taskInstanceId", "2985001");

        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, POJOResponse.class);
        request.setMethodPost(true);
        NetResult syncResult = netService.syncConnect(request);
        DecisionResultBean decisionResultBean = new DecisionResultBean();
        decisionResultBean.type = "mtop";
        decisionResultBean.expression = url;
        decisionResultBean.input = paramsDecision;
        // Uses the same acceptance test as makeDecision, but copies no action and sends nothing to
        // ComputeMonitor.
        if (syncResult.isSuccess() && syncResult.isApiSuccess() && ((POJOResponse) syncResult.getData()).getData() != null && ((POJOResponse) syncResult.getData()).getData().getJSONObject("decisionResult") != null) {
            JSONObject dataObj = ((POJOResponse) syncResult.getData()).getData();
            JSONObject decisionJson = dataObj.getJSONObject("decisionResult");
            decisionResultBean.result = decisionJson.getBoolean("success");
            decisionResultBean.resultData = decisionJson;
        } else {
            decisionResultBean.result = false;
            decisionResultBean.resultData = null;
        }

        return (JSONObject) JSONObject.toJSON(decisionResultBean);
    }

    /**
     * Reads apiName, v and needLogin from the decision input. A missing needLogin leaves both
     * session and ecode off; a present one sets both to its value.
     */
    private MtopApi createMtopDecisionApi(long taskInstanceId, JSONObject paramsDecision, String pageUrl, Map<String, String> paramMapping) {
        MtopApi api = new MtopApi();
        api.API_NAME = paramsDecision.getString("apiName");
        api.VERSION = paramsDecision.getString("v");
        api.NEED_SESSION = paramsDecision.containsKey("needLogin") ? paramsDecision.getBoolean("needLogin") : false;
        api.NEED_ECODE = paramsDecision.containsKey("needLogin") ? paramsDecision.getBoolean("needLogin") : false;
        JSONObject paramsMtop = paramsDecision.getJSONObject("params");
        Map<String, Object> extendParams = keyPathReplace(paramsMtop);
        // Mapping entries are put after the resolved params, so a mapping key equal to a param key
        // overwrites the resolved value. The pageUrl, rhbTraceId, rhbGray and feature values put
        // later overwrite both.
        extendParams.putAll(paramMapping);
        if (!TextUtils.isEmpty(pageUrl)) {
            extendParams.put("pageUrl", pageUrl);
        } else {
            Activity activity = ApmManager.getTopActivity();
            if (activity != null && activity.getIntent() != null) {
                extendParams.put("pageUrl", activity.getIntent().getStringExtra("URL"));
            }
        }
        // The trace id is looked up by the task id as a string and added only when one exists.
        if (ComputeMonitor.getRhbTraceId(String.valueOf(taskInstanceId)) != null) {
            extendParams.put("rhbTraceId", ComputeMonitor.getRhbTraceId(String.valueOf(taskInstanceId)));
        }
        extendParams.put("rhbGray", "" + InitDataPre.getInstance().getBoolean("rehoboamDebugModel", false));
        // Each entry of params.feature, such as a name mapped to "${_rhb_PushSetting}", is added
        // at top level with its raw value resolved by getNativeStatusUtil. The feature copy that
        // keyPathReplace put in is then removed, so it is not sent a second time.
        if (paramsMtop.containsKey("feature")) {
            JSONObject feature = paramsMtop.getJSONObject("feature");
            for (String featureName : feature.keySet()) {
                extendParams.put(featureName, NativeDecisionInterceptor.getNativeStatusUtil(feature.getString(featureName)));
            }
            extendParams.remove("feature");
        }
        api.put("extendParams", extendParams);
        api.put("taskInstanceId", taskInstanceId);
        return api;
    }

    /**
     * Copies a parameter map, replacing a string ${name} with the mapping's value for name. A
     * string ${name.path} gets the value found by parsing the mapping's value for name as JSON and
     * walking path through keyPathParse. Other strings and non-map values are copied unchanged,
     * nested maps are resolved recursively, and a null or empty map gives an empty JSONObject.
     */
    private Map<String, Object> keyPathReplace(Map<String, Object> paramMap) {
        Map<String, Object> returnMap = new JSONObject();
        if (paramMap != null && paramMap.size() > 0) {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                if (entry.getValue() instanceof String) {
                    String paramValue = (String) entry.getValue();
                    // Any value starting with $ is treated as ${...} and loses its first two
                    // characters and its last, e.g. "${user.tags[0].id}" gives matchKey
                    // "user.tags[0].id".
                    if (paramValue.startsWith("$")) {
                        String matchKey = paramValue.substring(2, paramValue.length() - 1);
                        // Only the first dot separates the mapping key from the path:
                        // "user.tags[0].id" gives key "user" and keyPath "tags[0].id".
                        if (matchKey.contains(".")) {
                            String key = matchKey.substring(0, matchKey.indexOf("."));
                            String keyPath = matchKey.substring(matchKey.indexOf(".") + 1);
                            // A key missing from the mapping gives null, as for a plain name.
                            JSONObject mapped = JSON.parseObject(paramMapping.get(key));
                            returnMap.put(entry.getKey().toString(), mapped == null ? null : keyPathParse(keyPath, mapped));

                        } else {
                            returnMap.put(entry.getKey().toString(), paramMapping.get(matchKey));
                        }
                    } else {
                        returnMap.put(entry.getKey().toString(), paramValue);
                    }
                } else if (entry.getValue() instanceof Map) {
                    returnMap.put(entry.getKey().toString(), keyPathReplace((Map<String, Object>) entry.getValue()));
                } else {
                    returnMap.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
        return returnMap;
    }

    /**
     * Walks keyPath one dot-separated segment at a time, stepping into objects by name or into
     * arrays by name[index], and returns the value at the last segment.
     */
    private Object keyPathParse(String keyPath, JSONObject jsonObject) {
        // key path such as "scrapHabit[0].name"
        String[] keys;
        if (keyPath.contains(".")) {
            keys = keyPath.split("\\.");
        } else {
            keys = new String[]{keyPath};
        }

        for (int i = 0; i < keys.length; i++) {
            boolean isEnd = (i == keys.length - 1);
            String key = keys[i];
            if (key.contains("[") && key.contains("]")) {
                int fIndex = key.indexOf('[');
                int sIndex = key.indexOf(']');
                // Empty brackets such as "tags[]" fail this test, and so does a key absent from
                // the current object below. Either way the segment is skipped, the next one is
                // looked up at the same level, and a skipped last segment ends the loop with null.
                if (fIndex + 1 < sIndex) {
                    String realKey = key.substring(0, fIndex);
                    // A non-numeric index throws NumberFormatException out of the whole decision.
                    int index = Integer.parseInt(key.substring(fIndex + 1, sIndex));
                    if (jsonObject.containsKey(realKey)) {
                        if (isEnd) {
                            // For example, keyPath "tags[1]" on {"tags":["a","b"]} has a single
                            // segment that is also the end, and returns "b".
                            return jsonObject.getJSONArray(realKey).get(index);
                        } else {
                            jsonObject = jsonObject.getJSONArray(realKey).getJSONObject(index);
                        }
                    }
                }
            } else {
                if (isEnd) {
                    return jsonObject.get(key);
                } else {
                    jsonObject = jsonObject.getJSONObject(key);
                }
            }
        }
        return null;
    }


    /**
     * RHBDecisionEngine registers this interceptor under this key and routes here each decision
     * whose lowercased type equals it.
     */
    @Override
    public String getKey() {
        return "mtop";
    }
}
