/*
 * Evaluates decisions locally by replacing an expression's ${...} placeholders with device,
 * session, sampling, event and parameter values, then having CommonEvaluator reduce the text to a
 * Boolean. makeDecision and makeDecisionDebug both go through replaceExpVariable before evaluation
 * and return a DecisionResultBean converted to a JSONObject. The debug path assembles its
 * expression from parts and uses an empty mapping. getNativeStatusUtil is a separate static lookup
 * for a few device states, which MtopDecisionInterceptor uses to fill feature parameters.
 */
package com.alibaba.wireless.rehoboam.runtime.decision;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.rehoboam.expression.evaluator.CommonEvaluator;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.rehoboam.runtime.service.RHBNativeDecisionService;
import com.alibaba.wireless.rehoboam.utils.PushStatusUtil;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.login4android.session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NativeDecisionInterceptor implements IRHBDecisionInterceptor {

    /**
     * Name of the cache holding per-task sample counts; replaceExpVariable only reads it, keyed by
     * task id.
     */
    public static final String KEY_NATIVE_DECISION_SAMPLE_COUNT = "NATIVE_DECISION_SAMPLE_COUNT";

    /**
     * Non-greedy, so "${a} && ${b}" yields two matches instead of one spanning both.
     */
    private static final String SPLIT_REGEX = "\\$\\{.*?\\}";
    private Pattern pattern = Pattern.compile(SPLIT_REGEX);

    @Override
    public JSONObject makeDecision(ListData.TaskDefineBean taskDefine, DecisionBean decision, Map paramMapping, String uiDesc) {
        DecisionResultBean decisionResultBean = new DecisionResultBean();
        decisionResultBean.type = decision.type;
        decisionResultBean.expression = decision.expression;
        decisionResultBean.input = decision.input;
        // Placeholders that cannot be resolved stay in the expression as ${...} text.
        String newExp = replaceExpVariable(taskDefine.getId(), decision.expression, paramMapping);

        try {
            // The mapping is also passed to the evaluator. A non-Boolean result or an evaluation
            // error is caught and printed, leaving result unassigned in the bean.
            decisionResultBean.result = (Boolean) CommonEvaluator.value(newExp, paramMapping).value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (JSONObject) JSONObject.toJSON(decisionResultBean);
    }

    @Override
    public JSONObject makeDecisionDebug(int taskId, String expressionKey, String needLogin, String value, String pageUrl) {
        // Joins the parts into one expression: expressionKey "${Login}", needLogin "==" and value
        // "true" give "${Login}=='true'", which becomes "'true'=='true'" when the session is
        // valid.
        String newExp = expressionKey + needLogin + "'" + value + "'";
        // With an empty mapping only the built-in names resolve; event, scene feature and plain
        // mapping placeholders stay unreplaced.
        String finallyExp = replaceExpVariable(taskId, newExp, new HashMap<>());
        DecisionResultBean decisionResultBean = new DecisionResultBean();
        decisionResultBean.type = "app";
        decisionResultBean.expression = newExp;
        // Set to false first, so a failed evaluation reports false.
        decisionResultBean.result = false;

        try {
            decisionResultBean.result = (Boolean) CommonEvaluator.value(finallyExp, new HashMap<>()).value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (JSONObject) JSONObject.toJSON(decisionResultBean);
    }

    /**
     * Collects every ${...} name, then replaces all occurrences of each with a value chosen by
     * name. Some values go in as single-quoted literals and others as raw text.
     */
    private String replaceExpVariable(long listUId, String expression, Map paramMapping) {
        List<String> keyList = new ArrayList<>();
        Matcher matcher = pattern.matcher(expression);
        while (matcher.find()) {
            String find = matcher.group();
            // Strips the leading "${" and the trailing "}". A repeated name is collected again,
            // but the first replace has already removed every occurrence of it.
            keyList.add(find.substring(2, find.length() - 1));
        }
        String newExp = expression;
        for (String key : keyList) {
            if ("CurrentTime".equals(key)) {
                // Epoch milliseconds, inserted unquoted.
                newExp = newExp.replace("${" + key + "}", "" + System.currentTimeMillis());
            } else if ("Login".equals(key)) {
                newExp = newExp.replace("${" + key + "}", "'" + SessionManager.getInstance(AppUtil.getApplication()).checkSessionValid() + "'");
            } else if ("_rhb_PushSetting".equals(key)) {
                newExp = newExp.replace("${" + key + "}", "'" + PushStatusUtil.getSystemPushStatus(AppUtil.getApplication().getApplicationContext()) + "'");
            } else if ("_rhb_SampleCount".equals(key)) {
                // Uses the count cached for this task id, or 0 when none is cached.
                ContainerCache containerCache = new ContainerCache(KEY_NATIVE_DECISION_SAMPLE_COUNT);
                Integer count = (Integer) containerCache.getAsObject(String.valueOf(listUId));
                if (count == null) {
                    count = 0;
                }
                newExp = newExp.replace("${" + key + "}", count + "");
            } else if ("_rhb_SampleRatio".equals(key)) {
                // A random integer from 0 to 99, drawn anew on each call; e.g. 37 turns
                // "${_rhb_SampleRatio} < 20" into "37 < 20".
                int sample = (int) (Math.random() * 100);
                newExp = newExp.replace("${" + key + "}", sample + "");
            } else if (key != null && key.startsWith("_rhb_CurrentEvent.")) {
                String currentEventKey = key.replace("_rhb_CurrentEvent.", "");
                if (!TextUtils.isEmpty((String) paramMapping.get("currentEvent"))) {
                    JSONObject currentEventJson = JSONObject.parseObject((String) paramMapping.get("currentEvent"));
                    if (currentEventJson != null && !TextUtils.isEmpty(currentEventJson.getString(currentEventKey))) {
                        newExp = newExp.replace("${" + key + "}", "value".equals(currentEventKey) ? currentEventJson.getString(currentEventKey) : "'" + currentEventJson.getString(currentEventKey) + "'");
                    }
                }
            } else if (key != null && key.startsWith("currentEvent.")) {
                String currentEventKey = key.replace("currentEvent.", "");
                if (!TextUtils.isEmpty((String) paramMapping.get("currentEvent"))) {
                    JSONObject currentEventJson = JSONObject.parseObject((String) paramMapping.get("currentEvent"));
                    if (currentEventJson != null && !TextUtils.isEmpty(currentEventJson.getString(currentEventKey))) {
                        newExp = newExp.replace("${" + key + "}", "'" + currentEventJson.getString(currentEventKey) + "'");
                    }
                }
            } else if (key != null && key.startsWith("_rhb_FromSceneFeature.")) {
                String featureKey = key.replace("_rhb_FromSceneFeature.", "");
                if (!TextUtils.isEmpty((String) paramMapping.get("currentEvent")) && !TextUtils.isEmpty(featureKey)) {
                    JSONObject currentEventJson = JSONObject.parseObject((String) paramMapping.get("currentEvent"));
                    String currentSceneName = currentEventJson.getString("unifySceneName");
                    JSONObject featureJson = RHBNativeDecisionService.INSTANCE.getFeatureWthScene(currentSceneName);
                    Object featureObj = featureJson.get(featureKey);
                    if (featureObj instanceof String || featureObj instanceof Boolean) {
                        newExp = newExp.replace("${" + key + "}", "'" + featureJson.getString(featureKey) + "'");
                    } else {
                        newExp = newExp.replace("${" + key + "}", featureJson.getString(featureKey) + "");
                    }
                }
            } else {
                // Any other name takes the mapping's string value as raw text, but only when that
                // value is non-empty.
                if (!TextUtils.isEmpty((String) paramMapping.get(key))) {
                    newExp = newExp.replace("${" + key + "}", (String) paramMapping.get(key));
                }
            }
        }
        return newExp;
    }


    /**
     * Resolves a "${...}" value to a device state: _rhb_LoginType gives taobao, alipay or
     * password, checked in that order, and _rhb_PushSetting gives the push status as a string. Any
     * other name gives "unParse", and values not starting with $ come back unchanged.
     */
    public static String getNativeStatusUtil(String value) {
        if (value.startsWith("$")) {
            String matchKey = value.substring(2, value.length() - 1);
            switch (matchKey) {
                case "_rhb_LoginType":
                    // 手淘登录 SSO 版本是否可用
                    if (SsoLogin.isSupportTBSsoV2(AppUtil.getApplication().getApplicationContext())) {
                        value = "taobao";
                    }
                    // 是否支持支付宝 SSO
                    else if (SsoLogin.isSupportAliaySso()) {
                        value = "alipay";
                    } else {
                        value = "password";
                    }
                    break;
                case "_rhb_PushSetting":
                    value = String.valueOf(PushStatusUtil.getSystemPushStatus(AppUtil.getApplication().getApplicationContext()));
                    break;
                default:
                    value = "unParse";
                    break;
            }
        }
        return value;
    }

    /**
     * Registered under this key, so decisions of type native, in any letter case, are routed here.
     */
    @Override
    public String getKey() {
        return "native";
    }
}
