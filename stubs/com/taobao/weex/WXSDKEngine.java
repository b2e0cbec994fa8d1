// Stand-in for the Weex renderer (com.taobao.weex): keeps the registered component and module
// classes by name; nothing renders Weex pages here.
package com.taobao.weex;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXException;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> sComponents = new HashMap<>();
    private static final Map<String, Class<?>> sModules = new HashMap<>();

    public static boolean registerComponent(String type, Class<?> clazz, boolean appendTree) throws WXException {
        if (type == null || clazz == null) {
            throw new WXException("component type and class are required");
        }
        sComponents.put(type, clazz);
        return true;
    }

    public static boolean registerModule(String name, Class<?> clazz) throws WXException {
        if (name == null || clazz == null) {
            throw new WXException("module name and class are required");
        }
        sModules.put(name, clazz);
        return true;
    }

    public static Class<?> getComponentClass(String type) {
        return sComponents.get(type);
    }

    public static Class<?> getModuleClass(String name) {
        return sModules.get(name);
    }

    /**
     * The native title bar of the page's screen: none, as no page container here sets one.
     */
    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return null;
    }
}
