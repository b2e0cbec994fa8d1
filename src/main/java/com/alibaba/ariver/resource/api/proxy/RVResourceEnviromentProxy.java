package com.alibaba.ariver.resource.api.proxy;

/**
 * The host's values for loading mini-app packages: the config variable and the signing keys.
 */
public interface RVResourceEnviromentProxy {
    String getConfigVariable();

    String getNewSignPublicKey();

    String getLegacySignPublicKey();
}
