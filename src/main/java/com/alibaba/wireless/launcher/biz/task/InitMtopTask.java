/*
 * Configures the Mtop instance with id "INNER" at launch. App key, version, config listener and
 * one switch are set under that id, and then the instance is created with the TTID and bound to a
 * site. The key from AliConfig picks the environment, and the same branch decides whether SPDY
 * stays on, using a stored switch that defaults to true.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import anetwork.channel.config.NetworkConfigCenter;

import com.alibaba.wireless.AliReflect;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

import mtopsdk.config.MtopConfigOrangeListenerImpl;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopAccountSiteUtils;
import mtopsdk.mtop.intf.MtopSetting;

public class InitMtopTask extends TaggedTask {
    public InitMtopTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        MtopSetting.setAppKeyIndex("INNER", 0, 1);
        MtopSetting.setAppKey("INNER", AppUtil.getAppKey());
        MtopSetting.setAppVersion("INNER", AppUtil.getVersionName());
        MtopSetting.setMtopConfigListener(new MtopConfigOrangeListenerImpl());
        // The switch is written by field name through reflection, so the compiler does not check
        // that the field exists.
        AliReflect.fieldSet(SwitchConfig.class, SwitchConfig.getInstance(), "enableLongParamOptimize", true);
        String ttid = AppUtil.getTTID();
        // Uses the same "INNER" id as the MtopSetting calls above, all of which are made before
        // this instance is created.
        Mtop mtopInstance = Mtop.instance("INNER", context, ttid);
        mtopInstance.registerTtid(ttid);
        MtopAccountSiteUtils.bindInstanceId("INNER", "taobao");
        boolean enableSpdy = false;
        boolean onlineEnv = false;
        switch (AliConfig.getENV_KEY()) {
            case 1:
                mtopInstance.switchEnvMode(EnvModeEnum.PREPARE);
                enableSpdy = InitDataPre.getInstance().getBoolean("MTOP_SPDY_SWITCHER", true);
                break;
            case 2:
                mtopInstance.switchEnvMode(EnvModeEnum.TEST);
                break;
            default:
                mtopInstance.switchEnvMode(EnvModeEnum.ONLINE);
                mtopInstance.logSwitch(false);
                onlineEnv = true;
                enableSpdy = InitDataPre.getInstance().getBoolean("MTOP_SPDY_SWITCHER", true);
                break;
        }

        // Trace: key 2 leaves enableSpdy false, so both HTTPS validation and SPDY are turned off.
        // Key 1 with a stored false does the same. Any other key with a stored false turns off
        // only SPDY, since onlineEnv is then true.
        if (!enableSpdy) {
            if (!onlineEnv) {
                NetworkConfigCenter.setHttpsValidationEnabled(false);
            }
            NetworkConfigCenter.setSpdyEnabled(false);
        }
    }
}
