/*
 * Routes a named plugin call to an annotated method of a lazily made plugin instance and reports
 * failures through the callback. callPluginMethod asks getPlugin for the instance, findAction for
 * the method and argument for each parameter, then invokes the method reflectively. A missing
 * plugin or action, unparsable params, or an exception thrown by the invoke ends in callFailed
 * with a status text. Success is left to the action itself, through the callback it receives. The
 * three maps are guarded by the instance lock, and plugins made for a page stay until
 * onPageDestroy or until the page object is collected.
 */
package com.alibaba.tboot.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.plugin.anno.Action;
import com.alibaba.tboot.plugin.anno.CallbackParam;
import com.alibaba.tboot.plugin.anno.ContextParam;
import com.alibaba.tboot.plugin.anno.Param;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.util.PluginCallBackUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Plugins by name: a call (plugin name, action, JSON params) goes to the plugin's method marked
 * with that action, whose parameters are bound from the params, the caller's context and the
 * callback. Global plugins are made once; page plugins once per page and destroyed with it.
 */
public class PluginCenter {

    private static final PluginCenter INSTANCE = new PluginCenter();

    /**
     * Factories by plugin name; a factory is consulted only when no instance is cached for the
     * name.
     */
    private final Map<String, IPluginFactory> factories = new HashMap<>();
    /**
     * Cached non-page instances, plus page-scoped ones that were made without a context; one per
     * name.
     */
    private final Map<String, IPlugin> globalPlugins = new HashMap<>();
    /**
     * Page-scoped instances by page, then by name; the weak keys let an entry go once its page
     * object is collected.
     */
    private final Map<Context, Map<String, IPlugin>> pagePlugins = new WeakHashMap<>();

    public static PluginCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the factory and destroys a cached global instance, so the next call builds from the
     * new factory; page instances already made are kept until their page is destroyed.
     */
    public synchronized void registerPlugin(String name, IPluginFactory factory) {
        factories.put(name, factory);
        IPlugin old = globalPlugins.remove(name);
        if (old != null) {
            old.onDestroy();
        }
    }

    /**
     * Status texts are NO_PLUGIN, NO_ACTION, PARAM_ERR, or the text of what the invoke threw.
     */
    public void callPluginMethod(Context context, String pluginName, String action, String params, IPluginCallback callback) {
        IPlugin plugin = getPlugin(context, pluginName);
        if (plugin == null) {
            PluginCallBackUtil.callFailed(callback, "NO_PLUGIN");
            return;
        }
        Method method = findAction(plugin, action);
        if (method == null) {
            PluginCallBackUtil.callFailed(callback, "NO_ACTION");
            return;
        }
        JSONObject paramObj;
        try {
            // Empty or null params stand for an empty object, so actions can read keys without
            // null checks.
            paramObj = TextUtils.isEmpty(params) ? new JSONObject() : JSON.parseObject(params);
        } catch (Exception e) {
            PluginCallBackUtil.callFailed(callback, "PARAM_ERR");
            return;
        }
        // A parse that yields null is treated like empty params.
        if (paramObj == null) {
            paramObj = new JSONObject();
        }
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        // Each parameter is bound from its own annotations by argument.
        for (int i = 0; i < types.length; i++) {
            args[i] = argument(types[i], annotations[i], context, paramObj, callback);
        }
        try {
            // Needed when the plugin's class is not public: getMethods still returns its public
            // methods, but invoke would refuse to call them.
            method.setAccessible(true);
            method.invoke(plugin, args);
        } catch (InvocationTargetException e) {
            PluginCallBackUtil.callFailed(callback, String.valueOf(e.getCause()));
        } catch (Exception e) {
            PluginCallBackUtil.callFailed(callback, String.valueOf(e));
        }
    }

    /** Destroys the page plugins made for this page. */
    public void onPageDestroy(Activity activity) {
        Map<String, IPlugin> plugins;
        synchronized (this) {
            // Removed under the lock but destroyed outside it, so other calls are not held while
            // plugins tear down.
            plugins = pagePlugins.remove(activity);
        }
        if (plugins != null) {
            for (IPlugin plugin : plugins.values()) {
                plugin.onDestroy();
            }
        }
    }

    /**
     * Lookup order is the global cache, then the page's map, then the factory; a name already
     * cached globally is served from there whatever the context.
     */
    private synchronized IPlugin getPlugin(Context context, String name) {
        IPlugin plugin = globalPlugins.get(name);
        if (plugin != null) {
            return plugin;
        }
        Map<String, IPlugin> page = context == null ? null : pagePlugins.get(context);
        if (page != null && page.get(name) != null) {
            return page.get(name);
        }
        IPluginFactory factory = factories.get(name);
        plugin = factory == null ? null : factory.getPlugin();
        if (plugin == null) {
            return null;
        }
        // onCreate runs once, before the new instance is cached and returned.
        plugin.onCreate();
        // A page-scoped plugin with a null context has no page to belong to, so it is cached
        // globally and outlives every page.
        if (plugin.getPluginScope() == PluginScope.PLUGIN_SCOPE_PAGE && context != null) {
            if (page == null) {
                page = new HashMap<>();
                pagePlugins.put(context, page);
            }
            page.put(name, plugin);
        } else {
            globalPlugins.put(name, plugin);
        }
        return plugin;
    }

    private static Method findAction(IPlugin plugin, String action) {
        // getMethods lists public methods, inherited ones included; the first one whose action
        // name matches wins.
        for (Method method : plugin.getClass().getMethods()) {
            Action anno = method.getAnnotation(Action.class);
            if (anno == null) {
                continue;
            }
            String name = TextUtils.isEmpty(anno.action()) ? method.getName() : anno.action();
            if (name.equals(action)) {
                return method;
            }
        }
        return null;
    }

    /**
     * The first recognised annotation decides; a parameter with none gets null, or zero or false
     * for a primitive.
     */
    private static Object argument(Class<?> type, Annotation[] annotations, Context context,
                                   JSONObject params, IPluginCallback callback) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof ContextParam) {
                return context;
            }
            if (annotation instanceof CallbackParam) {
                return callback;
            }
            if (annotation instanceof Param) {
                String key = ((Param) annotation).value();
                // A @Param without a name takes the call's params as a whole.
                if (TextUtils.isEmpty(key) && type == JSONObject.class) {
                    return params;
                }
                // Primitives are read as their box type, e.g. an int parameter with
                // @Param("count") and params {"count":3} reads Integer 3, and a missing key gives
                // 0.
                Object value = type.isPrimitive() ? params.getObject(key, box(type)) : params.getObject(key, type);
                return value == null && type.isPrimitive() ? primitiveDefault(type) : value;
            }
        }
        return type.isPrimitive() ? primitiveDefault(type) : null;
    }

    /**
     * Any primitive not listed (char) maps to Character.
     */
    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static Object primitiveDefault(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        // int is the fall-through, so it gets Integer 0.
        return 0;
    }
}
