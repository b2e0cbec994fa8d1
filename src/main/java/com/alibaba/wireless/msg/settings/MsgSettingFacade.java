/*
 * Entry points for the message-settings flow. One opens a tutorial page chosen by PhoneInfo device
 * checks. The other runs the guide-dialog check and then asks SpacexServiceSupport for the guide
 * config, with an empty JSON object as default.
 */
package com.alibaba.wireless.msg.settings;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.PhoneInfo;

public class MsgSettingFacade {
    /**
     * 打开新消息提醒设置教程页面
     */
    public static void openMsgSettingTutorial() {
        // Checks run in this order and the first match wins; a device matching none navigates
        // nowhere.
        if (PhoneInfo.isXiaomiLauncher()) {
            Nav.from(null).to(Uri.parse("https://www.yuque.com/guide-author/el8uvt/txfqnu"));
        } else if (PhoneInfo.isHuaweiLauncher()) {
            Nav.from(null).to(Uri.parse("https://www.yuque.com/guide-author/el8uvt/cdonw4"));
        } else if (PhoneInfo.isOPPO()) {
            Nav.from(null).to(Uri.parse("https://www.yuque.com/guide-author/el8uvt/ggf7l4"));
        } else if (PhoneInfo.isVivoLauncher()) {
            Nav.from(null).to(Uri.parse("https://www.yuque.com/guide-author/el8uvt/svlwto"));
        }
    }

    /**
     * 新消息提醒功能引导
     * 最多弹10次
     *
     * @param mActivity 当前activity
     */
    public static void showNewMessagePushSettingDialog(Activity mActivity) {
        // The dialog decision depends only on GuidePageHelper's stored counters, not on the config
        // fetched below.
        GuidePageHelper.showNewMessagePushSettingDialog(mActivity);

        //getConfig
        JSONObject defaultConfig = new JSONObject();
        SpacexServiceSupport.instance().getData("com.alibaba.seller.common.configcenter.channelDefine", "msg_settings_guide_config", defaultConfig);
    }
}
