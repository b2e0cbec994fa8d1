// Stand-in for the on-device AI runtime's device level question ("high", "medium", "low").
package com.taobao.mrt.service;

public interface MRTDeviceLevelService {

    String getDeviceLevel();
}
