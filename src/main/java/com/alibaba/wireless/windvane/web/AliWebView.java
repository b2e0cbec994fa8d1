/*
 * Extends the WindVane UC web view into a page container that screens each navigation, configures
 * the engine once, and gathers monitoring data for the page. Each constructor runs init, which
 * wires the web and chrome clients, picks a JS bridge by engine type, and installs long-press,
 * download and progress handling. It also injects DOM-start scripts and creates the error, APM and
 * white-page trackers. loadUrl, postUrl and loadDataWithBaseURL each pass the URL through
 * isUrlForbidden, upgrade it to https, record it as mLastUrl and hand it to the web view client
 * before calling the engine; setUCSetting then uses mLastUrl once. collectApmInfo merges all
 * tracker output into one collector on pause when a fragment is attached and again in destroy,
 * which then releases the trackers, the bridge and the registered context.
 */
package com.alibaba.wireless.windvane.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.AliWvJSNativeResult;
import com.alibaba.wireless.windvane.AliWvJsHandler;
import com.alibaba.wireless.windvane.AliWvUcJsHandler;
import com.alibaba.wireless.windvane.core.AliWVContextManager;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.core.AliWvControl;
import com.alibaba.wireless.windvane.init.AliUCSoSettings;
import com.alibaba.wireless.windvane.interaction.DownloadListenerFactory;
import com.alibaba.wireless.windvane.interaction.DownloadListenerImpl;
import com.alibaba.wireless.windvane.interaction.LongPressInteraction;
import com.alibaba.wireless.windvane.interaction.WVInteractionManager;
import com.alibaba.wireless.windvane.monitor.AliWebMonitor;
import com.alibaba.wireless.windvane.monitor.IWebApm;
import com.alibaba.wireless.windvane.monitor.IWebScrollTracker;
import com.alibaba.wireless.windvane.monitor.WVAbsTracing;
import com.alibaba.wireless.windvane.monitor.WVTracingImpl;
import com.alibaba.wireless.windvane.monitor.WebScrollTrackerImpl;
import com.alibaba.wireless.windvane.monitor.apm.AliWebApmInfoCollector;
import com.alibaba.wireless.windvane.monitor.jserror.AliWVErrorManager;
import com.alibaba.wireless.windvane.monitor.jserror.WVJSErrorTracker;
import com.alibaba.wireless.windvane.monitor.reserror.AliWVResourceErrorTracker;
import com.alibaba.wireless.windvane.monitor.reserror.WVResourceErrorTracker;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhitePageTrackService;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhitePageTracker;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhiteScreenTracker;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhiteScreenTrackerImpl;
import com.alibaba.wireless.windvane.progress.ProgressBarContainer;
import com.alibaba.wireless.windvane.script.AliWVGlobalScriptsManager;
import com.alibaba.wireless.windvane.sp.WVSp;
import com.alibaba.wireless.windvane.util.UriUtils;
import com.alibaba.wireless.windvane.util.WVImmersiveUtil;
import com.alibaba.wireless.windvane.util.WVUserAgentHelper;
import com.taobao.analysis.v3.FalcoSpan;
import com.uc.webview.export.DownloadListener;
import com.uc.webview.export.WebHistoryItem;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.INetworkDelegate;
import com.uc.webview.export.extension.UCExtension;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements IWebApm so monitoring code can fetch the white-screen, resource-error and JS-error
 * trackers held by this instance.
 */
public class AliWebView extends WVUCWebView implements
        IWebApm {

    static {
        // Runs once when the class is first loaded, before any constructor body, so the UC library
        // settings are applied before the first instance touches the engine.
        AliUCSoSettings.setup();
    }

    private static final String TAG = "windvane";
    /**
     * Exposes a view-tag resource id for callers; init itself stores the navigation start time
     * under a different id, webview_nav_start_time.
     */
    public static final int WEBVIEW_NAV_START_TIME_TAG = R.id.WEBVIEW_NAV_START_TIME_TAG;
    private Context mContext;
    /**
     * Field initializers run right after the superclass constructor returns, so this id already
     * exists when init passes it to the monitor, the tracing and the network delegate. Two
     * instances can share an identity hash, and so can share this id.
     */
    private final String mWebViewId = String.valueOf(hashCode());
    /**
     * Stays null until the first load call, so init reports a null URL to the monitor and tracing.
     */
    private String mLastUrl;

    /**
     * 统一调用Native方法
     */
    private JsHandlerInterface jsBridge;
    /**
     * Stays null when no bar is created; setProgress checks for that before each update.
     */
    private ProgressBarContainer progressBar;

    private AliWvContext mWebContext;
    private WVAbsTracing mTracing;

    private WeakReference<Fragment> fragmentWeakReference;
    private WVWhiteScreenTracker mWhiteScreenTracker;
    private WVWhitePageTracker mWhitePageTracker;
    private AliWebApmInfoCollector mApmInfoCollector;
    private WVResourceErrorTracker mWVResErrorTracker;
    /**
     * The start time is stamped in init and the end time after each load call, so the difference
     * spans from construction to the most recent load.
     */
    private long webViewInitStartTime;
    private long webViewInitEndTime;
    private LongPressInteraction mLongPressHandler;

    /**
     * Each constructor stores the context and then runs init, so the engine view and its settings
     * already exist when init configures them.
     */
    public AliWebView(Context context) {
        super(context);
        Log.i(TAG, "AliWebView initView AliWebView2");
        mContext = context;
        init();
    }

    public AliWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public AliWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Forwards the prerender arguments to the superclass; everything after that is the same as in
     * the other constructors.
     */
    public AliWebView(Context context, Map<String, String> prerenderedArgs) {
        super(context, prerenderedArgs);
        Log.i(TAG, "AliWebView initView AliWebView2");
        mContext = context;
        init();
    }

    @Override
    public void reload() {
        super.reload();
    }

    /**
     * 设置webview缓存策略
     */
    private void setCacheStrategy() {
        // Consumes a one-shot global flag: the first view built after the flag is set clears the
        // engine cache, including disk files, and resets the flag so later views keep their cache.
        if (AliWVContextManager.isNeedClearCache()) {
            clearCache(true);
            AliWVContextManager.setNeedClearCache(false);
        }
    }

    /**
     * Pop-layer flag exposed through isPop and setIsPop; it defaults to true.
     */
    private boolean mIsPop = true;
    /**
     * Checked in init when deciding whether to create the bar, and again in setProgress on every
     * update.
     */
    private boolean forbidProgressBar = false;

    public boolean isPop() {
        return mIsPop;
    }

    /**
     * 是否弹层webview
     *
     * @param isPop
     */
    public void setIsPop(boolean isPop) {
        mIsPop = isPop;
    }


    /**
     * The fragment is held weakly so this view does not keep it alive; onPause and onPauseExt
     * collect APM data only while this reference still resolves.
     */
    public void attachFragment(Fragment fragment) {
        fragmentWeakReference = new WeakReference<>(fragment);
    }

    public WeakReference<Fragment> getFragmentWeakReference() {
        return fragmentWeakReference;
    }

    private void init() {
        // Both calls run before any load, and isPha reads the runtime class, so subclasses report
        // their own container kind.
        AliWebMonitor.INSTANCE().webviewEnter(getLastUrl(), isPha(), mWebViewId);
        // Must come before the next line, because initTracing is what assigns mTracing.
        initTracing();
        mTracing.webviewEnter(getLastUrl(), isPha(), mWebViewId);
        webViewInitStartTime = System.currentTimeMillis();
        // The context object wraps this view; it becomes the global current context only when
        // initWebContext is called, and destroy clears it.
        this.mWebContext = new AliWvControl(this);
        WebSettings settings = getSettings();
        setCacheStrategy();

        setWebViewClient(new AliWebViewClient(mContext, this));
        AliWebChromeClient chromeClient = new AliWebChromeClient(mContext);
        setWebChromeClient(chromeClient);
        // Pages loaded from file URLs may read neither other file URLs nor any other origin.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // Both UC engine values get the UC bridge handler; any other core type gets the
        // system-kernel handler.
        int coreType = getCoreType();
        // 1: uc3, 3: uc4, 其他: 系统内核
        if (coreType == 1 || coreType == 3) {
            if (coreType == 1) {
                Log.i(TAG, "AliWebView getCoreType coreType: uc3");
            }
            if (coreType == 3) {
                Log.i(TAG, "AliWebView getCoreType coreType: uc4");
            }
            jsBridge = new AliWvUcJsHandler(this);
        } else {
            Log.i(TAG, "AliWebView getCoreType coreType: chrome");
            jsBridge = new AliWvJsHandler(this);
        }

        // Exposes the chosen bridge to page scripts under a fixed global name, so jsBridge must be
        // assigned before this call.
        addJavascriptInterface(jsBridge, "ali1688");
        getCoreView().setVerticalScrollBarEnabled(false); // 不显示webview缺省的垂直滚动条
        getCoreView().setHorizontalScrollBarEnabled(false); // 不显示webview缺省的水平滚动条
        getCoreView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // remove
        // 空白滚动条
        settings.setUserAgentString(WVUserAgentHelper.getUserAgent(settings
                .getUserAgentString()));
        // Long-press handling is pluggable; when no creator is registered, mLongPressHandler stays
        // null.
        LongPressInteraction.Creator longPressCreator = WVInteractionManager.INSTANCE().getImpl(LongPressInteraction.Creator.class);
        if(longPressCreator != null){
            mLongPressHandler = longPressCreator.create(AliWebView.this, mHandler);
        }
        // Returning true consumes the long click, including when no handler was created.
        setOnLongClickListener(view -> {
            if (mLongPressHandler != null) {
                return mLongPressHandler.onLongClick(view);
            }
            return true;
        });
        // Uses the listener from a registered factory when one exists, otherwise the default
        // implementation bound to the current context.
        setDownloadListener(getDownloadListener());
        if (!forbidProgressBar) {
            progressBar = new ProgressBarContainer(getContext(), this);
        }
        // When the context is an activity, the launch intent's navigation start time (0 if the
        // extra is absent) and the current time are stored as view tags; collectApmInfo reads the
        // start-time tag later.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            Intent intent = activity.getIntent();
            if (intent != null) {
                long startTime = intent.getLongExtra("NAV_TO_URL_START_TIME", 0);
                long initTime = System.currentTimeMillis();
                setTag(R.id.webview_nav_start_time, startTime);
                setTag(R.id.webview_init_time, initTime);
            }
        }

        // 页面启动前，注入JS
        String startJs = AliWVGlobalScriptsManager.getScriptsOnDomStart(getCurrentContext(), null);
        // Scripts are fetched with a null second argument and queued before any page loads.
        injectJsEarly(startJs);
        initWhitePageTracker();

        // All three collectors feed collectApmInfo, and destroy clears the JS error and resource
        // error records.
        wvErrorManager = new AliWVErrorManager(); // 收集js错误
        mApmInfoCollector = new AliWebApmInfoCollector(); // 收集apm数据
        mWVResErrorTracker = new AliWVResourceErrorTracker(); // 收集资源加载错误
        // getUCExtension can return null, in which case no UC client is installed.
        UCExtension extension = getUCExtension();
        if(extension != null)
            extension.setClient(new AliWVUCClient(AliWebView.this));

    }

    /**
     * The white-screen tracker is always created, while white-page tracking needs a registered
     * service; when present, its tracker is told about creation here and about destruction in
     * destroy.
     */
    private void initWhitePageTracker(){
        //白屏检测
        mWhiteScreenTracker = new WVWhiteScreenTrackerImpl();

        //白页检测
        WVWhitePageTrackService wvWhitePageTrackService = WVWhitePageTrackService.INSTANCE.get();
        if (wvWhitePageTrackService != null) {
            mWhitePageTracker = wvWhitePageTrackService.createTracker();
            mWhitePageTracker.onWebViewCreate(this);
        }
    }

    /**
     * 设置进度条进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // Ignored while no bar exists or while progress display is forbidden.
        if (progressBar != null && !forbidProgressBar) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * One-way flag: nothing in this class resets it once setIsFinishing has been called.
     */
    private boolean mIsFinishing;

    public boolean isFinishing() {
        return mIsFinishing;
    }

    public void setIsFinishing() {
        mIsFinishing = true;
    }

    private boolean isSetUcSetting = false;

    /**
     * Runs at most once per instance, on the first load call. If mLastUrl is empty then, or the
     * core type is 2, no delegate is installed, and later loads do not retry because the flag is
     * already set.
     */
    private void setUCSetting() {
        if (isSetUcSetting) {
            return;
        }
        isSetUcSetting = true;
        // 2: 系统内核
        if (getCoreType() != 2 && !TextUtils.isEmpty(mLastUrl)) {
            if (getCurrentContext() instanceof Activity) {
                // Registers a network delegate built from this view's id and its first URL; it
                // needs an activity as the current context, so other contexts get none.
                INetworkDelegate.Instance.set(7,
                        new AliNetworkDelegate(mWebViewId, mLastUrl, (Activity)getCurrentContext()).attach(this));
            }
        }
    }

    /**
     * 清除内核View上的长按监听
     */
    public void clearLongClickListener() {
        getCoreView().setOnLongClickListener(null);
    }

    public void initWebContext() {
        // Publishes this view's context globally; a later call from another view replaces it.
        AliWVContextManager.set(mWebContext);
    }

    /**
     * 获取当前WebView的context，包括WebView的状态
     *
     * @return
     */
    public AliWvContext getAliWebContext() {
        return mWebContext;
    }

    /**
     * 获取WebView的javascript Bridage
     *
     * @return
     */
    public JsHandlerInterface getJsBridge() {
        return jsBridge;
    }

    /**
     * Deprecated alias that returns the same bridge as getJsBridge.
     */
    @Deprecated
    public JsHandlerInterface getJsBridage() {
        return jsBridge;
    }

    /**
     * Name of a JS event to fire when back is released; while it is null, the back key goes
     * through normal handling.
     */
    private String callBackEvent = null;


    /**
     * 重写back键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of back is intercepted, so the key-down still reaches the superclass.
        // With an event name registered, the page gets a result whose data maps status to true,
        // and the key is consumed.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (callBackEvent != null) {
                Map<String, Object> hs = new HashMap<String, Object>();
                hs.put("status", true);
                AliWvJSNativeResult result = new AliWvJSNativeResult();
                result.data = hs;
                this.fireEvent(callBackEvent, result.toString());
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * post url
     *
     * @param url
     * @param postData
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        // A forbidden URL returns silently here; the toast and the log event come from
        // isUrlForbidden.
        if(isUrlForbidden(url)){
            return;//地址不在白名单内，拦截
        }
        checkDebuggable();

        // 把 url 的scheme 转化 为https，保证不出现 http 和 https 的复写警告
        url = UriUtils.changeUrlSchemeToHttps(url);
        // Unlike loadUrl, no host rewrite is applied, so mLastUrl is just the scheme-upgraded URL.
        mLastUrl = url;
        // Must run after mLastUrl is set, because the network delegate is built from it.
        setUCSetting();
        //set url to aliwebviewclient
        if(webViewClient instanceof AliWebViewClient){
            ((AliWebViewClient) webViewClient).setMainFrameUrl(mLastUrl);
        }
        super.postUrl(url, postData);

        // Stamped after the engine call returns, which is the end point used by
        // getWebViewInitTime.
        webViewInitEndTime = System.currentTimeMillis();
    }

    @Override
    public void loadUrl(String url) {
        // 内嵌h5白名单判断
        if(isUrlForbidden(url)){
            return;//地址不在白名单内，拦截
        }
        checkDebuggable();
        String hostReplaced;
        // The scheme is upgraded first, and only then may changeHost swap the host. A null result
        // from changeHost, as for every host but one, keeps the upgraded URL.
        mLastUrl = UriUtils.changeUrlSchemeToHttps(url);
        hostReplaced = changeHost(mLastUrl);
        if (!TextUtils.isEmpty(hostReplaced)) {
            mLastUrl = hostReplaced;
        }
        // The client gets the final URL, after both the scheme upgrade and the host rewrite.
        if(webViewClient instanceof AliWebViewClient){
            ((AliWebViewClient) webViewClient).setMainFrameUrl(mLastUrl);
        }
        setUCSetting();
        // Goes through loadUrlInternal, which may add a grey-release header.
        loadUrlInternal(mLastUrl);
        webViewInitEndTime = System.currentTimeMillis();
    }

    /**
     * 若在debug模式且未开启SP白名单拦截器，则返回false
     * 若在安全域名内，直接加载不拦截
     * 不在白名单内的http请求：拦截并提示
     *
     * @param url
     * @return
     */
    private boolean isUrlForbidden(String url){
        // Debug builds skip filtering unless the stored enableWhiteListInterceptor switch is on;
        // release builds always filter.
        if(Global.isDebug() && !WVSp.getInstance().getBoolean("enableWhiteListInterceptor")){
            return false;
        }
        //非http请求不走拦截
        if (isHttpUrl(url)) {
            //检查是否是安全域名
            if (!WindVaneSDK.isTrustedUrl(url)) {
                //是否在config名单内
                if (!isInWhiteList(url)) {
                    // Reached only for an http or https URL that the SDK does not trust and the
                    // white-list interceptor would intercept; the URL is logged with code 9001,
                    // the user is told the domain is unsupported, and loading stops.
                    UTLog.customEvent("Windvane_Forbid_Url", "9001", url);
                    ToastUtil.showToast("不支持该域名");
                    return true;
                }
            }
        }
        return false;
    }

    private void loadUrlInternal(String url){
        // The grey header is added only for one specific host and only while the stored switch is
        // on; any other host loads with no extra headers.
        boolean isWhiteScreenGreyDomain = false;
        Uri uri = Uri.parse(url);
        try {
            String domain = uri.getHost();
            //目前只开启air一个域名
            if ("air.1688.com".equals(domain) && WVSp.getInstance().isAirDomainForceGrey()) {
                isWhiteScreenGreyDomain = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "loadUrlInternal: " + e.getMessage());
        }

        if (isWhiteScreenGreyDomain) {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-air-grey", "true");
            super.loadUrl(url, headers);
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Same gate and bookkeeping as postUrl, applied to the base URL. A null base URL passes
        // the gate, because isHttpUrl returns false for null.
        if(isUrlForbidden(baseUrl)){
            return;//地址不在白名单内，拦截
        }
        checkDebuggable();

        // 把 url 的scheme 转化 为https，保证不出现 http 和 https 的复写警告
        baseUrl = UriUtils.changeUrlSchemeToHttps(baseUrl);
        mLastUrl = baseUrl;
        setUCSetting();
        //set url to aliwebviewclient
        if(webViewClient instanceof AliWebViewClient){
            ((AliWebViewClient) webViewClient).setMainFrameUrl(mLastUrl);
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

        webViewInitEndTime = System.currentTimeMillis();
    }

    /**
     * 返回WebView初始化开始时间
     * @return
     */
    public long getWebViewStartInitTime(){
        // Wall-clock milliseconds recorded when init started.
        return webViewInitStartTime;
    }

    /**
     * 返回WebView初始化耗时
     * @return
     */
    public long getWebViewInitTime(){
        // Example: a start of 1000 and a last load ending at 1250 give 250. Before any load the
        // end is 0, so the result is the negated start time.
        return webViewInitEndTime - webViewInitStartTime;
    }

    public void setForbidProgressBar(boolean forbidProgressBar){
        this.forbidProgressBar = forbidProgressBar;
    }

    /**
     * In release builds, remote config can switch on web contents debugging. This only ever
     * enables it, and debug builds leave the setting alone here.
     */
    private void checkDebuggable() {
        // 非debug模式，则走远程配置
        if (!Global.isDebug() && WVSp.getInstance().isReleaseDebugable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Returns the URL with the first match of the host replaced by its alternate, or null for
     * every other host. replaceFirst treats the host as a regular expression, so its dots match
     * any character.
     */
    private String changeHost(String url){
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if("view.m.1688.com".equals(host)){
            return url.replaceFirst(host, "view.1688.com");
        }else{
            return null;
        }
    }

    public String getLastUrl() {
        return mLastUrl;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragmentWeakReference != null &&
                fragmentWeakReference.get() != null) {
            //已关联Fragment时，采集实时信息
            collectApmInfo();
        }
    }

    @Override
    public void destroy() {
        // Monitor and tracing are told about destruction while the URL and title can still be
        // read; APM collection also runs before the trackers are released, because it reads them.
        AliWebMonitor.INSTANCE().webviewDestroy(getUrl(), getTitle(), isPha(), mWebViewId);
        mTracing.webviewDestroy(getUrl(), getTitle(), isPha(), mWebViewId);

        collectApmInfo();
        removeAllViews();
        // Detaches from the parent so the view tree drops its reference to this view.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mWhiteScreenTracker = null;
        if (mWhitePageTracker != null) {
            mWhitePageTracker.onWebViewDestroy(this);
            mWhitePageTracker = null;
        }
        if (wvErrorManager instanceof WVJSErrorTracker) {
            ((WVJSErrorTracker) wvErrorManager).clearErrorRecords();
        }
        if (mWVResErrorTracker != null) {
            mWVResErrorTracker.clearErrorRecords();
            mWVResErrorTracker = null;
        }

        // Engine teardown errors are logged and swallowed so that the cleanup below still runs.
        try {
            super.destroy();
        } catch (Throwable e) {
            Log.e(TAG, "AliWebView.destroy(): " + e.getMessage());
        }

        AliWVContextManager.clear(mWebContext);
        mContext = null;
        if(mLongPressHandler != null){
            mLongPressHandler.destroy();
            mLongPressHandler = null;
        }

        // The bridge is destroyed last, after the engine itself has been torn down.
        if (jsBridge != null) {
            jsBridge.destroy();
        }

    }

    /**
     * is webview at start of history
     *
     * @return
     */
    public boolean startOfHistory() {
        // Compares the first back-forward entry's URL with the current URL; an empty history gives
        // a null item and false.
        WebHistoryItem item = copyBackForwardList().getItemAtIndex(0);
        if (item != null) {
            String url = item.getUrl();
            if (getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * back history
     *
     * @return
     */
    public boolean backHistory() {
        // Returns false without navigating when there is no earlier entry.
        if (super.canGoBack()) {
            super.goBack();
            return true;
        }
        return false;
    }

    public void setCallBackEvent(String callBackEvent) {
        this.callBackEvent = callBackEvent;
    }

    private boolean closeAfterNewPage = false;

    public boolean isCloseAfterNewPage() {
        return closeAfterNewPage;
    }

    /**
     * close webview after open new page
     *
     */
    public void setCloseAfterNewPage(boolean closeAfterNewPage) {
        // Only stored here; other code reads it through isCloseAfterNewPage.
        this.closeAfterNewPage = closeAfterNewPage;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Exceptions thrown by the engine while starting a selection action mode are logged, and
        // null is returned, meaning no action mode was started.
        try {
            return super.startActionMode(callback);
        } catch (Exception e) {
            Log.e(TAG, "startActionMode: " + e.getMessage());
        }
        return null;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        try {
            return super.startActionMode(callback, type);
        } catch (Exception e) {
            Log.e(TAG, "startActionMode: " + e.getMessage());
        }
        return null;
    }

    /**
     * Same handling as startActionMode, for action modes started by a child view.
     */
    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        try {
            return super.startActionModeForChild(originalView, callback);
        } catch (Exception e) {
            Log.e(TAG, "startActionModeForChild: " + e.getMessage());
        }
        return null;
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
        try {
            return super.startActionModeForChild(originalView, callback, type);
        } catch (Exception e) {
            Log.e(TAG, "startActionModeForChild: " + e.getMessage());
        }
        return null;
    }

    /**
     * 返回“类名@哈希码”形式的字符串，便于查看对象地址信息
     */
    public String objectToString() {
        // Same format as the default Object.toString, and still available when toString is
        // overridden.
        return this.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    /**
     * Lets a host observe touches and scrolling. This view ignores the boolean from
     * onInterceptTouchEvent, so a listener cannot change interception.
     */
    public interface InteractionListener {
        boolean onInterceptTouchEvent(MotionEvent ev);

        void OnScrollChanged(final int l, final int t, final int oldl, final int oldt);
    }

    private InteractionListener mInteractionListener;

    /**
     * 交互监听，接收触摸拦截与滚动回调
     */
    public void setInteractionListener(InteractionListener listener) {
        mInteractionListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mInteractionListener != null) {
            mInteractionListener.onInterceptTouchEvent(ev);
        }

        // Every intercepted touch also goes to the scroll tracker, whether or not a listener is
        // set.
        trackPageScroll(ev);

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void OnScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the scroll first, then the listener is notified with the same
        // offsets.
        super.OnScrollChanged(l, t, oldl, oldt);
        if (mInteractionListener != null) {
            mInteractionListener.OnScrollChanged(l, t, oldl, oldt);
        }
    }

    //检测是否为pha容器
    public boolean isPha() {
        // Compares the exact runtime class name, so a further subclass of that container is not
        // recognised.
        return "com.alibaba.wireless.windvane.pha.webview.PHAWVUCWebView".equals(getClass().getName());
    }

    //检测是否为prerender容器
    public boolean isPreRender() {
        return "com.alibaba.wireless.windvane.pha.preRender.PreRenderWebView".equals(getClass().getName());
    }

    /**
     * 判断url是否在白名单内
     *
     * @param url
     * @return
     */
    private boolean isInWhiteList(String url){
        // An empty URL, a missing interceptor, or any exception counts as not white-listed.
        // Otherwise the URL is allowed when the interceptor declines to intercept it.
        if(TextUtils.isEmpty(url))
            return false;

        try {
            Uri uri = Uri.parse(url);
         Interceptor interceptor = Navn.from().getInterceptor("white_list");
        if(interceptor != null){
            return !interceptor.shouldIntercept(this.getCurrentContext(), uri, null);
        }
        } catch (Exception e) {
            Log.e(TAG, "isInWhiteList: " + e.getMessage());
        }
        return false;
    }

    /**
     * 是否是http或https
     *
     * @param url
     * @return
     */
    public boolean isHttpUrl(String url){
        // Only hierarchical URIs with a lowercase http or https scheme qualify, so a URL beginning
        // with HTTP in capitals is rejected.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean isHttpUrl = false;
        if(uri != null && uri.isHierarchical()){
            String scheme = uri.getScheme();
            if("http".equals(scheme) || "https".equals(scheme)){
                isHttpUrl = true;
            }
        }
        return isHttpUrl;
    }

    /**
     * Created with the instance and final, so trackPageScroll never sees null.
     */
    private final IWebScrollTracker mWebScrollTracker = new WebScrollTrackerImpl();
    private void trackPageScroll(MotionEvent event) {
        mWebScrollTracker.trackWebScroll(event);
    }

    private void initTracing() {
        // Without a span the default tracing is used, so mTracing is non-null after init. With a
        // span, the tracing is also stored as a view tag for other code to read.
        FalcoSpan span = getFalcoSpan();
        if (span == null) {
            mTracing = new WVAbsTracing.Default();
        } else {
            mTracing = new WVTracingImpl();
            mTracing.initSpan(span);
            setTag(R.id.webview_tracing_id, mTracing);
        }
    }

    /**
     * 是否设置沉浸式状态栏，用于WV内部调用
     *
     * @param enable true为启用沉浸式状态栏， false为不启用沉浸式状态栏
     */
    public void initStatusBarImmersive(boolean enable) {
        // When enabled, safe-area code is injected early if any is available; disabling injects
        // nothing.
        setStatusBarImmersive(enable);

        if (enable) {
            String safeAreaInsetCode = WVImmersiveUtil.getSafeAreaInsetCode(getCurrentContext());
            if(!TextUtils.isEmpty(safeAreaInsetCode)){
                injectJsEarly(safeAreaInsetCode);
            }
        }
    }

    private DownloadListener getDownloadListener() {
        Context context = this.getCurrentContext();
        DownloadListenerFactory factory = WVInteractionManager.INSTANCE().getImpl(DownloadListenerFactory.class);
        if (factory != null) {
            return factory.create(context);
        }
        return new DownloadListenerImpl(context);
    }

    /**
     * Does nothing while entryManager is null.
     */
    public void onResumeExt() {
        if (this.entryManager != null)
            this.entryManager.onResume();
    }

    /**
     * Pauses the entry manager first, then collects APM data if an attached fragment is still
     * alive.
     */
    public void onPauseExt() {
        if (this.entryManager != null)
            this.entryManager.onPause();

        if (fragmentWeakReference != null &&
                fragmentWeakReference.get() != null) {
            //已关联Fragment时，采集实时信息
            collectApmInfo();
        }
    }

    /**
     * Returns at once if the collector is null or reports that it has finished. Otherwise it
     * gathers every source and calls finishCollect.
     */
    private void collectApmInfo() {
        if (mApmInfoCollector == null || mApmInfoCollector.isFinished()) {
            return;
        }

        boolean isWebViewPage = false;
        // The navigation start time is reported only when the current context is a web view page,
        // and only if the tag set in init holds a Long.
        if (getCurrentContext() instanceof IWebViewPage) {
            isWebViewPage = true;
            Object timeTag = this.getTag(R.id.webview_nav_start_time);
            if (timeTag instanceof Long) {
                mApmInfoCollector.collectNavStartTime((Long) timeTag);
            }
        }

        mApmInfoCollector.collectPageInfo(getCurrentUrl(), isWebViewPage);

        if (wvErrorManager instanceof WVJSErrorTracker) {
            mApmInfoCollector.collectJSErrorInfo(((WVJSErrorTracker) wvErrorManager).getJSErrorRecords());
        }

        if (mWhitePageTracker != null) {
            mApmInfoCollector.collectWhitePageInfo(mWhitePageTracker.getWhitePageData());
        }

        if (mWhiteScreenTracker != null) {
            mApmInfoCollector.collectU4WhiteScreenInfo(mWhiteScreenTracker.getU4WhiteScreenInfo());
            mApmInfoCollector.collectJSTWhiteScreenInfo(mWhiteScreenTracker.getJSTWhiteScreenInfo());
        }

        // wpData is forwarded only when it is non-null.
        if (wpData != null) {
            mApmInfoCollector.collectWVWPData(wpData);
        }

        if (mWVResErrorTracker != null) {
            mApmInfoCollector.collectResourceError(mWVResErrorTracker.getResourceErrorRecords());
        }

        // Performance data comes from the page model of the web view context, and is gathered
        // after every tracker source.
        mApmInfoCollector.collectPerformanceInfo(getWebViewContext().getWebViewPageModel());

        mApmInfoCollector.finishCollect();
    }

    /**
     * 收到property时的回调，可以进一步拾取数据
     * @param data
     */
    @Override
    public void receiveOnProperty(JSONObject data) {
        // Passes a whiteScreen property from the page to the white-screen tracker; destroy sets
        // that tracker to null, so later properties are dropped.
        super.receiveOnProperty(data);
        if (data != null) {
            if (mWhiteScreenTracker != null && data.has("whiteScreen")) {
                String jsTWhiteScreenEvent = data.optString("whiteScreen");
                mWhiteScreenTracker.onJSTWhiteScreenEvent(jsTWhiteScreenEvent);
            }
        }
    }

    @Override
    public WVWhiteScreenTracker getWhiteScreenTracker() {
        return mWhiteScreenTracker;
    }

    @Override
    public WVResourceErrorTracker getResourceErrorTracker() {
        // Returns null once destroy has run.
        return mWVResErrorTracker;
    }

    @Override
    public WVJSErrorTracker getJSErrorTracker() {
        // Returns null when the error manager is not a JS error tracker.
        return (wvErrorManager instanceof WVJSErrorTracker)?(WVJSErrorTracker) wvErrorManager : null;
    }

    public long getPageCostTime() {
        return 0;
    }
}
