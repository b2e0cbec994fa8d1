/*
 * Returns an object for a class given by name, resolved at runtime.
 */
package com.alibaba.wireless.rhbinterface;

import java.lang.reflect.Method;

/**
 * 获取对象工具
 *
 */

public class ObjectFetcher {

    /**
     * Tries a static no-argument getInstance first. It falls back to the no-argument constructor
     * only when finding or invoking getInstance throws. If the class cannot be loaded or both
     * routes fail, the stack traces are printed and null is returned.
     */
    public static Object getObjectFromClassName(String className){
        Object re = null;
        try {
            Class target = Class.forName(className);
            try {
                Method method = target.getDeclaredMethod("getInstance");
                if (method != null) {
                    re = method.invoke(null);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    re = target.newInstance();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
