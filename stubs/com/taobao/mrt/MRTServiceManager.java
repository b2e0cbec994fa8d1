// Stand-in for the on-device AI runtime's service registry: keeps the services the app sets.
package com.taobao.mrt;

import com.taobao.mrt.service.MRTDeviceLevelService;

public class MRTServiceManager {

    private static final MRTServiceManager INSTANCE = new MRTServiceManager();

    private MRTDeviceLevelService deviceLevelService;

    public static MRTServiceManager getInstance() {
        return INSTANCE;
    }

    public void setDeviceLevelService(MRTDeviceLevelService service) {
        deviceLevelService = service;
    }
}
