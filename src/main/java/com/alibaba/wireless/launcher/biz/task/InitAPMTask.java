/*
 * Launch task that configures the performance-monitoring SDK and then starts hardware evaluation,
 * doing nothing when AppUtil.disableAPM() is true. run first sets static flags on DynamicConstants
 * and TBAPMConstants. It then builds a config map of device id, app keys, version, process, ttid
 * and channel and hands it to AlibabaAppApmInitiator. Last, it starts AliHardwareInitializer,
 * whose listener records each device level change through DeviceHelper.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.ali.alihadeviceevaluator.AliHardwareInitializer;
import com.alibaba.wireless.AlibabaAppApmInitiator;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.launcher.biz.GlobalConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherRuntime;
import com.taobao.application.common.data.DeviceHelper;
import com.taobao.monitor.adapter.common.TBAPMConstants;
import com.taobao.monitor.impl.common.DynamicConstants;
import com.taobao.monitor.impl.common.PageVisibleAlgorithm;
import com.taobao.monitor.logger.Logger;
import com.ut.device.UTDevice;

import java.util.HashMap;

public class InitAPMTask extends TaggedTask {

    public InitAPMTask(String id) {
        super(id);
        shouldRunImmediately(true);
    }

    @Override
    public void run(Application app, HashMap<String, Object> params) {

        // The early return skips the flags, the initiator and the device evaluation alike.
        if (AppUtil.disableAPM()) {
            return;
        }

        /**
         * 初始化性能组件
         */
        Logger.setDebug(Global.isDebug());

        /**
         * 设置阴影算法
         */
        DynamicConstants.needShadowAlgorithm = true;
        // These static settings are written before apmInitiator.init, so they are already in place
        // when it runs.
        TBAPMConstants.defaultPageVisibleAlgorithm = PageVisibleAlgorithm.SHADOW;
        TBAPMConstants.needTBExecutor = false;
        DynamicConstants.needFixCollectionsRemove = true;

        HashMap<String, Object> config = new HashMap<>();
        config.put("deviceId", UTDevice.getUtdid(app));
        config.put("onlineAppKey", GlobalConfig.getAppKeyOnline());
        config.put("appVersion", AppUtil.getVersionName());
        // The process entry is fixed to LauncherRuntime.PROCESS_MAIN instead of being read from
        // the running process.
        config.put("process", LauncherRuntime.PROCESS_MAIN);
        config.put("ttid", AppUtil.getTTID());
        config.put("channel", AppUtils.getChannelCode(app));
        config.put("needApmSpeed", false);
        config.put("needDatahub", true);
        config.put("preAppKey", GlobalConfig.getAppKeyPre());

        AlibabaAppApmInitiator apmInitiator = new AlibabaAppApmInitiator();
        apmInitiator.init(app, config);

        // Runs after the APM initiator so hardware evaluation starts only once monitoring is set
        // up.
        initDeviceEvaluation(app);
    }

    /**
     * 初始化设备性能检测
     * @param app
     */
    private void initDeviceEvaluation(Application app) {
        // The builder gets the application context, the handler from Handler_.getInstance(false)
        // and the level listener before start is called.
        new AliHardwareInitializer()
                .setAppContext(app)
                .setHandler(Handler_.getInstance(false))
                .setLevelChangedListener(new AliHardwareInitializer.HardwareListener() {
                    @Override
                    public void onDeviceLevelChanged(final int devicelevel /*Device level*/,
                                                     final float devicescore /*Device Score*/) {
                        /**
                         * 设备等级变化时，记录新的等级和分数
                         */
                        DeviceHelper deviceHelper = new DeviceHelper();
                        deviceHelper.setDeviceLevel(devicelevel);
                        // The cast truncates the float score toward zero, e.g. 87.9 is stored as
                        // 87.
                        deviceHelper.setOldDeviceScore((int) devicescore);
                    }
                })
                .start();
    }
}
