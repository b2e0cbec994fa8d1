package com.alibaba.ariver.kernel.api.extension;

import com.alibaba.ariver.kernel.api.node.Node;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds the caller of an extension point for a node: calling a method of what create() returns
 * calls it on every extension registered for the point. With nullable(), create() gives null when
 * the point has no extension. The mini-app runtime that registers extensions is not in this host,
 * so points have none unless registered here.
 */
public class ExtensionPoint<T extends Extension> {
    private static final Map<Class<?>, List<Extension>> sExtensions = new ConcurrentHashMap<>();

    private final Class<T> extensionClass;
    private Node node;
    private boolean nullable;

    private ExtensionPoint(Class<T> extensionClass) {
        this.extensionClass = extensionClass;
    }

    public static <T extends Extension> ExtensionPoint<T> as(Class<T> extensionClass) {
        return new ExtensionPoint<>(extensionClass);
    }

    public static synchronized void register(Class<? extends Extension> extensionClass, Extension extension) {
        List<Extension> list = sExtensions.get(extensionClass);
        if (list == null) {
            list = new ArrayList<>();
            sExtensions.put(extensionClass, list);
        }
        list.add(extension);
    }

    public ExtensionPoint<T> node(Node node) {
        this.node = node;
        return this;
    }

    public ExtensionPoint<T> nullable() {
        this.nullable = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public T create() {
        final List<Extension> extensions = sExtensions.get(extensionClass);
        if (nullable && (extensions == null || extensions.isEmpty())) {
            return null;
        }
        return (T) Proxy.newProxyInstance(extensionClass.getClassLoader(), new Class<?>[]{extensionClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object result = null;
                        if (extensions != null) {
                            for (Extension extension : new ArrayList<>(extensions)) {
                                result = method.invoke(extension, args);
                            }
                        }
                        return result;
                    }
                });
    }
}
