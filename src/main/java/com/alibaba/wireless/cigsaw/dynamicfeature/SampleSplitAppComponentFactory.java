/*
 * Supplies the app's ClassLoader through the platform's component-factory hook by wrapping the
 * framework-built loader in a split-delegating loader, and reuses that first wrapper on later
 * calls.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature;

import android.app.AppComponentFactory;
import android.content.pm.ApplicationInfo;

import com.alibaba.wireless.cigsaw.core.splitload.SplitDelegateClassLoaderFactory;

public class SampleSplitAppComponentFactory extends AppComponentFactory {


    private ClassLoader classLoader;

    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        ClassLoader original = super.instantiateClassLoader(cl, aInfo);
        // Only the first call wraps. Later calls return the cached loader and ignore the newly
        // built one.
        if (classLoader == null) {
            classLoader = SplitDelegateClassLoaderFactory.instantiateClassLoader(original);
        }
        return classLoader;
    }
}
