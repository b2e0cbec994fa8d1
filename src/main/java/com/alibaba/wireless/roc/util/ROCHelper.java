/*
 * Wraps the ComponentStore singleton for two kinds of template: component template objects and Rx
 * JS bundle strings. Each batch method first collects the names the store lacks and passes them to
 * the store's ensure call. It then reads every name back and keeps only those now found. The
 * single-name getter skips the ensure step.
 */
package com.alibaba.wireless.roc.util;

import android.text.TextUtils;

import com.alibaba.wireless.roc.model.ComponentTemplateDO;
import com.alibaba.wireless.roc.store.ComponentStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * roc帮助类
 */

public class ROCHelper {
    /**
     * 获取动态化模版对象
     */
    public static Map<String, ComponentTemplateDO> getComponentTemplates(List<String> componentTemplates) {
        // The result is keyed by requested name. Names the store still lacks after the ensure step
        // are left out, and duplicate names collapse into one entry.
        Map<String, ComponentTemplateDO> retMap = new HashMap<>(componentTemplates.size());
        ensureComponentTemplatesExist(componentTemplates);
        for (String template : componentTemplates) {
            ComponentTemplateDO componentTemplateDO = ComponentStore.instance().getWeexComponentTemplate(template);
            if (componentTemplateDO != null) {
                retMap.put(template, componentTemplateDO);
            }
        }
        return retMap;
    }

    /**
     * 确保模版存在
     */
    private static void ensureComponentTemplatesExist(List<String> componentTemplates) {
        // The set removes duplicate names. The store's ensure call is made even when the set is
        // empty.
        HashSet<String> noExistsTemplates = new HashSet<String>();
        for (String templateName : componentTemplates) {
            if (ComponentStore.instance().getWeexComponentTemplate(templateName) == null) {
                noExistsTemplates.add(templateName);
            }
        }
        ComponentStore.instance().ensureComponentTemplatesExist(noExistsTemplates);
    }

    /**
     * 获取JS的bundle对象
     */
    public static Map<String, String> getRxTemplates(List<String> templateIds) {
        // Bundles that come back null or empty are left out of the map.
        Map<String, String> value = new HashMap<>(templateIds.size());
        ensureRxTemplatesExist(templateIds);
        for (String identify : templateIds) {
            String jsBundle = ComponentStore.instance().getRxJsBundle(identify);
            if (!TextUtils.isEmpty(jsBundle)) {
                value.put(identify, jsBundle);
            }
        }
        return value;
    }

    public static String getRxTemplate(String identify){
        // No ensure step, so this returns whatever the store holds right now.
        return ComponentStore.instance().getRxJsBundle(identify);
    }

    public static void ensureRxTemplatesExist(List<String> componentTemplates) {
        HashSet<String> noExistsTemplates = new HashSet<String>();
        for (String templateName : componentTemplates) {
            // Only null counts as missing here, while getRxTemplates also drops empty strings.
            if (ComponentStore.instance().getRxJsBundle(templateName) == null) {
                noExistsTemplates.add(templateName);
            }
        }
        ComponentStore.instance().ensureRxTemplatesExist(noExistsTemplates);
    }
}
