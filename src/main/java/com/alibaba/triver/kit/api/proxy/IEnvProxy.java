package com.alibaba.triver.kit.api.proxy;

/**
 * The host's environment values for the mini-app kit (app name, keys, app group).
 */
public interface IEnvProxy {
    String getEnvValue(String key);

    String getAppGroup();
}
