// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the modules registered by
// name. A call finds the instance's module (making it on first use) and runs its public method of
// that name with the call's arguments (engine values, or their text for String parameters).
package com.taobao.android.weex_framework.module;

import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSValue;
import com.taobao.android.weex_framework.bridge.NativeInvokeHelper;
import com.taobao.android.weex_framework.util.MUSLog;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class MUSModuleManager {
    private static final ConcurrentHashMap<String, Class<? extends MUSModule>> sModules = new ConcurrentHashMap<>();

    public static void registerModule(String name, Class<? extends MUSModule> clazz) {
        sModules.put(name, clazz);
    }

    public static Object callModuleMethod(MUSDKInstance instance, String moduleName, String methodName,
                                          MUSValue[] args, NativeInvokeHelper helper) {
        MUSModule module = instance.getModule(moduleName);
        try {
            if (module == null) {
                Class<? extends MUSModule> clazz = sModules.get(moduleName);
                if (clazz == null) {
                    MUSLog.w(instance, "module not registered: " + moduleName);
                    return null;
                }
                module = clazz.getConstructor(String.class, MUSDKInstance.class).newInstance(moduleName, instance);
                instance.addModule(moduleName, module);
            }
            int argc = args == null ? 0 : args.length;
            for (Method method : module.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || method.getParameterTypes().length != argc) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[argc];
                for (int i = 0; i < argc; i++) {
                    values[i] = types[i] == String.class && args[i] != null ? args[i].getStringValue() : args[i];
                }
                return method.invoke(module, values);
            }
            MUSLog.w(instance, "no method " + moduleName + "." + methodName + " taking " + argc + " arguments");
        } catch (Exception e) {
            MUSLog.e(instance, "module call " + moduleName + "." + methodName + " failed: " + MUSLog.exceptionToMsg(e));
        }
        return null;
    }
}
