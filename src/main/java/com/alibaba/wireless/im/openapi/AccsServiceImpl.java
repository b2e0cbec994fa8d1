/*
 * Registers channel services by passing each service id and callback straight to the shared
 * AccsChannelServiceManager. init does nothing.
 */
package com.alibaba.wireless.im.openapi;

import android.content.Context;

import com.alibaba.wireless.im.service.accs.AccsChannelServiceManager;

import java.util.Map;

public class AccsServiceImpl implements IAccsService {
    private Map<String, DataCallback> registerMap;

    @Override
    public void registerACCSService(String serviceId, DataCallback<String> callback) {
        AccsChannelServiceManager.getInstance().registerChannelService(serviceId, callback);
    }

    @Override
    public void init(Context context) {

    }
}
