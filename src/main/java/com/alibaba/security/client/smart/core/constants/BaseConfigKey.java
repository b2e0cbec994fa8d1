package com.alibaba.security.client.smart.core.constants;

/**
 * Implemented by each algorithm client's ConfigKey class, which names the keys of the arguments
 * that the client reads when it is set up.
 */
public interface BaseConfigKey {
}
