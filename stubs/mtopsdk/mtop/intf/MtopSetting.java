/*
 * Replacement for mtopsdk's MtopSetting: per-instance app key, key index and app version, and the
 * config listener, kept for the instances the app sets up.
 */
package mtopsdk.mtop.intf;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.config.MtopConfigOrangeListenerImpl;

public class MtopSetting {

    private static final Map<String, Map<String, Object>> SETTINGS = new HashMap<String, Map<String, Object>>();
    private static MtopConfigOrangeListenerImpl configListener;

    private static synchronized Map<String, Object> settings(String instanceId) {
        Map<String, Object> settings = SETTINGS.get(instanceId);
        if (settings == null) {
            settings = new HashMap<String, Object>();
            SETTINGS.put(instanceId, settings);
        }
        return settings;
    }

    public static void setAppKeyIndex(String instanceId, int onlineIndex, int dailyIndex) {
        settings(instanceId).put("onlineAppKeyIndex", onlineIndex);
        settings(instanceId).put("dailyAppKeyIndex", dailyIndex);
    }

    public static void setAppKey(String instanceId, String appKey) {
        settings(instanceId).put("appKey", appKey);
    }

    /** The app key set for the instance, or null when none was set. */
    static synchronized String getAppKey(String instanceId) {
        return (String) settings(instanceId).get("appKey");
    }

    public static void setAppVersion(String instanceId, String appVersion) {
        settings(instanceId).put("appVersion", appVersion);
    }

    public static void setMtopConfigListener(MtopConfigOrangeListenerImpl listener) {
        configListener = listener;
    }
}
