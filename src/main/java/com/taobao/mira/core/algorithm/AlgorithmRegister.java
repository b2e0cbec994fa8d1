/*
 * Static registry mapping algorithm names to creators, read by AlgorithmFactory.
 */
package com.taobao.mira.core.algorithm;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmRegister {
    public static final String ASR = "asr";
    /**
     * Filled in the static block before any method can run; keys are exact, case-sensitive
     * strings.
     */
    private static Map<String, IAlgorithmCreator> sAlgorithmMap;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        sAlgorithmMap = new HashMap<>();
    }

    public static boolean registerAlgorithm(String name, IAlgorithmCreator algorithm) {
        // Null or empty names and null creators are refused with false, so the map never holds
        // them.
        if (TextUtils.isEmpty(name) || algorithm == null) {
            return false;
        }

        // Registering a name that already exists replaces the earlier creator.
        sAlgorithmMap.put(name, algorithm);
        return true;
    }

    /**
     * Returns null for any name never registered, including null.
     */
    public static IAlgorithmCreator getAlgorithm(String name) {
        return sAlgorithmMap.get(name);
    }
}
