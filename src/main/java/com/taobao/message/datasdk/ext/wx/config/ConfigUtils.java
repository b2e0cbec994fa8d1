package com.taobao.message.datasdk.ext.wx.config;

import com.taobao.message.kit.config.ConfigCenterManager;

/**
 * Switches of the file messages, read from the message pages' business config. The keys are the
 * switches' names; both are off by default.
 */
public class ConfigUtils {

    public static boolean enableFileMsgBackupPlan1(String longNick) {
        return Boolean.parseBoolean(ConfigCenterManager.getBusinessConfig("enableFileMsgBackupPlan1", "false"));
    }

    public static boolean enableFileMsgBackupPlan2(String longNick) {
        return Boolean.parseBoolean(ConfigCenterManager.getBusinessConfig("enableFileMsgBackupPlan2", "false"));
    }
}
