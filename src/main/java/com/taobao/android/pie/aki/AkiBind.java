package com.taobao.android.pie.aki;

/**
 * Binds a wrapper class's native methods to the library named like the class (loaded on demand).
 */
public class AkiBind {

    public static boolean bind(Class<?> wrapperClass) {
        return NapiModule.bindSymbol(wrapperClass.getSimpleName(), wrapperClass);
    }

    /**
     * Binds the wrapper class to the native methods of the named library.
     */
    public static boolean bind(Class<?> wrapperClass, String soName) {
        return NapiModule.bindSymbol(soName, wrapperClass);
    }
}
