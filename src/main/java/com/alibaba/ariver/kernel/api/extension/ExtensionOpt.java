package com.alibaba.ariver.kernel.api.extension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls of extension methods by name without reflection: each point registers a dispatcher that
 * switches on the method name.
 */
public class ExtensionOpt {
    private static final Map<Class<? extends Extension>, MethodInvokeOptimizer> sOptimizers = new ConcurrentHashMap<>();

    public static void setupMethodInvokeOptimizer(Class<? extends Extension> extensionClass, MethodInvokeOptimizer optimizer) {
        sOptimizers.put(extensionClass, optimizer);
    }

    public interface MethodInvokeOptimizer {
        Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable;
    }

    /**
     * A dispatcher was asked for a method its point does not have.
     */
    public static class MismatchMethodException extends RuntimeException {
        public MismatchMethodException(String message) {
            super(message);
        }
    }
}
