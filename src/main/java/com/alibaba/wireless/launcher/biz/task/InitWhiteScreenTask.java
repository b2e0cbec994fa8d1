/*
 * Turns on white-screen detection at launch when the white_screen_switcher flag in the quality
 * group's APM config is true. Enabling it does several things: it starts the ApmGodEye launcher
 * and registers a list of activities as filtered pages. It also updates the switcher with a
 * visible duration, registers an error logger as a stage observer, and gives the monitor a
 * single-thread executor. Any failure reading the config, including a null config or an absent
 * key, is caught and printed, and detection stays off.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.whitepage.WhitePageErrorLogger;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.monitor.terminator.ApmGodEyeLauncher;
import com.taobao.monitor.terminator.configure.PageConfigure;
import com.taobao.monitor.terminator.configure.Switcher;
import com.taobao.monitor.terminator.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class InitWhiteScreenTask extends TaggedTask {

    /**
     * Same group and config key as InitTouchCacheTask, so the two tasks read different switches
     * from one config object.
     */
    public static String SPACEX_GROUP_ID_QUALITY = "com.alibaba.wireless.quality";
    public static final String SPACEX_CONFIG_KEY_APM_CONFIG = "apm_config";
    public static final String SPACEX_WHITE_SCREEN = "white_screen_switcher";

    public InitWhiteScreenTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        try{
            JSONObject config = (JSONObject) SpacexServiceSupport.instance().getData(SPACEX_GROUP_ID_QUALITY, SPACEX_CONFIG_KEY_APM_CONFIG);
            boolean isWhiteScreen = config.getBoolean(SPACEX_WHITE_SCREEN);
            if(isWhiteScreen){
                initWhiteScreen(application,extras);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initWhiteScreen(Application application, HashMap<String, Object> extras){
        Log.i("WhitePageDetector", "Init");
        // The monitor's debug logging follows the app's debug flag.
        Logger.setDebug(Global.isDebug());
        // 初始化
        new ApmGodEyeLauncher().init(application, extras);
        // 设置 开启 检测
        Map<String, String> switches = new HashMap<>();
        // Switch values are strings; this map reaches the monitor only at Switcher.update, after
        // the page list is filled.
        switches.put("visibleDuration", "5000");

        //添加白屏检测页面过滤
        addWhitePage("com.alibaba.wireless.photopicker.ui.PreViewActivity");
        addWhitePage("com.alibaba.wireless.UnifyLoginActivity");
        addWhitePage("com.alibaba.wireless.permission.PermissionAskActivity");
        addWhitePage("com.alibaba.wireless.microsupply.flutter.CustomALiFlutterActivity");
        addWhitePage("com.alibaba.wireless.microsupply.flutter.TransparentAliFlutterActivity");
        addWhitePage("com.alibaba.wireless.share.ShareActivity");
        addWhitePage("com.alibaba.wireless.launch.LandingActivity");
        addWhitePage("com.alibaba.wireless.launch.LauncherActivity");
        addWhitePage("com.alibaba.wireless.divine_imagesearch.capture.imageedit.ImageAnalyseActivity");
        addWhitePage("com.alibaba.wireless.permission.PermissionAskActivity");

        Switcher.update(switches);
        com.taobao.monitor.terminator.common.Global.instance().registerStageObserver(new WhitePageErrorLogger());
        // create a thread pool to make sure there is just one thread
        ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "ApmGodEye");
            }
        });
        // The factory names its only thread ApmGodEye, so monitor work submitted here runs one
        // task at a time on that thread.
        com.taobao.monitor.terminator.common.Global.instance().setExecutor(executorService);
    }

    /**
     * Takes a fully qualified activity class name and adds it to both the simple-page and
     * white-page lists of PageConfigure.
     */
    private void addWhitePage(String clazz) {
        PageConfigure.addSimplePage(clazz);
        PageConfigure.addWhitePage(clazz);
    }


}
