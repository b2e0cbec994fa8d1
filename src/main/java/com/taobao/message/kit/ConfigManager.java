package com.taobao.message.kit;

import android.app.Activity;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.message.kit.provider.ConfigurableInfoProvider;
import com.taobao.message.kit.provider.MonitorErrorParam;
import com.taobao.message.kit.provider.MonitorProvider;
import com.taobao.message.kit.provider.TimeProvider;
import com.taobao.message.kit.provider.UserTrackProvider;
import com.taobao.message.kit.util.TimeStamp;

import java.util.Map;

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

    /**
     * The SDK's page and click tracking goes to the app's tracker (nothing in the app hands in
     * another provider).
     */
    private final UserTrackProvider userTrackProvider = new UserTrackProvider() {
        @Override
        public void enterPage(Activity activity, String pageName) {
            DataTrack.getInstance().pageEnter(activity, pageName);
        }

        @Override
        public void leavePage(Activity activity) {
            DataTrack.getInstance().pageLeave(activity);
        }

        @Override
        public void ctrlClick(String pageName, String controlName) {
            DataTrack.getInstance().viewClick(controlName, pageName);
        }

        @Override
        public void ctrlClick(String pageName, String controlName, Map<String, String> params) {
            DataTrack.getInstance().viewClick(controlName, pageName, params);
        }
    };

    public UserTrackProvider getUserTrackProvider() {
        return userTrackProvider;
    }
}
