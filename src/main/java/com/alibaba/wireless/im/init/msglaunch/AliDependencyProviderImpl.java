/*
 * Gives the message SDK's DependencyManager the environment values it asks for. It returns the
 * provider passed in at construction.
 */
package com.alibaba.wireless.im.init.msglaunch;

import com.taobao.message.kit.DependencyManager;
import com.taobao.message.launcher.init.dependency.EnvParamsProviderImpl;

/**
 * The app's dependencies for the message SDK: its environment values.
 */
public class AliDependencyProviderImpl implements DependencyManager.IDependencyProvider {

    private final EnvParamsProviderImpl envParamsProvider;

    public AliDependencyProviderImpl(EnvParamsProviderImpl envParamsProvider) {
        this.envParamsProvider = envParamsProvider;
    }

    @Override
    public EnvParamsProviderImpl getEnvParamsProvider() {
        // Returns the same instance every time, as given to the constructor.
        return envParamsProvider;
    }
}
