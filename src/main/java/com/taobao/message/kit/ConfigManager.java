package com.taobao.message.kit;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.message.kit.provider.ConfigurableInfoProvider;
import com.taobao.message.kit.provider.MonitorErrorParam;
import com.taobao.message.kit.provider.MonitorProvider;
import com.taobao.message.kit.provider.TimeProvider;
import com.taobao.message.kit.util.TimeStamp;

/**
 * The message SDK's configuration: the config center the app hands in.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile ConfigurableInfoProvider configurableInfoProvider;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigurableInfoProvider(ConfigurableInfoProvider provider) {
        configurableInfoProvider = provider;
    }

    /**
     * The config center the app handed in; null before it did.
     */
    public ConfigurableInfoProvider getConfigCenter() {
        return configurableInfoProvider;
    }

    /**
     * The SDK's reports go to the app's monitor (nothing in the app hands in another adapter).
     */
    private final MonitorProvider monitorAdapter = new MonitorProvider() {
        @Override
        public void monitorError(MonitorErrorParam param) {
            AppMonitor.Alarm.commitFail(param.module, param.point, param.errCode, param.errMsg);
        }

        @Override
        public void commitSuccess(String module, String point, String arg) {
            AppMonitor.Alarm.commitSuccess(module, point, arg);
        }

        @Override
        public void commitFail(String module, String point, String arg, String errorCode, String errorMsg) {
            AppMonitor.Alarm.commitFail(module, point, arg, errorCode, errorMsg);
        }
    };

    public MonitorProvider getMonitorAdapter() {
        return monitorAdapter;
    }

    /**
     * The SDK's clock: the server time as the app keeps it.
     */
    private final TimeProvider timeProvider = TimeStamp::getCurrentTimeStamp;

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }
}
