package com.alibaba.wireless.im.service.accs;

import com.alibaba.wireless.im.openapi.IAccsService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The callbacks registered for ACCS pushes, by business type; AccsChannelService hands each push
 * to the callback of its type.
 */
public class AccsChannelServiceManager {

    private static final AccsChannelServiceManager INSTANCE = new AccsChannelServiceManager();

    private final Map<String, IAccsService.DataCallback<String>> callbacks = new ConcurrentHashMap<>();

    public static AccsChannelServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerChannelService(String bizType, IAccsService.DataCallback<String> callback) {
        callbacks.put(bizType, callback);
    }

    public IAccsService.DataCallback<String> get(String bizType) {
        return bizType == null ? null : callbacks.get(bizType);
    }
}
