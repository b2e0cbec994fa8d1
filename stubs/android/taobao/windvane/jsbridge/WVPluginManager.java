// Replacement for WindVane's plugin registry: bridge plugins by name, as a class (one instance made per web
// view) or as a ready instance.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class WVPluginManager {

    private static final String TAG = "WVPluginManager";
    private static final Map<String, Class<?>> pluginClasses = new HashMap<>();
    private static final Map<String, WVApiPlugin> pluginInstances = new HashMap<>();

    public static synchronized void registerPlugin(String name, Class<?> pluginClass) {
        pluginInstances.remove(name);
        pluginClasses.put(name, pluginClass);
    }

    public static synchronized void registerPlugin(String name, WVApiPlugin plugin) {
        pluginClasses.remove(name);
        pluginInstances.put(name, plugin);
    }

    /** The plugin registered under name, set up for the web view; null when none is registered. */
    public static WVApiPlugin createPlugin(String name, Context context, IWVWebView webView) {
        WVApiPlugin plugin;
        Class<?> pluginClass;
        synchronized (WVPluginManager.class) {
            plugin = pluginInstances.get(name);
            pluginClass = pluginClasses.get(name);
        }
        if (plugin == null && pluginClass != null) {
            try {
                plugin = (WVApiPlugin) pluginClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "can not create plugin " + name, e);
                return null;
            }
        }
        if (plugin != null) {
            plugin.initialize(context, webView);
        }
        return plugin;
    }
}
