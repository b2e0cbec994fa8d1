package com.taobao.message.kit;

import com.taobao.message.launcher.init.dependency.EnvParamsProviderImpl;

/**
 * Holds the dependencies the app injects into the message SDK.
 */
public class DependencyManager {

    /**
     * What the app hands the SDK: for now the provider of its environment values.
     */
    public interface IDependencyProvider {
        EnvParamsProviderImpl getEnvParamsProvider();
    }

    private static volatile IDependencyProvider sProvider;

    public static void injectDependency(IDependencyProvider provider) {
        sProvider = provider;
    }

    public static IDependencyProvider getProvider() {
        return sProvider;
    }
}
