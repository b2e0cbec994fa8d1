package com.taobao.message.launcher.init.dependency;

import android.app.Application;

import com.taobao.message.kit.util.Env;
import com.taobao.message.launcher.init.GlobalConfigInfo;

/**
 * The environment values the message SDK's requests carry: app key, TTID and the gateway's access
 * key and token (by default the ones the manifest names for the key).
 */
public class EnvParamsProviderImpl {

    private final Application application;
    private final GlobalConfigInfo globalConfigInfo;

    public EnvParamsProviderImpl(Application application, GlobalConfigInfo globalConfigInfo) {
        this.application = application;
        this.globalConfigInfo = globalConfigInfo;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return globalConfigInfo.getAppKey();
    }

    public String getTTID() {
        return globalConfigInfo.getTTID();
    }

    public String getMtopAccessKey(String key) {
        return Env.getMtopAccessKey(key);
    }

    public String getMtopAccessToken(String token) {
        return Env.getMtopAccessToken(token);
    }
}
