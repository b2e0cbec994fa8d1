package com.alibaba.wireless.weex2.ability;

import com.taobao.android.weex_ability.apm.WeexAPMAdapter;
import com.taobao.android.weex_framework.performance.IApmGenerator;
import com.taobao.android.weex_framework.performance.IWMApmMonitorAdapter;

/**
 * Gives each Weex 2 instance its own APM recorder, the weex ability's WeexAPMAdapter.
 */
public class WMAPMGeneratorAdapter implements IApmGenerator {

    @Override
    public IWMApmMonitorAdapter generateApmInstance(String instanceId) {
        return new WeexAPMAdapter();
    }
}
