/*
 * Looks up classes, constructors and public methods by name at run time and invokes them. Every
 * failure becomes a logged error and a null result. The parameter types for each lookup are taken
 * from the runtime classes of the given arguments. Because of this, a caller cannot tell a failed
 * call from a method that returned null or void.
 */
package com.alibaba.sdk.android.media.utils;

import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 *
 * 通过反射方式去调用上层的方法；
 */
public class ReflectionUtils {

    public static final String TAG = "ReflectionUtils";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * 实例化;
     *
     * @param className  类的全名
     * @param para   构造方法的入参数值
     * @return 实例，失败时为null
     */
    public static Object newInstance(String className,
                                     Object... para) {
        Object instance = null;
        if (className == null) {
            return null;
        }

        try {
            Class myClass = Class.forName(className);
            // getConstructor finds only public constructors whose declared parameter types equal
            // the argument classes exactly; for example, an Integer argument does not match an int
            // or Number parameter.
            Constructor constructor = myClass.getConstructor(getClassFromObjects(para));
            instance = constructor.newInstance(para);
        } catch (Throwable e) {
            MediaLog.e(TAG, "newInstance error." + e.toString());
        }

        return instance;
    }

    /**
     * 执行 method 方法
     * object 类的实例
     * methodName 方法名称
     * para 方法参数
     */
    public static Object invokeMethod(Object object, String methodName, Object... para) {
        if (object == null) {
            return null;
        }
        Object result = null;
        try {
            // Searches the public methods, inherited ones included, of the object's runtime class,
            // with the same exact-type matching.
            Method aMethod = object.getClass()
                                    .getMethod(methodName, getClassFromObjects(para));
            result = aMethod.invoke(object, para);
        } catch (Throwable e) {
            MediaLog.e(TAG, "invokeMethod error." + e.toString());
        }

        return result;
    }

    /**
     * 静态调用String;
     *
     * @param className
     * @param methodName
     * @param para
     * @return 返回值，失败时为null
     */
    public static Object invokeStaticMethod(String className, String methodName, Object... para) {
        Object object = null;
        if (className == null) {
            return null;
        }

        try {
            // Delegates to the Class overload; this catch handles a ClassNotFoundException from
            // forName.
            object = invokeStaticMethod(Class.forName(className), methodName, para);
        } catch (Throwable e) {
            MediaLog.e(TAG, "invokeStaticMethod_string error." + e.toString());
        }
        return object;
    }

    /**
     * 静态调用Class;
     *
     * @param handler
     * @param methodName
     * @param para
     * @return 返回值，失败时为null
     */
    public static Object invokeStaticMethod(Class<?> handler, String methodName, Object... para) {
        Object object = null;
        if (handler == null) {
            return null;
        }
        try {
            Method method = handler.getMethod(methodName, getClassFromObjects(para));
            // 静态调用；
            object = method.invoke(null, para);
        } catch (Throwable e) {
            MediaLog.e(TAG, "invokeStaticMethod_class error." + e.toString());
        }
        return object;
    }

    private static Class[] getClassFromObjects(Object[] os) {
        Class[] cls = null;
        // An empty or absent argument list gives a null array, which getMethod and getConstructor
        // treat as no parameters.
        if (os == null || os.length <= 0) {
            cls = null;
        } else {
            cls = new Class[os.length];
            for (int i = 0; i < os.length; i++) {
                // A null argument throws NullPointerException here; the caller's catch logs it and
                // returns null.
                cls[i] = os[i].getClass();
            }
        }
        return cls;
    }
}
