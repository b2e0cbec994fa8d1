package com.alibaba.wireless.voiceofusers.support.hygea;

import com.alibaba.wireless.divine.action.CollectDiagnoseInfoAction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Diagnose data of the feedback report, per module: the collect actions (module -> action key ->
 * action), the info held in memory and the data info.
 */
public class DiagnoseHelper {

    private static final Map<String, Map<String, CollectDiagnoseInfoAction>> sCollectActions = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> sMemoryInfo = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> sDiagnoseInfo = new ConcurrentHashMap<>();

    public static Map<String, Map<String, CollectDiagnoseInfoAction>> getCollectionActionDiagnoseInfo() {
        return sCollectActions;
    }

    /**
     * The collect actions of one module, keyed by action key, with each action's description.
     */
    public static Map getCollectDiagnoseInfoByModule(String module, Map<String, Map<String, CollectDiagnoseInfoAction>> actions) {
        if (module == null || actions == null || actions.get(module) == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, CollectDiagnoseInfoAction> entry : actions.get(module).entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    public static Map getDiagnoseInfo(String module) {
        return module == null ? null : sDiagnoseInfo.get(module);
    }

    public static Map getMemoryDiagnoseInfo(String module) {
        return module == null ? null : sMemoryInfo.get(module);
    }
}
