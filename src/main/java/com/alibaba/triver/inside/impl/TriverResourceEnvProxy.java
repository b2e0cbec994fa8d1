/*
 * Supplies resource environment values. The config variable is the "appName" env value read
 * through IEnvProxy. Both signing public key getters return null, which their Nullable annotations
 * permit.
 */
package com.alibaba.triver.inside.impl;

import androidx.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.proxy.RVResourceEnviromentProxy;
import com.alibaba.triver.kit.api.proxy.IEnvProxy;
import com.alibaba.wireless.depdog.Dog;

public class TriverResourceEnvProxy implements RVResourceEnviromentProxy {
    static {
        Dog.watch(435, "com.taobao.android:triver_inside");
        Dog.watch(26, "com.alibaba.ariver:ariver-resource-api");
    }

    @Override
    public String getConfigVariable() {
        return RVProxy.get(IEnvProxy.class).getEnvValue("appName");
    }

    @Nullable
    @Override
    public String getNewSignPublicKey() {
        return null;
    }

    @Nullable
    @Override
    public String getLegacySignPublicKey() {
        return null;
    }
}
