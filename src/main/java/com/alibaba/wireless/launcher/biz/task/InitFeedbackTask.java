/*
 * Launcher task that reads the bug-feedback settings from the Spacex data of a configurable biz
 * group, registers a listener that rewrites FDSettings whenever that data changes, and calls
 * startFeedback when feedback is enabled. startFeedback first settles the stored open state from
 * channel gating. It then starts FeedbackMgr with an FDConfigs that carries ignored activities,
 * ignored MTOP APIs and a screenshot callback, and adds a page monitor that puts user, UTDID and
 * mode lines into reports. startFeedback reads and then clears the static serviceConfig, so a
 * custom value has to be assigned before this task runs.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.base.FDConfigs;
import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.mgr.TriggerMgr;
import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.monitor.IPageMonitor;
import com.alibaba.wireless.workbench.myali.FeedbackActivity;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherParam;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitFeedbackTask extends TaggedTask {
    /**
     * The service config feedback starts with; startFeedback makes a plain one when none is set and
     * clears it afterwards, so each assignment is used at most once.
     */
    public static ServiceConfig serviceConfig;

    /**
     * Data key inside the biz group; the initial read and the change listener both use it.
     */
    private static final String URL_SPACEX_DATA_KEY = "bug_feedback";

    public InitFeedbackTask(String name) {
        super(name);
    }

    @Override
    public void run(final Application application, HashMap<String, Object> params) {
        Log.d("FeedbackDebug", "InitFeedbackTask run");
        // The biz group code comes from the launcher parameter "spacex_quality_biz_group" and
        // falls back to "com.alibaba.wireless.quality" when that parameter is not set.
        final String bizGroupCode = LauncherParam.getParam("spacex_quality_biz_group", "com.alibaba.wireless.quality");
        try {
            boolean feedbackEnable = Global.isDebug(); // 是否启用反馈，默认跟随调试模式
            Boolean isUseChannel = false; // 是否需要根据线上配置渠道灰度
            JSONArray channelConfig = null; // 渠道配置参数
            JSONArray pageIgnoreConfig = null; // 截屏忽略的页面配置
            // When the group has no cached data for the key, or it lacks "androidSettings", all
            // four settings keep their defaults: enabled only in debug, no channel gating, no
            // channel list and no extra ignored pages.
            JSONObject bugFeedbackData = (JSONObject) SpacexServiceSupport.instance().getData(bizGroupCode, URL_SPACEX_DATA_KEY);
            if (bugFeedbackData != null) {
                JSONObject androidSettings = bugFeedbackData.getJSONObject("androidSettings");
                if (androidSettings != null) {
                    if (androidSettings.containsKey("feedbackEnable")) {
                        feedbackEnable = androidSettings.getBoolean("feedbackEnable");
                    }
                    if (androidSettings.containsKey("channel_enable")) {
                        isUseChannel = androidSettings.getBoolean("channel_enable");
                    }
                    Log.d("FeedbackDebug", "是否使用渠道配置 = " + isUseChannel);
                    // The channel list is read only when gating is on. With gating on and no
                    // "channel" key, startFeedback gets null, so no channel can match.
                    if (isUseChannel && androidSettings.containsKey("channel")) {
                        channelConfig = androidSettings.getJSONArray("channel");
                    }
                    if (androidSettings.containsKey("ignorepage")) {
                        pageIgnoreConfig = androidSettings.getJSONArray("ignorepage");
                    }
                }

            }
            // 监听动态更新
            SpacexServiceSupport.instance().registBizGroupListener(bizGroupCode, URL_SPACEX_DATA_KEY, new SpacexBizGroupListener() {
                // The listener only writes FDSettings; it never calls startFeedback. A change that
                // arrives after launch therefore does not start or stop FeedbackMgr in this run.
                @Override
                public void onDataChange(JSON jsonObject) {
                    try {
                        JSONObject bugFeedbackData = JSONObject.parseObject(jsonObject.toJSONString());
                        if (bugFeedbackData != null && bugFeedbackData.containsKey("androidSettings")) {
                            JSONObject androidSettings = bugFeedbackData.getJSONObject("androidSettings");
                            if (androidSettings != null && androidSettings.containsKey("feedbackEnable")) {
                                // 开关
                                if (androidSettings.getBoolean("feedbackEnable")) { // 如果打开
                                    // Turning on resets mode and FD to -1 only when the stored
                                    // state is not already 1, so feedback that is already open
                                    // stays as it is.
                                    if (FDSettings.isOpened(application) != 1) { // 如果反馈没有打开
                                        FDSettings.setMode(application, -1); // 反馈，还原成默认模式
                                        FDSettings.setFD(application, -1); // 默认就是线上给的，和用户无关系
                                    }
                                } else { // 如果关闭
                                    // 反馈要直接干掉
                                    FDSettings.setMode(application, -1);
                                    // Turning off always forces FD to 0. On the next launch,
                                    // startFeedback skips its whole channel block when isOpened
                                    // reports 0.
                                    FDSettings.setFD(application, 0); // 关闭掉
                                }
                            }

                            // 小飞虫也在此处开关
                            if (androidSettings != null && androidSettings.containsKey("beetleEnable")) {
                                // "beetleEnable" is passed through as an int and is independent of
                                // "feedbackEnable"; either key can be absent without affecting the
                                // other.
                                FDSettings.setBeetle(application, androidSettings.getIntValue("beetleEnable"));
                            }
                        }
                    } catch (Throwable t) {
                    }
                }
            });

            // 尝试启动反馈
            if (feedbackEnable) {
                // Starting waits until after the listener is registered. The listener is
                // registered even when feedback is disabled, so later updates are still stored.
                startFeedback(isUseChannel, channelConfig, pageIgnoreConfig);
            } else {
                Log.w("FeedbackDebug", "SpaceX关闭了");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Release builds only print the failure and continue the launch; debug builds rethrow
            // it so the failure surfaces.
            if (Global.isDebug()) {
                throw e;
            }
        }
    }

    /**
     * Decides the open state from channel gating, then starts FeedbackMgr only if the stored state
     * ends at 1. Every path clears serviceConfig.
     */
    private void startFeedback(boolean isUseChannel, JSONArray channelConfig, JSONArray pageIgnoreConfig) {
        Log.d("FeedbackDebug", "startFeedback");
        final Application application = AppUtil.getApplication();
        // Falls back to a default ServiceConfig so FeedbackMgr.start never receives null from this
        // field.
        if (null == serviceConfig) {
            serviceConfig = new ServiceConfig();
        }

        // These three activities are always ignored. Pages from the remote "ignorepage" list are
        // added further down, and only when feedback ends up open.
        FDConfigs fdConfigs = new FDConfigs()
                .ignoreActivity(FeedbackActivity.class)
                .ignoreActivity("com.alibaba.wireless.launch.LauncherActivity")
                .ignoreActivity("com.alibaba.wireless.launch.ma.AlibabaMaActivity");

        // 截图反馈跳转页面
        fdConfigs.triggerLaunchCallback(new TriggerMgr.ITriggerLaunchCallback() {
            @Override
            public void onLaunch(Activity fromActivity, String screenShotPath) {
                // Navigation happens only when both the source activity and a non-empty screenshot
                // path are present. The path travels to the feedback page as the "screenshotPath"
                // extra.
                if (fromActivity != null && !TextUtils.isEmpty(screenShotPath)) {
                    UTLog.pageButtonClick("ScreenshotFDPage", "screenshot_fd_launch");
                    Intent extras = new Intent();
                    extras.putExtra("screenshotPath", screenShotPath);
                    Nav.from(fromActivity).to(Uri.parse("https://market.m.taobao.com/app/EdogawaConan/1688-app-feedback/html/index.html?isScreenshotFeedback=true"), extras);
                }
            }
        });

        // A stored state of 0 skips this block, so an explicit close is never overridden here.
        // FeedbackMgr then starts only if isOpened already reports 1.
        if (FDSettings.isOpened(application) != 0) {  // 反馈没有被关闭
            FDSettings.setMode(application, -1); // 反馈，还原成默认模式

            boolean isChannelOpen = false;

            if (isUseChannel) { // 如果需要用渠道操控
                // Example: gating on, channel code "abc", config [{"channelId":"xyz"}]. Nothing
                // matches, so mode and FD are reset to -1 and the values of 1 are never written.
                String channelCode = AppUtils.getChannelCode(AppUtil.getApplication());
                // 检查线上开关列表中是否有这个值
                if (channelConfig != null && channelConfig.size() > 0) {  //用户可能配置了渠道
                    // Stops at the first entry whose "channelId" equals the app's channel code. An
                    // empty channel code never matches.
                    for (int i = 0; i < channelConfig.size(); i++) {
                        JSONObject channel = channelConfig.getJSONObject(i);
                        if (!TextUtils.isEmpty(channelCode) && channelCode.equals(channel.getString("channelId"))) { //找到了
                            isChannelOpen = true;
                            Log.d("FeedbackDebug", "线上配置渠道 = "
                                    + channel.getString("channelId"));
                            break;
                        }
                    }
                }

                // 如果不在线上的配置中
                if (!isChannelOpen) {                   //关闭线上配置
                    FDSettings.setMode(AppUtil.getApplication(), -1); // 反馈，还原成默认模式
                    FDSettings.setFD(AppUtil.getApplication(), -1); // 默认就是线上给的，和用户无关系
                    Log.d("FeedbackDebug", "线上配置渠道优先，但是没有这个渠道");
                }
            } else { // 如果不需要
                // 直接开启
                Log.d("FeedbackDebug", "线上全量功能打开");
                isChannelOpen = true;
            }

            // Reached with true either when gating is off or when the channel matched. Mode and FD
            // are then set to 1, which the isOpened check below relies on.
            if (isChannelOpen) {
                FDSettings.setMode(AppUtil.getApplication(), 1); // 打开反馈（全量）
                FDSettings.setFD(AppUtil.getApplication(), 1); // 默认就是打开就是线上给的，和用户无关系
            }
        }

        // 反馈已打开
        if (FDSettings.isOpened(application) == 1) {
            // 业务设置忽略的页面
            if (pageIgnoreConfig != null && pageIgnoreConfig.size() > 0) {
                // Entries that are null or lack "page" are skipped. Each valid page name is added
                // to the same FDConfigs before start, so order does not matter.
                for (int i = 0; i < pageIgnoreConfig.size(); i++) {
                    JSONObject ignoreConfig = pageIgnoreConfig.getJSONObject(i);
                    if (ignoreConfig != null && ignoreConfig.containsKey("page")) {
                        fdConfigs.ignoreActivity(ignoreConfig.getString("page"));
                        Log.d("FeedbackDebug", "截屏忽略页面配置 : "
                                + ignoreConfig.getString("page"));
                    }
                }
            }
            // These two suggestion-service calls are passed to ignoreMTOPAPI before FeedbackMgr
            // starts.
            fdConfigs.ignoreMTOPAPI("com.alibaba.shared.flint.service.SuggestFeedBackService.getCategoryInfo");
            fdConfigs.ignoreMTOPAPI("com.alibaba.shared.flint.service.SuggestFeedBackService.createSuggest");
            Log.d("FeedbackDebug", "开启截屏反馈");
            // FDConfigs has to be complete at this point, because no further ignore rules are
            // added after start.
            FeedbackMgr.start(AppUtil.getApplication(), fdConfigs, serviceConfig);
            // A new monitor is added on every start that reaches this line.
            FeedbackMgr.addGlobalMonitor(new BasicPageMonitor());
        }

        // Cleared even when feedback was not started; a later run starts with a plain one unless it
        // is set again.
        InitFeedbackTask.serviceConfig = null;
    }

    /**
     * Page monitor that supplies no activity and no file entries; its only output is the
     * description lines.
     */
    static class BasicPageMonitor implements IPageMonitor {

        @Override
        public Activity currentPage() {
            return null;
        }

        @Override
        public void prepare() {
        }

        @Override
        public List<IMonitor.LogElement> outputFile() {
            return null;
        }

        @Override
        public List<IMonitor.LogElement> outputDesc() {
            List<IMonitor.LogElement> logList = new ArrayList<>();
            // When LoginStorage has no instance, an empty list is returned. Otherwise the user
            // line always appears, holding the login id or a not-logged-in label.
            if (LoginStorage.getInstance() != null) {
                String nick = LoginStorage.getInstance().getLoginId();
                if (!TextUtils.isEmpty(nick)) {
                    logList.add(new IMonitor.LogElement("用户信息", nick));
                } else {
                    logList.add(new IMonitor.LogElement("用户信息", "用户未登录"));
                }
                logList.add(new IMonitor.LogElement("UTdid", UTDevice.getUtdid(AppBaseUtil.getApplication())));
                // Only modes 1 and 0 get a label line; any other value, such as -1, adds nothing.
                if (FDSettings.getMode(AppUtil.getApplication()) == 1) {
                    logList.add(new IMonitor.LogElement("反馈模式", "线上客户反馈"));
                } else if (FDSettings.getMode(AppUtil.getApplication()) == 0) {
                    logList.add(new IMonitor.LogElement("反馈模式", "内部员工反馈"));
                }
            }
            return logList;
        }
    }

}
