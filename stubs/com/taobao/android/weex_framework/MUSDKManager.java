// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the registry of live
// page instances by id and the adapters the engine was set up with. Only the http adapter is
// installed here (MUSEngine.initialize); no image, navigation, watch or APM adapter is.
package com.taobao.android.weex_framework;

import com.taobao.android.weex_framework.adapter.IMUSHttpAdapter;
import com.taobao.android.weex_framework.adapter.IMUSImageAdapter;
import com.taobao.android.weex_framework.adapter.IWeexWatchAdapter;
import com.taobao.android.weex_framework.performance.IApmGenerator;

import java.util.concurrent.ConcurrentHashMap;

public class MUSDKManager {
    private static final MUSDKManager sInstance = new MUSDKManager();

    private final ConcurrentHashMap<Integer, MUSInstance> instances = new ConcurrentHashMap<>();
    private volatile IMUSHttpAdapter httpAdapter;

    public static MUSDKManager getInstance() {
        return sInstance;
    }

    public void registerInstance(MUSInstance instance) {
        instances.put(instance.getInstanceId(), instance);
    }

    public void unregisterInstance(int instanceId) {
        instances.remove(instanceId);
    }

    public MUSInstance queryInstance(int instanceId) {
        return instances.get(instanceId);
    }

    void setHttpAdapter(IMUSHttpAdapter httpAdapter) {
        this.httpAdapter = httpAdapter;
    }

    public IMUSHttpAdapter getHttpAdapter() {
        return httpAdapter;
    }

    public IMUSImageAdapter getImgLoadAdapter() {
        return null;
    }

    public IMUSActivityNav getActivityNav() {
        return null;
    }

    public IWeexWatchAdapter getWeexWatchAdapter() {
        return null;
    }

    public IApmGenerator getWeex2ApmGenerator() {
        return null;
    }
}
