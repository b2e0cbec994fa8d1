/*
 * Picks the bottom tab bar configuration for the seller home screen and answers per-tab questions
 * (page URL, tab type, outer link) by index. Configs are requested from BarConfigHelper on demand,
 * after login or logout, and on IdentifyInfoUpdateEvent, and arrive through barConfigListener,
 * which stores a changed config in mCurrentConfig and calls changeHomeBarUIStyle. That method
 * resolves the active config, falling back to a cached, stored or built-in default when the
 * current one is missing or out of time. It then checks the config's URLs and either reports it at
 * once or first downloads missing button images on a pool thread. Results reach
 * BtnResDownloadCallback through Handler_, and configs whose items carry image URLs are saved as
 * JSON for the next start. The constructor registers a login listener and an EventBus
 * subscription, which destroy() removes again.
 */
package com.alibaba.wireless.seller.home;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.event.IdentifyInfoUpdateEvent;
import com.alibaba.wireless.seller.home.bar.AiButtonRes;
import com.alibaba.wireless.seller.home.bar.BarConfig;
import com.alibaba.wireless.seller.home.bar.BarConfigHelper;
import com.alibaba.wireless.seller.home.bar.ButtonRes;
import com.alibaba.wireless.seller.home.bar.HomeTabType;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.orange.OrangeConfig;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Instance state covers the current, last handled and default configs. AI_URL_TITLE_MAP and the
 * Orange registration flag are static and are shared by every instance.
 */
public class HomeBarManager {

    private static final String TAG = "HomeBarManager";

    public static final String HOME_URL = "http://home.m.seller.example/index.htm";
    public static final String MSG_URL = "http://newwangwang.m.seller.example/mainpage.html";
    public static final String VIDEO_URL = "http://sellervideo.m.seller.example/index.htm";
    public static final String MY_PAGE_URL = "http://mine.m.seller.example/sellertab.html";
    public static final String STUDY_URL = "https://air.seller.example/app/community-mobile/seller-app-learning-center/index.html";
    public static final String AI_URL  = "https://air.seller.example/app/CSBC-modules/csbc-member-chatgpt-mobile-latest/index.html?__immersive__=1&__removesafearea__=1&__existtitle__=1&anim=baseBottom";
    public static final String AI_URL_FREE = "https://air.seller.example/app/CSBC-modules/csbc-member-chatgpt-mobile-latest/index.html?__immersive__=1&__removesafearea__=1&__existtitle__=1&hiddenRolesList=true&aiChannelType=work_wx&aiScene=openShopMobile";
    /**
     * Maps keys to AI tab titles and URLs. The static block seeds it, and initOrangeConfig and its
     * listener overwrite entries with values from the Orange namespace. getunloginConfig reads
     * only the "unlogin_name" and "unlogin_url" keys.
     */
    public static final Map<String, String> AI_URL_TITLE_MAP =  new HashMap<>();
    /**
     * Key in InitDataPre under which storeConfig saves the last usable config and from which
     * getunloginConfig reloads it.
     */
    private static final String BAR_CONFIG = "bar";

    /**
     * 重新下载按钮的最大重试次数
     */
    private static final int MAX_RETRY_COUNT = 3;

    private BtnResDownloadCallback mCallback;

    /**
     * Holds the newest config from BarConfigHelper, or the default set in init. getCurrentConfig
     * uses it only while isInTime() is true.
     */
    private BarConfig mCurrentConfig;
    /**
     * Holds the config last handled by changeHomeBarUIStyle. It is compared by reference, so the
     * same object is never handled twice in a row.
     */
    private BarConfig mLastConfig;
    /**
     * Built at most once and then reused. It is either the stored config or the built-in tab set.
     */
    private BarConfig mDefaultConfig;
    /**
     * Written by DownloadTask on a pool thread. While it is null, getScrollDrawable returns the
     * bundled bar_circle image.
     */
    private Drawable scrollDrawable;
    /**
     * Static, so the Orange listener is registered once per process even when several managers are
     * created.
     */
    private static boolean sOrangeListenerRegistered;


    /**
     * init() runs first, so mCurrentConfig already holds the default config before any EventBus
     * event can arrive. The isRegistered check avoids a duplicate registration error.
     */
    public HomeBarManager(BtnResDownloadCallback callback) {
        mCallback = callback;
        init();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init() {
        AliMemberService service = ServiceManager.get(AliMemberService.class);
        service.addLoginListener(loginListener);
        // Runs before getunloginConfig() on the line below, so the default bar's AI title and URL
        // are read from AI_URL_TITLE_MAP after the Orange values are applied. Once
        // mDefaultConfig is cached, later Orange updates do not reach it.
        initOrangeConfig();
        mCurrentConfig = getunloginConfig();
    }

    public void destroy() {
        AliMemberService service = ServiceManager.get(AliMemberService.class);
        service.removeLoginListener(loginListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The result comes back asynchronously through barConfigListener. The flag is passed on
     * unchanged.
     */
    public void checkHomeBarConfig(boolean checkLogin) {
        BarConfigHelper.getBarConfig(barConfigListener, checkLogin);
    }

    private BarConfigHelper.BarConfigListener barConfigListener = new BarConfigHelper.BarConfigListener() {
        @Override
        public void onConfigArrive(BarConfig config) {
            // A config equal to the current one is dropped without refreshing the UI. A differing
            // one replaces mCurrentConfig before the refresh runs, so getCurrentConfig can see it.
            if (!config.equals(mCurrentConfig)) {
                mCurrentConfig = config;
                changeHomeBarUIStyle();
            }
        }

        @Override
        public void onNoConfig() {
            // No new config is stored, but the refresh still runs. This lets an expired
            // mCurrentConfig give way to the default config.
            changeHomeBarUIStyle();
        }
    };

    /**
     * 判断是否替换按钮配置，必要时重新下载按钮资源
     */
    public void changeHomeBarUIStyle() {

        if (Global.isDebug()) {
            Log.e(TAG, "changeHomeBarUIStyle");
        }
        final BarConfig config = getCurrentConfig();
        // Compares by reference. For example, right after construction mLastConfig is null and the
        // default is handled; a second call that again resolves to the same default object does
        // nothing.
        if (mLastConfig != config) {
            mLastConfig = config;

            if (Global.isDebug()) {
                Log.e(TAG, "changeHomeBarUIStyle config change");
            }

            // checkButtonUrlValid also writes targetTab into each item, which getBarTabType later
            // reads. An invalid config is dropped silently, and because mLastConfig is already
            // set, the same object is not tried again.
            if(checkButtonUrlValid(config)) {
                // When every item already has a drawable, success is posted at once without
                // downloading. storeConfig runs right away on this thread, before the posted
                // callback runs.
                if(checkButtonData(config)) {
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if(mCallback != null) {
                                mCallback.onSuccess(config);
                            }
                        }
                    });
                    storeConfig(config);
                } else {
                    // Items without drawables send the whole config to a background download. The
                    // callback fires later, from onDownloadComplete.
                    downloadBtnRes(config);
                }
            }
        }

    }

    /**
     * Never returns null: it falls back to the bundled scroll image until a download succeeds.
     */
    public Drawable getScrollDrawable() {
        if(scrollDrawable != null) {
            return scrollDrawable;
        } else {
            return AppUtil.getApplication().getResources().getDrawable(R.drawable.bar_circle);
        }
    }

    /**
     * 获取指定按钮的跳转URL
     */
    public String getBarUrl(int index) {
        // Returns "" when there is no config or item list, when the index is past the end, or when
        // the item's URL is empty.
        if (mCurrentConfig == null || mCurrentConfig.tabItems == null || mCurrentConfig.tabItems.size() <= index) {
            return "";
        }
        if (TextUtils.isEmpty(mCurrentConfig.tabItems.get(index).getPageUrl())) {
            return "";
        }
        return mCurrentConfig.tabItems.get(index).getPageUrl();
    }

    /**
     * 获取指定按钮对应的Tab类型
     */
    public int getBarTabType(int index) {
        // Out-of-range indexes give 0, which getTabTypeClicked maps to BAR_HOME.
        if (mCurrentConfig == null || mCurrentConfig.tabItems == null || mCurrentConfig.tabItems.size() <= index) {
            return 0;
        }
        return mCurrentConfig.tabItems.get(index).targetTab;
    }

    /**
     * 对应埋点类型
     *
     * @param type 按钮对应的Tab类型
     */
    public HomeTabType getTabTypeClicked(int type) {
        // Tab types match the values produced by getTargetFragmentByUrl and the built-in config.
        // Type 5 and any unknown value return null.
        switch (type) {
            case 0:
                return HomeTabType.BAR_HOME;
            case 1:
                return HomeTabType.BAR_WW;
            case 2:
                return HomeTabType.BAR_THIRD;
            case 3:
                return HomeTabType.BAR_STUDY;
            case 4:
                return HomeTabType.BAR_MY_PAGE;
            case 6:
                return HomeTabType.BAR_AI;
        }
        return null;
    }

    /**
     * 对应埋点类型点击埋点
     */
    public HomeTabType getTabTypeClickedWithIndex(int index) {
        // For example, index 4 of the built-in config has targetTab 6, which yields BAR_AI.
        return getTabTypeClicked(getBarTabType(index));
    }


    /**
     * 判断指定按钮是外链
     */
    public boolean isOuterLink(int index) {
        // Returns false for any index with no item. Otherwise it returns the item's own flag,
        // which checkUrl uses to skip URL matching.
        if (mCurrentConfig == null || mCurrentConfig.tabItems == null || mCurrentConfig.tabItems.size() <= index) {
            return false;
        }
        return mCurrentConfig.tabItems.get(index).isOutUrl;
    }

    /**
     * 下载按钮的图片资源和滚动按钮的图片资源，并通过回调通知更新
     */
    private void downloadBtnRes(final BarConfig config) {
        if (Global.isDebug()) {
            Log.e(TAG, "downloadBtnRes");
        }
        // Runs off the calling thread because each image fetch in DownloadTask is a blocking
        // synchronous download.
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                executeDownload(config);
            }
        });
    }

    /**
     * 后台线程下载各个按钮的资源图片
     */
    private void executeDownload(BarConfig config) {
        // The task runs inline on the pool thread instead of being submitted again.
        DownloadTask task = new DownloadTask(config);
        task.run();
    }

    private void onDownloadComplete() {
        // Re-reads getCurrentConfig() rather than using the downloaded config object. If the
        // current config changed or expired meanwhile, that other config is the one checked and
        // reported.
        final BarConfig config = getCurrentConfig();
        if (!checkButtonData(config)) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        // On failure the callback gets the default config to show instead. For
                        // example, one item whose pressed image never downloads is enough to cause
                        // this.
                        mCallback.onFail(getunloginConfig());
                    }
                }
            });
        } else {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onSuccess(config);
                    }
                }
            });

            storeConfig(config);
        }
    }

    /**
     * 检查接口下发的按钮配置是否不完整
     */
    private boolean checkButtonData(BarConfig config) {
        // A null config or item list counts as incomplete. An empty item list passes.
        if (config == null) {
            return false;
        }
        if (config.tabItems == null) {
            return false;
        }
        for (int i = 0; i < config.tabItems.size(); ++i) {
            ButtonRes res = config.tabItems.get(i);
            if (res.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查接口下发的按钮配置中URL是否合法
     */
    public boolean checkButtonUrlValid(BarConfig config) {
        if (config == null) {
            return false;
        }
        if (config.tabItems == null) {
            return false;
        }
        // Only bars with 1 to 6 items are accepted.
        if (config.tabItems.isEmpty() || config.tabItems.size() > 6) {
            return false;
        }
        boolean ret = true;
        for (int i = 0; i < config.tabItems.size(); ++i) {
            ButtonRes res = config.tabItems.get(i);
            // An empty URL stops the loop at once, so later items keep their old targetTab. A
            // non-empty but unknown URL marks the config invalid but still lets every item get its
            // targetTab.
            if (TextUtils.isEmpty(res.getPageUrl())) {
                ret = false;
                break;
            } else {
                if (!checkUrl(res.getPageUrl(), res.isOutUrl)) {
                    ret = false;
                }
                // parse url
                res.targetTab = getTargetFragmentByUrl(res.getPageUrl());
            }
        }

        return ret;
    }

    /**
     * 检验URL是否可以打开
     */
    private static boolean checkUrl(String jumpUrl, boolean isOuterLink) {
        // Outer links pass without checks. Inner links must match one of the seven known page
        // constants, compared through NTool.compareUrlWithOutSchema.
        if (TextUtils.isEmpty(jumpUrl)) {
            return false;
        }
        if (isOuterLink) {
            // 外链放行
            return true;
        }
        //页面内链，打开默认页面兜底
        if (NTool.compareUrlWithOutSchema(jumpUrl, HOME_URL)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, MSG_URL)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, MY_PAGE_URL)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, AI_URL)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, AI_URL_FREE)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, VIDEO_URL)) {
            return true;
        }
        if (NTool.compareUrlWithOutSchema(jumpUrl, STUDY_URL)) {
            return true;
        }

        return false;
    }

    /**
     * 后台线程下载ButtonRes中的ImageUrl和SelectedImageUrl
     */
    private class DownloadTask implements Runnable {

        /**
         * Owns the config whose ButtonRes items it fills in place. The same objects are later
         * passed to the callback and stored.
         */
        private BarConfig config;

        private Resources mResources;
        private ImageService mImgService;

        DownloadTask(BarConfig config) {
            this.config = config;
            // Application resources are captured once and used to wrap every downloaded bitmap.
            mResources = AppUtil.getApplication().getResources();
            mImgService = ServiceManager.get(ImageService.class);
        }

        @Override
        public void run() {
            if (config.tabItems != null) {
                for (int i = 0; i < config.tabItems.size(); ++i) {
                    ButtonRes res = config.tabItems.get(i);
                    if (res == null) {
                        continue;
                    }
                    // Items that already have a drawable are skipped. A normal or pressed image is
                    // fetched only when it is missing, so an image from an earlier partial
                    // download is reused.
                    if (res.getDrawable() == null) {
                        if (res.getNormalDrawable() == null) {
                            res.setNormalDrawable(downloadDrawable(res.imageUrl));
                        }
                        if (res.getPressedDrawable() == null) {
                            res.setPressedDrawable(downloadDrawable(res.selectedImageUrl));
                        }
                        // Without both images the item gets no combined drawable, so
                        // checkButtonData fails later and onFail is sent.
                        if (res.getNormalDrawable() == null || res.getPressedDrawable() == null) {
                            continue;
                        }
                        res.makeStateDrawable();
                    }
                }
                // Runs once after the item loop and overwrites the field even with null. A failed
                // or empty scroll URL therefore reverts getScrollDrawable to the bundled image.
                scrollDrawable = downloadDrawable(config.scrollToTopImageUrl);
            }
            // Called even when the item list is null, so the callback always fires once per
            // download.
            onDownloadComplete();
        }

        private Drawable downloadDrawable(String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            Bitmap bitmap = null;
            // For example, if the first two calls return null and the third returns a bitmap, the
            // loop stops there; three nulls make the method return null.
            for (int i = 0; i < MAX_RETRY_COUNT; ++i) {
                bitmap = mImgService.syncDownloadBitmap(url);
                if (bitmap != null) {
                    break;
                }
            }
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(mResources, bitmap);
                // Bounds are set to the bitmap's pixel size, so the drawable can be drawn without
                // further layout.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                return drawable;
            }
            return null;
        }
    }

    // 监听到登录和退出登录的时候才下发接口
    private final LoginListener loginListener = new LoginListener() {
        // Each successful login fetches the bar config again.
        @Override
        public void success() {
            BarConfigHelper.getBarConfig(barConfigListener, true);
        }

        @Override
        public void failured() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public void weedout() {
            // Casts the member service to AliMemberServiceSupport to read both logout flags. A
            // refetch happens only when one of those flags is set.
            AliMemberServiceSupport memberService = (AliMemberServiceSupport)
                    AliMemberHelper.getService();
            boolean hasLogout = memberService.isHasLogout();
            boolean hasAllLogout = memberService.isHasAllLogout();
            if (hasLogout || hasAllLogout) {
                BarConfigHelper.getBarConfig(barConfigListener, true);
            }
        }

        @Override
        public boolean isOnlyCallback() {
            return false;
        }
    };

    /**
     * Both methods are invoked from runnables posted to Handler_.
     */
    public interface BtnResDownloadCallback {
        /**
         * 按钮配置和图片下载完成并可以使用的时候调用
         */
        void onSuccess(BarConfig config);
        /**
         * 配置和图片下载未完成，可能URL有问题，
         */
        void onFail(BarConfig config);
    }

    /**
     * Identity changes trigger a fresh config request, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(IdentifyInfoUpdateEvent event) {
        BarConfigHelper.getBarConfig(barConfigListener, true);
    }

    /**
     * Persists only configs in which every item has at least one image URL. The built-in default
     * uses resource ids instead, so it is never stored.
     */
    private void storeConfig(BarConfig barConfig) {
        if(checkConfigDrawable(barConfig)) {
            InitDataPre pre = InitDataPre.getInstance();
            pre.setString(BAR_CONFIG, JSON.toJSONString(barConfig));
        }
    }

    private boolean checkConfigDrawable(BarConfig barConfig) {
        if(barConfig == null) {
            return false;
        }
        if(barConfig.tabItems == null) {
            return false;
        }
        for(int i = 0; i < barConfig.tabItems.size(); ++i) {
            ButtonRes res = barConfig.tabItems.get(i);
            // One of the two image URLs is enough. An item with neither fails the whole config.
            if(TextUtils.isEmpty(res.imageUrl) && TextUtils.isEmpty(res.selectedImageUrl)) {
                return false;
            }
        }
        return true;
    }

    private BarConfig getCurrentConfig() {
        // An expired or missing current config falls back to the default without clearing
        // mCurrentConfig.
        if(mCurrentConfig != null && mCurrentConfig.isInTime()) {
            return mCurrentConfig;
        } else {
            return getunloginConfig();
        }
    }

    private BarConfig getunloginConfig() {

        // Once cached, the default is returned even if a newer config is stored later or Orange
        // values change.
        if(mDefaultConfig != null) {
            return mDefaultConfig;
        }

        InitDataPre pre = InitDataPre.getInstance();
        String barText = pre.getString(BAR_CONFIG, null);
        BarConfig fromStore = null;
        // An absent or empty stored string leaves fromStore null, which checkConfigDrawable
        // rejects.
        if(!TextUtils.isEmpty(barText)) {
            fromStore = JSON.parseObject(barText, BarConfig.class);
        }
        if(checkConfigDrawable(fromStore)) {
            mDefaultConfig = fromStore;
            return fromStore;
        }

        // Builds five tabs: home, message, study, my page and AI. Their targetTab values (0, 1, 3,
        // 4, 6) match what getTargetFragmentByUrl gives for the same URLs.
        BarConfig barConfig = new BarConfig();
        barConfig.tabItems = new ArrayList<>();

        ButtonRes buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_home_selector);
        buttonRes.pageUrl = HOME_URL;
        buttonRes.title = "首页";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 0;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_msg_selector);
        buttonRes.pageUrl = MSG_URL;
        buttonRes.title = "消息";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 1;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_study_selector);
        buttonRes.title = "学习";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.pageUrl = STUDY_URL;
        buttonRes.targetTab = 3;
        buttonRes.isOutUrl = false;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_mypage_selector);
        buttonRes.pageUrl = MY_PAGE_URL;
        buttonRes.title = "我的";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 4;
        barConfig.tabItems.add(buttonRes);

        // The AI tab takes its title and URL from AI_URL_TITLE_MAP. It is marked as an outer link,
        // so checkUrl accepts whatever URL Orange supplies.
        buttonRes = new AiButtonRes();
        buttonRes.setDrawableResId(R.drawable.ai);
        buttonRes.title = AI_URL_TITLE_MAP.get("unlogin_name");
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 6;
        buttonRes.isOutUrl = true;
        buttonRes.pageUrl = AI_URL_TITLE_MAP.get("unlogin_url");
        barConfig.tabItems.add(buttonRes);

        mDefaultConfig = barConfig;
        return barConfig;
    }

    /**
     * Home的url非法时，使用Home原生方法
     */
    private int getTargetFragmentByUrl(String url) {
        // Empty or unmatched URLs return 0 (home). Both AI URLs map to 6 and the video URL maps to
        // 2.
        if (!TextUtils.isEmpty(url)) {
            if (NTool.compareUrlWithOutSchema(url, HomeBarManager.HOME_URL)) {
                return 0;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.MSG_URL)) {
                return 1;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.STUDY_URL)) {
                return 3;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.VIDEO_URL)) {
                return 2;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.MY_PAGE_URL)) {
                return 4;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.AI_URL)) {
                return 6;
            } else if (NTool.compareUrlWithOutSchema(url, HomeBarManager.AI_URL_FREE)) {
                return 6;
            }
        }
        return 0;
    }

    static {
        //兜底；免费版仅保留一个url
        AI_URL_TITLE_MAP.put("free_name", "开店顾问");
        // The "tp" and "tp_trial" entries share the same title and URL. The "unlogin" pair
        // supplies the default AI tab.
        AI_URL_TITLE_MAP.put("tp_name", "AI 员工");
        AI_URL_TITLE_MAP.put("tp_trial_name", "AI 员工");
        AI_URL_TITLE_MAP.put("unlogin_name", "AI助理");

        AI_URL_TITLE_MAP.put("free_url", HomeBarManager.AI_URL_FREE);
        AI_URL_TITLE_MAP.put("tp_url", HomeBarManager.AI_URL);
        AI_URL_TITLE_MAP.put("tp_trial_url", HomeBarManager.AI_URL);
        AI_URL_TITLE_MAP.put("unlogin_url", HomeBarManager.AI_URL);
    }

    private void initOrangeConfig(){
        // Copies every key in the namespace over the map, so keys Orange does not send keep their
        // seeded values.
        Map<String, String> configs = OrangeConfig.getInstance().getConfigs("seller_homepage_ai_assistant_url");
        if(configs != null){
            MsgLog.d(TAG, "initOrangeConfig: "+configs);
            for (String key : configs.keySet()) {
                AI_URL_TITLE_MAP.put(key,configs.get(key));
            }
        }
        // A later manager still refreshes the map above but does not add a second listener.
        if (sOrangeListenerRegistered) {
            return;
        }
        sOrangeListenerRegistered = true;
        OrangeConfig.getInstance().registerListener(new String[]{"seller_homepage_ai_assistant_url"},
                (s, map) -> {
                    // The listener ignores the map it is passed and re-reads the whole namespace
                    // with getConfigs.
                    Map<String, String> changeConfig = OrangeConfig.getInstance().getConfigs("seller_homepage_ai_assistant_url");
                    if(changeConfig != null){
                        MsgLog.d(TAG, "initOrangeConfig listener: "+changeConfig);
                        for (String key : changeConfig.keySet()) {
                            AI_URL_TITLE_MAP.put(key,changeConfig.get(key));
                        }
                    }
                }, true);
    }
}
