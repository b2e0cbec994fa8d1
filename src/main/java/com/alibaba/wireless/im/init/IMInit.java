/*
 * Starts the messaging SDK once per process. init guards with a static flag, then globalInit runs
 * four stages in a fixed order: configuration, SDK and UI dependency injection, login wiring, and
 * chat setup. initConfig must come first because it injects the global config and the dependency
 * provider that serves the access key and secret taken from args. initLoginSetting registers a
 * listener that starts or stops account and conversation services on login events, and starts them
 * right away if a user is already logged in. Seller builds get extra chat extensions, message
 * managers for all accounts, and an action handler; some services are registered only for other
 * builds.
 */
package com.alibaba.wireless.im.init;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AliBaseApplication;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.im.init.abtest.KeepLiveABTestManager;
import com.alibaba.wireless.im.init.constants.AliIMConstants;
import com.alibaba.wireless.im.init.point.ProfileCustomerOpenSdkPoint;
import com.alibaba.wireless.im.init.provider.BackGroundProvider;
import com.alibaba.wireless.im.init.provider.CurrentActivityProviderImpl;
import com.alibaba.wireless.im.init.provider.DefaultConfigProvider;
import com.alibaba.wireless.im.init.provider.LoginProvider;
import com.alibaba.wireless.im.init.provider.NotificationConfigProviderImpl;
import com.alibaba.wireless.im.precompile.IMInitExportCRegister;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.contact.FloatingChatMessageService;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.IMMessageFetchCallback;
import com.alibaba.wireless.im.service.rehoboam.TouchEventManager;
import com.alibaba.wireless.im.service.systemmessage.SystemMessageFetchCallback;
import com.alibaba.wireless.im.ui.chat.ChatEventHandler;
import com.alibaba.wireless.im.ui.chat.GuideOpenNewMsgPushFeature;
import com.alibaba.wireless.im.ui.chat.offer.AliOfferService;
import com.alibaba.wireless.im.ui.chat.title.FlowAreaFeature;
import com.alibaba.wireless.im.ui.chat.title.ServicePanelFeature;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewItem;
import com.alibaba.wireless.im.ui.home.custom.DoubleConversationViewItem;
import com.alibaba.wireless.im.ui.home.custom.MultiAccountItemView;
import com.alibaba.wireless.im.ui.home.custom.SubAccountIMMessageItemView;
import com.alibaba.wireless.im.ui.home.custom.SystemMessageItemView;
import com.alibaba.wireless.im.ui.improve.ImproveChatEnvFeature;
import com.alibaba.wireless.im.util.DXCBUWWUnVisbleEventHandler;
import com.alibaba.wireless.im.util.IMRingtoneManager;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.rehoboam.action.ActionHandlerRegister;
import com.alibaba.wireless.rehoboam.action.IActionHandler;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.viewtracker.api.TrackerManager;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.cybertron.WWCybertronComponentInit;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;
import com.alibaba.wireless.wangwang.ui2.detail.MsgSettingUtils;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.alibaba.wireless.wangwang.util.widget.RedDotNewSync;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.message.chat.compat.GlobalCustomFacade;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuMapping;
import com.taobao.message.chat.page.chat.ChatActivity;
import com.taobao.message.chat.page.chat.PageConfigManager;
import com.taobao.message.container.annotation.annotaion.BaseActivity;
import com.taobao.message.container.annotation.annotaion.ModuleTag;
import com.taobao.message.datasdk.ext.wx.goods.IGoodService;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.DependencyManager;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.FileUtil;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.launcher.init.GlobalConfigInfo;
import com.taobao.message.launcher.init.PaasConfig;
import com.taobao.message.launcher.init.dependency.EnvParamsProviderImpl;
import com.taobao.message.launcher.provider.DefaultDependencyProviderImpl;
import com.taobao.message.ui.launcher.init.MessageUIInitManager;
import com.taobao.message.ui.launcher.init.UIConfig;
import com.taobao.opsin.core.OpSinEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

@BaseActivity(baseClassName = "com.alibaba.wireless.im.BaseActivity", generatorPath = "com.taobao.message.ui.container.precompile.Message")
@ModuleTag(name = "com.alibaba.wireless.im.precompile.IMInit")
public class IMInit {

    /**
     * Set to true before globalInit runs, so every later init call returns at once, however the
     * first run ended.
     */
    private static boolean isInit = false;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public static void init(HashMap<String, Object> args) {
        // Logs the flag's value before the guard, so repeated calls still leave a trace.
        Log.i("WWImpl", "init in wwbundle " + isInit);
        if (isInit) {
            return;
        }
        isInit = true;
        globalInit(AppUtil.getApplication(), args);
    }

    /**
     * Joins the channel code, a suffix chosen by build type, and the version. For example, channel
     * "c1" on a seller build gives "c1@alibabaSeller_android_" followed by the version string.
     * Only initMNN uses this; initConfig passes AppUtil.getTTID() to the SDK instead.
     */
    private static String getTTID() {
        String sufix = AppUtil.isSeller() ? "@alibabaSeller_android_" : "@alibaba_android_";
        return AppUtils.getChannelCode(AppUtil.getApplication()) + sufix + AliBaseApplication.getInstance().getV5Version();
    }

    public static boolean isInit() {
        return isInit;
    }

    /**
     * Later stages depend on earlier ones. The SDK must have its global config before UI
     * dependencies, extensions and login listeners are registered against it.
     */
    public static void globalInit(Application application, HashMap<String, Object> args) {
        initConfig(args, application);
        initMessageSdk();
        initLoginSetting();
        initChatSetting();

    }

    /**
     * Injects UI config (file provider authority suffix, notification and current-activity
     * providers), then registers the goods service and config provider. Next it sets the default
     * long-press menu and the chat page mapping, and adds chat extensions to the global facade.
     * NavHook.hook runs last, after every extension is in place.
     */
    public static void initMessageSdk() {
        // 初始化imbaseui一些信息
        UIConfig.Builder builder = new UIConfig.Builder();
        builder.setFileProviderAuthorityName(".fileProvider")
            .enableSelfMenu(false)
            .setNotificationConfig(new NotificationConfigProviderImpl())
            .setICurrentActivityProvider(new CurrentActivityProviderImpl());
        MessageUIInitManager.getInstance().injectDependency(builder.build());
        DLog.i("injectDependency", "80002", "sdk stage 2 ui init", "");

        // 配置长按menu的默认资源
        GlobalContainer.getInstance().register(IGoodService.class, new AliOfferService());
        ConfigManager.getInstance().setConfigurableInfoProvider(new DefaultConfigProvider());
        // The menu for key "mpm_chat_menu_single" is a JSON array of seven menu item ids, listed
        // in order.
        MessageMenuMapping.configDefault("mpm_chat_menu_single",
            "[\"component.message.menuitem.textcopy\",\"component.message.menuitem.revoke\",\"component.message.menuitem.delete\","
                 +"\"component.message.menuitem.audioturntext\",\"component.message.menuitem.addexpression\",\"component.message.menuitem.time\","
                +"\"component.message.menuitem.report\"]");
        // 配置会话页对应的跳转
        PageConfigManager.configDefault("mpm_chat_11000", AliIMConstants.VALUE_CHAT_BC);
        IMInitExportCRegister.register();
        FlowAreaFeature flowAreaFeature = new FlowAreaFeature();
        GlobalCustomFacade.getInstance().addBCChatExtension(flowAreaFeature);


        GlobalCustomFacade.getInstance().addBCChatExtension(new ChatEventHandler());

         GlobalCustomFacade.getInstance().addBCChatExtension(new ImproveChatEnvFeature());
        // Sellers get two extensions on top of the three that every build registers.
        if (AppUtil.isSeller()) {
            ServicePanelFeature servicePanelFeature = new ServicePanelFeature();
            GlobalCustomFacade.getInstance().addBCChatExtension(servicePanelFeature);
            GuideOpenNewMsgPushFeature guideOpenNewMsgPushFeature = new GuideOpenNewMsgPushFeature();
            GlobalCustomFacade.getInstance().addBCChatExtension(guideOpenNewMsgPushFeature);
        }

        NavHook.hook();
    }


    /**
     * The listener handles later login and logout events. The block after it covers a user who is
     * already logged in when init runs, since that login event has already passed.
     */
    private static void initLoginSetting() {
        AliMemberHelper.getService().addLoginListener(new LoginListener() {
            @Override
            public void success() {
                // The callback does nothing unless the member service is an
                // AliMemberServiceSupport, because the logout flags live only on that type.
                if (!(AliMemberHelper.getService() instanceof AliMemberServiceSupport)) {
                    return;
                }
                AliMemberServiceSupport serviceSupport = (AliMemberServiceSupport) AliMemberHelper.getService();
                // Clears both logout flags on a successful login. weedout reads them later to
                // decide how many accounts to log out.
                serviceSupport.setHasLogout(false);
                serviceSupport.setHasAllLogout(false);
                // Non-seller builds log in the main account here. Seller builds only initialize
                // the manager.
                if (!AppUtil.isSeller()) {
                    MultiAccountManager.getInstance().loginMainAccount();//登录主账号
                }
                MultiAccountManager.getInstance().init();
                MultiAccountManager.getInstance().initMainMessageArrivedManager();
                ConversationService.getInstance().init();
                MsgSettingUtils.syncNotifySetting();
                // Runs on every successful login, so each login adds the conversation fetch
                // listeners again.
                IMInit.initConversationCallback();
                KeepLiveABTestManager.getInstance().init();
            }

            @Override
            public void weedout() {
                if (!(AliMemberHelper.getService() instanceof AliMemberServiceSupport)) {
                    return;
                }
                AliMemberServiceSupport serviceSupport = (AliMemberServiceSupport) AliMemberHelper.getService();
                // Sellers: hasLogout logs out only the main account; otherwise hasAllLogout logs
                // out every account; if neither flag is set, nothing is torn down. Other builds
                // always log out the main account.
                if (AppUtil.isSeller()) {
                    if (serviceSupport.isHasLogout()) {
                        MultiAccountManager.getInstance().logoutMainAccount();
                        MultiAccountManager.getInstance().unInitMainMessageArrivedManager();
                    } else if (serviceSupport.isHasAllLogout()) {
                        MultiAccountManager.getInstance().logoutAllAccount();
                        MultiAccountManager.getInstance().unInitAllMessageArrivedManager();
                    }
                } else {
                    MultiAccountManager.getInstance().logoutMainAccount();//登出主账号
                    MultiAccountManager.getInstance().unInitMainMessageArrivedManager();
                }
            }

            @Override
            public void failured() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean isOnlyCallback() {
                return false;
            }
        });

        // Startup path for an existing session. Sellers start message managers for all accounts,
        // while other builds log in and start only the main account. Here the callbacks are added
        // before ConversationService.init, the reverse of the order in success().
        if (AliMemberHelper.getService().isLogin()) {
            MultiAccountManager.getInstance().init();
            if (AppUtil.isSeller()) {
                MultiAccountManager.getInstance().initAllMessageArrivedManager();
            } else {
                MultiAccountManager.getInstance().loginMainAccount();
                MultiAccountManager.getInstance().initMainMessageArrivedManager();
            }
            IMInit.initConversationCallback();
            ConversationService.getInstance().init();
        }
    }

    /**
     * Reads five keys from args. "paasAppkey" and "appkey" fall back to defaults when missing or
     * empty. "appid" must hold an Integer, or the cast throws ClassCastException. The access key
     * and secret overwrite the static fields only when present.
     */
    private static void initConfig(HashMap<String, Object> args, Application application) {
        // 一些初始化参数
        String paasAppKey = !TextUtils.isEmpty((String) args.get("paasAppkey")) ? (String) args.get("paasAppkey") : "YOUR_PAAS_APP_KEY";
        String paasUserKey = !TextUtils.isEmpty((String) args.get("appkey")) ? (String) args.get("appkey") : "YOUR_APP_KEY";
        int paasAppId = 149383;
        if(null != args.get("appid")) {
            paasAppId = (Integer) args.get("appid");
        }
        if(null != args.get("accessKey")) {
            AliIMConstants.ACCESS_KEY = (String) args.get("accessKey");
        }
        if(null != args.get("accessSecret")) {
            AliIMConstants.ACCESS_SECRET = (String) args.get("accessSecret");
        }

        // Maps the ACCS service id "ww_subspend_service" to its service class name so that pushes
        // for that id can be routed.
        GlobalClientInfo.getInstance(application).registerService("ww_subspend_service",
            "com.alibaba.wireless.im.service.accs.SuspendService");
        GlobalConfigInfo.Builder builder = new GlobalConfigInfo.Builder();
        PaasConfig paasConfig = new PaasConfig(paasAppKey, paasAppId,
            paasUserKey);

        // setSellerApp(true) is passed for every build type. The TTID comes from AppUtil, not from
        // the local getTTID.
        builder.setAppKey(AppUtil.getAppKey())
            .setEnvType(AliConfig.getENV_KEY())
            .setAppLoginStateProvider(new LoginProvider())
            .enableBcChannel(paasConfig)
            .setSdkIsDebug(Global.isDebug())
            .setAppBackGroundProvider(new BackGroundProvider())
            .setTTID(AppUtil.getTTID())
            .registerOpenPoint("im_bc", ProfileCustomerOpenSdkPoint.class)
            .setSellerApp(true);

        GlobalConfigInfo globalConfigInfo = builder.build();
        // The global config must be injected here, before the dependency provider below and before
        // any later stage.
        MsgSdkAPI.getInstance().injectGlobalDependency(application, globalConfigInfo);

        DLog.i("injectGlobalDependency", "80001", "sdk stage 1 global init", "");
        // The overrides read AliIMConstants on every call, so later changes to ACCESS_KEY or
        // ACCESS_SECRET reach the SDK without injecting the provider again.
        DependencyManager.injectDependency(new DefaultDependencyProviderImpl(new EnvParamsProviderImpl(application, globalConfigInfo) {
            @Override
            public String getMtopAccessToken(String s) {
                return AliIMConstants.ACCESS_SECRET;
            }

            @Override
            public String getMtopAccessKey(String s) {
                return AliIMConstants.ACCESS_KEY;
            }
        }));

    }

    private static void initChatSetting() {
        // Turns off automatic view tracking for the chat page by adding ChatActivity's simple
        // class name to a blacklist.
        TrackerManager.getInstance().addAutoTrackBlackPage(ChatActivity.class.getSimpleName());
        WWCybertronComponentInit.init();

        // Binds RedDotNew to RedDotNewSync in the sync registry.
        SyncManager.REGISTER.register(RedDotNew.class, new RedDotNewSync());

        // Maps conversation item type codes 5, 6, 2 and 3 to builders. Each getItem call returns a
        // new view instance, so list items never share a view.
        ConversationViewFactory.registerItem(5, new ConversationViewFactory.ItemViewBuilder() {
            @Override
            public ConversationViewItem getItem() {
                return new MultiAccountItemView();
            }
        });

        ConversationViewFactory.registerItem(6, new ConversationViewFactory.ItemViewBuilder() {
            @Override
            public ConversationViewItem getItem() {
                return new SubAccountIMMessageItemView();
            }
        });
        ConversationViewFactory.registerItem(2, new ConversationViewFactory.ItemViewBuilder() {
            @Override
            public ConversationViewItem getItem() {
                return new DoubleConversationViewItem();
            }
        });

        ConversationViewFactory.registerItem(3, new ConversationViewFactory.ItemViewBuilder() {
            @Override
            public ConversationViewItem getItem() {
                return new SystemMessageItemView();
            }
        });
        // Must run after the app's default preferences exist; it overwrites both flags with false
        // on every startup.
        forbidTbRing();


        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-8806290722920258883L, new DXCBUWWUnVisbleEventHandler());//不可见事件

        // Does nothing on non-seller builds.
        registerRehAction();

        initMNN();
    }

    /**
     * Returns early if the service is already running. On Android 6.0 (API 23) and later, the
     * service starts only if overlay permission is granted and the current user has turned on the
     * floating ball setting. Older versions check only the user setting.
     */
    public static void startFloatingChatMessageService() {
        if (FloatingChatMessageService.isStarted) {
            return;
        }
        Context context = AppBaseUtil.getApplication().getBaseContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                boolean userDisturb = WXDataPreferences.getInstance(context).getIfUserSettingFlowBall(AliMemberHelper.getService().getUserId());
                if (userDisturb) {
                    context.startService(new Intent(context, FloatingChatMessageService.class));
                }
            }
        } else {
            boolean userDisturb = WXDataPreferences.getInstance(context).getIfUserSettingFlowBall(
                AliMemberHelper.getService().getUserId());
            if (userDisturb) {
                context.startService(new Intent(context, FloatingChatMessageService.class));
            }
        }

    }

    /**
     * Both values go into the default SharedPreferences. apply() writes them asynchronously and
     * does not report failures.
     */
    private static void forbidTbRing() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppUtil.getApplication());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settingAppBanner", false);
        editor.putBoolean("is_OpenService", false);
        editor.apply();
    }

    /**
     * Type 3 (system messages) gets a listener only on non-seller builds; type 1 (IM messages)
     * gets one on every build. Each call adds new listener instances.
     */
    private static void initConversationCallback() {
        if (!AppUtil.isSeller()) {
            ConversationService.getInstance().addConversationFetchEventListener(
                3,
                new SystemMessageFetchCallback());
        }
        ConversationService.getInstance().addConversationFetchEventListener(
            1,
            new IMMessageFetchCallback());
    }

    /**
     * Registers a handler under action name "IMYellowBar" and biz code "500". It marks which page
     * saw the event in TouchEventManager. Any other sceneName is ignored, including a missing one,
     * since the comparison calls equals on the literal.
     */
    private static void registerRehAction() {
        if (!AppUtil.isSeller()) {//只有卖家版本需要
            return;
        }
        ActionHandlerRegister.register(new IActionHandler() {
            @Override
            public void handleAction(JSONObject jsonObject) {
                String sceneName = jsonObject.getString("sceneName");
                if ("Page_Menu_Wangwang".equals(sceneName)) {
                    TouchEventManager.getInstance().setHasIMListPageEvent(true);
                } else if ("Page_Chat".equals(sceneName)) {
                    TouchEventManager.getInstance().setHasChatPageEvent(true);
                }
            }

            @Override
            public String getActionName() {
                return "IMYellowBar";
            }

            @Override
            public String getBizCode() {
                return "500";
            }
        });
    }

    private static void initMNN() {
        // Measures the engine's init time in milliseconds with wall-clock time and logs it at
        // debug level.
        long start = System.currentTimeMillis();
        OpSinEngine.getInstance().init(AppUtil.getApplication(), getTTID());
        long cast = System.currentTimeMillis() - start;
        Log.d("OpSinEngine", "init cast time = " + cast);
    }

    /**
     * Copies the raw resource im_push into a file named im_push.mp3 under the "ringtone" disk
     * directory, then passes that file's path to IMRingtoneManager.
     */
    private static void setRingtone() {
        Uri uri = Uri.parse("android.resource://" + AppUtil.getApplication().getPackageName() + "/" + R.raw.im_push);
        File file = new File(FileUtil.getDiskFileDir(AppUtil.getApplication(), "ringtone"), "im_push.mp3");
        ContentResolver cr = AppUtil
            .getApplication().getContentResolver();
        AssetFileDescriptor fd = null;
        try {
            fd = cr.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {

        }
        try {
            // Copies in 1024-byte chunks, writing only the ch bytes actually read, until read
            // returns -1.
            byte[] buf = new byte[1024];
            FileInputStream inputStream = fd.createInputStream();
            FileOutputStream outputStream = new FileOutputStream(file);
            int ch = 0;
            ch = inputStream.read(buf);
            while ((ch) != -1) {
                outputStream.write(buf, 0, ch);
                ch = inputStream.read(buf);
            }

            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        IMRingtoneManager.getInstance().setThings(file.getPath());
    }
}
