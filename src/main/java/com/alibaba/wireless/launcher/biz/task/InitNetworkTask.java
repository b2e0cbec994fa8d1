/*
 * Starts the network SDK at launch. It builds an environment map of TTID, device id, process name
 * and a next-launch flag, enables HTTP/3 and initializes the SDK. Two hosts then get preset
 * connection protocols through registerPresetSession, and the fixed host list goes to the HTTP
 * dispatcher. The multi-path helpers read a user preference that defaults to true.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import anet.channel.AwcnConfig;
import anet.channel.Config;
import anet.channel.SessionCenter;
import anet.channel.SessionInfo;
import anet.channel.entity.ENV;
import anet.channel.entity.SessionType;
import anet.channel.quic.Http3ConnectionDetector;
import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.StrategyTemplate;
import anet.channel.strategy.dispatch.HttpDispatcher;
import anet.channel.util.HttpUrl;
import anet.channel.util.StringUtils;

import anetwork.channel.config.NetworkConfigCenter;
import anetwork.channel.http.NetworkSdkSetting;

import com.alibaba.wireless.CommonPreferences;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherRuntime;
import com.ut.device.UTDevice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InitNetworkTask extends TaggedTask {

    /**
     * These hosts are handed to HttpDispatcher.addHosts at the end of run.
     */
    private List<String> mHosts = Arrays.asList("cbu01.alicdn.com",
            "gw.alicdn.com",
            "acs.m.taobao.com",
            "bizsec-auth.alicdn.com",
            "astyle.alicdn.com",
            "ossgw.alicdn.com",
            "g.alicdn.com",
            "caiyuanbao.alicdn.com",
            "img.china.alibaba.com",
            "bizcommon.alicdn.com",
            "dorangesource.alicdn.com",
            "img.alicdn.com",
            "1688live.alicdn.com",
            "files.alicdn.com",
            "1688living.alicdn.com",
            "caiyuanbao.alicdn.com");

    public InitNetworkTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        HashMap<String, Object> env = new HashMap<>();
        env.put("ttid", AppUtil.getTTID());
        //设备id(utdid)
        env.put("deviceid", UTDevice.getUtdid(context));
        //进程名
        env.put("process", LauncherRuntime.sProcessName);
        env.put("isNextLaunch", true);
        // HTTP/3 is switched on in AwcnConfig before NetworkSdkSetting.init, and again in
        // Http3ConnectionDetector after it.
        AwcnConfig.setHttp3Enable(true);
        NetworkSdkSetting.init(context, env);
        NetworkConfigCenter.setBindServiceOptimize(true);
        //设置http3是否开启
        Http3ConnectionDetector.setHttp3Enable(true);
        String appKey = AppUtil.getAppKey();
        // Trace: acs.m.taobao.com passes true for both pre_connection and is_keep_alive, so a
        // long-link session is requested at once. gw.alicdn.com passes false for pre_connection,
        // so only its protocol is registered and is_keep_alive is ignored.
        registerPresetSession("acs.m.taobao.com", appKey, ConnProtocol.valueOf("http2", "0rtt", "acs"), true, true);
        registerPresetSession("gw.alicdn.com", appKey, ConnProtocol.valueOf("http2", "0rtt", "cdn"), false, true);
        HttpDispatcher.getInstance().addHosts(mHosts);
    }

    /**
     * 注册 preset 长连接
     */
    private void registerPresetSession(String host, String appKey, ConnProtocol connProtocol, boolean pre_connection, boolean is_keep_alive) {

        // The protocol is registered for every host, whatever the two flags are.
        StrategyTemplate.getInstance().registerConnProtocol(host, connProtocol);

        if (pre_connection) {
            // With pre_connection true and is_keep_alive false, only a SessionInfo is registered
            // and no session is requested here. Neither call in run takes this path.
            if (!is_keep_alive) {
                SessionInfo presetSessionInfo = SessionInfo.create(host, pre_connection, false, null, null, null);
                Config envConfig = new Config.Builder()
                        .setAppkey(appKey)
                        .setEnv(ENV.ONLINE).build();
                SessionCenter.getInstance(envConfig).registerSessionInfo(presetSessionInfo);
            } else {
                Config envConfig = new Config.Builder()
                        .setAppkey(appKey)
                        .setEnv(ENV.ONLINE).build();
                String url = StringUtils.concatString("https", "://", host);
                // The https URL built from the host is parsed, and a LONG_LINK session is fetched
                // for it from the session center of that config.
                SessionCenter.getInstance(envConfig).get(HttpUrl.parse(url), SessionType.LONG_LINK, 0L);
            }
        }
    }

    /**
     * 初始化多路
     */
    private void initNetworkMultiPath() {
        NetworkConfigCenter.setMultiPathABEnable(true);
        NetworkConfigCenter.setMultiPathOpened(isMultiPathEnabledByUser());
    }


    public boolean isMultiPathEnabledByUser() {
        // Defaults to true, so a user who never changed the setting counts as having multi-path
        // enabled.
        return CommonPreferences.getInstance(AppUtil.getApplication()).getBoolean("MyAliNetworkSetting_multi_path_enabled_by_user", true);
    }
}
