/*
 * Outgoing operation message carrying a type, device id, app id and data object. Device id and app
 * id are read from RVToolsManager whenever an instance is built or reused. Instances are pooled in
 * a singly linked free list guarded by sPoolSync: obtain pops the head or allocates a new one, and
 * recycle clears the fields and pushes the instance back, holding at most 25.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public class OperationRequest extends BaseRequest {
    private String deviceId;
    private String appId;
    private JSONObject data;

    /**
     * Used when in global recycler
     */
    OperationRequest next;

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public OperationRequest(MessageType messageType, JSONObject data) {
        super(messageType);
        RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);
        this.deviceId = rvToolsManager.getContext().getDeviceId();
        this.appId = rvToolsManager.getCurrentAppId();
        this.data = data;
    }

    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        object.put("messageType", getMessageType());
        object.put("deviceId", this.deviceId);
        object.put("appId", this.appId);
        object.put("data", this.data);
        return object;
    }

    public String toJSONString() {
        return toJSON().toJSONString();
    }

    /**
     * After recycle, messageType is null, so the instance must not be serialized again until
     * obtain refills it. When the pool already holds 25, the instance is not pooled.
     */
    public void recycle() {
        messageType = null;
        deviceId = null;
        appId = null;
        data = null;

        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    /**
     * Pops the head node and unlinks its next, so a pooled node never keeps the rest of the list
     * alive. sPoolSize falls by one per reuse.
     */
    public static OperationRequest obtain(MessageType messageType, JSONObject data) {
        synchronized (sPoolSync) {
            if (sPool != null) {
                RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);
                OperationRequest m = sPool;
                sPool = m.next;
                m.next = null;
                m.messageType = messageType;
                m.deviceId = rvToolsManager.getContext().getDeviceId();
                m.appId = rvToolsManager.getCurrentAppId();
                m.data = data;
                sPoolSize--;
                return m;
            }
        }
        return new OperationRequest(messageType, data);
    }


    private static final Object sPoolSync = new Object();
    private static OperationRequest sPool;
    private static int sPoolSize = 0;
    private static final int MAX_POOL_SIZE = 25;
}
