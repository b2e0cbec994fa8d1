/*
 * Turns an algorithm name into a live instance by looking up the creator registered in
 * AlgorithmRegister and asking it to build one for the given context.
 */
package com.taobao.mira.core.algorithm;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.context.MiraContext;

public class AlgorithmFactory {
    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public static IAlgorithmLifecycle newInstance(String name, MiraContext context) {
        IAlgorithmCreator creator = AlgorithmRegister.getAlgorithm(name);
        if (creator == null) {
            return null;
        }

        // Any Throwable from the creator, errors included, is swallowed and returned as null, the
        // same result as an unknown name.
        try {
            return creator.createInstance(context);
        } catch (Throwable e) {
            return null;
        }
    }
}
