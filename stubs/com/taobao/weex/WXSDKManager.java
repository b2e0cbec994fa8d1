// Stand-in for the Weex renderer (com.taobao.weex): holds the live instances and the bridge that
// calls a registered module's method.
package com.taobao.weex;

import com.taobao.weex.bridge.WXBridgeManager;

import java.util.HashMap;
import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager sInstance = new WXSDKManager();

    private final Map<String, WXSDKInstance> mInstances = new HashMap<>();
    private final WXBridgeManager mBridgeManager = new WXBridgeManager();

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    void addInstance(WXSDKInstance instance) {
        mInstances.put(instance.getInstanceId(), instance);
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return mInstances.get(instanceId);
    }

    /**
     * Hands a component's event to the page instance it belongs to.
     */
    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> params) {
        WXSDKInstance instance = getSDKInstance(instanceId);
        if (instance != null) {
            instance.fireEvent(ref, type, params);
        }
    }

    public WXBridgeManager getWXBridgeManager() {
        return mBridgeManager;
    }
}
