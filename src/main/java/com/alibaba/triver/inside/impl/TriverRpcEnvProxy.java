/*
 * Supplies RPC environment values from IEnvProxy. The app id is the "rpcAppName" env value. The
 * app key prefers the "rpcAppKey" env value and otherwise falls back to the appKey configured on
 * an Mtop instance.
 */
package com.alibaba.triver.inside.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.remoterpc.serivce.RVRpcEnviromentService;
import com.alibaba.triver.kit.api.proxy.IEnvProxy;
import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.intf.Mtop;

public class TriverRpcEnvProxy implements RVRpcEnviromentService {
    static {
        Dog.watch(435, "com.taobao.android:triver_inside");
    }

    public String getAppId() {
        return RVProxy.get(IEnvProxy.class).getEnvValue("rpcAppName");
    }

    public String getAppKey() {
        String appKey = RVProxy.get(IEnvProxy.class).getEnvValue("rpcAppKey");
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        // Reached when "rpcAppKey" is null or empty; the key is then read from the Mtop config of
        // the instance chosen by app group.
        return getMtopInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).getMtopConfig().appKey;
    }

    /**
     * The "AliApp" group selects the "INNER" Mtop instance; any other group, including null,
     * selects "OPEN".
     */
    private Mtop getMtopInstance(Context context) {
        if ("AliApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup())) {
            return Mtop.instance("INNER", context);
        } else {
            return Mtop.instance("OPEN", context);
        }
    }
}
