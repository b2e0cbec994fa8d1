/*
 * Abstract IM startup routine. init() runs widget registration, message SDK setup, login handling
 * and UI config in that order, then sets the static completion flag and reports the elapsed time.
 * initChatSetting is not part of init(); it runs through initSetting and registers push helpers,
 * WindVane plugins, ACCS services and notification tracking. The fields initialTime and needTrack
 * are shared between init and onEvent(IMLoginEvent), so the time from init to the first login
 * event is reported at most once. switchIdentity is used both by the login listener and by
 * initChatSetting.
 */
package com.alibaba.wireless.im.init;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.handler.FileUploadHandler;
import com.alibaba.wireless.im.handler.WWChatPageHandler;
import com.alibaba.wireless.im.handler.WWRelationHandler;
import com.alibaba.wireless.im.init.abtest.KeepLiveABTestManager;
import com.alibaba.wireless.im.init.constants.AliIMConstants;
import com.alibaba.wireless.im.init.msglaunch.AliDependencyProviderImpl;
import com.alibaba.wireless.im.init.msglaunch.AliSdkInitManager;
import com.alibaba.wireless.im.init.provider.BackGroundProvider;
import com.alibaba.wireless.im.init.provider.CurrentActivityProviderImpl;
import com.alibaba.wireless.im.init.provider.DefaultConfigProvider;
import com.alibaba.wireless.im.init.provider.LoginProvider;
import com.alibaba.wireless.im.init.provider.NotificationConfigProviderImpl;
import com.alibaba.wireless.im.notification.NotificationChannelMgr;
import com.alibaba.wireless.im.precompile.IMInitExportCRegister;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.event.IMLoginEvent;
import com.alibaba.wireless.im.service.event.RefreshAllTypeMessageEvent;
import com.alibaba.wireless.im.service.event.SwitchWWFragmentEvent;
import com.alibaba.wireless.im.ui.assistant.OfficialAssistantFeature;
import com.alibaba.wireless.im.ui.chat.ChatEventHandler;
import com.alibaba.wireless.im.ui.chat.offer.AliOfferService;
import com.alibaba.wireless.im.ui.chat.receive.ChatMessageRingFeature;
import com.alibaba.wireless.im.ui.chat.title.FlowAreaFeature;
import com.alibaba.wireless.im.ui.search.present.SearchCardFactory;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.im.util.DXCBUWWUnVisbleEventHandler;
import com.alibaba.wireless.im.util.bridge.NotificationConfigHandler;
import com.alibaba.wireless.im.util.input.ChatInputHeaderManager;
import com.alibaba.wireless.im.util.manager.CustomChatConfigManager;
import com.alibaba.wireless.msg.im.util.IMCurrentUserIdentityHelper;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.PhoneInfo;
import com.alibaba.wireless.viewtracker.api.TrackerManager;
import com.alibaba.wireless.wangwang.cybertron.WWCybertronComponentInit;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.alibaba.wireless.wangwang.util.widget.RedDotNewSync;
import com.heytap.msp.push.HeytapPushManager;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.message.chat.compat.GlobalCustomFacade;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuMapping;
import com.taobao.message.chat.page.chat.PageConfigManager;
import com.taobao.message.datasdk.ext.wx.goods.IGoodService;
import com.taobao.message.filetransfer.filetransferdetail.WWFileEditStatusChangedHandler;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.DependencyManager;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.launcher.init.GlobalConfigInfo;
import com.taobao.message.launcher.init.PaasConfig;
import com.taobao.message.launcher.init.dependency.EnvParamsProviderImpl;
import com.taobao.message.ui.launcher.init.MessageUIInitManager;
import com.taobao.message.ui.launcher.init.UIConfig;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.android.agoo.assist.AssistCallback;
import org.android.agoo.assist.AssistManager;

public abstract class BaseIMInit implements BaseIMInitInterface {

    /**
     * Set to true at the end of init(); this class never resets it.
     */
    public static boolean isInitCompleted = false;
    public static String CHANEL_DEFINE_BIZ_GROUP = "com.alibaba.mobile.common.configcenter.channelDefine";
    /**
     * Start time taken from elapsedRealtime at the start of init(); used both for the init cost
     * and for the later init-to-login cost in onEvent.
     */
    private long initialTime;
    /**
     * True only when init found a logged-in user whose id differs from the stored current user id;
     * onEvent clears it after one report.
     */
    private boolean needTrack;

    /**
     * Step order matters: the SDK must be set up before login handling clears conversations
     * through ConversationService, and the UI config is injected after both.
     */
    public void init(Application application, HashMap<String, Object> params) {
        initialTime = SystemClock.elapsedRealtime();
        initWidget();
        //初始化聊天以及附件sdk
        initMessageSdk(params, application);
        //初始化帐号相关
        initLoginSetting();
        //初始化Message的初始化配置
        initMessageUIConfig();
        onMessageInitComplete();
        // The same duration is written to the log and sent as the "IMInit" UT event under
        // "costTime".
        long duration = SystemClock.elapsedRealtime() - initialTime;
        MsgLog.i("im_chain_init", "end init cost time:" + duration);
        HashMap<String, String> map = new HashMap<>();
        map.put("costTime", String.valueOf(duration));
        UTLog.customEvent("IMInit", map);
    }

    /**
     * can change it yourself
     */
    public void initSetting() {
        initChatSetting();
    }

    public void initWidget() {
        MsgLog.d("im_chain_init", "initWidget");
        TrackerManager.getInstance().addAutoTrackBlackPage("ChatActivity");

        WWCybertronComponentInit.init();

        SyncManager.REGISTER.register(RedDotNew.class, new RedDotNewSync());
        ChatInputHeaderManager.getInstance().registerInputHeader("recommend_icon_view");
        SearchCardFactory.getInstance().init();
    }

    public void initMessageSdk(HashMap<String, Object> params, Application application) {
        // Keys come from KeyStore with an empty default. The access key and secret are also copied
        // into static AliIMConstants fields for other code to read.
        String paasAppKey = KeyStore.getInstance().getString("paas_app_key", "");
        String wwAk = KeyStore.getInstance().getString("ww_access_key", "");
        String wwSk = KeyStore.getInstance().getString("ww_access_secret", "");
        AliIMConstants.ACCESS_KEY = wwAk;
        AliIMConstants.ACCESS_SECRET = wwSk;

        // An absent or empty "appkey" entry falls back to a fixed app key; the value must be a
        // String, or the cast throws.
        String appkey = (String) params.get("appkey");
        if (TextUtils.isEmpty(appkey)) {
            appkey = "23426218";
        }
        int appId = 149383;
        // The cast unboxes an Integer, so "appid" must hold an Integer; any other type throws
        // ClassCastException.
        if (params.get("appid") != null) {
            appId = (int) params.get("appid");
        }

        MsgSdkAPI.getInstance().setIMessageSdkInit(AliSdkInitManager.getInstance());
        GlobalConfigInfo.Builder builder = new GlobalConfigInfo.Builder();
        // The global app key comes from AppUtil, while the params-derived appkey and appId go only
        // into the PaasConfig for the BC channel.
        builder.setAppKey(AppUtil.getAppKey())
                .setEnvType(AliConfig.getENV_KEY())
                .setAppLoginStateProvider(new LoginProvider())
                .enableBcChannel(new PaasConfig(paasAppKey, appId, appkey))
                .setSdkIsDebug(Global.isDebug())
                .setAppBackGroundProvider(new BackGroundProvider())
                .setTTID(AppUtil.getTTID())
                .setGetMaxSizeOnListAllConversation((Integer) WWConfigCenter.getInstance().getConfig("max_size_of_conversation_list", 300))
                //是否为卖家端
                .setSellerApp(true);
        // The same globalConfigInfo is injected below and also passed to the env params provider,
        // so both stages see one configuration.
        GlobalConfigInfo globalConfigInfo = builder.build();

        /**
         * Message SDK 初始化
         * 通过配置信息注入到不同的环节
         */
        MsgSdkAPI.getInstance().injectGlobalDependency(application, globalConfigInfo);

        MsgLog.i("im_chain_init", "BaseIMInit#initMessageSdk, injectGlobalDependency: sdk stage 1 global init");

        // Both overrides ignore their argument and always return the access secret and access key
        // read from KeyStore above.
        EnvParamsProviderImpl envParamsProvider = new EnvParamsProviderImpl(application, globalConfigInfo) {

            @Override
            public String getMtopAccessToken(String token) {
                return wwSk;
            }

            @Override
            public String getMtopAccessKey(String key) {
                return wwAk;
            }
        };
        AliDependencyProviderImpl dependencyProvider = new AliDependencyProviderImpl(envParamsProvider);
        // Second stage of SDK setup; it runs after injectGlobalDependency, as the stage logs show.
        DependencyManager.injectDependency(dependencyProvider);

        MsgLog.i("im_chain_init", "BaseIMInit#initMessageSdk, injectGlobalDependency: sdk stage 2 ui init");

        GlobalContainer.getInstance().register(IGoodService.class, new AliOfferService());

        // The configurable info provider is installed before getConfigCenter is first called here.
        ConfigManager.getInstance().setConfigurableInfoProvider(new DefaultConfigProvider());
        ConfigManager.getInstance().getConfigCenter();
        // Registers the default single-chat long-press menu as a JSON array of menu item ids under
        // the key "mpm_chat_menu_single".
        MessageMenuMapping.configDefault("mpm_chat_menu_single", "[\"component.message.menuitem.textcopy\",\"component.message.menuitem.revoke\",\"component.message.menuitem.delete\",\"component.message.menuitem.audioturntext\",\"component.message.menuitem.addexpression\",\"component.message.menuitem.time\",\"component.message.menuitem.report\",\"component.message.menuitem.textquote\",\"component.message.menuitem.translation\"]");
        NavHook.hook();
    }

    /**
     * The listener and the check below apply the same rule: if the logged-in user id equals the
     * stored current id, nothing changes; otherwise the new id is stored and conversation
     * listeners and stored conversations are cleared.
     */
    public void initLoginSetting() {
        AliMemberHelper.getService().addLoginListener(new LoginListener() {
            @Override
            public void failured() {

            }

            @Override
            public void success() {
                // Example: stored id A and a login as A returns here; a login as B stores B,
                // clears A's conversations and then runs switchIdentity.
                if (AliMemberHelper.getService().getUserId().equals(MultiAccountManager.getInstance().getCurrentUserId())) {
                    //同一账号，直接返回
                    return;
                }

                MultiAccountManager.getInstance().setCurrentUserId(AliMemberHelper.getService().getUserId());
                //解除事件监听
                ConversationService.getInstance().clearEventListener();
                //清除所有内存及db中会话
                ConversationService.getInstance().clearAllConversation();

                switchIdentity();
            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean isOnlyCallback() {
                return false;
            }

            @Override
            public void weedout() {

            }
        });

        // At startup, unlike the listener, switchIdentity is not called here; initChatSetting does
        // it for logged-in users. needTrack is set so that the next IMLoginEvent reports the
        // init-to-login time.
        if (AliMemberHelper.getService().isLogin()){
            if (AliMemberHelper.getService().getUserId().equals(MultiAccountManager.getInstance().getCurrentUserId())) {
                //同一账号，直接返回
                return;
            }

            MultiAccountManager.getInstance().setCurrentUserId(AliMemberHelper.getService().getUserId());
            //解除事件监听
            ConversationService.getInstance().clearEventListener();
            //清除所有内存及db中会话
            ConversationService.getInstance().clearAllConversation();
            needTrack = true;
        }
        // Registration comes after the login check, so it happens only when that check does not
        // return early; it is what subscribes onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Injects the UI config, sets the default page config for "mpm_chat_11000", and adds four BC
     * chat extensions before IMInitExportCRegister runs.
     */
    public void initMessageUIConfig() {
        UIConfig.Builder builder = new UIConfig.Builder();

        builder.setFileProviderAuthorityName(".fileProvider")
                .enableSelfMenu(false)
                .setNotificationConfig(new NotificationConfigProviderImpl())
                .setICurrentActivityProvider(new CurrentActivityProviderImpl());

        UIConfig uiConfig = builder.build();

        MessageUIInitManager.getInstance().injectDependency(uiConfig);

        PageConfigManager.configDefault("mpm_chat_11000", AliIMConstants.VALUE_CHAT_BC);
        GlobalCustomFacade.getInstance().addBCChatExtension(new FlowAreaFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new ChatEventHandler());
        GlobalCustomFacade.getInstance().addBCChatExtension(new OfficialAssistantFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new ChatMessageRingFeature());
        IMInitExportCRegister.register();
    }


    /**
     * 初始化一些聊天用到的参数
     */
    public void initChatSetting() {
        // Reached only through initSetting, not from init().
        MsgLog.d("im_chain_init", "initChatSetting");

        if (AliMemberHelper.getService().isLogin()) {
            // Identity is refreshed only for a logged-in user; logged-out users get the identity
            // work later through the login listener.
            switchIdentity();
        }

        // All vendor register callbacks are empty, so registration results are not handled here.
        AssistManager.init(AppUtil.getApplication(), new AssistCallback() {
            @Override
            public void onRegisterXiaomi(Context context, String s, String s1) {

            }

            @Override
            public void onRegisterHuawei(Context context, String s) {

            }

            @Override
            public void onRegisterOppo(Context context, String s, String s1) {

            }

            @Override
            public void onRegisterVivo(Context context) {

            }

            @Override
            public void onRegisterFlyme(Context context, String s, String s1) {

            }

            @Override
            public void onRegisterHonor(Context context) {

            }
        });
        WWConfigCenter.getInstance().init();
        notifyChannelInit();
        forbidTbRing();

        // Registers the DinamicX event handler under a fixed handler id.
        RocDinamicxManager.getInstance().getDinamicXEngine().
                registerEventHandler(-8806290722920258883L, new DXCBUWWUnVisbleEventHandler());

        // WindVane plugins are registered by name; "ChatPageAbility" maps to WWChatPageHandler,
        // whose "refreshBottomBar" action posts RefreshInputHeaderEvent.
        WVPluginManager.registerPlugin("AliNotificationConfig", NotificationConfigHandler.class);
        WVPluginManager.registerPlugin("IMPlugin", WWRelationHandler.class);
        WVPluginManager.registerPlugin("AliFileEdit", WWFileEditStatusChangedHandler.class);
        WVPluginManager.registerPlugin("DocumentPicker", FileUploadHandler.class);
        WVPluginManager.registerPlugin("ChatPageAbility", WWChatPageHandler.class);
        /*获取客服帳號的id*/
        ChatAccountIdManager.getInstance().fetchConfig();
        CustomChatConfigManager.getInstance().fetchConfig();

        Navn navn = Navn.from();
        IMOutLinkInterceptor interceptor = new IMOutLinkInterceptor();
        navn.registeInterceptor(interceptor.getKey(), interceptor);

        Application context = AppUtil.getApplication();
        // ACCS service ids are mapped to class names given as strings, so a renamed or moved
        // service class must be updated here by hand.
        GlobalClientInfo globalClientInfo = GlobalClientInfo.getInstance(context);
        globalClientInfo.registerService("ww_subspend_service", "com.alibaba.wireless.im.service.accs.SuspendService");
        globalClientInfo.registerService("cbu_im_service_core", "com.alibaba.wireless.im.service.accs.ImLlmEnteringService");
        globalClientInfo.registerService("cbu_accs_channel_service", "com.alibaba.wireless.im.service.accs.AccsChannelService");
        globalClientInfo.registerService("wl_msg_center_accs_service", "com.alibaba.wireless.im.feature.msgcenter.service.MsgPushService");
        globalClientInfo.registerService("cbu_im_bottomButtonRefresh", "com.alibaba.wireless.im.service.accs.ChatBottomBarService");
        globalClientInfo.registerService("request_quote_unread_update", "com.alibaba.wireless.im.service.accs.RFQAccsService");
        KeepLiveABTestManager.getInstance().init();
        trackNotificationStatus();
    }

    /**
     * The seller flag has three states. null means unknown, so the identity is fetched again. A
     * value equal to the stored type refreshes all message types. A different value switches the
     * fragment and stores the new type.
     */
    private void switchIdentity() {
        //identity falg
        Boolean isSeller = SharePreferenceHelper.isSeller();//获取当前登录用户身份
        if (isSeller != null) {
            boolean currentUserType = MultiAccountManager.getInstance().getCurrentType();
            if (isSeller == currentUserType) {
                EventBus.getDefault().post(new RefreshAllTypeMessageEvent());
            } else {
                // Example: stored type false and isSeller true posts
                // SwitchWWFragmentEvent("seller"), then stores true, so the next call takes the
                // refresh branch.
                String currentType = isSeller ? "seller" : "buyer";
                EventBus.getDefault().post(new SwitchWWFragmentEvent(currentType));
                MultiAccountManager.getInstance().setCurrentType(isSeller);
            }
        } else {
            /*刷新当前账号下的身份*/
            IMCurrentUserIdentityHelper.checkUserIdentity();
        }
    }

    private void notifyChannelInit() {
        // Notification channels exist only from API 26 (Android 8.0), so older devices skip
        // channel setup.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelMgr.getInstance().init();
        }
    }

    private void forbidTbRing() {
        // Writes both flags as false into the default shared preferences; apply() saves them
        // asynchronously.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtil.getApplication());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("settingAppBanner", false);
        editor.putBoolean("is_OpenService", false);
        editor.apply();
    }

    /**
     * Runs on the main thread. It reports at most once, because needTrack is cleared after the
     * first report, and it measures from initialTime set in init().
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(IMLoginEvent event){
        if (!needTrack) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - initialTime;
        MsgLog.i("im_chain_init", "end init and login cost time:" + duration);
        HashMap<String, String> map = new HashMap<>();
        map.put("costTime", String.valueOf(duration));
        UTLog.customEvent("IMLoginInit", map);
        needTrack = false;
    }

    /**
     * The "firstInstall" preference defaults to true. On later launches the current notification
     * state is reported once and the method returns.
     */
    private void trackNotificationStatus() {
        boolean firstInstall = (Boolean) SharePreferenceHelper.getValueWithKey(AppUtil.getApplication(), "firstInstall", true);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(AppUtil.getApplication());

        if (!firstInstall) {
            HashMap<String, String> params = new HashMap<>(1);
            params.put("isPushEnabled", String.valueOf(notificationManagerCompat.areNotificationsEnabled()));
            UTLog.pageButtonClickExt("notificationStatus", params);
            return;
        }

        // On OPPO devices at API 30 or lower, the Heytap push manager is asked for notification
        // permission on first install.
        if(Build.VERSION.SDK_INT <=30 && PhoneInfo.isOPPO()){
            HeytapPushManager.requestNotificationPermission();
        }

        // The flag is cleared before polling starts, so later launches take the single-report path
        // even if this poll never finishes.
        SharePreferenceHelper.putValueWithKey(AppUtil.getApplication(), "firstInstall", false);

        // Counts poll runs across executions of the scheduled task; it is atomic because the task
        // runs on the executor thread.
        final AtomicInteger checkCount = new AtomicInteger();
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        // 每 10 秒检查一次，通知已开启或检查超过 5 次后上报并停止
        scheduledExecutorService.scheduleAtFixedRate(() -> {
            MsgLog.i("executor", "Scheduled task executed at: " + System.currentTimeMillis());

            boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
            // Example: with notifications off throughout, runs at 0, 10, 20, 30 and 40 s (counts 0
            // to 4) return early; the run at 50 s sends false and stops. If they are turned on at
            // 20 s, that run sends true at once.
            if (checkCount.getAndIncrement() < 5 && areNotificationsEnabled == false) {
                return;
            }

            HashMap<String, String> params = new HashMap<>(1);

            params.put("isPushEnabled", String.valueOf(areNotificationsEnabled));
            UTLog.pageButtonClickExt("notificationStatus", params);
            // The task shuts down its own executor after its single report, so the executor thread
            // does not outlive the check.
            scheduledExecutorService.shutdown();
        }, 0, 10, TimeUnit.SECONDS);
    }

    private void onMessageInitComplete() {
        isInitCompleted = true;
    }

}
