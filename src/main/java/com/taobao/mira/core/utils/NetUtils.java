/*
 * Builds a NetRequest from a request bean by reflection: the four protocol values come from public
 * getters looked up by name, then the bean's class and superclasses up to Object are walked for
 * parameters.
 */
package com.taobao.mira.core.utils;

import com.taobao.mira.core.adapter.network.INetDataObject;
import com.taobao.mira.core.adapter.network.NetRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Turns a request bean into a NetRequest: API_NAME, VERSION, NEED_ECODE and NEED_SESSION from its
 * getters, every other instance field that is set as a string parameter.
 */
public class NetUtils {

    public static NetRequest convertToNetRequest(INetDataObject bean) {
        NetRequest request = new NetRequest();
        // A null bean gives an empty request: null name and version, both flags false, no
        // parameters.
        if (bean == null) {
            return request;
        }
        request.apiName = (String) call(bean, "getAPI_NAME");
        request.version = (String) call(bean, "getVERSION");
        // A missing getter or a null or non-Boolean result counts as false.
        request.needEcode = Boolean.TRUE.equals(call(bean, "isNEED_ECODE"));
        request.needSession = Boolean.TRUE.equals(call(bean, "isNEED_SESSION"));
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                String name = field.getName();
                // Static fields and the four protocol fields are never sent as parameters.
                if (Modifier.isStatic(mod) || name.equals("API_NAME") || name.equals("VERSION")
                        || name.equals("NEED_ECODE") || name.equals("NEED_SESSION")) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    // The subclass is read first, so its value wins over a same-named superclass
                    // field; null fields are left out.
                    if (value != null && !request.dataParams.containsKey(name)) {
                        request.dataParams.put(name, String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return request;
    }

    /**
     * Any failure, such as no public getter of that name, gives null instead of an exception.
     */
    private static Object call(Object bean, String getter) {
        try {
            Method method = bean.getClass().getMethod(getter);
            return method.invoke(bean);
        } catch (Exception e) {
            return null;
        }
    }
}
