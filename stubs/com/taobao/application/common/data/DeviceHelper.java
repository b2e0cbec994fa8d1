// Stand-in for the APM SDK's device record: the device level and score go into the app preferences.
package com.taobao.application.common.data;

import com.taobao.application.common.impl.ApmImpl;

public class DeviceHelper {

    public void setDeviceLevel(int level) {
        ApmImpl.instance().putPreference("deviceLevel", level);
    }

    public void setOldDeviceScore(int score) {
        ApmImpl.instance().putPreference("oldDeviceScore", score);
    }
}
