/*
 * Sets up the WindVane web container, its UC kernel and the app's own JS bridges, all through a
 * lazily created process-wide singleton. preStartup may pre-start the kernel and then builds the
 * shared WVAppParams. init picks the environment, adjusts those params and starts the SDK.
 * initExtend registers plugins, interaction handlers, resource interceptors, global scripts and
 * monitors. The envMode field is shared state between them: init sets it and initExtend passes it
 * to ZCache, so init or setEnvMode must run before initExtend for a non-online value to reach it.
 */
package com.alibaba.wireless.windvane;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.UCHASettings;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.config.WVAppParamsManager;
import android.taobao.windvane.config.WVCommonConfig;
import android.taobao.windvane.extra.config.TBConfigManager;
import android.taobao.windvane.extra.jsbridge.TBJsApiManager;
import android.taobao.windvane.extra.uc.WVCoreSettings;
import android.taobao.windvane.file.WVFileUtils;
import android.taobao.windvane.init.TBWindVaneInitializer;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.jsbridge.api.WVDevelopTool;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.util.PhoneInfo;
import android.taobao.windvane.webview.CoreEventCallback2;
import android.text.TextUtils;

import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.IPluginFactory;
import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.wireless.core.util.CpuArch;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.net.detect.AliNetDiagnosisManager;
import com.alibaba.wireless.net_diagnosis.AliNetDiagnosisPopWindow;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.globalSetting.AliGlobalSettingConfigs;
import com.alibaba.wireless.windvane.Interaction.JsAlertProcessor;
import com.alibaba.wireless.windvane.Interaction.LongPressHandlerCreator;
import com.alibaba.wireless.windvane.config.AliWVOrangeConfigManager;
import com.alibaba.wireless.windvane.core.AliWVContextManager;
import com.alibaba.wireless.windvane.core.AliWVHandlerMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.forwing.jsapi.AliPageHandler;
import com.alibaba.wireless.windvane.forwing.jsapi.AliPayHandler;
import com.alibaba.wireless.windvane.init.AliUCSoSettings;
import com.alibaba.wireless.windvane.interaction.DownloadListenerFactory;
import com.alibaba.wireless.windvane.interaction.DownloadListenerFactoryImpl;
import com.alibaba.wireless.windvane.interaction.JsAlertInteraction;
import com.alibaba.wireless.windvane.interaction.LongPressInteraction;
import com.alibaba.wireless.windvane.interaction.WVInteractionManager;
import com.alibaba.wireless.windvane.intercepter.ResInterceptCreatorProxy;
import com.alibaba.wireless.windvane.intercepter.UrlConfig;
import com.alibaba.wireless.container.windvane.AliSellerShareHandler;
import com.alibaba.wireless.container.windvane.AliShareHandler;
import com.alibaba.wireless.share.SharePlugin;
import com.alibaba.wireless.windvane.jsapi.AliDeviceEvaluationHandler;
import com.alibaba.wireless.windvane.jsapi.AliMtopWVPlugin;
import com.alibaba.wireless.windvane.jsapi.AliPerformanceHandler;
import com.alibaba.wireless.windvane.jsapi.AliPopViewSSRFatigueHandler;
import com.alibaba.wireless.windvane.jsapi.AliPullToRefreshHandler;
import com.alibaba.wireless.windvane.jsapi.AliUIDialog;
import com.alibaba.wireless.windvane.jsapi.AliWvCameraHandler;
import com.alibaba.wireless.windvane.monitor.AliWebMonitor;
import com.alibaba.wireless.windvane.monitor.EmptyWebLog;
import com.alibaba.wireless.windvane.monitor.IWebLog;
import com.alibaba.wireless.windvane.monitor.KmmWebLog;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhitePageTrackService;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhitePageTrackServiceImpl;
import com.alibaba.wireless.windvane.pagecache.intercept.FontResourceInterceptor;
import com.alibaba.wireless.windvane.pagecache.intercept.PreloadResourceInterceptor;
import com.alibaba.wireless.windvane.pagecache.intercept.html.PreloadHtmlInterceptor;
import com.alibaba.wireless.windvane.pha.preRender.PHAWVReporter;
import com.alibaba.wireless.windvane.prefetch.CommonPrefetchHandler;
import com.alibaba.wireless.windvane.report.ClientOtReportBridge;
import com.alibaba.wireless.windvane.script.AliWVGlobalScriptsManager;
import com.alibaba.wireless.windvane.script.ErudaScriptProvider;
import com.alibaba.wireless.windvane.scripts.AppDevtoolsScriptProvider;
import com.alibaba.wireless.windvane.scripts.ScreenWindowTypeScriptProvider;
import com.alibaba.wireless.windvane.sp.WVSp;
import com.alibaba.wireless.windvane.util.WVUserAgentHelper;
import com.alibaba.wireless.windvane.web.AliWebErrorViewV2;
import com.alibaba.wireless.windvane.zcache.ZCache1688Initializer;
import com.ta.utdid2.device.UTDevice;
import com.taobao.mtop.statplugin.MtopStatPlugin;
import com.taobao.uc.UCSoSettings;
import com.uc.webview.export.extension.WpkUtils;
import com.uc.webview.export.multiprocess.PreStartup;

import java.util.HashMap;

/**
 * WindVane APP 管理类
 */

public class AliWvAppMgr {

    // UC SDK 的 ucsdkappkeySec：
    public static String[] UC_SDK_APP_KEY_SEC_1688 = new String[]{
            "YOUR_UC_SDK_APP_KEY_SEC"
    };
    private static final String TAG = "windvane";
    /**
     * volatile makes the double-checked locking in getInstance hold, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile AliWvAppMgr instance;
    /**
     * Defaults to 0, which init maps to ONLINE; 1 maps to PRE and 2 to DAILY.
     */
    private int envMode = 0;

    private AliWvAppMgr() {
        try {
            // Only loads the class by name to test whether the module is present; nothing from it
            // is used directly.
            Class.forName("com.alibaba.wireless.cbukmmcommon.log.commonBizLog.WebLogStable");
            setWebLogImpl(new KmmWebLog());
        } catch (Throwable e) {
            // Any Throwable, such as ClassNotFoundException or a linkage error, lands here, so
            // building the singleton never fails just because the module is absent.
            setWebLogImpl(new EmptyWebLog());
            Log.e(TAG, "not implementation cbu_kmm_common module!");
        }
    }

    public static AliWvAppMgr getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AliWvAppMgr.class) {
                if (instance == null) {
                    instance = new AliWvAppMgr();
                }
            }
        }
        return instance;
    }

    /**
     * UC 内核预启动，随后初始化 WindVane 参数。
     *
     * @param context Application
     */
    public void preStartup(final Context context) {
        try {
            // The kernel is pre-started only when the common config enables it; the elapsed time
            // feeds the debug log only.
            if(WVCommonConfig.commonConfig.enablePreStartup) {
                long time = SystemClock.elapsedRealtime();
                PreStartup.startup(context);
                Log.d(TAG, "useTime PreStartup " + (SystemClock.elapsedRealtime() - time) + "ms");
            }
        } catch (Throwable throwable) {
            // A failure while pre-starting is logged and swallowed so that parameter setup below
            // still runs.
            Log.e(TAG, "useTime PreStartup", throwable);
        }
        // Runs whether or not pre-start was enabled or threw.
        initWindVaneParams();
    }

    private void initWindVaneParams(){
        // 如果已经初始化参数，就不再走这个流程了。
        if (WVAppParamsManager.getInstance().isParamsSet() || WVAppParamsManager.getInstance().getParams() != null) {
            // Either check alone stops the build, so the calls from preStartup and init are
            // idempotent and the first caller's params stay; init later only rewrites appTag on
            // them.
            return;
        }
        // Runs before the UCSoSettings URL fields are read at the end of this method.
        AliUCSoSettings.setup();
        WVAppParams params = new WVAppParams();
        params.imei = PhoneInfo.getImei(AppUtil.getApplication());
        params.imsi = PhoneInfo.getImsi(AppUtil.getApplication());
        params.appKey = AppUtil.getAppKey();
        params.ttid = AppUtil.getTTID();
        // Default tag, which init replaces when it is given a non-empty "ua" value.
        params.appTag = "1688";
        params.appVersion = AppUtil.getVersionName();
        // Assigns the static array reference itself, not a copy.
        params.ucsdkappkeySec = UC_SDK_APP_KEY_SEC_1688;
        params.open4GDownload = true;
        params.open5GDownload = true;
        UCHASettings ucHASettings = new UCHASettings();
        ucHASettings.appid = "YOUR_UCHA_APP_ID";
        ucHASettings.appSecret = "YOUR_UCHA_APP_SECRET";
        params.ucHASettings = ucHASettings;

        // The params are stored in the manager before GlobalConfig receives the same object.
        WVAppParamsManager.getInstance().setParams(params);
        GlobalConfig.context = AppUtil.getApplication();
        GlobalConfig.getInstance().initParams(params);

        //按CPU架构选择UC核下载地址
        if ("32".equals(CpuArch.getBuildArchType())) {
            // Within each architecture, debug builds take the debug download URL.
            if (Global.isDebug()) {
                WVCommonConfig.commonConfig.ucCoreUrl = UCSoSettings.getInstance().UC_CORE_URL_DEBUG_32;
            } else {
                WVCommonConfig.commonConfig.ucCoreUrl = UCSoSettings.getInstance().UC_CORE_URL_32;
            }
        } else if ("64".equals(CpuArch.getBuildArchType())) {
            // An architecture string other than "32" or "64" leaves ucCoreUrl unchanged.
            if (Global.isDebug()) {
                WVCommonConfig.commonConfig.ucCoreUrl = UCSoSettings.getInstance().UC_CORE_URL_DEBUG_64;
            } else {
                WVCommonConfig.commonConfig.ucCoreUrl = UCSoSettings.getInstance().UC_CORE_URL_64;
            }
        }
    }

    public void init(HashMap<String, Object> params) {
        // The choice of the system WebView comes from a saved preference.
        WVCommonConfig.commonConfig.useSystemWebView = WVSp.getInstance().isUseSystem();
        WVCommonConfig.commonConfig.enableFixAPIAuthentication = false;

        // Only an Integer changes envMode. A missing key, or a value such as the String "1", keeps
        // the current value, for example one set earlier through setEnvMode.
        Object envModeItem = params.get("env_mode");
        if (envModeItem instanceof Integer) {
            envMode = (Integer) envModeItem;
        }
        Log.i(TAG, "AliWvAppMgr.init: envMode=" + envMode);

        // Any number other than 0, 1 or 2 leaves the SDK's env mode as it was, while envMode still
        // keeps that number for initZCache.
        switch (envMode) {
            case 0:
                WindVaneSDK.setEnvMode(EnvEnum.ONLINE);
                break;
            case 1:
                WindVaneSDK.setEnvMode(EnvEnum.PRE);
                break;
            case 2:
                WindVaneSDK.setEnvMode(EnvEnum.DAILY);
                break;
            default:
                break;
        }
        // Makes sure params exist even if preStartup never ran; the getParams call below depends
        // on it.
        initWindVaneParams();
        WVAppParams wvAppParams = WVAppParamsManager.getInstance().getParams();
        // "ua" must be a String or absent. Null or "" keeps "1688"; "ua"="abc" gives appTag "abc"
        // on the params the SDK is then started with.
        wvAppParams.appTag = TextUtils.isEmpty((String) params.get("ua")) ? "1688" : (String) params.get("ua");
        // The SDK is started only after the env mode and the final appTag are set.
        WindVaneSDK.init(AppUtil.getApplication(), wvAppParams);
        //h5域名
        UrlConfig.WING_WEB_ONLINE_HOST = TextUtils.isEmpty((String) params.get("wingweb_host")) ? "h5.m.1688.com/" : (String) params.get("wingweb_host");
        // 初始化全局JSAPI
        WVAPI.setup();
        // "wingweb_host" follows the same rule as "ua": a non-empty String wins, otherwise
        // UrlConfig gets the built-in host. This plugin is registered after WVAPI.setup and before
        // TBWindVaneInitializer.init.
        WVPluginManager.registerPlugin("MtopWVPlugin", AliMtopWVPlugin.class);
        // 初始化 TBWindVane
        TBWindVaneInitializer.init();
    }

    /**
     * 初始化扩展
     */
    public void initExtend() {
        // initZCache below reads envMode, so init or setEnvMode must already have run.
        WVMonitor.init();
        //初始化zcache
        initZCache();
        TBConfigManager.getInstance().initConfig();
        AliWVOrangeConfigManager.init();
        // The authority is the package name plus ".fileProvider"; for package "a.b" it is
        // "a.b.fileProvider".
        WVFileUtils.setAuthority(AppUtil.getPackageName() + ".fileProvider");
        TBJsApiManager.initJsApi();
        MtopStatPlugin.register();
        WVPluginManager.registerPlugin("WVDevelopTool", WVDevelopTool.class);
        WVPluginManager.registerPlugin("CommonPrefetch", CommonPrefetchHandler.class);
        WVPluginManager.registerPlugin("AliPay1688", AliPayHandler.class);
        WVPluginManager.registerPlugin("AliPullToRefresh", AliPullToRefreshHandler.class);
        // Unlike the others, this plugin is registered with an instance rather than a class.
        WVPluginManager.registerPlugin("AliPage", new AliPageHandler());
        WVPluginManager.registerPlugin("WVReporter", PHAWVReporter.class);
        WVPluginManager.registerPlugin("AliWebPerformance", AliPerformanceHandler.class);
        WVPluginManager.registerPlugin("AliDeviceEvaluation", AliDeviceEvaluationHandler.class);
        WVPluginManager.registerPlugin("AliSSRFatigue", AliPopViewSSRFatigueHandler.class);
        WVPluginManager.registerPlugin("WVCamera", AliWvCameraHandler.class);
        WVPluginManager.registerPlugin("OTReport", ClientOtReportBridge.class);
        WVPluginManager.registerPlugin("WVUIDialog", AliUIDialog.class);
        // Plugin names: the class names less "Handler".
        WVPluginManager.registerPlugin("AliShare", AliShareHandler.class);
        WVPluginManager.registerPlugin("AliSellerShare", AliSellerShareHandler.class);
        // The "share" plugin these two call through EventService.
        PluginCenter.getInstance().registerPlugin(SharePlugin.NAME, new IPluginFactory() {
            // The factory builds a new SharePlugin on every getPlugin call rather than caching
            // one.
            @Override
            public IPlugin getPlugin() {
                return new SharePlugin();
            }
        });

        // Hook that fires when the UC kernel is ready.
        WVCoreSettings.getInstance().setCoreEventCallback2(new CoreEventCallback2(){
            @Override
            public void onUCCorePrepared() {
                // Keeps the superclass behaviour before adding the delayed task.
                super.onUCCorePrepared();
                // 200 ms after the kernel is ready, the crash-reporting common fields are set:
                // "bver" is the app version and "uid" is the device id.
                Handler_.getInstance(false).postDelayed(() -> {
                    HashMap<String, String> wpkFields = new HashMap<>();
                    wpkFields.put("bver", GlobalConfig.getInstance().getAppVersion());
                    wpkFields.put("uid", UTDevice.getUtdid(AppUtil.getApplication()));
                    WpkUtils.setWpkCommonCustomFields(wpkFields);
                }, 200L);
            }
        });
        // Each registration is keyed by an interaction type class and maps it to the app's
        // implementation.
        WVInteractionManager.INSTANCE().register(JsAlertInteraction.class, new JsAlertProcessor());
        WVInteractionManager.INSTANCE().register(LongPressInteraction.Creator.class, new LongPressHandlerCreator());
        WVInteractionManager.INSTANCE().register(DownloadListenerFactory.class, new DownloadListenerFactoryImpl());

        // Maps a type name to a fresh interceptor on each call; the match is exact and
        // case-sensitive. "FontResourceInterceptor" yields a new FontResourceInterceptor, while
        // "fontResourceInterceptor" or null falls through and returns null.
        ResInterceptCreatorProxy.getInstance().setImpl((type) -> {
            if ("PreloadHtmlInterceptor".equals(type)) {
                return new PreloadHtmlInterceptor();
            } else if ("PreloadResourceInterceptor".equals(type)) {
                return new PreloadResourceInterceptor();
            } else if ("FontResourceInterceptor".equals(type)) {
                return new FontResourceInterceptor();
            }
            return null;
        });
        // Gives the web error view a way to open the network diagnosis popup and to ask whether
        // that entrance is shown.
        AliWebErrorViewV2.setNetDiagnosisProcessor(new AliWebErrorViewV2.INetDiagnosisProcessor() {
            @Override
            public void toNetDiagnosisPage(Activity activity) {
                AliNetDiagnosisPopWindow.newInstance(activity).show();
            }

            @Override
            public boolean isNetDiagnosisEnabled() {
                // Asked on each call, so the answer follows the diagnosis manager's current state.
                return AliNetDiagnosisManager.isPageEntranceEnabled();
            }
        });

        // Language and region are read from the global settings on every call, so later queries
        // see changed settings.
        WVUserAgentHelper.setI18InfoProvider(new WVUserAgentHelper.I18NInfoProvider() {
            @Override
            public String getLanguageCode() {
                return AliGlobalSettingConfigs.getLanguageCode();
            }

            @Override
            public String getRegionCode() {
                return AliGlobalSettingConfigs.getRegionCode();
            }
        });
        // Global scripts and the white-page monitor are set up last, after all bridges and hooks.
        initGlobalScripts();
        initMonitor();

    }

    private void initGlobalScripts() {
        // Two providers run at DOM start and one at DOM end.
        AliWVGlobalScriptsManager.addDomStartScriptProvider(new AppDevtoolsScriptProvider());
        AliWVGlobalScriptsManager.addDomStartScriptProvider(new ScreenWindowTypeScriptProvider());
        AliWVGlobalScriptsManager.addDomEndScriptProvider(new ErudaScriptProvider());
    }

    private void initMonitor() {
        // Installs the white-page tracking implementation in the service's shared holder.
        WVWhitePageTrackService.INSTANCE.set(new WVWhitePageTrackServiceImpl());
    }

    public void setWebLogImpl(IWebLog implementation) {
        // Replaces the delegate inside AliWebMonitor; the constructor also uses this to pick
        // KmmWebLog or EmptyWebLog.
        AliWebMonitor.INSTANCE().setWebMonitorImpl(implementation);
    }

    public IWebLog getWebLog() {
        // Returns the AliWebMonitor singleton, not the object passed to setWebLogImpl.
        return AliWebMonitor.INSTANCE();
    }

    public boolean isNeedClearCache() {
        // The clear-cache flag and the current context all live in AliWVContextManager; this class
        // only forwards to it.
        return AliWVContextManager.isNeedClearCache();
    }

    public void setNeedClearCache(boolean need) {
        AliWVContextManager.setNeedClearCache(need);
    }

    public void registerPlugin(String pluginName, Class aClass) {
        // Same as calling WVPluginManager directly; the raw Class type accepts any class.
        WVPluginManager.registerPlugin(pluginName, aClass);
    }

    public AliWvContext getAliWvContext() {
        return AliWVContextManager.get();
    }

    public void clearAliWvContext(AliWvContext wvContext) {
        AliWVContextManager.clear(wvContext);
    }

    public void setAliWvContext(AliWvContext wvContext) {
        AliWVContextManager.set(wvContext);
    }

    private void initZCache() {
        // Passes envMode as it stands; after init with env_mode 2 it passes 2.
        ZCache1688Initializer.setup(AppUtil.getApplication(), AppUtil.getAppKey(), AppUtil.getVersionName(), envMode);
    }

    public void setEnvMode(int envMode) {
        // Only stores the value and never calls WindVaneSDK.setEnvMode. init overwrites it when
        // its params carry an Integer "env_mode".
        this.envMode = envMode;
    }

    public int getEnvMode() {
        return envMode;
    }

    public void setHandler(Handler handler) {
        // The handler is held by AliWVHandlerMgr, not by this class.
        AliWVHandlerMgr.getInstance().setHandler(handler);
    }

    public Handler getHandler() {
        return AliWVHandlerMgr.getInstance().getHandler();
    }
}
