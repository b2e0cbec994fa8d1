package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.security.Permission;

/**
 * An extension whose @ActionFilter methods mini-app pages call through the bridge.
 */
public interface BridgeExtension extends Extension {

    void onInitialized();

    void onFinalized();

    Permission permit();
}
