/*
 * Keeps UpdateConfig and the dialog fatigue time in step with a remote Orange namespace. init
 * registers a listener that reapplies the namespace on each change, then applies the currently
 * stored values once. updateConfigs does nothing for a null or empty map; otherwise it pushes each
 * key to its setter.
 */
package com.alibaba.wireless.update.config;

import com.alibaba.wireless.update.ui.UIConfirmFatigueController;
import com.alibaba.wireless.util.OrangeConfigWrapper;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * orange配置管理器.
 */
public class UpdateConfigManager {

    private static final String NAMESPACE = "1688_update_config";

    public static void init() {
        OrangeConfig.getInstance().registerListener(
                new String[] {NAMESPACE},
                (namespace, configs) -> {
                    if (NAMESPACE.equals(namespace)) {
                        updateConfigs(OrangeConfig.getInstance().getConfigs(NAMESPACE));
                    }
                }, false);
        updateConfigs(OrangeConfigWrapper.getInstance().getConfigs(NAMESPACE));
    }


    private static void updateConfigs(Map<String, String> configs) {
        if (configs != null && !configs.isEmpty()) {
            // 工作台入口开关

            String value = configs.get("showAtWorkbench");
            // A missing value or any value other than "true" parses to false, so a non-empty
            // config without this key turns the workbench entry off.
            boolean showAtWorkbench = Boolean.parseBoolean(value);
            UpdateConfig.getInstance().setShowAtWorkbench(showAtWorkbench);

            // 首页更新列表前的信息
            String title = configs.get("titleForUpdate");
            UpdateConfig.getInstance().setTitleForUpdate(title);
            String subtitle = configs.get("subtitleForUpdate");
            UpdateConfig.getInstance().setSubtitleForUpdate(subtitle);
            // ui确认疲劳度: 弹框疲劳时间
            UIConfirmFatigueController.updateFatigueTime(configs.get("fatigueTimeOfUiConfirm"));
            // 异常 activity 黑名单
            List<String> blackList = parseList(configs.get("blackDialogActivity"));
            UpdateConfig.getInstance().setBlackDialogActivity(blackList);
        }
    }

    /**
     * Returns null when the value is not a JSON array; otherwise each element is read as a string
     * with optString.
     */
    private static List<String> parseList(String value) {
        JSONArray array = null;
        try {
            array = new JSONArray(value);
        } catch (JSONException ignored) {
        }

        if (array == null) {
            return null;
        }

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
