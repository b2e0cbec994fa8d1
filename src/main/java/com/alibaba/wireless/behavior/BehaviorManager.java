/*
 * Normalizes raw page names, arg1 values and business-id keys into unified scene terms, and
 * dispatches trigger events to callbacks registered per scene, trigger and arg1. The constructor
 * seeds built-in mappings and then merges entries read through SpacexServiceSupport, so config
 * entries with the same key replace the built-in ones. Callers register callbacks under a
 * "scene$trigger$arg1" key. runIfMatch reads the unified scene and arg1 from a TriggerPoint's
 * params, resolves the trigger type to a name, looks up callbacks with wildcard fallback and
 * invokes them. All state lives in the one instance from getInstance, including a one-entry cache
 * of the last page-name lookup.
 */
package com.alibaba.wireless.behavior;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.behavior.listener.TriggerCallback;
import com.alibaba.wireless.behavior.model.InteractConfigDo;
import com.alibaba.wireless.behavior.urlmapping.UrlMappingOperator;
import com.alibaba.wireless.container.util.ContainerUtil;
import com.alibaba.wireless.rhbinterface.behavior.BehaviorProtocol;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BehaviorManager implements BehaviorProtocol {

    public static final String TAG = "BehaviorManager";
    public static String PAGE_NAME_CONFIG_KEY = "page_name_config";
    public static String ARG1_NAME_CONFIG_KEY = "arg1_name_config";
    public static String BIZID_NAME_CONFIG_KEY = "bizid_name_config";
    public static String EC_BIZ_GROUP = "com.alibaba.wireless.edgeCompute";

    /**
     * Lookup tables from raw names to unified names; entries loaded from config have their key and
     * value trimmed.
     */
    private HashMap<String, String> uniPageNameMap = new HashMap<>();
    private HashMap<String, String> uniArg1Map = new HashMap<>();
    private HashMap<String, String> uniBizIdMap = new HashMap<>();

    public static String PERMANENT_PAGE_CONFIG_KEY = "rhb_permanent_page_android";
    /**
     * Filled from the PERMANENT_PAGE_CONFIG_KEY config array and handed out by getPermanentPages;
     * nothing else in this class reads it.
     */
    private Set<String> permanentPages = new HashSet<>();

    /**
     * Registered triggers keyed by scene, trigger and arg1 joined with "$"; a "*" part acts as a
     * wildcard only through getInteractionConfig's fallback order.
     */
    private HashMap<String, List<InteractConfigDo>> configMap = new HashMap<>();
    /**
     * Starts as "Page_Home" and changes only through setCurrentSceneName.
     */
    private String currentSceneName = "Page_Home";
    private UrlMappingOperator mUrlMappingOperator;

    private BehaviorManager() {
        // Built-in defaults; fetchUniMapConfig runs after them, so a config entry with the same
        // key overrides these.
        uniPageNameMap.put("OfferDetailActivityV8", "Page_Detail");
        uniPageNameMap.put("OfferDetailActivityDX", "Page_Detail");
        uniPageNameMap.put("AMNewSNOfferViewController", "Page_Search");
        uniPageNameMap.put("pegasus_1947782", "Page_Home");
        uniPageNameMap.put("pegasus_1883212", "Page_Home");
        uniPageNameMap.put("pegasus_1297495", "Page_Home");
        uniPageNameMap.put("pegasus_2118890", "Page_Home");
        uniPageNameMap.put("Seller_Main", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_1891858", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_2374535", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_2388905", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_3699037", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_3779204", "Seller_Page_Home");
        uniPageNameMap.put("pegasus_3792483", "Seller_Page_Home");
        uniPageNameMap.put("UT", "UT");

        uniBizIdMap.put("Page_ShortVideo", "feedId");
        uniBizIdMap.put("Page_AMLiveAudienceInteractiveVC", "liveId");

        fetchUniMapConfig(PAGE_NAME_CONFIG_KEY, "unifyPageName", uniPageNameMap);
        fetchUniMapConfig(ARG1_NAME_CONFIG_KEY, "unifyArg1", uniArg1Map);
        fetchUniMapConfig(BIZID_NAME_CONFIG_KEY, "unifyBizId", uniBizIdMap);
        fetchPermanentPage(PERMANENT_PAGE_CONFIG_KEY, permanentPages);
        mUrlMappingOperator = new UrlMappingOperator();
    }

    /**
     * Supplies the data that getUnifyPageName consults for http page names that no uniPageNameMap
     * key matches.
     */
    public void setUrlMappingData(String data) {
        mUrlMappingOperator.setUrlMapping(data);
    }

    public static BehaviorManager getInstance() {
        return StaticSingletonHolder.INSTANCE;
    }

    /**
     * Merges config entries into map, each giving the raw name under "android" and the unified
     * name under unifiedKey. An entry applies only when the app version lies within its optional
     * "_i_min_v_" and "_i_max_v_" bounds, both inclusive; an empty bound is open, so an entry with
     * neither bound always applies. Entries missing either name are skipped, and any exception
     * ends the loop while keeping what was already added.
     */
    private void fetchUniMapConfig(String spaceKey, String unifiedKey, HashMap<String, String> map) {
        try {
            JSON json = SpacexServiceSupport.instance().getData(EC_BIZ_GROUP, spaceKey);
            if (json instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) json).size(); i++) {
                    JSONObject jsonObject = ((JSONArray) json).getJSONObject(i);
                    String max_version = jsonObject.getString("_i_max_v_");
                    if (TextUtils.isEmpty(max_version) || ContainerUtil.compareVersion(AppUtil.getVersionName(), max_version) <=0) {
                        String min_version = jsonObject.getString("_i_min_v_");
                        if (TextUtils.isEmpty(min_version) || ContainerUtil.compareVersion(AppUtil.getVersionName(), min_version) >= 0) {
                            String key = jsonObject.getString("android");
                            String val = jsonObject.getString(unifiedKey);
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                                map.put(key.trim(), val.trim());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds every element of the config array as a string; a result that is not an array adds
     * nothing.
     */
    private void fetchPermanentPage(String spaceKey, Set<String> permanentSet) {
        try {
            JSON json = SpacexServiceSupport.instance().getData(EC_BIZ_GROUP, spaceKey);
            if (json instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) json).size(); i++) {
                    permanentSet.add(((JSONArray) json).getString(i));
                }
            }
        } catch (Exception e) {
        }
    }

    public String getCurrentSceneName() {
        return currentSceneName;
    }

    public Set<String> getPermanentPages() {
        return permanentPages;
    }

    public void setCurrentSceneName(String sceneName) {
        this.currentSceneName = sceneName;
    }

    /**
     * Stores the callback under its exact key, creating the list on first use. A callback already
     * present under the same key, compared by identity, is not added again, so its first timer
     * stays.
     */
    @Override
    public synchronized void registerTrigger(String sceneName, String triggerName, String arg1Name, long timer, TriggerCallback callback) {
        InteractConfigDo interactConfigDo = new InteractConfigDo(sceneName, triggerName, arg1Name, timer, callback);
        List<InteractConfigDo> interactConfigDoList = configMap.get(sceneName + "$" + triggerName + "$" + arg1Name);
        if (interactConfigDoList == null) {
            interactConfigDoList = new ArrayList<>();
        }
        for (InteractConfigDo configDo : interactConfigDoList) {
            if (configDo.triggerCallback == callback) {
                return;
            }
        }
        interactConfigDoList.add(interactConfigDo);
        configMap.put(sceneName + "$" + triggerName + "$" + arg1Name, interactConfigDoList);
    }

    @Override
    public void registerTrigger(String sceneName, String triggerName, String arg1Name, TriggerCallback callback) {
        registerTrigger(sceneName, triggerName, arg1Name, 0, callback);
    }

    // Falls back to wildcard keys when no exact registration exists.
    public List<InteractConfigDo> getInteractionConfig(String sceneName, String triggerName, String arg1Name) {
        // Tries keys in this order and stops at the first hit: exact, any arg1, any scene, any
        // scene and arg1, then any trigger and arg1. For example, a callback registered as
        // "*$click$*" answers ("Page_Detail", "click", "buy") when none of the first three keys
        // exists.
        List<InteractConfigDo> interactConfigList = configMap.get(sceneName + "$" + triggerName + "$" + arg1Name);
        if (interactConfigList == null) {
            interactConfigList = configMap.get(sceneName + "$" + triggerName + "$" + "*");
        }
        if (interactConfigList == null) {
            interactConfigList = configMap.get("*" + "$" + triggerName + "$" + arg1Name);
        }
        if (interactConfigList == null) {
            interactConfigList = configMap.get("*" + "$" + triggerName + "$" + "*");
        }
        if (interactConfigList == null) {
            interactConfigList = configMap.get(sceneName + "$" + "*" + "$" + "*");
        }
        // Replaces each entry in the stored list with a copy carrying the requested names, so
        // callbacks receive the real scene and trigger instead of "*"; timer and callback are
        // kept.
        if (interactConfigList != null) {
            for (int i = 0; i < interactConfigList.size(); i++) {
                interactConfigList.set(i, createExactInteractConfig(sceneName, triggerName, arg1Name, interactConfigList.get(i)));
            }
        }

        return interactConfigList;
    }

    /**
     * Drops every callback under this exact key; wildcard registrations go only when the same "*"
     * parts are passed.
     */
    public void unregisterTrigger(String sceneName, String triggerName, String arg1Name) {
        configMap.remove(sceneName + "$" + triggerName + "$" + arg1Name);
    }

    /**
     * Removes only the first entry whose callback is the same object; the list, even if now empty,
     * stays in configMap.
     */
    public void unregisterTrigger(String sceneName, String triggerName, String arg1Name, TriggerCallback triggerCallback) {
        if (configMap == null || configMap.size() == 0) {
            return;
        }
        String key = sceneName + "$" + triggerName + "$" + arg1Name;
        List<InteractConfigDo> interactConfigDoList = configMap.get(key);
        if (interactConfigDoList == null || interactConfigDoList.size() == 0) {
            return;
        }
        for (int i = 0; i < interactConfigDoList.size(); i++) {
            InteractConfigDo interactConfigDo = interactConfigDoList.get(i);
            if (interactConfigDo != null && interactConfigDo.triggerCallback == triggerCallback) {
                interactConfigDoList.remove(interactConfigDo);
                return;
            }
        }
    }

    public void clear() {
        configMap.clear();
    }

    /**
     * Returns the configured replacement, or the input unchanged when no non-empty replacement
     * exists.
     */
    public String getUnifyArg1(String originArg1) {
        if (!TextUtils.isEmpty(uniArg1Map.get(originArg1))){
            return uniArg1Map.get(originArg1);
        }else{
            return originArg1;
        }
    }

    /**
     * One-entry cache: getUnifyPageName returns lastSceneName at once when asked for lastPageName
     * again.
     */
    private String lastSceneName = "";
    private String lastPageName = "";
    private void cachePageScene(String pageName, String sceneName) {
        this.lastPageName = pageName;
        this.lastSceneName = sceneName;
    }

    /**
     * URLs are matched first against uniPageNameMap keys with ContainerUtil.isUrlSame, then
     * through the URL mapping; an unmatched URL falls through to the plain-name rules below.
     */
    public String getUnifyPageName(String originPagename) {
        if (TextUtils.isEmpty(originPagename)) {
            return "";
        }else if (originPagename.equals(lastPageName)) {
            return lastSceneName;
        } else if (originPagename.startsWith("http")) {
            for (String keywords : uniPageNameMap.keySet()) {
                if (ContainerUtil.isUrlSame(keywords, originPagename)) {
                    String sceneName = uniPageNameMap.get(keywords);
                    cachePageScene(originPagename, sceneName);
                    return sceneName;
                }
            }
            String sceneNameFromUrlMapping = mUrlMappingOperator.getResult(originPagename);
            if (!TextUtils.isEmpty(sceneNameFromUrlMapping)) {
                cachePageScene(originPagename, sceneNameFromUrlMapping);
                return sceneNameFromUrlMapping;
            }
        }
        // A direct map hit wins; a "Page_" name is looked up again without the prefix, so
        // "Page_Seller_Main" gives "Seller_Page_Home", and is otherwise kept as is; any other name
        // gets the prefix, so "Foo" gives "Page_Foo".
        String sceneName = "";
        if (!TextUtils.isEmpty(uniPageNameMap.get(originPagename))) {
            sceneName = uniPageNameMap.get(originPagename);
        } else if (originPagename.startsWith("Page_")) {
            if (!TextUtils.isEmpty(uniPageNameMap.get(originPagename.substring("Page_".length())))) {
                sceneName = uniPageNameMap.get(originPagename.substring("Page_".length()));
            } else {
                sceneName = originPagename;
            }
        } else {
            sceneName = "Page_" + originPagename;
        }
        cachePageScene(originPagename, sceneName);
        return sceneName;
    }

    /**
     * Returns the business-id field name mapped for a scene, e.g. "Page_ShortVideo" gives
     * "feedId"; unmapped scenes give "offerId".
     */
    public String getUnifyBizId(String sceneName) {
        if (!TextUtils.isEmpty(uniBizIdMap.get(sceneName))) {
            return uniBizIdMap.get(sceneName);
        }
        return "offerId";
    }

    /**
     * Dispatches in two passes: first to callbacks matching the unified scene and arg1 taken from
     * params, then to callbacks found for scene "*" and an empty arg1. Both passes share one
     * params map, so TRIGGER_DELAY_SECONDS set for one callback stays visible to every callback
     * called after it. Without params nothing runs; exceptions are caught and printed only in the
     * first pass.
     */
    public void runIfMatch(TriggerPoint event) {
        Map<String, Object> params = event.getParams();
        if (null != params) {
            String pageName = (String) params.get("unifySceneName");
            String arg1Name = (String) params.get("unifyArg1Name");
            try {
                List<InteractConfigDo> interactConfigList = getInteractionConfig(
                        pageName,
                        getUnifyTriggerName(event.getType()),
                        arg1Name
                );
                if (interactConfigList != null) {
                    for (InteractConfigDo interactConfigDo : interactConfigList) {
                        if (interactConfigDo.triggerCallback != null) {
                            if (interactConfigDo.timer > 0) {
                                params.put("TRIGGER_DELAY_SECONDS", interactConfigDo.timer);
                            }
                            interactConfigDo.triggerCallback.trigger(interactConfigDo.sceneName, interactConfigDo.triggerName, params);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getUnifyTriggerName(event.getType()) != null) {
                List<InteractConfigDo> interactConfigList = getInteractionConfig(
                        "*",
                        getUnifyTriggerName(event.getType()),
                        ""
                );
                if (interactConfigList != null) {
                    for (InteractConfigDo interactConfigDo : interactConfigList) {
                        if (interactConfigDo.triggerCallback != null) {
                            interactConfigDo.triggerCallback.trigger(interactConfigDo.sceneName, interactConfigDo.triggerName, params);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds a fresh config rather than changing the registered one; the arg1 name goes into
     * actionName.
     */
    private InteractConfigDo createExactInteractConfig(String sceneName, String triggerName, String arg1Name, InteractConfigDo fuzzyConfig) {
        InteractConfigDo interactConfigDo = new InteractConfigDo();
        interactConfigDo.sceneName = sceneName;
        interactConfigDo.triggerName = triggerName;
        interactConfigDo.actionName = arg1Name;
        interactConfigDo.timer = fuzzyConfig.timer;
        interactConfigDo.triggerCallback = fuzzyConfig.triggerCallback;
        return interactConfigDo;
    }

    /**
     * Maps TriggerPoint type codes 9 to 16 to the trigger names used in registration keys; any
     * other code gives an empty name.
     */
    private String getUnifyTriggerName(int type) {
        switch (type) {
            case 9:
                return "enter";
            case 10:
                return "back";
            case 11:
                return "leave";
            case 12:
                return "click";
            case 13:
                return "expose";
            case 14:
                return "custom";
            case 15:
                return "scrollStart";
            case 16:
                return "scrollEnd";
            default:
                return "";
        }
    }

    /**
     * Holder class delays building the instance, and the config reads in its constructor, until
     * the first getInstance call; JVM class initialization makes that happen once.
     */
    private static class StaticSingletonHolder {
        private static final BehaviorManager INSTANCE = new BehaviorManager();
    }
}
