/*
 * Hosts a WindVane web page in an activity and drives its native chrome: title bar, loading and
 * error views, pull-to-refresh and back handling. onCreate reads the "URL" extra and finishes at
 * once if it is empty. Otherwise it rewrites the URL through the SSR rules, reads title and
 * immersive flags from the URL, and briefly overrides global WebView settings while the controller
 * is set up, then loads the page. Later page updates arrive three ways: WindVaneHandler messages,
 * EventBus events keyed by the web view's hashCode, and a local broadcast that finishes the
 * instance whose toString matches. onDestroy undoes the receiver and EventBus registrations and
 * destroys the controller.
 */
package com.alibaba.wireless.windvane.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.config.WVCommonConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AliReflect;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.opentracing.core.SpanCollect;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.ut.core.IDataTrack;
import com.alibaba.wireless.ut.util.CamelCaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.HuaweiFoldableUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.config.AliWVLoadingConfig;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.core.AliWvUCWebViewCtroller;
import com.alibaba.wireless.windvane.forwing.model.EventModel;
import com.alibaba.wireless.windvane.layout.CommonNativeHeaderView;
import com.alibaba.wireless.windvane.refreshLayout.PullToRefreshLayout;
import com.alibaba.wireless.windvane.sp.WVSp;
import com.alibaba.wireless.windvane.ssr.SSRConfigCenter;
import com.alibaba.wireless.fatigue.SSRFatigueCenter;
import com.alibaba.wireless.windvane.ui.OnActivityResultListener;
import com.alibaba.wireless.windvane.util.UriUtils;
import com.alibaba.wireless.windvane.util.WVCookie2Validator;
import com.alibaba.wireless.windvane.util.WVPostDataUtil;
import com.alibaba.wireless.windvane.view.WVLoadingView;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.analysis.v3.FalcoTracer;
import com.taobao.analysis.v3.Tracer;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

/**
 * Base activity for web pages; subclasses customise it through the empty protected hooks and
 * dealUrlBeforeLoad rather than by overriding onCreate.
 */
public class AliBaseWebViewActivity extends AlibabaBaseLibActivity implements PullToRefreshLayout.OnRefreshListener, IWebViewPage {

    private static final String TAG = "AliBaseWebViewActivity";
    private AliWvUCWebViewCtroller mWebController;
    protected OnActivityResultListener resultListener;
    protected WindVaneHandler mHandler;
    private String mHtmlTitle;
    /**
     * Set by parseUrl from the URL; initTitleView and showTitle read it to show or hide the native
     * header.
     */
    private boolean mTitleBarVisible;
    /**
     * Turned on by a "newListenBack" event; while true, the back key is posted to JavaScript as
     * "NewNativeBack" instead of reaching the default handling.
     */
    private boolean enableBack;
    private PullToRefreshLayout pullToRefreshLayout;
    private String mUrlTitle;
    /**
     * Gates onEventMainThread: EventBus events are dropped while this is false, which onPause sets
     * except in Huawei magic-window mode.
     */
    private boolean isRunning = false;
    private long createTime;
    private FalcoSpan mSpan;
    /**
     * When true, onPause neither pauses the web view nor clears isRunning, so the page keeps
     * running and receiving events.
     */
    private boolean isInHuaweiMagicWindow = false;
    /**
     * True only when the URL query has "__immersive__=1".
     */
    private boolean needImmersive = false;
    private ConstraintLayout mRootView;
    private CommonNativeHeaderView titleView;
    private AliWvContext mAliWvContext;
    private WVLoadingView mLoadingView;
    /**
     * Read once in onCreate; when true, the open and close transitions use no animation and the
     * header shows a close button.
     */
    private boolean mIsSingleContainer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //记录页面是否在运行
        isRunning = true;
        // Exposed through getCreateTime.
        createTime = System.currentTimeMillis();
        FalcoTracer tracer = Tracer.getInstance();
        mSpan = SpanCollect.instance().getSpan(this);

        setContentView(R.layout.activity_base_webview);
        mRootView = findViewById(R.id.windvane_root);
        pullToRefreshLayout = findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        pullToRefreshLayout.enableRefresh(false);
        // The controller is itself a view in the layout, so it exists before any URL check; the
        // early-finish path below leaves it non-null.
        mWebController = findViewById(R.id.v6_windvane_mainview_container);

        mHandler = new WindVaneHandler(this);
        // Registers this activity's handler with the app-wide manager so title, loading and error
        // messages are routed here; the handler holds the activity only weakly.
        AliWvAppMgr.getInstance().setHandler(mHandler);
        Intent intent = getIntent();
        String url = null;
        try {
            url = intent.getStringExtra("URL");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: get URL from intent: " + e.getMessage());
        }
        // Without a URL there is nothing to load, so the activity finishes before registering any
        // receiver, bus subscriber or title view.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Runs before parseUrl, so the title and immersive flags are read from the rewritten URL,
        // not from the extra.
        url = applySSRConfig(url);
        // Post data is taken from the intent now and handed to loadUrl at the end of onCreate.
        byte[] data = WVPostDataUtil.getPostData(intent);
        parseUrl(url);
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(url)) {
            intent.setData(uri);
        }
        // Checks cookies for the final URL before the web view is configured.
        WVCookie2Validator.checkCookie2(url);
        boolean isLoadingViewEnabled = AliWVLoadingConfig.getInstance().isLoadingViewEnabled(uri);
        if (isLoadingViewEnabled) {
            showNewLoading("", "");
        }
        boolean isProgressBarForbidden = AliWVLoadingConfig.getInstance().isProgressBarForbidden(uri);
        // Global WebView settings changed here and at 134 stay in effect only until they are
        // restored at 160 and 161, so they affect only the setup calls in between.
        if (UriUtils.checkSysWebViewStatus(uri)) {
            WVUCWebView.setUseSystemWebView(true);
        }
        // Saved so the network rate can be restored after setup; it is set to 0 when the URL or
        // the stored preference asks for the UC network.
        double oldConfig = WVCommonConfig.commonConfig.ucsdk_alinetwork_rate;
        if (UriUtils.checkUCNetwork(uri) || WVSp.getInstance().isUseUCNet()) {
            WVCommonConfig.commonConfig.ucsdk_alinetwork_rate = 0;
        }
        if (needImmersive) {
            setImmersive(true);
            mSystemBarDecorator.enableImmersiveStatusBar(true);
        }
        // Subclasses may rewrite the URL here; the result is what the controller loads and what
        // mTargetUrl holds.
        mTargetUrl = dealUrlBeforeLoad(url);
        mWebController.setUrl(mTargetUrl);
        // Passes the tracing span's context to the controller so web requests can join the same
        // trace.
        if (mSpan != null) {
            Map<String, String> map = tracer.injectContextToMap(mSpan.context());
            mWebController.setOpenTracingContextMap(map);
        }

        mWebController.getWebview().setIsPop(false);
        mWebController.getWebview().initStatusBarImmersive(needImmersive);
        mWebController.setLoadingViewEnabled(isLoadingViewEnabled);
        mWebController.setProgressBarForbidden(isProgressBarForbidden);
        // Subclass hook runs after the web view is configured but before the page is loaded.
        onWebViewCreate(mWebController.getWebview());
        //注入早期JS
        String customInjectedJS = getCustomInjectedJS(intent);
        if (!TextUtils.isEmpty(customInjectedJS)) {
            mWebController.getWebview().injectJsEarly(customInjectedJS);
        }

        // set back
        WVUCWebView.setUseSystemWebView(WVCommonConfig.commonConfig.useSystemWebView);
        WVCommonConfig.commonConfig.ucsdk_alinetwork_rate = oldConfig;

        mIsSingleContainer = AliWVLoadingConfig.getInstance().isSingleContainer(uri);
        if (mIsSingleContainer) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }

        // Must come after parseUrl, because the header's visibility, title and status-bar margin
        // depend on mTitleBarVisible, needImmersive and the URL title.
        initTitleView();

        // 注册本地监听finish自己的广播监听器
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppUtil.getApplication());
        // The action string must match the one checked in mKillSelfReceiver; it is spelled this
        // way in both places.
        IntentFilter intentFilter = new IntentFilter("FINIFSH_WEB_ACTIVITY");
        localBroadcastManager.registerReceiver(mKillSelfReceiver, intentFilter);

        mWebController.loadUrl(intent, mTargetUrl, data);

        // The guard avoids registering twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AliWvAppMgr.getInstance().getWebLog().initWebView(mWebController.getWebview().getLastUrl(), mWebController.getWebview().isPha(), String.valueOf(mWebController.getWebview().hashCode()));

        // Read once at creation; onPause relies on this value.
        isInHuaweiMagicWindow = HuaweiFoldableUtil.isInMagicWindow(this);

        if (mSpan != null) {
            mSpan.releaseLog("initWebView");
        }
    }

    /**
     * Returns null, never an empty string, when the intent or its extra is missing or empty.
     */
    private String getCustomInjectedJS(Intent intent) {
        if (intent != null) {
            String customInjectedJS = intent.getStringExtra("customInjectedJS");
            if (!TextUtils.isEmpty(customInjectedJS)) {
                return customInjectedJS;
            }
        }
        return null;
    }

    @Override
    public boolean isSingleContainer() {
        return mIsSingleContainer;
    }

    /**
     * Returns the URL unchanged unless the "fatigue" config is true, no blackList prefix matches
     * and a whiteList prefix does. Any exception, such as a config value of the wrong type, is
     * logged and the unmodified URL is returned.
     */
    private String applySSRConfig(String url) {
        //应用SSR配置规则
        try {
            Object isFatigued = SSRConfigCenter.getInstance().getConfig("fatigue");
            if (isFatigued != null && (boolean) isFatigued) {
                boolean match = false;
                JSONArray blackList = (JSONArray) SSRConfigCenter.getInstance().getConfig("blackList");
                JSONArray whiteList = (JSONArray) SSRConfigCenter.getInstance().getConfig("whiteList");
                if (blackList != null && !blackList.isEmpty()) {
                    for (int i = 0; i < blackList.size(); i++) {
                        // Prefix match: one blacklisted prefix is enough to skip the whitelist
                        // entirely.
                        if (url.startsWith((String) blackList.get(i))) {
                            match = true;
                            break;
                        }
                    }
                }
                if (whiteList != null && !whiteList.isEmpty() && !match) {
                    for (int i = 0; i < whiteList.size(); i++) {
                        if (url.startsWith((String) whiteList.get(i))) {
                            Uri uri = Uri.parse(url);
                            // The fatigue key ignores the query, so every query variant of a page
                            // shares one counter.
                            String fatigueKey = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
                            // The URL is rewritten only when the page has no fatigue record or its
                            // count is 0; otherwise the loop goes on to the next whitelist entry.
                            if (!SSRFatigueCenter.getInstance().containsFatigueKey(fatigueKey)
                                    || (int) SSRFatigueCenter.getInstance().getFatigue(fatigueKey) == 0) {
                                Set<String> queryNames = uri.getQueryParameterNames();
                                Uri.Builder builder = uri.buildUpon().scheme("https").clearQuery();
                                for (String queryName : queryNames) {
                                    if (!"pha_html".equals(queryName)) {
                                        builder.appendQueryParameter(queryName, uri.getQueryParameter(queryName));
                                    }
                                }
                                JSONObject jsonObject = (JSONObject) SSRConfigCenter.getInstance().getConfig("urlQuery");
                                if (jsonObject != null) {
                                    Set<String> keys = jsonObject.keySet();
                                    for (String key : keys) {
                                        // Appended rather than replaced, so a key already in the
                                        // URL ends up twice.
                                        builder.appendQueryParameter(key, (String) jsonObject.get(key));
                                    }
                                }
                                url = builder.build().toString();
                                // Only the first passing whitelist entry rewrites the URL.
                                break;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            Log.e(TAG, "applySSRConfig error:" + e.getMessage());
        }
        return url;
    }

    @Override
    public void finish() {
        super.finish();
        if (mWebController != null) {
            // Tells the controller the page is closing; this runs on every finish path, including
            // the broadcast and the header buttons.
            mWebController.setIsFinishing();
        }
        if (isSingleContainer()) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    /**
     * 页面生命周期回调，onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The web context is set up again on every resume, not only the first.
        mWebController.initWebContext();
        mWebController.getWebview().onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!isInHuaweiMagicWindow){
            mWebController.getWebview().onPause();
            isRunning = false;
        }
    }

    /**
     * Does nothing if the layout views were not found. It builds the header in code and pins it to
     * the top of the root, with the refresh layout placed directly below it.
     */
    protected void initTitleView() {
        if (pullToRefreshLayout == null || mRootView == null) {
            return;
        }
        titleView = new CommonNativeHeaderView(this);
        titleView.setTitleType(1);
        titleView.setTitle(getCommonTitle());
        final int headerViewId = R.id.v6_windvane_main_actionbar;
        titleView.setId(headerViewId);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // A visible header with no immersive page still gets an immersive status bar, so the
        // header is pushed down by the status-bar height to sit below it.
        if (mTitleBarVisible && !needImmersive) {
            setImmersive(true);
            mSystemBarDecorator.enableImmersiveStatusBar(true);
            layoutParams.topMargin = DisplayUtil.getStatusBarHeight();
        }
        titleView.setLayoutParams(layoutParams);
        mRootView.addView(titleView);
        //根据属性设置显隐状态
        titleView.setVisibility(mTitleBarVisible ? View.VISIBLE : View.GONE);
        final int refreshViewId = pullToRefreshLayout.getId();
        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.connect(headerViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(headerViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(headerViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(headerViewId, ConstraintSet.BOTTOM, refreshViewId, ConstraintSet.TOP);
        set.connect(refreshViewId, ConstraintSet.TOP, headerViewId, ConstraintSet.BOTTOM);

        set.applyTo(mRootView);
        if (isSingleContainer()) {
            titleView.getClusterClose().setVisibility(View.VISIBLE);
            titleView.getClusterClose().setOnClickListener(v -> finish());
            // The back image is reached by reflection through the field name "mBackImage";
            // renaming that field in the title bar class breaks this lookup.
            View backImage = (View) AliReflect.fieldGet(AlibabaTitleBarView.class, titleView, "mBackImage");
            backImage.setOnClickListener(v -> {
                if (!isSingleContainer()) {
                    finish();
                    return;
                }
                // Back first walks the web history and finishes only when there is no page left to
                // go back to.
                if (mWebController.getWebview().backHistory()) {
                    return;
                }
                finish();
            });
        }
        // Subclass hook receives the header whether it is shown or not.
        onTitleViewCreate(mTitleBarVisible, titleView);
    }

    /**
     * Called from handler message 17 after the HTML title changes; it does nothing before
     * initTitleView has run.
     */
    private void showTitle() {
        if (titleView == null) {
            return;
        }
        if (!mTitleBarVisible) {
            titleView.setVisibility(View.GONE);
            return;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleType(1);
        titleView.setTitle(getCommonTitle());
        onShowTitle(getCommonTitle());
    }

    private void hideNewLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the loading view once, centred in the root, and afterwards only re-initialises and
     * shows it with the new type and text.
     */
    private void showNewLoading(String loadingType, String tipText) {
        if (mLoadingView == null) {
            mLoadingView = new WVLoadingView(this);
            final int loadingViewId = R.id.loading_view;
            mLoadingView.setId(loadingViewId);
            mLoadingView.setFocusable(true);
            ConstraintLayout.LayoutParams loadingLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            mRootView.addView(mLoadingView, loadingLayoutParams);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.connect(loadingViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(loadingViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(loadingViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(loadingViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(mRootView);
        }
        mLoadingView.initView(loadingType, tipText);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the "title", "subtitle" and "showNetDiagnosisEntry" keys sent with handler message 21.
     */
    private void showNewLoadFailed(Bundle data) {
        if (mWebController != null) {
            mWebController.configErrorView(data.getString("title"), data.getString("subtitle"), data.getBoolean("showNetDiagnosisEntry"));
            mWebController.showErrorView();
        }
    }

    private void hideLoading() {
        if (mWebController == null) return;
        // Hides the controller's own loading view; the separate view from showNewLoading is hidden
        // by hideNewLoading instead.
        mWebController.hideLoadingView();

        onHideLoading();
    }

    protected void onHideLoading() {

    }

    /**
     * The URL title wins whenever it is non-null, even when empty. "__showtitle__=" with an HTML
     * title "Shop" yields "", while a URL with no "__showtitle__" yields "Shop".
     */
    protected String getCommonTitle() {
        String title = mUrlTitle == null ? mHtmlTitle : mUrlTitle;
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        return title;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * The first pull reloads the page with "pullDownToRefresh=true" added; once that parameter is
     * present, later pulls do a plain reload. The spinner stops on a "refreshSuccess" event.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (mWebController == null) {
            return;
        }
        AliWebView aliWebview = mWebController.getWebview();
        String url = aliWebview.getUrl();
        String pullDownToRefresh = com.alibaba.wireless.widget.UriUtils.getURLParamValue(url, "pullDownToRefresh");
        if (TextUtils.isEmpty(pullDownToRefresh) || !pullDownToRefresh.equals("true")) {
            aliWebview.loadUrl(com.alibaba.wireless.widget.UriUtils.inputURL(url, "pullDownToRefresh", "true"));
        } else {
            mWebController.reload();
        }
    }

    public void setResultListener(OnActivityResultListener listener) {
        resultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the web view's context, fetched again on each call, so
        // JavaScript bridges can receive them.
        mAliWvContext = mWebController.getWebview().getAliWebContext();
        if (mAliWvContext != null) {
            mAliWvContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fills mUrlTitle, needImmersive and mTitleBarVisible. If decoding fails, mUrlTitle keeps the
     * value as read from the query.
     */
    private void parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        try {
            mUrlTitle = uri.getQueryParameter("__showtitle__");
            if (!TextUtils.isEmpty(mUrlTitle)) {
                // The query value is decoded once more with UTF-8 after Uri has already decoded
                // it.
                mUrlTitle = URLDecoder.decode(mUrlTitle, "UTF-8");
            }
        } catch (Exception e) {
            Log.e(TAG, "parseUrl: " + url, e);
        }
        needImmersive = "1".equals(uri.getQueryParameter("__immersive__"));
        mTitleBarVisible = UriUtils.checkShowNativeTitle(url);
    }

    /**
     * Prefers the page name tag on the decor view, with "Page_" removed. Otherwise it derives a
     * camel-case name from the URL extra and updates the H5 page status, and falls back to the
     * superclass only when there is no URL.
     */
    @Override
    public String getSimpleActivityName() {
        String actName = "";
        String url = getIntent().getStringExtra("URL");
        if (getWindow() != null && getWindow().getDecorView().getTag(IDataTrack.ID_UT_PAGE_NAME) instanceof String) {
            actName = (String) getWindow().getDecorView().getTag(IDataTrack.ID_UT_PAGE_NAME);
            if (!TextUtils.isEmpty(actName)) {
                actName = actName.replace("Page_", "");
            }
        } else if (!TextUtils.isEmpty(url)) {
            actName = CamelCaseUtil.urlToCamelCase(url);
            UTLog.updateH5PageStatus(this, url);
        } else {
            actName = super.getSimpleActivityName();
        }
        return actName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is redirected, and only while JavaScript has asked to listen for it.
        if (enableBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebController != null) {
                    //发送back到js层
                    WVStandardEventCenter.postNotificationToJS(mWebController.getWebview(), "NewNativeBack", null);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter key-down events are consumed here, so they never reach the web view or other
        // views.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppUtil.getApplication());
        // Unregisters the finish receiver that onCreate registered.
        localBroadcastManager.unregisterReceiver(mKillSelfReceiver);
        if (mWebController != null) {
            // The leave log and span finish happen before the controller is destroyed, because
            // they read the web view's URL, title and hashCode.
            AliWvAppMgr.getInstance().getWebLog().webviewLeave(mWebController.getWebview().getLastUrl(), mWebController.getWebview().getTitle(), false, true, String.valueOf(mWebController.getWebview().hashCode()));
            if (mSpan != null) {
                mSpan.releaseLog("webviewLeave");
                mSpan.finish();
            }
            mWebController.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setHtmlTitle(final String title) {
        mHtmlTitle = title;
    }

    /**
     * Static so it holds no strong reference to the activity; messages that arrive after the
     * activity is collected are ignored.
     */
    public static class WindVaneHandler extends Handler {

        private final WeakReference<AliBaseWebViewActivity> mActivity;

        public WindVaneHandler(AliBaseWebViewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AliBaseWebViewActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 17:
                    //只有在调用者是当前activity的时候更新
                    if (msg.arg1 == activity.hashCode()) {
                        activity.setHtmlTitle((String) msg.obj);
                        activity.showTitle();
                    }
                    break;
                case 18:
                    activity.hideLoading();
                    break;
                case 19:
                    activity.hideNewLoading();
                    break;
                case 20:
                    Bundle loadingData = msg.getData();
                    if (loadingData != null) {
                        activity.showNewLoading(loadingData.getString("theme"), loadingData.getString("text"));
                    }
                    break;
                case 21:
                    // arg1 must carry the web view's hashCode; a message with no data Bundle is
                    // ignored.
                    int key = msg.arg1;
                    if (activity.mWebController != null && activity.mWebController.getWebview() != null) {
                        int viewCode = activity.mWebController.getWebview().hashCode();
                        if (viewCode == key) {
                            Bundle errorData = msg.getData();
                            if (errorData == null) return;
                            activity.showNewLoadFailed(errorData);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Finishes this activity only when the broadcast's "activityname" extra equals this instance's
     * toString, so other open web activities stay open.
     */
    private final BroadcastReceiver mKillSelfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("FINIFSH_WEB_ACTIVITY".equals(intent.getAction())) {
                String activityname = intent.getStringExtra("activityname");
                if (AliBaseWebViewActivity.this.toString().equals(activityname)) {
                    AliBaseWebViewActivity.this.finish();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(EventModel event) {
        // Events are dropped while paused. Each branch also requires event.getWebKey() to equal
        // this web view's hashCode, so events from other web views are ignored.
        if (event == null || !isRunning) {
            return;
        }

        String name = event.getName();
        String data = event.getDataString();
        if (TextUtils.equals("newListenBack", name)) {
            if (mWebController == null || mWebController.getWebview() == null || event.getWebKey() != mWebController.getWebview().hashCode() || TextUtils.isEmpty(name) || TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject dataJson = JSONObject.parseObject(data);
            // A missing "isListen" key turns back listening off.
            enableBack = (dataJson != null && dataJson.containsKey("isListen"))? dataJson.getBoolean("isListen"): false;
        } else if (name.equals("refreshSuccess")) {
            if (mWebController == null || pullToRefreshLayout == null || event.getWebKey() != mWebController.getWebview().hashCode()) {
                return;
            }
            // Clears the web history once the refresh succeeds, then stops the pull-to-refresh
            // spinner.
            mWebController.getWebview().clearHistory();
            pullToRefreshLayout.refreshFinish(0);
        }else if(name.equals("enablePullToRefresh")){
            if(mWebController == null || mWebController.getWebview() == null || mWebController.getWebview().hashCode() != event.getWebKey()){
                return;
            }
            JSONObject jsonParam = JSONObject.parseObject(data);
            if (jsonParam == null) {
                return;
            }
            // A missing "enable" key reads as false and disables pull-to-refresh.
            boolean enablePullToRefresh = jsonParam.getBooleanValue("enable");
            pullToRefreshLayout.enableRefresh(enablePullToRefresh);
        }
    }

    protected void onWebViewCreate(AliWebView webview) {

    }

    protected void onTitleViewCreate(boolean isTitleVisible, CommonNativeHeaderView titleView) {

    }

    /**
     *  透明化内容区
     */
    public void setTransparent() {
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        mWebController.getWebview().getCoreView().setBackgroundColor(Color.TRANSPARENT);
    }

    protected void onShowTitle(String title){

    }

    /**
     * Holds the URL after dealUrlBeforeLoad; it is set in onCreate and is the URL the controller
     * loads.
     */
    private String mTargetUrl;

    /**
     * The default keeps the URL as is; overrides run after the SSR rewrite and parseUrl, so any
     * change here does not alter the title or immersive flags.
     */
    protected String dealUrlBeforeLoad(String url) {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isRunning(){
        return isRunning;
    }
}
