// Stand-in for the remote-config SDK: there is no config server, so values come from a local settings file
// (JSON, path in the system property "orange.config.file": {"namespace": {"key": "value"}, "customNamespace":
// "text"}); anything not in it answers the caller's default.
package com.taobao.orange;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrangeConfig {

    public static final String SETTINGS_PROPERTY = "orange.config.file";
    private static final String TAG = "OrangeConfig";
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    private final Map<String, List<OConfigListener>> listeners = new ConcurrentHashMap<>();
    private JSONObject settings;

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        GlobalOrange.context = context.getApplicationContext();
    }

    private synchronized JSONObject settings() {
        if (settings == null) {
            settings = new JSONObject();
            String path = System.getProperty(SETTINGS_PROPERTY);
            if (path != null) {
                try {
                    settings = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    Log.e(TAG, "can not read settings " + path, e);
                }
            }
        }
        return settings;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        JSONObject values = settings().optJSONObject(namespace);
        return values != null && values.has(key) ? values.optString(key) : defaultValue;
    }

    /** The namespace's values; null when the settings have none, as when the config was never fetched. */
    public Map<String, String> getConfigs(String namespace) {
        JSONObject values = settings().optJSONObject(namespace);
        if (values == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, values.optString(key));
        }
        return result;
    }

    public String getCustomConfig(String namespace, String defaultValue) {
        Object value = settings().opt(namespace);
        return value == null ? defaultValue : value.toString();
    }

    /** Listeners are told of changes; the local settings do not change while the app runs. */
    public void registerListener(String[] namespaces, OConfigListener listener, boolean append) {
        for (String namespace : namespaces) {
            listeners.computeIfAbsent(namespace, k -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public void unregisterListener(String[] namespaces, OConfigListener listener) {
        for (String namespace : namespaces) {
            List<OConfigListener> list = listeners.get(namespace);
            if (list != null) {
                list.remove(listener);
            }
        }
    }
}
