package com.alibaba.wireless.cigsaw.core.splitload;

/**
 * Makes the class loader of the app's components: it hands every lookup to the loader the system
 * made, which holds the base APK and the installed splits.
 */
public class SplitDelegateClassLoaderFactory {

    public static ClassLoader instantiateClassLoader(ClassLoader original) {
        return new ClassLoader(original) {
        };
    }
}
