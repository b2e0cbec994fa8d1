// Stand-in for the Weex renderer (com.taobao.weex): calls a method of a module registered with
// WXSDKEngine.registerModule, passing the list's items as the arguments.
package com.taobao.weex.bridge;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.reflect.Method;
import java.util.List;

public class WXBridgeManager {

    public Object callModuleMethod(String instanceId, String moduleStr, String methodStr, List<?> args) {
        Class<?> moduleClass = WXSDKEngine.getModuleClass(moduleStr);
        if (moduleClass == null) {
            WXLogUtils.e("WXBridgeManager", "module not registered: " + moduleStr);
            return null;
        }
        int count = args == null ? 0 : args.size();
        try {
            // This stub makes a new module object on every call, unlike Weex, which keeps its
            // module objects between calls, so fields set in one call are gone by the next.
            Object module = moduleClass.newInstance();
            for (Method method : moduleClass.getMethods()) {
                if (method.getName().equals(methodStr) && method.getParameterTypes().length == count) {
                    return method.invoke(module, args == null ? new Object[0] : args.toArray());
                }
            }
            WXLogUtils.e("WXBridgeManager", "no method " + methodStr + " with " + count + " arguments in " + moduleStr);
        } catch (Exception e) {
            WXLogUtils.e("WXBridgeManager", e);
        }
        return null;
    }
}
