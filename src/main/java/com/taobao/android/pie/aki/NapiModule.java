/*
 * Binds a library's native methods to a Java wrapper class by reflection. bindSymbol loads the
 * library through Pie.loadSo, binds the native methods declared on the wrapper, then, for each
 * nested class, registers its constructor with NapiClass and binds its native methods as class
 * functions. Each method is described by name, JNI signature, packed one-byte type codes and
 * argument count, then handed to a native binder. A wrapper is marked bound only after all steps
 * finish, so a failed load can be retried later.
 */
package com.taobao.android.pie.aki;

import com.taobao.android.pie.Pie;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class NapiModule extends NapiObject {

    /**
     * Wrappers already bound; only true is ever stored, and any present value means binding is
     * done.
     */
    private static final ConcurrentMap<Class<?>, Boolean>   sConcurrentMap = new ConcurrentHashMap<>();

    /**
     * 绑定so模块符号。
     * 此方法会绑定模块下所有的声明native的static方法和声明class的构造函数和成员方法符号。
     *
     * @param soName       so名称
     * @param wrapperClass 声明native方法的宿主class
     */
    public static boolean bindSymbol(String soName, final Class<?> wrapperClass) {
        //check bind status
        if (NapiModule.sConcurrentMap.get(wrapperClass) != null) {
            // Lock-free fast path for wrappers that are already bound.
            return true;
        }

        // Locking on the wrapper's Class object serialises binding of one wrapper while other
        // wrappers can bind in parallel.
        synchronized (wrapperClass) {
            //double-check
            if (NapiModule.sConcurrentMap.get(wrapperClass) != null) {
                return true;
            }

            //load so on demand
            boolean loadResult = Pie.loadSo(soName);
            if (!loadResult) {
                // Returns without marking the wrapper, so the next call tries the load again.
                return false;
            }

            //Bind static functions
            bindSoSymbol(soName, wrapperClass, false);

            //Register all constructors
            final Class<?>[] innerClasses = wrapperClass.getDeclaredClasses();
            // Every declared nested class must extend NapiObject; one that does not throws midway,
            // after the wrapper's own methods are already bound, and the wrapper is left unmarked.
            for (Class<?> innerClass : innerClasses) {
                if (!NapiObject.class.isAssignableFrom(innerClass)) {
                    throw new RuntimeException(innerClass.getName() + "没有继承自NapiObject");
                }
                //register class constructor
                NapiClass.register(soName, innerClass);
                //register class functions
                bindSoSymbol(soName, innerClass, true);
            }

            sConcurrentMap.put(wrapperClass, true);
            return true;
        }
    }

    private static native void bindSymbol(String soName, final Class<?> wrapperClass,
                                          final int size,
                                          final String[] names,
                                          final String[] signatures,
                                          final long[] jniTypes,
                                          final byte[] argsCount);



    /**
     * getDeclaredMethods covers static and instance, public and private methods but not inherited
     * ones; the order is not fixed, so the parallel arrays below are kept aligned only by index.
     */
    public static Method[] getNativeMethods(final Class<?> clazz) {
        final Method[] methods = clazz.getDeclaredMethods();
        List<Method> result = new ArrayList<>();
        for (Method method : methods) {
            final int modifiers = method.getModifiers();
            if (Modifier.isNative(modifiers)) {
                result.add(method);
            }
        }

        return result.toArray(new Method[0]);
    }

    private static void bindSoSymbol(String soName, final Class<?> wrapperClass, boolean classFunction) {
        Method[] methods = getNativeMethods(wrapperClass);

        final int size = methods.length;
        // A class without native methods makes no native call.
        if (size == 0) {
            return;
        }

        String[] names = new String[size];
        String[] signatures = new String[size];
        long[] jniTypes = new long[size];
        byte[] argsCounts = new byte[size];

        JNIMethodInfo methodInfo = new JNIMethodInfo();
        // One JNIMethodInfo is reused for every method, so each field must be copied into the
        // arrays before the next iteration overwrites it.
        for (int i = 0; i < size; ++i) {
            final Method method = methods[i];
            generateJNIFunctionSignature(method, methodInfo);
            names[i] = methodInfo.name;
            jniTypes[i] = methodInfo.jniTypes;
            signatures[i] = methodInfo.signature;
            // The cast to byte holds because the argument count is capped at 7.
            argsCounts[i] = (byte) methodInfo.argsCount;
        }

        if (classFunction) {
            bindClassSymbol(soName, wrapperClass.getSimpleName(), wrapperClass, size, names, signatures, jniTypes, argsCounts);
        } else {
            bindSymbol(soName, wrapperClass, size, names, signatures, jniTypes, argsCounts);
        }
    }

    /**
     * 生成JNI method签名
     *
     * @param method     反射method
     * @param methodInfo
     */
    private static void generateJNIFunctionSignature(Method method, JNIMethodInfo methodInfo) {
        StringBuilder signatureBuilder = new StringBuilder("(");
        Class<?>[] paramTypes = method.getParameterTypes();
        // Seven parameter codes plus one return code, each one byte, fill the 64-bit jniTypes
        // exactly; an eighth parameter would shift the first code out.
        if (paramTypes.length > 7) {
            throw new RuntimeException("参数个数不能超过7个");
        }
        methodInfo.argsCount = paramTypes.length;
        methodInfo.jniTypes = 0;
        for (Class<?> paramType : paramTypes) {
            final JNIType jniType = JNIType.getJNIType(paramType);
            signatureBuilder.append(getJNISignature(jniType, paramType));
            // Codes are packed first parameter highest: with parameter ordinals 3 and 5 and return
            // ordinal 1, jniTypes ends as 0x030501.
            methodInfo.jniTypes = (methodInfo.jniTypes << 8) | (jniType.ordinal()&0xFF);
        }
        signatureBuilder.append(")");
        final Class<?> returnType = method.getReturnType();
        final JNIType returnJNIType = JNIType.getJNIType(returnType);

        methodInfo.jniTypes = (methodInfo.jniTypes << 8) | (returnJNIType.ordinal()&0xFF);
        signatureBuilder.append(getJNISignature(returnJNIType, returnType));

        methodInfo.signature = signatureBuilder.toString();
        methodInfo.name =method.getName();
    }

    private static String getJNISignature(JNIType jniType, Class<?> clz) {
        if (jniType == JNIType.ARRAY) {
            // An array class name is already in descriptor form, such as "[Ljava.lang.String;" or
            // "[I", so only the dots need replacing.
            return clz.getName().replace('.', '/');
        } else if (jniType == JNIType.OBJECT) {
            // Object types are wrapped as L…; so java.lang.String becomes "Ljava/lang/String;".
            return "L" + clz.getName().replace('.', '/') + ";";
        }
        return jniType.getTag();
    }

    /**
     * Scratch holder that generateJNIFunctionSignature fills for one method at a time.
     */
    private static class JNIMethodInfo {
        String signature;
        int argsCount;
        String name;
        long jniTypes;
    }


    private static native void bindClassSymbol(String soName, String simpleName, Class<?> clz, int size, String[] names, String[] signatures, long[] jniTypes, byte[] argsCounts);

}
