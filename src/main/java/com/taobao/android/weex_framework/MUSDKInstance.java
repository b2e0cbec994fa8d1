/*
 * Drives one page instance: a native engine handle, a background work handler and the main-thread
 * handler, with page lifecycle calls (prepare, init, render, refresh, events) turned into tasks
 * that reach MUSInstanceNativeBridge on the work handler. The constructor picks a render type from
 * the config, either builds the root view at once or leaves it for bindRenderComponent, gathers
 * engine flags and binds the native instance; a zero native pointer marks the instance destroyed
 * and invalid at once. Tasks made before prepare or init are buffered in instanceTasks and flushed
 * by prepareSuccess, while render-component tasks queued before binding are flushed by
 * bindRenderComponent. Engine callbacks such as renderSuccess, renderFail and prepareSuccess hop
 * to the main handler to update monitors and notify listeners. destroy drops token-tagged pending
 * work, frees the native side on the work handler, then releases modules and reports metrics on
 * the main handler.
 */
package com.taobao.android.weex_framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.android.alimuise.MUSTemplateManager;
import com.taobao.android.riverlogger.RVLBuilder;
import com.taobao.android.riverlogger.RVLLog;
import com.taobao.android.riverlogger.RVLRemoteInfo;
import com.taobao.android.riverlogger.inspector.Inspector;
import com.taobao.android.riverlogger.inspector.InspectorSession;
import com.taobao.android.weex_framework.adapter.IMUSImageAdapter;
import com.taobao.android.weex_framework.bridge.MUSCallback;
import com.taobao.android.weex_framework.bridge.NativeInvokeHelper;
import com.taobao.android.weex_framework.common.MUSEventTarget;
import com.taobao.android.weex_framework.common.expection.WXExceptionManager;
import com.taobao.android.weex_framework.devtool.TagDrawable;
import com.taobao.android.weex_framework.devtool.WeexInspector;
import com.taobao.android.weex_framework.downloader.IMUSTemplateManager;
import com.taobao.android.weex_framework.jni.MUSCommonNativeBridge;
import com.taobao.android.weex_framework.jni.MUSInstanceNativeBridge;
import com.taobao.android.weex_framework.listeners.IWeexGestureEventListener;
import com.taobao.android.weex_framework.listeners.IWeexReportInfoListener;
import com.taobao.android.weex_framework.listeners.IWeexScrollListener;
import com.taobao.android.weex_framework.module.MUSModule;
import com.taobao.android.weex_framework.module.MUSModuleManager;
import com.taobao.android.weex_framework.monitor.MUSMonitor;
import com.taobao.android.weex_framework.performance.IApmGenerator;
import com.taobao.android.weex_framework.performance.IWeexApmCalculateListener;
import com.taobao.android.weex_framework.performance.WMInstanceApm;
import com.taobao.android.weex_framework.pool.thread.AsyncHandler;
import com.taobao.android.weex_framework.pool.thread.IMUSHandler;
import com.taobao.android.weex_framework.pool.thread.MainHandler;
import com.taobao.android.weex_framework.ui.CGSize;
import com.taobao.android.weex_framework.ui.GestureConsumptionTouchListener;
import com.taobao.android.weex_framework.ui.GestureStateListener;
import com.taobao.android.weex_framework.ui.IMUSRenderManager;
import com.taobao.android.weex_framework.ui.IMUSView;
import com.taobao.android.weex_framework.ui.INode;
import com.taobao.android.weex_framework.ui.IRenderComponent;
import com.taobao.android.weex_framework.ui.MUSTouchInterceptWrapperView;
import com.taobao.android.weex_framework.ui.MUSViewManager;
import com.taobao.android.weex_framework.util.MUSConfigUtil;
import com.taobao.android.weex_framework.util.MUSJSValueUtil;
import com.taobao.android.weex_framework.util.MUSLog;
import com.taobao.android.weex_framework.util.MUSSizeUtil;
import com.taobao.android.weex_framework.util.MUSThreadUtil;
import com.taobao.android.weex_framework.util.MUSUtils;
import com.taobao.android.weex_framework.util.MUSViewUtil;
import com.taobao.android.weex_framework.util.RunnableEx;
import com.taobao.android.weex_framework.util.WeexLog;
import com.taobao.android.weex_framework.util.WeexTracing;
import com.taobao.android.weex_framework.util.WeexWatchUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields written from both the main thread and the work handler are declared volatile; the plain
 * HashMap fields are instead kept to one thread by their callers, for example nativeState and both
 * observer maps through main-thread checks that throw otherwise.
 */
@Deprecated
public class MUSDKInstance implements MUSInstance {
    /**
     * Key under which the page's bundle URL is stored in instanceEnv; createInspectorSession,
     * callModuleMethod, parseUrlForEngine, reportScreenInfo and getOriginURLString read it back
     * through getInstanceEnv or the map itself.
     */
    public static final String KEY_BUNDLE_URL = "bundleUrl";
    /**
     * Config group used for every MUSConfigUtil lookup made while building a Unicorn-type
     * instance: pixel-check duration, thread count, image-cache recycling, pre-render version and
     * the load-event switch.
     */
    public static final String UNICORN_CONFIG_GROUP = "weexv2_option_abconfig";
    public static final String UNICORN_WHITE_SCREEN_CONFIG_GROUP = "unicorn_ws_pixel_threshold";
    /**
     * Read from UNICORN_CONFIG_GROUP and passed on as an engine flag of the form
     * "--screenshot-pixel-check-duration=<value>", with "3000" used when the config has no entry.
     */
    private static final String UNICORN_CONFIG_SCREENSHOT_PIXEL_CHECK_DURATION = "screenshot-pixel-check-duration";
    /**
     * Config key whose value is sent as "--thread-count=<value>"; when the group has no entry the
     * flag becomes "--thread-count=1".
     */
    private static final String UNICORN_THREAD_COUNT = "thread-count";

    // switch for recycling the image cache on 32-bit processes
    private static final String UNICORN_RECYCLE_IMAGE_CACHE = "enable_recycle_image_cache";
    // minimum SDK version that enables pre-rendering
    private static final String UNICORN_PRE_RENDER_CONFIG = "enable-pre-render-sdk-version";
    // 跟踪分类
    private static final String TRACE_CATEGORY = "WeexFramework";
    // Instance跟踪事件
    private static final String TRACE_CREATE_INSTANCE = "CreateInstance";
    /**
     * Trace argument name used once in bindRenderComponent, where it carries the milliseconds
     * between mInstanceCreateStart and the moment the render component was bound.
     */
    private static final String TRACE_CREATE_INSTANCE_CREATE_TIME = "CreateTime";
    // 页面信息
    private static final String TRACE_PAGE_INFO = "PageInfo";
    // 页面信息: Bundle加载跟踪事件
    private static final String TRACE_JS_DOWNLOAD = "JSDownload";
    private static final String TRACE_JS_PREPARE = "JSPrepare";
    private static final String TRACE_JS_PREPARE_POST = "JSPreparePost";
    private static final String TRACE_JS_EXECUTE = "JSExec";
    private static final String TRACE_JS_EXECUTE_POST = "JSExecPost";
    // 页面信息: bundle url
    private static final String TRACE_PAGE_INFO_BUNDLE_URL = "BundleUrl";
    // 页面信息: script url
    private static final String TRACE_PAGE_INFO_SCRIPT_URL = "ScriptUrl";
    // 页面信息：render type(dom)
    private static final String TRACE_RENDER_TYPE = "RenderType";
    private static final String TRACE_RENDER_TYPE_DOM = "dom";
    // 实例ID自增
    public static final AtomicInteger INSTANCE_ID_COUNTER = new AtomicInteger(0);

    /**
     * Wraps the Context handed to the constructor; getUIContext and reportApmStage go through it,
     * and resetContext or resetCorePropsOnPreInit can swap the container context later. It is null
     * only in the protected no-argument constructor.
     */
    private final MUSContext context;
    /**
     * Every native bridge call for this instance is posted here. The constructor picks, in order,
     * the widget app config's handler, the config's own handler (which also sets
     * mUseExternalHandler) or a fresh AsyncHandler; destroy releases it unless a widget app config
     * is present.
     */
    private final IMUSHandler workHandler;
    /**
     * Main-thread handler used for listener callbacks and view work; destroy removes only the
     * tasks posted on it with the token.
     */
    private final IMUSHandler mainHandler = new MainHandler();
    /**
     * Modules keyed by name; addModule replaces an existing entry of the same name. destroy copies
     * and clears this map on the work handler and calls destroy on the copies from the main
     * handler, so a module is destroyed exactly once.
     */
    private final Map<String, MUSModule> modules = new HashMap<>();
    /**
     * Wall-clock start of construction in milliseconds, used for APM stage values and for the
     * "time" deltas logged by reportScreenInfo, for example a first-screen stamp of 1850 against a
     * start of 1000 logs 850.
     */
    private final long mInstanceCreateStart;
    /**
     * Uptime clock captured together with mInstanceCreateStart; pageApmOnStage takes uptime-based
     * timestamps, so the create-start stage uses this value rather than the wall-clock one.
     */
    private final long mInstanceCreateStartClock;

    /**
     * Marker object passed to postTask so that destroy can drop every pending task posted through
     * it with removeCallbacksAndMessages(token); getToken exposes it so other code can tag its
     * tasks the same way.
     */
    private final Object token = new Object();
    // 环境变量，一个实例如果需要一个变量，设置进去
    private final Map<String, String> instanceEnv = new ConcurrentHashMap<>();
    /**
     * Backs setTag, getTag and getInstanceTags. Being a ConcurrentHashMap, it rejects a null tag
     * or value with a NullPointerException rather than storing it.
     */
    private final Map<String, Object> extraObject = new ConcurrentHashMap<>();
    // 环境变量，每次跟wlm_env一起使用
    private final Map<String, Object> extEnv = new ConcurrentHashMap<>();
    // 监控信息，跟this相关的
    private final MUSMonitor monitor;
    /**
     * Carries render type, instance id, bundle and script URLs and the prebuild and local-replace
     * flags; it is handed to the template manager on downloads and to MUSAppMonitor for every
     * success and error report.
     */
    private final MUSMonitorInfo monitorInfo = new MUSMonitorInfo();
    /**
     * Latest value per native state name; updateNativeState writes it only on the main thread, and
     * getNativeState returns null for a name never set.
     */
    private final Map<String, String> nativeState = new HashMap<>();
    /**
     * Per-bridge environment maps; setJSBridgeEnv with a null map removes the entry instead of
     * storing null, which the ConcurrentHashMap would refuse.
     */
    private final Map<String, Map<String, Object>> jsBridgesEnv = new ConcurrentHashMap<>();
    /**
     * Listener sets keyed by state name; being HashSets, registering the same listener twice keeps
     * one entry, and notification order is unspecified.
     */
    private final Map<String, Set<MUSInstance.OnNativeStateChangeListener>> nativeStateObservers = new HashMap<>();
    /**
     * Callback sets keyed by native event name, kept on the main thread by the checks in the
     * register, remove and fire methods.
     */
    private final Map<String, Set<MUSInstance.NativeEventCallback>> nativeEventObservers = new HashMap<>();
    // invoke helper
    private final NativeInvokeHelper invokeHelper = new NativeInvokeHelper(this);
    // show load time
    private final MUSPerformance performance;
    /**
     * Handle returned by bindInstance. Zero means binding failed, and the constructor then marks
     * the instance destroyed; after destroy has run its native part, getNativePtr reports 0 even
     * though this field keeps its value.
     */
    private final long nativePtr;
    /**
     * Both constructors set this to false; it is still forwarded to the render manager in
     * setRootNode.
     */
    private final boolean incremental;  // Enable incremental mount and unmount
    /**
     * True when no config is given, otherwise taken from the config; forwarded to the render
     * manager in setRootNode.
     */
    private final boolean preciseExpose; // Enable precise expose
    /**
     * Taken from INSTANCE_ID_COUNTER.incrementAndGet, so the first instance gets 1, the next 2,
     * and so on; the protected constructor uses -1.
     */
    private final int instanceId;
    // monitor report info
    private Map<String, Object> reportInfo = new HashMap<>();
    /**
     * Collects crash tags and error reports; the constructor always creates it, so its later uses
     * run unguarded apart from reportErrorToExceptionManager.
     */
    private WXExceptionManager exceptionManager;
    /**
     * When non-null, reload downloads the template from this URL again; when null, reload replays
     * mLastBytes.
     */
    private String mLastWlmUrl;
    // 持有最后执行的bytes，为了实现reload
    private byte[] mLastBytes;
    // 持有最后的init和render的data，为了实现reload
    private String mLastData;
    /**
     * Options replayed by reload; prepare stores them only while the inspector is connected, and
     * initWithURL always stores the options parsed from the URL.
     */
    private Map<String, Object> mLastOptions;
    // 当前的阶段，理论上同一时刻只有一个阶段会发生
    private volatile int mCurrentPhase = 0;
    /**
     * True once the engine reports a render or refresh success, reset to false at the start of
     * each render task and by switchToBackground. It chooses the handler in getCurrentHandler:
     * main when true, work handler when false.
     */
    private volatile boolean rendered;
    /**
     * Set on the main thread after the first renderSuccess and never cleared, so onActivityResume
     * fires viewappear only after a page has rendered once.
     */
    private volatile boolean renderSuccessed;
    /**
     * Set synchronously by prepare, or on the work thread by prepareInWorkThread, before the
     * engine has run the bundle, so a second prepare is rejected at once. It also ends task
     * buffering in addInstanceTask and decides whether register stores or posts.
     */
    private volatile boolean prepared;
    /**
     * Tasks made by addInstanceTask before prepare or init; consumeTask posts them in insertion
     * order from prepareSuccess and then drops the list.
     */
    private volatile ArrayList<RunnableEx> instanceTasks;
    /**
     * Supplied from outside through setRenderManager; null is allowed and every use is checked.
     */
    private volatile IMUSRenderManager renderManager;
    private volatile IMUSRenderListener renderListener;
    private volatile IMUSExecuteListener executeListener;
    // viewport's height
    private volatile int rootHeight = 0;
    // viewport's width
    private volatile int rootWidth = 0;
    // rpx in engine
    private float rpxPerRem = 1f;
    private volatile JSONObject refreshData = null;
    private volatile Map<String, Object> refreshOptions = null;
    /**
     * Set by destroy or by a zero native pointer and never cleared; nearly every public entry
     * point returns early once it is true.
     */
    private volatile boolean isDestroyed;
    /**
     * Set by fatal execute, render or refresh errors, by reportFatalError, by a failed initWithURL
     * download and by a zero native pointer; render, refresh, events and callbacks are dropped
     * while it is true.
     */
    private volatile boolean invalid;
    private volatile boolean isForeground;
    /**
     * Opaque object stored by setExecuteContextInternal on the work handler and handed back as is
     * by getExecuteContext.
     */
    private Object executeContext;
    // 窗口可见性
    private boolean windowVisible = true;
    // view可见性(android专有)
    private boolean viewVisible = false;
    /**
     * Created only in bindRenderComponent when a gesture consumption view was set first;
     * getRenderRoot returns it instead of rootView when present.
     */
    private ViewGroup touchInterceptWrapperView;
    /**
     * Root view handed to the embedding code. Platform and unspecified render types create it in
     * the constructor (unspecified may leave it null), while the Unicorn type gets it from the
     * render component in bindRenderComponent.
     */
    private View rootView;     // android专有
    /**
     * Registrations made by register before prepare, keyed by function name with the JSON array
     * string as value, so a later call for the same name overwrites an earlier one; execute takes
     * the map and clears it.
     */
    private Map<String, String> registerMap;
    /**
     * Weak so the instance does not keep the consumed view alive; set by setGestureConsumptionView
     * and checked in bindRenderComponent.
     */
    private WeakReference<View> mConsumedView;
    // 当前instance是否已调用init
    private boolean inited = false;
    // 是否应该保留渲染任务
    private boolean shouldSaveRenderTask = false;
    private Runnable renderTask = null;
    // tag name recorded by setJustCreateTagName
    private String tempTagName;
    /**
     * Set by the first render call; any later render call turns into refresh, and the resume and
     * pause handlers send visibilitychange only once it is true.
     */
    private boolean renderCalled;
    /**
     * Reported by isRenderCalled; set together with renderCalled and never reset.
     */
    private boolean isRenderedCalled;
    /**
     * Render-component tasks queued while no component is bound; consumeUnicornComponentTask runs
     * them in order from bindRenderComponent and drops the list.
     */
    private ArrayList<RunnableEx> unicornComponentTasks = null;
    /**
     * Global event callbacks by event name. destroy clears it and sets it to null, after which
     * addEventListener, removeEventListener and fireGlobalEvent do nothing.
     */
    private Map<String, MUSCallback> globalEventMap = new HashMap<>();
    /**
     * Callbacks run by goBack; canGoBack is true exactly when this list is non-empty.
     */
    private final ArrayList<Runnable> mGoBackEventCallbacks = new ArrayList<>();
    private boolean mUseDomAPI = false;
    private boolean mUseXRAPI = false;
    /**
     * At most one session per instance: createInspectorSession returns early while one exists, and
     * destroy closes it with inspectorSessionCloseReason before setting it back to null.
     */
    private InspectorSession mInspectorSession;
    /**
     * Last error message from a failed download or renderFail, given as the reason when destroy
     * closes the inspector session; stays null when nothing failed.
     */
    private String inspectorSessionCloseReason;
    /**
     * Set by inspect so that destroy also closes the remote log connection it opened.
     */
    private boolean needCloseInspect = false;
    /**
     * Only the Unicorn path can set this: true when the configured pre-render SDK version is
     * non-zero and not above Build.VERSION.SDK_INT. When false, the three pre-render entry points
     * return at once.
     */
    private boolean enabledPreRender = false;
    /**
     * True between onPreRendering or offScreenRendering and onScreenRendering; bindRenderComponent
     * replays the stored viewport size only while it is true.
     */
    private boolean isOffScreenRendering = false;
    /**
     * Gates the load and unload window events for DOM-API instances; only the Unicorn path reads
     * it from config, defaulting to true there and leaving it false elsewhere.
     */
    private boolean mIsABTestForWindowEvent = false;
    /**
     * Last container width in dp sent to the engine; starting at 0 means the first non-zero layout
     * always counts as a change in updateWXSizeEnv.
     */
    private float mLastRootViewWidth = 0f;
    /**
     * Height counterpart of mLastRootViewWidth, compared with the new height in updateWXSizeEnv.
     */
    private float mLastRootViewHeight = 0f;

    /**
     * True whenever the DOM API is not used; beginUpdate and endUpdate do nothing when it is
     * false, so no batch is ever collected for DOM instances.
     */
    private boolean mIsForceLayoutInBatch = false;
    /**
     * 是否忽略白屏检测
     */
    private boolean ignoreWhiteScreenReport = false;

    /**
     * 开启内存多级缓存的开关
     */
    private boolean mEnable32CacheStrategy;

    /**
     * Public map filled with downloadTime and cacheType by initWithURL and merged with the
     * engine's numbers in getPerformanceInfo, which returns this same map rather than a copy.
     */
    public HashMap<String, String> mPerformanceInfo = new HashMap<>();
    // is use outer definition thread
    private boolean mUseExternalHandler = false;
    /**
     * unicorn config
     */
    private MUSInstanceConfig instanceConfig;

    /**
     * 手势consumed的处理
     */
    private GestureConsumptionTouchListener mGestureConsumptionTouchListener;

    /**
     * 同层渲染相关
     */
    private IRenderComponent unicornComponent;
    /**
     * Two entries, width then height, stored by onPreRendering; bindRenderComponent passes them to
     * the component if off-screen rendering is still active.
     */
    private int[] viewportSize;

    private GestureStateListener mGestureStateListener;
    /**
     * Assigned at most once by setWeexInstanceGroup; dispatchErrorEventToEmbedNode and
     * getWeakWeexInstanceGroup read it through the weak reference.
     */
    private WeakReference<WeexInstanceGroup> mWeakWeexInstanceGroup;

    /**
     * Created lazily by generateMainWeexInstanceGroup with a weak reference back to this instance.
     */
    private WeexInstanceGroup mMainWeexInstanceGroup;

    /**
     * Shared listener added to every root view this instance creates or receives, and removed from
     * rootView in destroy.
     */
    private RootViewLayoutChangeListener mRootViewLayoutChangeListener;
    /**
     * Device width at the last check; updateWXSizeEnv compares a fresh reading with it to detect a
     * screen size change.
     */
    private int mLastDeviceWidth;
    /**
     * Device height counterpart of mLastDeviceWidth.
     */
    private int mLastDeviceHeight;

    private IApmGenerator apmGenerator;

    /**
     * Set on the work handler right after destroyInstance; from then on getNativePtr returns 0.
     */
    private boolean isNativeDestroyed;

    /**
     * Exists only for the Unicorn render type when the manager supplies an APM generator;
     * otherwise addWeexStats, pageApmOnStage and the APM parts of reportApmStage do nothing.
     */
    private WMInstanceApm mApmForInstance;

    /**
     * Taken from the config and passed through MUSConfigUtil.getABSettingMapConfig into
     * bindInstance; it stays null when no config is given.
     */
    private Map<String, Boolean> mWidgetOrangeConfig;

    private IWeexScrollListener mWeexScrollListener;

    private IRenderComponent.OverscrollListener mOverscrollListener;

    /**
     * Ensures the APM callback is registered at most once even though reportWeexPerformanceTrack
     * runs on every attach.
     */
    private boolean mIsRegisterAPMTrack;

    private IRenderComponentListener mRenderComponentListener;

    /**
     * Told about the root view when one is created or bound, and replaceable later through
     * resetCorePropsOnPreInit.
     */
    private volatile IMUSOnCreateViewListener onCreateViewListener;

    // weex report info listener
    private volatile IWeexReportInfoListener weexReportInfoListener;

    /**
     * Builds an object without any engine work: no native binding, no work handler, context,
     * monitor or performance, and fixed values for the final fields (pointer 1, id -1, both flags
     * false). Only mainHandler and the other field initializers are set up.
     */
    protected MUSDKInstance() {
        mInstanceCreateStart = 1L;
        mInstanceCreateStartClock = 1L;
        nativePtr = 1L;
        workHandler = null;
        context = null;
        monitor = null;
        performance = null;
        this.incremental = false;
        this.preciseExpose = false;
        this.instanceId = -1;
    }

    /**
     * Delegates with no config, which gives the unspecified render type, precise expose on and no
     * DOM API.
     */
    MUSDKInstance(Context context) {
        this(context, (MUSInstanceConfig) null);
    }

    /**
     * Delegates with no instance group, so mWeakWeexInstanceGroup stays null.
     */
    MUSDKInstance(Context context, MUSInstanceConfig instanceConfig) {
        this(context, instanceConfig, null);
    }

    /**
     * Order matters: the engine must be initialized and the native library loaded before any
     * native call, the env and monitor are prepared before the render-type branch, the work
     * handler exists before bindInstance, and the native pointer is checked last so a failed
     * binding still leaves a registered but destroyed instance.
     */
    MUSDKInstance(Context context, MUSInstanceConfig instanceConfig, WeakReference<WeexInstanceGroup> weakWeexInstanceGroup) {
        // The id is drawn before anything else so that tracing, env entries and native binding all
        // use the same value.
        instanceId = INSTANCE_ID_COUNTER.incrementAndGet();
        mInstanceCreateStart = System.currentTimeMillis();
        mInstanceCreateStartClock = SystemClock.uptimeMillis();
        // Initializes the engine on this thread when the application, engine or application-level
        // init is not yet done, using the application context of the given context.
        if (MUSEnvironment.sApp == null || !MUSEngine.isInitDone() || !MUSEngine.isApplicationInitDone()) {
            MUSEngine.initApplicationSync((Application) context.getApplicationContext());
        }
        // Checked again after the synchronous init: if the engine still reports not ready,
        // construction stops with an exception and no native instance is bound.
        if (MUSEnvironment.sApp == null || !MUSEngine.isInitDone()) {
            throw new IllegalStateException("Muise Init not done when create MUSInstance");
        }
        // Loads the native library before bindInstance and the other bridge calls below.
        MUSCommonNativeBridge.loadSo();
        WeexTracing.begin("Inst#MUSDKInstance",
                new String[]{"id", String.valueOf(instanceId)});
        MUSEngine.updateLayoutParams(context);
        MUSEngine.updateDelayedNativeRegister();
        // Seeds the last known device size so that updateWXSizeEnv reports a screen size change
        // only when the size differs from the one at creation.
        mLastDeviceWidth = MUSViewUtil.getScreenWidth(context);
        mLastDeviceHeight = MUSViewUtil.getScreenHeight(context);
        this.context = new MUSContext(context);
        performance = new MUSPerformance();
        // Stored as "rtl" or "ltr" so the engine sees the layout direction among the instance env
        // values.
        addInstanceEnv("layoutDirection", MUSEnvironment.isLayoutDirectionRTL() ? "rtl" : "ltr");
        addInstanceEnv("instanceId", String.valueOf(getInstanceId()));
        monitor = new MUSMonitor(this);
        exceptionManager = new WXExceptionManager();


        MUSInstanceConfig.MUSRenderType musRenderType;
        boolean useDomAPI;
        // Defaults used without a config: unspecified render type, precise expose on, no DOM API,
        // and the later defaults of opaque and inspector editing allowed.
        if (instanceConfig == null) {
            this.incremental = false;
            musRenderType = MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnspecific;
            this.preciseExpose = true;
            useDomAPI = false;
        } else {
            this.incremental = false;
            this.preciseExpose = instanceConfig.isPreciseExpose();
            // A null rpx value leaves rpxPerRem at its default of 1.
            if (instanceConfig.getRpxPerFrame() != null) {
                this.setRpxPerRem(instanceConfig.getRpxPerFrame());
            }
            musRenderType = instanceConfig.getMusRenderType();
            useDomAPI = instanceConfig.useDomAPI();
            mUseXRAPI = instanceConfig.useXRAPI();
            onCreateViewListener = instanceConfig.getOnCreateViewListener();
            this.mWidgetOrangeConfig = instanceConfig.getWidgetOrangeConfig();
        }
        // Non-DOM instances always batch layout work through beginUpdate and endUpdate.
        if (!useDomAPI) {
            mIsForceLayoutInBatch = true;
        }
        mUseDomAPI = useDomAPI;
        monitor.setMusRenderType(musRenderType);
        monitorInfo.setRenderType(musRenderType);
        monitorInfo.setInstanceId(getInstanceId());
        this.instanceConfig = instanceConfig;
        this.setWeexInstanceGroup(weakWeexInstanceGroup);
        mRootViewLayoutChangeListener = new RootViewLayoutChangeListener();

        // Unicorn render type: engine flags are collected in the config for the render component
        // to read, and no root view is made here; bindRenderComponent supplies it later.
        if (musRenderType == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
            // The caller may pass no config; one is created so the flags below have somewhere to
            // go. The constructor parameter itself stays null.
            if (null == this.instanceConfig) {
                this.instanceConfig = new MUSInstanceConfig();
            }
            // Flags from the render-engine config list come first, followed by the fixed and
            // per-instance flags below.
            this.instanceConfig.getUnicornConfigs().addAll(
                    MUSConfigUtil.getRenderEngineOrangeList(null));

            // Every Unicorn instance is told to use the DOM mode and its own instance id, for
            // example "--instance-id=7".
            this.instanceConfig.addUnicornConfig("--use-dom=true");
            this.instanceConfig.addUnicornConfig("--instance-id=" + this.getInstanceId());
            // On memory-limited 32-bit setups the labelled block lets the default branch stop
            // early with break. Explicit engine params win when present; otherwise a default
            // memory level is added only on API 23 or later in a 32-bit process.
            if (MUSConfigUtil.is32bitsMemoryLimited()) {
                If32BitsLimit:
                {
                    // Each engine param becomes one flag, for example an entry "a" -> "b" becomes
                    // "--a=b"; no default memory level is added in this case.
                    if (this.instanceConfig.getEngineParamMap() != null && this.instanceConfig.getEngineParamMap().size() > 0) {
                        Iterator<Map.Entry<String, String>> engineParams = this.instanceConfig.getEngineParamMap().entrySet().iterator();
                        while (engineParams.hasNext()) {
                            Map.Entry<String, String> cfg = engineParams.next();
                            this.instanceConfig.addUnicornConfig("--" + cfg.getKey() + "=" + cfg.getValue());
                        }
                    } else {
                        // Process.is64Bit needs API 23, so older devices leave the block before
                        // calling it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            break If32BitsLimit;
                        }
                        if (android.os.Process.is64Bit()) {
                            break If32BitsLimit;
                        }
                        // A single default entry, producing the flag "--memory-opt-level=1",
                        // followed by the raster cache limit.
                        Map<String, String> memoryCfgs = new HashMap<>();
                        memoryCfgs.put("memory-opt-level", "1");
                        Iterator<Map.Entry<String, String>> engineParams = memoryCfgs.entrySet().iterator();
                        while (engineParams.hasNext()) {
                            Map.Entry<String, String> cfg = engineParams.next();
                            this.instanceConfig.addUnicornConfig("--" + cfg.getKey() + "=" + cfg.getValue());
                        }
                        setRasterCache();

                    }
                }
            } else {
                // Without the memory limit, engine params are copied as flags whenever the map is
                // non-null; an empty map adds nothing.
                if (this.instanceConfig.getEngineParamMap() != null) {
                    Iterator<Map.Entry<String, String>> engineParams = this.instanceConfig.getEngineParamMap().entrySet().iterator();
                    while (engineParams.hasNext()) {
                        Map.Entry<String, String> cfg = engineParams.next();
                        this.instanceConfig.addUnicornConfig("--" + cfg.getKey() + "=" + cfg.getValue());
                    }
                }
            }

            // pixel check duration
            this.instanceConfig.addUnicornConfig("--" + UNICORN_CONFIG_SCREENSHOT_PIXEL_CHECK_DURATION + "=" +
                    MUSConfigUtil.getInstance().getConfig(UNICORN_CONFIG_GROUP, UNICORN_CONFIG_SCREENSHOT_PIXEL_CHECK_DURATION, "3000"));

            // thread count
            this.instanceConfig.addUnicornConfig("--thread-count=" + MUSConfigUtil.getInstance().getConfig(UNICORN_CONFIG_GROUP, UNICORN_THREAD_COUNT, "1"));

            // Only the exact string "true" turns the 32-bit image cache strategy on; the default
            // is "true".
            mEnable32CacheStrategy = "true".equals(MUSConfigUtil.getInstance().getConfig(UNICORN_CONFIG_GROUP,
                    UNICORN_RECYCLE_IMAGE_CACHE, "true"));

            // A value that does not parse as an integer is ignored and leaves pre-rendering off.
            // For example "26" on SDK 28 enables it, "30" on SDK 28 disables it, and "0" leaves
            // the flag unchanged.
            try {
                int preRenderVersion = Integer.parseInt(MUSConfigUtil.getInstance().getConfig(UNICORN_CONFIG_GROUP,
                        UNICORN_PRE_RENDER_CONFIG, "0"));
                if (preRenderVersion != 0) {
                    enabledPreRender = Build.VERSION.SDK_INT >= preRenderVersion;
                }
            } catch (Exception ex) {

            }

            // Without pre-rendering, an image render mode is switched to texture; other modes are
            // kept.
            if (!enabledPreRender) {
                if (instanceConfig.getRenderMode() == MUSInstanceConfig.RenderMode.image) {
                    this.instanceConfig.setRenderMode(MUSInstanceConfig.RenderMode.texture);
                }
            }

            mIsABTestForWindowEvent = "true".equals(MUSConfigUtil.getInstance().getConfig(UNICORN_CONFIG_GROUP, "enable-load-event", "true"));
            // Only the Unicorn path creates the touch listener; setGestureStateListener checks it
            // for null before use.
            mGestureConsumptionTouchListener = new GestureConsumptionTouchListener();
        } else if (musRenderType == MUSInstanceConfig.MUSRenderType.MUSRenderTypePlatform) {
            // Platform render type: the manager builds the root view, and a plain View is used
            // when it returns null, so rootView is non-null from here on.
            rootView = MUSViewManager.getInstance().createMUSView(this);
            if (rootView == null) {
                rootView = new View(getUIContext());
            }
            rootView.addOnLayoutChangeListener(mRootViewLayoutChangeListener);
            if (onCreateViewListener != null) {
                onCreateViewListener.onCreateView(rootView);
            }
        } else if (musRenderType == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnspecific) {
            // create root view here:
            rootView = MUSViewManager.getInstance().createMUSView(this);
            if (rootView != null) {
                rootView.addOnLayoutChangeListener(mRootViewLayoutChangeListener);
                if (onCreateViewListener != null) {
                    onCreateViewListener.onCreateView(rootView);

                }
            }
        }
        // add for rtl
        if (MUSEnvironment.isLayoutDirectionRTL() && rootView != null) {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Passes the config's recycle-on-detach choice to views that implement IMUSView; other
        // views are left untouched.
        if (instanceConfig != null && rootView instanceof IMUSView) {
            ((IMUSView) rootView).setRecycleWhenDetach(instanceConfig.isRecycledWhenDetached());
        }

        // init work handler
        MUSInstanceConfig.WidgetConfig.AppContext  widgetAppConfig = null;
        // Only a config can supply a widget app context; with no config there is none.
        if (instanceConfig  == null) {
             widgetAppConfig = null;
        } else {
            widgetAppConfig = instanceConfig.getWidgetAppConfig();
        }

        // A widget app config's handler is shared, so mUseExternalHandler stays false for it,
        // while a handler from the config itself sets the flag and makes later posts carry this
        // instance as their token.
        if (widgetAppConfig != null && widgetAppConfig.workHandler != null) {
            workHandler = widgetAppConfig.workHandler;
        } else if (instanceConfig != null && instanceConfig.getWorkHandler() != null) {
            workHandler = instanceConfig.getWorkHandler();
            mUseExternalHandler = true;
        } else {
            workHandler = new AsyncHandler();
        }

        // init native instance
        boolean isOpaque;
        // Without a config the native view is treated as opaque.
        if (instanceConfig == null) {
            isOpaque = true;
        } else {
            isOpaque = instanceConfig.isOpaque();
        }
        boolean allowInspectorEdit;
        // Inspector editing is allowed unless a config turns it off.
        if (instanceConfig == null || instanceConfig.getAllowInspectorEdit()) {
            allowInspectorEdit = true;
        } else {
            allowInspectorEdit = false;
        }
        // A non-empty debug identity skips the init parameters and binds with an empty string
        // instead.
        boolean useDebugRender = instanceConfig != null && !TextUtils.isEmpty(instanceConfig.getDebugIdentity());
        if (!useDebugRender) {
            // Shape sent to the engine, for example
            // {"environments":{"scale":..,"deviceWidth":..,"deviceHeight":..},"embed_info":{..}};
            // the device size is read without cache so it reflects the screen now.
            Map<String, Object> initParams = new HashMap<>();
            Map<String, Object> environments = new HashMap<>();
            environments.put("scale", MUSEnvironment.getWXScale());
            environments.put("deviceWidth", MUSViewUtil.getScreenWidthNoCache(context));
            environments.put("deviceHeight", MUSViewUtil.getScreenHeightNoCache(context));
            initParams.put("environments", environments);
            // For Unicorn instances embed info takes precedence; the app context map is sent only
            // when no embed config is present.
            if (musRenderType == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
                MUSInstanceConfig.EmbedConfig embedConfig = this.instanceConfig.getEmbedConfig();
                if (embedConfig != null) {
                    Map<String, Object> embedInfo = new HashMap<>();
                    embedInfo.put("node_id", embedConfig.embedNodeId);
                    embedInfo.put("width", embedConfig.width);
                    embedInfo.put("height", embedConfig.height);
                    embedInfo.put("main_instance_id", embedConfig.mainInstanceId);
                    initParams.put("embed_info", embedInfo);
                    // Embedded instances start with the container size from the embed config until
                    // a layout pass replaces it in updateWXSizeEnv.
                    addInstanceEnv("containerWidth", String.valueOf(embedConfig.width));
                    addInstanceEnv("containerHeight", String.valueOf(embedConfig.height));
                } else {
                    if (widgetAppConfig != null) {
                        initParams.put("app_context_info", widgetAppConfig.toMap());
                    }
                }
            }
            // The render type is sent as its value, or 0 when null. initParams always holds the
            // environments entry at this point, so it is always serialized.
            nativePtr = MUSInstanceNativeBridge.bindInstance(
                    MUSDKInstance.this, getInstanceId(), musRenderType == null ? 0 : musRenderType.value(),
                    useDomAPI, mUseXRAPI, isOpaque, allowInspectorEdit,
                    MUSConfigUtil.getABSettingMapConfig(mWidgetOrangeConfig), initParams.isEmpty() ? "" : JSON.toJSONString(initParams, SerializerFeature.DisableCircularReferenceDetect));
            // initAfterBindInstance follows bindInstance in both branches.
            MUSInstanceNativeBridge.initAfterBindInstance(this);

        } else {
            nativePtr = MUSInstanceNativeBridge.bindInstance(
                    MUSDKInstance.this, getInstanceId(), musRenderType == null ? 0 : musRenderType.value(),
                    useDomAPI, mUseXRAPI, isOpaque, allowInspectorEdit,
                    MUSConfigUtil.getABSettingMapConfig(mWidgetOrangeConfig), "");
            MUSInstanceNativeBridge.initAfterBindInstance(this);
        }

        // APM tracking exists only for Unicorn instances when the manager has a generator; the
        // create-start stage uses the times captured at the top of the constructor and the end
        // stage uses now.
        if (musRenderType == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn && MUSDKManager.getInstance().getWeex2ApmGenerator() != null) {
            this.apmGenerator = MUSDKManager.getInstance().getWeex2ApmGenerator();
            this.mApmForInstance = new WMInstanceApm(String.valueOf(getInstanceId()), getApmGenerator());
            this.addWeexStats("wxCreateInstanceStart", this.mInstanceCreateStart);
            this.pageApmOnStage("wxCreateInstanceStart", mInstanceCreateStartClock);
            this.addWeexStats("wxCreateInstanceEnd", System.currentTimeMillis());
            this.pageApmOnStage("wxCreateInstanceEnd", SystemClock.uptimeMillis());
        }

        // A zero pointer means the native side refused the binding. The three flags make most
        // methods return early and getNativePtr return 0, while the instance is still registered
        // with the manager below.
        if (nativePtr == 0) {
            WeexLog.e(instanceId, "Native", "bindInstance")
                    .error(1, "Invalid Instance native ptr 0")
                    .done();
            // NOTE: set true here will prevent most of the calls in this class.
            isDestroyed = true;
            // NOTE: this is a copy of destroy(), to make sure getNativePtr() turns 0;
            isNativeDestroyed = true;
            invalid = true;
        }
        // Registered even when binding failed, so the manager knows every id handed out.
        MUSDKManager.getInstance().registerInstance(this);
        MUSLog.i(this, "Instance created");

        // For the Unicorn type rootView is still null here, so this returns at once;
        // bindRenderComponent calls it again once a view exists.
        setUpDebugView();

        WeexTracing.end("Inst#MUSDKInstance");
    }



    @Override
    public void bindRenderComponent(IRenderComponent renderComponent) {
        // A null component skips all component set-up but still gives the instance a plain root
        // view and the layout listener below.
        if (null != renderComponent) {
            unicornComponent = renderComponent;
            // The component is attached and told its activity was created before its view is asked
            // for.
            unicornComponent.onAttach(getUIContext());
            unicornComponent.onActivityCreated();

            MUSLog.e("Weex/Instance/bindRenderComponent", "bind unicorn engine id:" + renderComponent.getUnicornEngineId() + " with instance id:" + instanceId);

            // Replays a pre-render size given before binding, so the component starts off-screen
            // at that viewport.
            if (isOffScreenRendering && viewportSize != null) {
                unicornComponent.onPreRendering(viewportSize[0], viewportSize[1]);
            }

            // The component's view replaces any root view; it may return null, which the fallback
            // below handles.
            rootView = unicornComponent.onCreateView();
            if (null != mRenderComponentListener) {
                mRenderComponentListener.onComponentCreated(renderComponent);
            }

            // set overscroll listener
            setEngineOnOverScrollListener();

            // A gesture state listener set before binding switches the component into consumption
            // mode now.
            if (null != mGestureStateListener) {
                unicornComponent.setEventConsumptionMode(true, mGestureConsumptionTouchListener, null);
            }

            // A consumption view set before binding also installs the shared touch listener on the
            // new root view.
            if (mConsumedView != null && rootView != null) {
                unicornComponent.setEventConsumptionMode(true, mGestureConsumptionTouchListener, null);
                rootView.setOnTouchListener(mGestureConsumptionTouchListener);
            }

            // Ties the engine id to this instance id so later exception reports can be matched.
            exceptionManager.instanceBindEngine(getInstanceId(), renderComponent.getUnicornEngineId());

            // Runs lifecycle and gesture tasks queued while no component was bound, in the order
            // they were queued.
            consumeUnicornComponentTask();
        }
        // Guarantees a non-null rootView whatever the component returned.
        if (null == rootView) {
            rootView = new View(getUIContext());
        }
        // With a consumption view, the root view is wrapped in a full-size interceptor, and the
        // touch listener is told which view intercepts.
        if (mConsumedView != null) {
            touchInterceptWrapperView = new MUSTouchInterceptWrapperView(getUIContext());
            touchInterceptWrapperView.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mGestureConsumptionTouchListener.setInterceptView(touchInterceptWrapperView);
        }

        rootView.addOnLayoutChangeListener(mRootViewLayoutChangeListener);
        if (onCreateViewListener != null) {
            // The create-view callback gets the wrapper when one was built, matching what
            // getRenderRoot returns.
            onCreateViewListener.onCreateView(touchInterceptWrapperView == null ? rootView : touchInterceptWrapperView);
        }

        if (MUSEnvironment.isLayoutDirectionRTL()) {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Logs the milliseconds between the start of construction and the end of binding.
        WeexTracing.instant("Inst#bindRenderComponent", new String[]{TRACE_CREATE_INSTANCE_CREATE_TIME, String.valueOf(System.currentTimeMillis() - mInstanceCreateStart)});
        // Applies the raster cache limit if the bundle URL asks for it, which needs the component
        // bound above.
        parseUrlForEngine();
        setUpDebugView();
    }

    @Override
    public IRenderComponent getRenderComponent() {
        return unicornComponent;
    }

    /**
     * Hooks visibility tracking and APM registration to the root view's attach state, and draws
     * the debug tag when enabled. Returns at once while there is no root view.
     */
    private void setUpDebugView() {
        if (null == rootView) {
            return;
        }

        // The attach callback fires only on later attaches, so a view that is already attached is
        // reported now.
        if (rootView.isAttachedToWindow()) {
            reportWeexPerformanceTrack();
        }

        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Window and view visibility are combined in triggerVisibleChange; a detached view
                // makes the instance invisible even while its activity is resumed.
                viewVisible = true;
                triggerVisibleChange();

                reportWeexPerformanceTrack();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewVisible = false;
                triggerVisibleChange();
            }
        });

        // debug view
        if (WeexInspector.showDebugHint()) {
            debugShowInstIdTag();
        }
    }

    /**
     * Refreshes the crash tag on every call, then registers the APM callback at most once and only
     * when APM reporting is on and an adapter exists.
     */
    private void reportWeexPerformanceTrack() {
        trackCrashBundleUrl();
        if (!MUSConfigUtil.isApmDataReportOpen()) {
            return;
        }
        if (mIsRegisterAPMTrack) {
            return;
        }
        if (mApmForInstance != null && mApmForInstance.getIWMApmMonitorAdapter() != null) {
            // The callback asks the render component for first-screen info when the adapter
            // requests it, not at registration time.
            mApmForInstance.getIWMApmMonitorAdapter().registerApmCallback(instanceId, rootView, new IWeexApmCalculateListener() {
                @Override
                public HashMap<String, String> getWeexFirstScreenInfo() {
                    return unicornComponent.getFirstScreenInfo(MUSDKInstance.this.instanceId);
                }
            });
            mIsRegisterAPMTrack = true;
        }
    }

    /**
     * Records a stage with an uptime-based timestamp when APM reporting is on and an APM object
     * exists; otherwise nothing happens.
     */
    private void pageApmOnStage(String stage, long timestamp) {
        if (!MUSConfigUtil.isApmDataReportOpen()) {
            return;
        }
        if (mApmForInstance != null) {
            mApmForInstance.pageApmOnStage(instanceId, stage, timestamp);
        }
    }

    @Override
    public void setRenderManager(IMUSRenderManager manager) {
        renderManager = manager;
    }

    /**
     * Sends the combined visibility to the engine on the work handler. The value is computed on
     * the calling thread before posting; with the initial values (window visible, view not yet
     * attached) it is false.
     */
    private void triggerVisibleChange() {
        if (isDestroyed() || isInvalid()) {
            return;
        }

        final boolean visible = this.windowVisible && this.viewVisible;
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                MUSInstanceNativeBridge.setVisible(MUSDKInstance.this, visible);
            }
        });
    }

    /**
     * Draws an overlay tag such as "instanceId: 3, prebuild, mem: 1.50MB" on API 23 or later. The
     * memory part is the last mem_size count divided by 1048576 with two decimals, so 1572864
     * gives 1.50.
     */
    public void debugShowInstIdTag() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || rootView == null) {
            return;
        }

        String tag = "instanceId: " + getInstanceId();
        String bundleTag = null;
        // Prebuild takes precedence over local replacement; at most one of the two labels is
        // added.
        if (monitorInfo.isPreBuild()) {
            bundleTag = ", prebuild";
        } else if (MUSTemplateManager.getInstance().isLocalReplace(monitorInfo)) {
            bundleTag = ", local";
        }
        MUSMonitor.Count memSizeCount = (MUSMonitor.Count) getMonitor().getDetailSummary().get("mem_size");
        if (bundleTag != null) {
            tag += bundleTag;
        }
        if (memSizeCount != null) {
            tag += String.format(Locale.ENGLISH, ", mem: %.2fMB", (double) memSizeCount.last() / (1024 * 1024));
        }

        rootView.setForeground(new TagDrawable(tag, 0xFF35A41E, 25));
    }

    /**
     * Removes the overlay tag; the same API level and null view checks as debugShowInstIdTag
     * apply.
     */
    public void debugHideInstIdTag() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (rootView == null) {
            return;
        }
        rootView.setForeground(null);
    }

    public boolean isIncremental() {
        return incremental;
    }

    public boolean isPreciseExpose() {
        return preciseExpose;
    }

    @Override
    public void prepare(byte[] bytes, Map<String, Object> options) {
        if (isDestroyed()) {
            return;
        }
        // Null bytes are logged and ignored, and prepared stays false, so a later call can still
        // succeed.
        if (bytes == null) {
            WeexLog.e(instanceId, "Page", "prepare")
                    .error(1, "prepare of null bytes")
                    .done();
            return;
        }

        // A second prepare is logged and skipped; prepared is set below before any work is posted,
        // so even a call made before the first one has run is rejected.
        if (prepared) {
            WeexLog.e(instanceId, "Page", "prepare")
                    .error(2, "duplicate prepare, skipped")
                    .done();
            return;
        }
        WeexTracing.begin("Inst#prepare", new String[]{"id", String.valueOf(this.instanceId)});
        if (WeexInspector.showDebugHint()) {
            debugShowInstIdTag();
        }
        // Bytes and options are kept for reload only while the inspector is connected.
        if (Inspector.connected()) {
            mLastBytes = bytes;
            mLastOptions = options;
        }

        // Marks the monitor info when the template manager reports a local replacement for this
        // page.
        if (MUSTemplateManager.getInstance().isLocalReplace(monitorInfo)) {
            monitorInfo.setLocalReplace(true);
        }
        prepared = true;

        // Phase 0 is prepare; prepareSuccess ends this timer on the main handler.
        monitor.start(0, "main_time_all");
        final String scriptUrl = getMonitorInfo().getScriptUrl();
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, getMonitorInfo().getBundleUrl()});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, scriptUrl});
        final String finalScriptUrl;
        // An empty script URL is logged as a warning and replaced by "<default>" as the name given
        // to the engine.
        if (TextUtils.isEmpty(scriptUrl)) {
            WeexLog.w(instanceId, "Page", "prepare")
                    .error(2, "No scriptUrl, please fill info to instance.getMonitorInfo() right after create.")
                    .done();
            finalScriptUrl = "<default>";
        } else {
            finalScriptUrl = scriptUrl;
        }

        // Copied so that the posted task does not see later changes to the caller's map; null
        // options become an empty map, serialized as "{}".
        final Map<String, Object> finalOptions = new HashMap<>();
        if (options != null) {
            finalOptions.putAll(options);
        }

        addWeexStats("wxStartLoadBundle", System.currentTimeMillis());
        pageApmOnStage("wxStartLoadBundle", SystemClock.uptimeMillis());
        final long asyncId = WeexTracing.tracingID();
        if(instanceConfig != null && options != null) {
            if (instanceConfig.getWidgetMainConfig() != null) {
                options.put("widgetMainConfig", instanceConfig.getWidgetMainConfig().envOptions);
            } else if(instanceConfig.getWidgetAppConfig() != null) {
                options.put("widgetAppConfig", instanceConfig.getWidgetAppConfig().toMap());
            }
        }
        WeexTracing.flowBegin("Inst#prepare/post", asyncId);
        // On the work handler, options are merged into extEnv before the native prepare, and the
        // time spent in the native call is committed as bg_time_all.
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#prepare/inJS", new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#prepare/post", asyncId);

                MUSDKInstance.this.addToExtEnv(finalOptions);

                long start = System.currentTimeMillis();
                MUSInstanceNativeBridge.prepare(MUSDKInstance.this, bytes, finalScriptUrl,
                        finalOptions == null ? "" : JSON.toJSONString(finalOptions, SerializerFeature.DisableCircularReferenceDetect));
                WeexWatchUtil.recordInput(MUSDKInstance.this.instanceId, "environment", instanceEnv, MUSEnvironment.getWXConfig());
                monitor.commitTime(0, "bg_time_all", System.currentTimeMillis() - start);

                addWeexStats("wxEndLoadBundle", System.currentTimeMillis());
                pageApmOnStage("wxEndLoadBundle", SystemClock.uptimeMillis());
                addWeexStats("wxRenderTimeOrigin", System.currentTimeMillis());
                pageApmOnStage("wxRenderTimeOrigin", SystemClock.uptimeMillis());
                WeexTracing.end("Inst#prepare/inJS");
            }
        });

        // Opens the inspector session using the bundle URL already in instanceEnv, or "" when none
        // was stored.
        createInspectorSession(null);
        WeexTracing.end("Inst#prepare");
    }

    /**
     * No-op when a session exists. A null URL falls back to the stored bundle URL; the Weex and
     * Qking bridges are disabled for this session.
     */
    private void createInspectorSession(String bundleUrl) {

        if (mInspectorSession != null) {
            return;
        }

        String sessionId = WeexInspector.getSessionId(getInstanceId());
        if (bundleUrl == null) {
            bundleUrl = getInstanceEnv(KEY_BUNDLE_URL);
        }

        mInspectorSession = new InspectorSession(sessionId, bundleUrl, "weex v2");
        Set<String> disableBridges = new HashSet<>();
        disableBridges.add("Weex");
        disableBridges.add("Qking");
        Inspector.openSession(mInspectorSession, disableBridges);
    }

    /**
     * Main-thread half of prepareAnyThread: debug tag, reload data, local-replace mark and
     * inspector session, none of which touches the engine.
     */
    private void prepareInMainThread(byte[] bytes, Map<String, Object> options) {
        if (WeexInspector.showDebugHint()) {
            debugShowInstIdTag();
        }
        if (Inspector.connected()) {
            mLastBytes = bytes;
            mLastOptions = options;
        }

        if (MUSTemplateManager.getInstance().isLocalReplace(monitorInfo)) {
            monitorInfo.setLocalReplace(true);
        }

        createInspectorSession(null);
    }

    /**
     * Prepare path used after a URL download: every check and the native call run on the work
     * handler, with main-thread work posted from there.
     */
    private void prepareAnyThread(final byte[] bytes, final Map<String, Object> options) {
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                MUSDKInstance.this.prepareInWorkThread(bytes, options);
            }
        });
    }

    /**
     * Same steps as prepare, but run on the work handler; the prepared flag is set here, and the
     * view-related part is posted to the main handler before the native call.
     */
    private void prepareInWorkThread(final byte[] bytes, final Map<String, Object> options) {

        // Rejects a destroyed instance, null bytes or a repeat prepare, logging the last two.
        if (!isExecutePrepare(bytes)) {
            return;
        }

        WeexTracing.begin("Inst#prepare/inJS", new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
        prepared = true;

        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                prepareInMainThread(bytes, options);
            }
        });

        monitor.start(0, "main_time_all");
        final String scriptUrl = getMonitorInfo().getScriptUrl();
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, getMonitorInfo().getBundleUrl()});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, scriptUrl});
        final String finalScriptUrl;
        if (TextUtils.isEmpty(scriptUrl)) {
            WeexLog.w(instanceId, "Page", "prepare")
                    .error(2, "No scriptUrl, please fill info to instance.getMonitorInfo() right after create.")
                    .done();
            finalScriptUrl = "<default>";
        } else {
            finalScriptUrl = scriptUrl;
        }

        final Map<String, Object> finalOptions = new HashMap<>();
        if (options != null) {
            finalOptions.putAll(options);
        }

        addWeexStats("wxStartLoadBundle", System.currentTimeMillis());
        pageApmOnStage("wxStartLoadBundle", SystemClock.uptimeMillis());

        if(instanceConfig != null && options != null) {
            if (instanceConfig.getWidgetMainConfig() != null) {
                options.put("widgetMainConfig", instanceConfig.getWidgetMainConfig().envOptions);
            } else if(instanceConfig.getWidgetAppConfig() != null) {
                options.put("widgetAppConfig", instanceConfig.getWidgetAppConfig().toMap());
            }
        }


        // The options are merged into extEnv and recorded for the watch tool before the native
        // prepare call.
        MUSDKInstance.this.addToExtEnv(finalOptions);
        WeexWatchUtil.recordInput(MUSDKInstance.this.instanceId, "prepare",
                bytes, finalScriptUrl, finalOptions, MUSDKInstance.this);
        long start = System.currentTimeMillis();
        // finalOptions is never null here, so it is always serialized.
        MUSInstanceNativeBridge.prepare(MUSDKInstance.this, bytes, finalScriptUrl,
                JSON.toJSONString(finalOptions, SerializerFeature.DisableCircularReferenceDetect));
        WeexWatchUtil.recordInput(MUSDKInstance.this.instanceId, "environment", instanceEnv, MUSEnvironment.getWXConfig());
        monitor.commitTime(0, "bg_time_all", System.currentTimeMillis() - start);

        addWeexStats("wxEndLoadBundle", System.currentTimeMillis());
        pageApmOnStage("wxEndLoadBundle", SystemClock.uptimeMillis());
        addWeexStats("wxRenderTimeOrigin", System.currentTimeMillis());
        pageApmOnStage("wxRenderTimeOrigin", SystemClock.uptimeMillis());
        WeexTracing.end("Inst#prepare/inJS");
    }

    /**
     * Shared precondition check for prepareInWorkThread; returns true only for a live instance,
     * non-null bytes and no earlier prepare.
     */
    private boolean isExecutePrepare(byte[] bytes) {
        if (isDestroyed()) {
            return false;
        }
        if (bytes == null) {
            WeexLog.e(instanceId, "Page", "prepare")
                    .error(1, "prepare of null bytes")
                    .done();
            return false;
        }

        if (prepared) {
            WeexLog.e(instanceId, "Page", "prepare")
                    .error(2, "duplicate prepare, skipped")
                    .done();
            return false;
        }
        return true;
    }

    @Override
    public void executeScript(byte[] bytes, String fileName) {
        executeScript(bytes, fileName, "");
    }

    @Override
    public void executeScript(final byte[] script, final String fileName, final String options) {
        if (isDestroyed()) {
            return;
        }
        WeexTracing.begin("Inst#executeScript", new String[]{"id", String.valueOf(this.instanceId)});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, getMonitorInfo().getBundleUrl()});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, fileName});
        // A null or empty script posts nothing; only the trace events are emitted.
        if (script != null && script.length > 0) {
            final long asyncId = WeexTracing.tracingID();
            WeexTracing.flowBegin("Inst#executeScript/post", asyncId);
            workHandler.post(new RunnableEx() {
                @Override
                public void safeRun() {
                    WeexTracing.begin("Inst#executeScript/inJS",
                            new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                    WeexTracing.flowEnd("Inst#executeScript/post", asyncId);
                    // An empty file name is sent as "DefaultFileName".
                    MUSInstanceNativeBridge.executeScript(MUSDKInstance.this, script, !TextUtils.isEmpty(fileName) ? fileName : "DefaultFileName", options);
                    addWeexStats("wxEndExecuteBundle", System.currentTimeMillis());
                    pageApmOnStage("wxEndExecuteBundle", SystemClock.uptimeMillis());
                    WeexTracing.end("Inst#executeScript/inJS");
                }
            });
        }
        WeexTracing.end("Inst#executeScript");
    }

    /**
     * Sends init options to the engine on the work handler. inited is set synchronously, so tasks
     * made after this call are posted at once instead of buffered, even before prepareSuccess.
     */
    public void init(final Map<String, Object> options) {
        if (isDestroyed()) {
            return;
        }
        WeexTracing.begin("Inst#init", new String[]{"id", String.valueOf(this.instanceId)});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, getMonitorInfo().getBundleUrl()});
        // Widget entries are written into the caller's map before posting, so the engine receives
        // them in the serialized options.
        if (instanceConfig != null && options != null) {
            if (instanceConfig.getWidgetMainConfig() != null) {
                options.put("widgetMainConfig", instanceConfig.getWidgetMainConfig().envOptions);
            } else if (instanceConfig.getWidgetAppConfig() != null) {
                options.put("widgetAppConfig", instanceConfig.getWidgetAppConfig().toMap());
            }
        }
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#init/post", asyncId);
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#init/inJS",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#init/post", asyncId);
                // Options are merged into extEnv before the native init, so getExtConfig reflects
                // them by the time the engine runs.
                MUSDKInstance.this.addToExtEnv(options);
                MUSInstanceNativeBridge.init(MUSDKInstance.this,
                        options == null ? "" : JSON.toJSONString(options, SerializerFeature.DisableCircularReferenceDetect));
                WeexTracing.end("Inst#init/inJS");
            }
        });
        // Debug settings are applied on the calling thread, right after the engine work is posted.
        setDebugInfo(options);
        inited = true;
        WeexTracing.end("Inst#init");
    }

    /**
     * A debugServerUrl entry opens a remote inspector connection; a debugUrl entry becomes the
     * bundle URL and names the inspector session if none exists yet.
     */
    private void setDebugInfo(Map<String, Object> options) {
        if (options == null) {
            return;
        }
        Object url = options.get("debugUrl");
        Object serverUrl = options.get("debugServerUrl");
        if (serverUrl != null) {
            inspect(String.valueOf(serverUrl));
        }
        if (url != null) {
            addInstanceEnv(KEY_BUNDLE_URL, String.valueOf(url));
            createInspectorSession(String.valueOf(url));
        }
    }

    /**
     * Creates the app context in the engine from the config's widget app context. The posted task
     * reads getInstanceConfig(), so it needs a config; without an app context the engine receives
     * "{}".
     */
    public void createAppContext() {
        WeexTracing.begin("Inst#init", new String[]{"id", String.valueOf(this.instanceId)});
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#createAppContext/post", asyncId);
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, getMonitorInfo().getBundleUrl()});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, getMonitorInfo().getScriptUrl()});
        String bundleUrl = getInstanceEnv(KEY_BUNDLE_URL);
        // The APM download stage is reported here only when a bundle URL was already stored.
        if (!TextUtils.isEmpty(bundleUrl)) {
            reportApmStage(bundleUrl, null);
        }
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#createAppContext/inJS",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#createAppContext/post", asyncId);
                MUSInstanceConfig.WidgetConfig.AppContext appContext = MUSDKInstance.this.getInstanceConfig().getWidgetAppConfig();
                HashMap<String, Object> appInfo = new HashMap<>();
                if (appContext != null) {
                    appInfo = appContext.toMap();
                }
                MUSInstanceNativeBridge.createAppContext(MUSDKInstance.this,
                        appInfo == null ? "" : JSON.toJSONString(appInfo, SerializerFeature.DisableCircularReferenceDetect));
                MUSDKInstance.this.addWeexStats("wxEndLoadBundle", System.currentTimeMillis());
                pageApmOnStage("wxEndLoadBundle", SystemClock.uptimeMillis());
                WeexTracing.end("Inst#createAppContext/inJS");
            }
        });
        WeexTracing.end("Inst#createAppContext");
    }

    /**
     * Posts the plugin registration without checking whether the instance is destroyed.
     */
    public void registerJSPlugin(final String libPath, final String libName) {
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.registerJSPlugin(MUSDKInstance.this, libPath, libName);
            }
        });
    }

    @Override
    public void registerJSBindingPlugin(final long pluginPtr, final String classNamePtr) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.registerJSBindingPlugin(MUSDKInstance.this, pluginPtr, classNamePtr);
            }
        });
    }

    @Override
    public void execute(final MUSValue[] args) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        final Map<String, String> finalMap;
        if (registerMap != null) {
            finalMap = registerMap;
            registerMap = null;
        } else {
            finalMap = null;
        }

        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSValue[] arguments = args;
                if (arguments == null) {
                    arguments = new MUSValue[0];
                }
                if (finalMap != null) {
                    Set<Map.Entry<String, String>> entrys = finalMap.entrySet();
                    for (Map.Entry<String, String> entry : entrys) {
                        MUSInstanceNativeBridge.register(MUSDKInstance.this, entry.getValue(), entry.getKey());
                    }
                }
                MUSInstanceNativeBridge.execute(MUSDKInstance.this, arguments);
            }
        });
    }

    @Override
    public void render(final JSONObject data, final Map<String, Object> options) {
        if (isDestroyed() || isInvalid()) {
            return;
        }

        WeexTracing.begin("Inst#render", new String[]{"id", String.valueOf(this.instanceId)});
        // Each render call on a prebuilt template is reported as a prebuild downgrade, including
        // calls that turn into refresh.
        if (monitorInfo.isPreBuild()) {
            MUSAppMonitor.reportAvailableDowngradeUsePreBuild(getMonitorInfo(),"");
        }
        // A repeat render() queues a refresh with the same data and options instead of a full
        // render.
        if (renderCalled) {
            refresh(data, options);
            WeexTracing.end("Inst#render");
            return;
        }
        renderCalled = true;
        monitor.start(1, "thread_delay_time_before");
        monitor.start(1, "main_time_all");
        // Phases used here: 0 idle or prepare, 1 render, 2 refresh; the success and fail handlers
        // reset it to 0.
        mCurrentPhase = 1;
        isRenderedCalled = true;
        // Records the UI context's class name, so getUIContext must return non-null here.
        getMonitorInfo().setActivityInfo(getUIContext().getClass().getName());
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#render/post", asyncId);
        // Runs on the work handler: clears rendered, merges options into extEnv, then renders with
        // data serialized as "{}" when null and options as "" when null.
        RunnableEx renderTask = new RunnableEx() {
            @Override
            public void safeRun() {
                addWeexStats("wxRenderStart", System.currentTimeMillis());
                pageApmOnStage("wxRenderStart", SystemClock.uptimeMillis());
                WeexTracing.begin("Inst#render/inJS",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#render/post", asyncId);
                monitor.end(1, "thread_delay_time_before");
                rendered = false;
                MUSDKInstance.this.addToExtEnv(options);
                long start = System.currentTimeMillis();
                String jsonString = data == null ? "{}" : JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
                WeexWatchUtil.recordInput(MUSDKInstance.this.instanceId, "render",
                        jsonString, options);
                MUSInstanceNativeBridge.render(MUSDKInstance.this, jsonString,
                        options == null ? "" : JSON.toJSONString(options, SerializerFeature.DisableCircularReferenceDetect));
                monitor.commitTime(1, "bg_time_all",
                        System.currentTimeMillis() - start);
                addWeexStats("wxEndExecuteBundle", System.currentTimeMillis());
                addWeexStats("wxRenderEnd", System.currentTimeMillis());
                pageApmOnStage("wxRenderEnd", SystemClock.uptimeMillis());
                WeexTracing.end("Inst#render/inJS");
            }
        };
        // The tag marks this task among the buffered ones.
        renderTask.setTag("renderTask");
        addInstanceTask(renderTask);
        WeexTracing.end("Inst#render");
    }

    /**
     * Posts buffered tasks in insertion order; with an external handler each post carries this
     * instance as its token. The list is dropped afterward, so tasks run once.
     */
    private void consumeTask() {
        if (this.instanceTasks != null && this.instanceTasks.size() > 0) {
            for (RunnableEx runnable : instanceTasks) {
                if (mUseExternalHandler) {
                    workHandler.post(runnable, this);
                } else {
                    workHandler.post(runnable);
                }
            }
            instanceTasks = null;
        }
    }

    /**
     * Runs the task at once on the calling thread when a component is bound; otherwise queues it
     * for bindRenderComponent.
     */
    private void postUnicornComponentConsumeTask(RunnableEx task) {
        if (null != unicornComponent) {
            task.run();
        } else {
            if (null == unicornComponentTasks) {
                unicornComponentTasks = new ArrayList<>();
            }
            unicornComponentTasks.add(task);
        }
    }

    /**
     * Runs queued tasks in order on the thread that bound the component and then drops the list.
     */
    private void consumeUnicornComponentTask() {
        if (null != unicornComponentTasks && unicornComponentTasks.size() > 0) {
            for (RunnableEx task : unicornComponentTasks) {
                task.run();
            }
            unicornComponentTasks = null;
        }
    }


    @Override
    public void renderByUrl(final String url, final String bundleUrl, final JSONObject data, Map<String, Object> options) {

        if (isDestroyed() || isInvalid()) {
            return;
        }

        // An empty url is logged and ignored before any env value is set.
        if (TextUtils.isEmpty(url)) {
            WeexLog.e(instanceId, "Page", "renderByUrl")
                    .error(1, "url is empty")
                    .done();
            return;
        }

        WeexLog.i(instanceId, "Page", "init")
                .append("url", url)
                .done();

        // The bundle URL is stored even if the method returns below because the HTTP adapter is
        // missing.
        addInstanceEnv(KEY_BUNDLE_URL, bundleUrl);
        if (isUnicornRender()) {
            exceptionManager.setCrashInfo(bundleUrl, monitor.getDim("js_version_info"), "false");
        }
        // Stored as JSON text, for example {"url":"<script url>","bundleUrl":"<page url>"}.
        JSONObject object = new JSONObject();
        object.put("url", url);
        object.put("bundleUrl", bundleUrl);
        addInstanceEnv("instanceInfo", object.toJSONString());

        if (MUSDKManager.getInstance().getHttpAdapter() == null) {
            WeexLog.e(instanceId, "Page", "renderByUrl")
                    .error(1, "httpAdapter is null")
                    .done();
            return;
        }
        monitorInfo.setScriptUrl(url);
        monitorInfo.setBundleUrl(bundleUrl);
        final long startTime = System.currentTimeMillis();
        if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
            monitor.start(1, "mus_unicorn_render");
        }
        Map<String, Object> wxOp = new HashMap<>();
        boolean useCache = false;
        try {
            // If parsing throws, including for a null bundleUrl, the error is logged and the
            // method goes on with the flag false and only the explicit options.
            Uri uri = Uri.parse(bundleUrl);
            final String path = uri.getPath();
            // Dev and scan paths set the flag passed to downloadOrLoadCache; the query parameter
            // below sets it the same way.
            if (path != null &&
                    (path.startsWith("/muise_scan_dev")
                            || path.startsWith("/muise_dev")
                            || path.startsWith("/muise_scan"))) {

                useCache = true;
            }

            String weex_cache_disabled = uri.getQueryParameter("weex_cache_disabled");
            if ("true".equals(weex_cache_disabled)) {
                useCache = true;
            }
            // Options encoded in the _wx_option query parameter are collected first.
            HashMap<String, Object> options_inner = extractWxOption(uri);
            if (options_inner != null) {
                wxOp.putAll(options_inner);
            }

        } catch (Throwable e) {
            WeexLog.e(instanceId, "Page", "renderByUrl")
                    .error(1, "parse bundleUrl failed: " + MUSLog.exceptionToMsg(e))
                    .done();
        }

        // Explicit options are added after the URL options, so a key present in both takes the
        // explicit value; for example _wx_option=a:1 with options {a:2} gives a=2.
        if (options != null) {
            wxOp.putAll(options);
        }
        final Map<String, Object> finalOptions = wxOp;
        addWeexStats("wxStartDownLoadBundle", startTime);
        addWeexStats("NavigationStart", startTime);
        WeexTracing.begin("Inst#renderByUrl", new String[]{"id", String.valueOf(this.instanceId)});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, bundleUrl});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, url});
        createInspectorSession(null);

        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#renderByUrl/post", asyncId);
        final long asyncId2 = WeexTracing.tracingID();
        WeexTracing.asyncBegin("Inst#renderByUrl/download", asyncId2);
        // Both callbacks hop to the main handler. On success, prepare sets prepared before render
        // is called, so render's task goes straight to the work handler behind prepare's task.
        MUSTemplateManager.getInstance().downloadOrLoadCache(url, null, null, useCache, monitorInfo, new IMUSTemplateManager.DownloadCallback() {
            @Override
            public void onSuccess(final IMUSTemplateManager.TemplateFile file) {
                WeexTracing.begin("Inst#renderByUrl/onSuccess");
                WeexTracing.asyncEnd("Inst#renderByUrl/download", asyncId2);
                WeexLog.i(instanceId, "Page", "download")
                        .append("from", "renderByUrl")
                        .append("time", System.currentTimeMillis() - startTime)
                        .append("cacheType", file.isCache() ? 4 : 1)
                        .done();
                // The download time is recorded only when the file did not come from cache.
                if (!file.isCache()) {
                    setMonitorDetailTime("page_wlm_download", System.currentTimeMillis() - startTime);
                }
                setMonitorDetailDims("page_download_cache", String.valueOf(file.isCache()));
                WeexTracing.flowStep("Inst#renderByUrl/post", asyncId);
                mainHandler.post(new RunnableEx() {
                    @Override
                    public void safeRun() throws Exception {
                        WeexTracing.begin("Inst#renderByUrl/backInMain",
                                new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                        WeexTracing.flowEnd("Inst#renderByUrl/post", asyncId);
                        prepare(file.getBinary(), finalOptions);
                        render(data, finalOptions);
                        addPerformance(1,
                                System.currentTimeMillis() - startTime);
                        WeexTracing.end("Inst#renderByUrl/backInMain");
                    }
                });
                // The APM stage is reported from the callback thread, before or alongside the
                // main-thread prepare.
                reportApmStage(bundleUrl, file);
                WeexTracing.end("Inst#renderByUrl/onSuccess");
            }

            @Override
            public void onFailed(final String code, final String errorMsg) {
                WeexTracing.begin("Inst#renderByUrl/onFailed");
                WeexLog.e(instanceId, "Page", "download")
                        .error(code, errorMsg)
                        .append("from", "renderByUrl")
                        .done();
                // Unlike initWithURL, this failure path leaves invalid unchanged; it resets the
                // phase and reports code 2 as fatal to the render listener.
                MUSDKInstance.this.inspectorSessionCloseReason = errorMsg;
                WeexTracing.asyncEnd("Inst#renderByUrl/download", asyncId2);
                WeexTracing.flowEnd("Inst#renderByUrl/post", asyncId);
                mainHandler.post(new RunnableEx() {
                    @Override
                    public void safeRun() throws Exception {
                        mCurrentPhase = 0;
                        MUSAppMonitor.reportAvailableTemplateError(monitorInfo, "not download");
                        if (renderListener != null) {
                            renderListener.onRenderFailed(MUSDKInstance.this,
                                    2, errorMsg, true);
                        }
                    }
                });
                WeexTracing.end("Inst#renderByUrl/onFailed");
            }
        });
        WeexTracing.end("Inst#renderByUrl");
    }

    /**
     * Only Unicorn instances forward errors; both the inner-info report and the full report are
     * sent with this instance's id.
     */
    public void reportErrorToExceptionManager(int severity, String type, String errorCode, String message) {
        if (exceptionManager != null) {
            if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
                exceptionManager.reportExceptionInnerInfo(severity, type, errorCode, message, instanceId);
                exceptionManager.reportException(severity, type, errorCode, message, "", this);
            }
        }
    }

    @Override
    public void initWithData(byte[] data, Uri uri) {
        if (data == null) {
            return;
        }
        String url = uri == null ? "" : uri.toString();

        WeexLog.i(instanceId, "Page", "init")
                .append("url", url)
                .append("dataLength", data == null ? 0 : data.length)
                .done();
        String scriptURL = uri == null ? "" : uri.getQueryParameter("_mus_tpl");
        if (TextUtils.isEmpty(scriptURL)) {
            scriptURL = url;
        }
        addInstanceEnv(KEY_BUNDLE_URL, url);
        getMonitorInfo().setBundleUrl(url);
        getMonitorInfo().setScriptUrl(scriptURL);
        // Prepare runs with an empty options map; the instanceInfo env value is stored right after
        // the prepare work is posted.
        prepare(data, new HashMap<String, Object>());

        JSONObject object = new JSONObject();
        object.put("url", scriptURL);
        object.put("bundleUrl", url);
        addInstanceEnv("instanceInfo", object.toJSONString());

    }

    @Override
    public void initWithURL(final Uri uri) {
        if (uri == null) {
            return;
        }
        shouldSaveRenderTask = true;
        final String url = uri.toString();

        WeexLog.i(instanceId, "Page", "init")
                .append("url", url)
                .done();

        // _mus_tpl is tried first, then _wx_tpl, then the full URL; non-hierarchical URIs skip the
        // query lookups.
        String scriptURL = uri.isHierarchical() ? uri.getQueryParameter("_mus_tpl") : "";
        if (TextUtils.isEmpty(scriptURL)) {
            scriptURL = uri.isHierarchical() ? uri.getQueryParameter("_wx_tpl") : "";
        }
        HashMap<String, Object> wxOption = extractWxOption(uri);
        if (TextUtils.isEmpty(scriptURL)) {
            scriptURL = url;
        }
        final String finalWlmUrl = scriptURL;
        // add to instance env
        addInstanceEnv(KEY_BUNDLE_URL, url);
        final String bundleUrl = url;

        JSONObject object = new JSONObject();
        object.put("url", finalWlmUrl);
        object.put("bundleUrl", bundleUrl);
        addInstanceEnv("instanceInfo", object.toJSONString());

        // Without an HTTP adapter the failure is logged and nothing is downloaded, although the
        // env values above stay set.
        if (MUSDKManager.getInstance().getHttpAdapter() == null) {
            WeexLog.e(instanceId, "initWithURL", "[initWithURL] httpAdapter is null");
            return;
        }
        WeexTracing.begin("Inst#initWithURL", new String[]{"id", String.valueOf(this.instanceId)});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_BUNDLE_URL, bundleUrl});
        WeexTracing.instant(TRACE_PAGE_INFO,
                new String[]{TRACE_PAGE_INFO_SCRIPT_URL, scriptURL});
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#initWithURL/post", asyncId);
        getMonitorInfo().setScriptUrl(finalWlmUrl);
        getMonitorInfo().setBundleUrl(bundleUrl);
        // Unicorn instances tag crashes with this bundle URL, either through trackCrashBundleUrl,
        // which also needs an attached root view, or directly.
        if (isUnicornRender()) {
            if (MUSConfigUtil.isChangeTagMarkCrash()) {
                trackCrashBundleUrl();
            } else {
                exceptionManager.setCrashInfo(bundleUrl, monitor.getDim("js_version_info"), "false");
            }
        }
        final long startTime = System.currentTimeMillis();
        if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
            monitor.start(1, "mus_unicorn_render");
        }

        boolean useCache = false;
        try {
            Uri bundleUrlUri = Uri.parse(bundleUrl);
            final String path = bundleUrlUri.getPath();
            if (path != null &&
                    (path.startsWith("/muise_dev")
                            || path.startsWith("/muise_scan_dev")
                            || path.startsWith("/muise_scan"))) {
                useCache = true;
            }

            String weex_cache_disabled = bundleUrlUri.getQueryParameter("weex_cache_disabled");
            if ("true".equals(weex_cache_disabled)) {
                useCache = true;
            }

        } catch (Throwable e) {
            WeexLog.e(instanceId, "initWithURL", "parse bundleUrl error" + MUSLog.exceptionToMsg(e));
        }

        createInspectorSession(null);

        addWeexStats("wxStartDownLoadBundle", startTime);
        addWeexStats("NavigationStart", startTime);
        pageApmOnStage("wxStartDownLoadBundle", SystemClock.uptimeMillis());
        pageApmOnStage("NavigationStart", SystemClock.uptimeMillis());
        final Map<String, Object> finalOptions = wxOption;
        // The URL options are kept for reload; null when the URI has no _wx_option.
        mLastOptions = finalOptions;
        final boolean finalUseCache = useCache;

        // The download starts from the work handler; the success callback then prepares through
        // prepareAnyThread, which posts to the work handler again.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                WeexTracing.begin("Inst#initWithURL/inIO");
                WeexTracing.flowStep("Inst#initWithURL/post", asyncId);
                final long asyncId2 = WeexTracing.tracingID();
                WeexTracing.asyncBegin("Inst#initWithURL/download", asyncId2);
                MUSTemplateManager.getInstance().downloadOrLoadCache(finalWlmUrl, null, null, finalUseCache, monitorInfo,
                        new IMUSTemplateManager.DownloadCallback() {
                            @Override
                            public void onSuccess(IMUSTemplateManager.TemplateFile file) {
                                WeexTracing.begin("Inst#initWithURL/onSuccess");
                                WeexTracing.flowStep("Inst#initWithURL/post", asyncId);
                                WeexTracing.asyncEnd("Inst#initWithURL/download", asyncId2);
                                WeexLog.i(instanceId, "Page", "download")
                                        .append("from", "initWithURL")
                                        .append("time", System.currentTimeMillis() - startTime)
                                        .append("cacheType", file.isCache() ? 4 : 1)
                                        .done();
                                if (!file.isCache()) {
                                    setMonitorDetailTime("page_wlm_download", System.currentTimeMillis() - startTime);
                                }
                                // Download time and cache type, as "4" for cache and "1"
                                // otherwise, are also exposed through getPerformanceInfo.
                                mPerformanceInfo.put("downloadTime", String.valueOf(System.currentTimeMillis() - startTime));
                                mPerformanceInfo.put("cacheType", file.isCache() ? "4" : "1");
                                setMonitorDetailDims("page_download_cache", String.valueOf(file.isCache()));
                                WeexTracing.begin("Inst#initWithURL/in_main_succ_callback");
                                WeexTracing.flowEnd("Inst#initWithURL/post", asyncId);
                                MUSDKInstance.this.prepareAnyThread(file.getBinary(), finalOptions);
                                addPerformance(1,
                                        System.currentTimeMillis() - startTime);
                                WeexTracing.end("Inst#initWithURL/in_main_succ_callback");
                                reportApmStage(bundleUrl, file);
                                WeexTracing.end("Inst#initWithURL/onSuccess");
                            }

                            @Override
                            public void onFailed(final String code, final String errorMsg) {
                                WeexTracing.begin("Inst#initWithURL/onFailed");
                                WeexTracing.flowEnd("Inst#initWithURL/post", asyncId);
                                WeexTracing.asyncEnd("Inst#initWithURL/download", asyncId2);
                                WeexLog.i(instanceId, "Page", "download")
                                        .error(code, errorMsg)
                                        .append("from", "initWithURL")
                                        .done();
                                // invalid is set before the main-thread report, so render, refresh
                                // and events made after this point are dropped.
                                MUSDKInstance.this.inspectorSessionCloseReason = errorMsg;
                                MUSDKInstance.this.invalid = true;
                                mainHandler.post(new RunnableEx() {
                                    @Override
                                    public void safeRun() throws Exception {
                                        // Embedded instances also raise an error event on their
                                        // node in the main instance, carrying the download code
                                        // and message.
                                        dispatchErrorEventToEmbedNode(code, errorMsg);
                                        mCurrentPhase = 0;
                                        MUSAppMonitor.reportAvailableTemplateError(monitorInfo, "not download");
                                        if (renderListener != null) {
                                            renderListener.onRenderFailed(MUSDKInstance.this, 2, errorMsg, true);
                                        }
                                        reportErrorToExceptionManager(10023, "", code, errorMsg);
                                    }
                                });
                                WeexTracing.end("Inst#initWithURL/onFailed");
                            }
                        });
                WeexTracing.end("Inst#initWithURL/inIO");
            }
        };
        workHandler.post(runnable);
        WeexTracing.end("Inst#initWithURL");
    }

    /**
     * Parses the _wx_option query parameter into a map. For example "a:1,b:2,,c,x:y:z" gives
     * {a:"1", b:"2"}: empty items, items without exactly one colon and items with an empty side
     * are skipped. Returns null when the parameter is absent or empty or the URI is not
     * hierarchical.
     */
    private HashMap<String, Object> extractWxOption(Uri uri) {
        String option = uri.isHierarchical() ? uri.getQueryParameter("_wx_option") : "";
        HashMap<String, Object> wxOption = null;
        if (!TextUtils.isEmpty(option)) {
            wxOption = new HashMap<>();

            String[] options = option.split(",");

            for (int i = 0; i < options.length; i++) {
                if (TextUtils.isEmpty(options[i])) {
                    continue;
                }
                String keyAndValue[] = options[i].split(":");
                if (keyAndValue.length != 2 || TextUtils.isEmpty(keyAndValue[0]) || TextUtils.isEmpty(keyAndValue[1])) {
                    // skip, one : is required, and key, value should not empty
                    continue;
                }
                wxOption.put(keyAndValue[0], keyAndValue[1]);
            }
        }
        return wxOption;
    }

    @Override
    public void updateContainerSize(final float width, final float height, final boolean isRTL) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.updateSize(MUSDKInstance.this, width, height, isRTL);
            }
        });
    }

    @Override
    public void updateContainerSize(final float width, final float height) {
        updateContainerSize(width, height, MUSEnvironment.isLayoutDirectionRTL());
    }

    @Override
    public void updateBaseFontSize(final float rpxPerRem) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                setRpxPerRem(rpxPerRem);
                MUSInstanceNativeBridge.updateBaseFontSize(MUSDKInstance.this, MUSDKInstance.this.rpxPerRem);
            }
        });
    }

    /**
     * True only when a config exists and its render type is Unicorn; the constructor gives Unicorn
     * instances a config if none was passed.
     */
    public boolean isUnicornRender() {
        return null != instanceConfig && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn;
    }


    private void setRpxPerRem(float rpxPerRem) {
        this.rpxPerRem = rpxPerRem;
    }

    public float getRpxPerRem() {
        return rpxPerRem;
    }

    @Override
    public void refresh(final JSONObject data, final Map<String, Object> options) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        WeexTracing.begin("Inst#refresh", new String[]{"id", String.valueOf(this.instanceId)});
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#refresh/post", asyncId);
        if (monitorInfo.isPreBuild()) {
            MUSAppMonitor.reportAvailableDowngradeUsePreBuild(getMonitorInfo(),"");
        }

        // Phase 2 is refresh; both timers end in the success or fail path.
        monitor.start(2, "main_time_all");
        monitor.start(2, "thread_delay_time_before");
        mCurrentPhase = 2;
        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                WeexTracing.begin("Inst#refresh/inJS",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#refresh/post", asyncId);
                monitor.end(2, "thread_delay_time_before");
                MUSDKInstance.this.addToExtEnv(options);
                long start = System.currentTimeMillis();
                MUSInstanceNativeBridge.refresh(MUSDKInstance.this,
                        data == null ? "{}" : JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect),
                        options == null ? "" : JSON.toJSONString(options, SerializerFeature.DisableCircularReferenceDetect));
                monitor.commitTime(2, "bg_time_all", System.currentTimeMillis() - start);
                WeexTracing.end("Inst#refresh/inJS");
            }
        });
        WeexTracing.end("Inst#refresh");
    }

    // It may call on each thread
    @Override
    public void invokeCallback(final int id, final MUSValue[] args, final boolean keepAlive) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.invokeCallback(MUSDKInstance.this, id, args, keepAlive);
            }
        });
    }

    // It may call on each thread
    @Override
    public void invokeCallbackSync(int id, MUSValue[] args, boolean keepAlive) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        MUSInstanceNativeBridge.invokeCallback(MUSDKInstance.this, id, args, keepAlive);
    }

    @Override
    public void addInstanceEnv(String key, String value) {
        instanceEnv.put(key, value);
    }

    @Override
    public void setTag(String tag, Object object) {
        extraObject.put(tag, object);
    }

    @Override
    public Object getTag(String tag) {
        return extraObject.get(tag);
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isUIReady() {
        return rendered;
    }

    @Override
    public boolean isRenderCalled() {
        return isRenderedCalled;
    }

    @Override
    public boolean isInvalid() {
        return invalid;
    }

    @Override
    public boolean switchToForeground() {
        return true;
    }

    @Override
    public void switchToBackground() {
        if (isDestroyed()) {
            return;
        }

        postTaskToJs(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                rendered = false;
            }
        });
        if (rootView instanceof IMUSView) {
            ((IMUSView) rootView).release(true);
        }

    }

    @Override
    public boolean isDisplayed() {

        return false;
    }

    @Override
    public boolean isWeexInstanceAdaptor() {
        return false;
    }

    @Override
    public View getRenderRoot() {
        if (touchInterceptWrapperView != null) {
            return touchInterceptWrapperView;
        }
        return rootView;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    public boolean isNativeDestroyed() {
        return isNativeDestroyed;
    }

    @Override
    public void destroy() {
        if (isDestroyed()) {
            return;
        }
        WeexTracing.begin("Inst#destroy", new String[]{"id", String.valueOf(this.instanceId)});
        RVLBuilder builder = WeexLog.i(instanceId, "Page", "destroy");
        if (instanceConfig != null) {
            builder.append("dom", instanceConfig.useDomAPI())
                    .append("renderType", instanceConfig.getMusRenderType().value());
        }
        builder.done();
        // Only DOM-API instances with the load-event switch on get unload, the counterpart of load
        // in renderSuccess.
        if (mIsABTestForWindowEvent && useDomAPI()) {
            fireEvent(0, "unload", new JSONObject());
        }
        MUSDKManager.getInstance().unregisterInstance(instanceId);
        if (MUSDKManager.getInstance().getWeexWatchAdapter() != null) {
            MUSDKManager.getInstance().getWeexWatchAdapter().clearInstance(instanceId);
        }
        if (rootView instanceof IMUSView) {
            ((IMUSView) rootView).release(true);
        }

        // From here on, guarded methods return early while the teardown below completes on other
        // threads.
        isDestroyed = true;
        if (null != globalEventMap) {
            globalEventMap.clear();
            globalEventMap = null;
        }
        // remove all tasks from work thread
        workHandler.removeCallbacksAndMessages(token);
        // remove all tasks from ui thread
        mainHandler.removeCallbacksAndMessages(token);
        // Stops later layouts of the root view from updating this instance's env.
        if (null != rootView) {
            rootView.removeOnLayoutChangeListener(mRootViewLayoutChangeListener);
        }

        // Destroy native engine and release all modules.
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#destroy/post", asyncId);
        // On the work handler: engine measures are read first, because destroyInstance frees the
        // native side they come from.
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#destroy/inJS");
                WeexTracing.flowStep("Inst#destroy/post", asyncId);
                HashMap<String, Double> unicornMeasuresF = null;
                if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
                    unicornMeasuresF = MUSInstanceNativeBridge.nativeUnicornGetPerformanceMeasures(nativePtr);
                }
                final HashMap<String, Double> unicornMeasures = unicornMeasuresF;
                // The map is copied and cleared on the work handler, and the copies are destroyed
                // later on the main handler.
                final Map<String, MUSModule> copy = new HashMap<>(modules);
                modules.clear();
                MUSInstanceNativeBridge.destroyInstance(nativePtr);
                // After this getNativePtr returns 0, so later callers see no native handle.
                isNativeDestroyed = true;

                mainHandler.post(new RunnableEx() {
                    @Override
                    public void safeRun() {
                        WeexTracing.begin("Inst#destroy/backInMain");
                        WeexTracing.flowEnd("Inst#destroy/post", asyncId);
                        for (MUSModule module : copy.values()) {
                            module.destroy();
                        }

                        reportScreenInfo(unicornMeasures);
                        exceptionManager.instanceDestroy(instanceId);

                        // report monitor
                        monitor.report(prepared, rendered);
                        // The render listener hears onDestroyed after modules are destroyed and
                        // metrics are reported.
                        if (renderListener != null) {
                            renderListener.onDestroyed(MUSDKInstance.this);
                        }
                        addWeexStats("wxDestroy", System.currentTimeMillis());
                        pageApmOnStage("wxDestroy", SystemClock.uptimeMillis());
                        if (mApmForInstance != null) {
                            String version = monitor.getDim("js_version_info");
                            if (!TextUtils.isEmpty(version)) {
                                mApmForInstance.addProperty("wxJSBundleVersion", version);
                            }
                            version = monitor.getDim("bytecode");
                            if (!TextUtils.isEmpty(version)) {
                                mApmForInstance.addProperty("wxBytecodeVersion", version);
                            }
                            mApmForInstance.onEnd();
                        }

                        // The component's view is destroyed and the component detached last, after
                        // first-screen info has been read in reportScreenInfo.
                        if (null != unicornComponent) {
                            unicornComponent.onDestroyView();
                            unicornComponent.onDetach();
                        }
                        WeexTracing.end("Inst#destroy/backInMain");
                    }
                });
                WeexTracing.end("Inst#destroy/inJS");
            }
        });

        // A widget app config implies a shared work handler, which is then left running; in every
        // other case the handler is released here.
        MUSInstanceConfig curConfig = getInstanceConfig();
        if (curConfig == null || curConfig.getWidgetAppConfig() == null) {
            // when is not widget , destroy thread
            workHandler.release();
        }
        // The session is closed with the last recorded failure message, or null when nothing
        // failed.
        if (mInspectorSession != null) {
            mInspectorSession.close(inspectorSessionCloseReason);
            mInspectorSession = null;
        }
        if (needCloseInspect) {
            RVLLog.closeRemote();
        }
        WeexTracing.end("Inst#destroy");
    }

    /**
     * Only for Unicorn instances with a bound component. Each first-screen timestamp is parsed,
     * and values that fail to parse or are not positive are ignored; valid ones become APM stats
     * and logs with their offset from construction, for example 1850 against a start of 1000 gives
     * 850.
     */
    private void reportScreenInfo(HashMap<String, Double> unicornMeasures) {
        if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn && unicornComponent != null) {
            HashMap<String, String> firstScreen = unicornComponent.getFirstScreenInfo(getInstanceId());
            String time = firstScreen.get("end_time_stamp");
            if (!TextUtils.isEmpty(time)) {
                Long millsOfUnicorn = -1L;
                try {
                    millsOfUnicorn = Long.valueOf(time);
                } catch (NumberFormatException ex) {
                }
                // A positive first-screen time also ends the mus_unicorn_render timer with that
                // timestamp.
                if (millsOfUnicorn > 0) {
                    monitor.endWithTimestamp(1, "mus_unicorn_render", millsOfUnicorn);
                    addWeexStats("wxInteraction", millsOfUnicorn);
                    WeexLog.i(instanceId, "Page", "interaction")
                            .timestamp(millsOfUnicorn)
                            .append("time", millsOfUnicorn - mInstanceCreateStart)
                            .done();
                }
            }

            String optTime = firstScreen.get("end_time_stamp_opt");
            if (!TextUtils.isEmpty(optTime)) {
                long millsOfUnicorn = -1;
                try {
                    millsOfUnicorn = Long.parseLong(optTime);
                } catch (NumberFormatException ex) {

                }
                if (millsOfUnicorn > 0) {
                    addWeexStats("wxInteractionOpt", millsOfUnicorn);
                    WeexLog.i(instanceId, "Page", "interactionOpt")
                            .timestamp(millsOfUnicorn)
                            .append("time", millsOfUnicorn - mInstanceCreateStart)
                            .done();
                }
            }

            String rasterEndStampOpt = firstScreen.get("raster_end_time_stamp_opt");
            if (!TextUtils.isEmpty(rasterEndStampOpt)) {
                long millsOfUnicorn = -1;
                try {
                    millsOfUnicorn = Long.parseLong(rasterEndStampOpt);
                } catch (NumberFormatException ex) {

                }
                if (millsOfUnicorn > 0) {
                    addWeexStats("wxInteractionRasterOpt", millsOfUnicorn);
                    WeexLog.i(instanceId, "Page", "interactionOptRaster")
                            .timestamp(millsOfUnicorn)
                            .append("time", millsOfUnicorn - mInstanceCreateStart)
                            .done();
                }
            }

            // Area coverage is logged and stored as a stat when it parses; it also decides the
            // area coverage code in the white screen branch below.
            Long areaCoverageValue = null;
            String areaCoverage = firstScreen.get("area_coverage");
            if (!TextUtils.isEmpty(areaCoverage)) {
                try {
                    areaCoverageValue = Long.valueOf(areaCoverage);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                if (areaCoverageValue != null) {
                    WeexLog.v(instanceId, "Page", "area")
                            .append("coverage", areaCoverageValue)
                            .done();
                    addWeexStats("wxUnicornAreaCoverage", areaCoverageValue);
                    Log.e("MUSDKInstance", "unicorn fsp area coverage:" + areaCoverageValue);
                }
            }

            // White screen check. With platform view checks on, the engine share is scaled to the
            // area outside platform views and white platform views are added back: accountFor 40,
            // frame 1000, views of 200 (white) and 100 give 40*700/1000 + 0.2*100 = 48.
            double samePixelMaxAccountFor = 0;
            String runInfo = unicornComponent.getScreenshotPixelCheckInfo();
            if (!TextUtils.isEmpty(runInfo)) {
                try {
                    JSONObject record = JSON.parseObject(runInfo);
                    double accountFor = record.getDouble("account_for");
                    String picCullRect = record.getString("pic_cull_rect");
                    double validWhiteScreenWidth = 0;
                    String platformViewMessage = "";
                    if (MUSConfigUtil.isOpenCheckPlatformViewWhiteScreen()) {
                        JSONArray platformViewRects = record.getJSONArray("platform_view_rects");
                        double frameSize = record.getDouble("frame_size");
                        // A zero or negative frame size turns the whole check off by forcing both
                        // values to 0.
                        if (frameSize > 0) {
                            double windowWidth = 0;
                            if (platformViewRects != null) {
                                for (int i = 0; i < platformViewRects.size(); i++) {
                                    boolean isWhite = false;
                                    JSONObject viewInfo = platformViewRects.getJSONObject(i);
                                    int viewId = viewInfo.getInteger("view_id");
                                    Map<String, String> viewWhiteScreenInfo = getPlatformViewWhiteScreen(viewId);
                                    if (viewWhiteScreenInfo != null) {
                                        isWhite = Boolean.parseBoolean(viewWhiteScreenInfo.get("isWhiteScreen"));
                                        platformViewMessage += (viewId + "_" + viewWhiteScreenInfo.get("message") + ",");
                                    }
                                    // Each view's area counts toward the non-engine area whether
                                    // or not it is white; only white views add to
                                    // validWhiteScreenWidth, as a fraction of the frame.
                                    double viewWidth = viewInfo.getDouble("area");
                                    validWhiteScreenWidth += isWhite ? (viewWidth / frameSize) : 0;
                                    windowWidth += viewWidth;
                                }
                            }
                            accountFor = accountFor * (frameSize - (windowWidth)) / frameSize + validWhiteScreenWidth * 100;
                        } else {
                            accountFor = 0;
                            validWhiteScreenWidth = 0;
                        }
                    }
                    samePixelMaxAccountFor = accountFor;
                    // A positive value is stored as a stat, truncated to a whole number, when APM
                    // is active.
                    if (accountFor > 0) {
                        // 存在白屏
                        if (mApmForInstance != null) {
                            addWeexStats("wxSamePixelMaxCount", (long) accountFor);
                            WeexLog.v(instanceId, "Page", "samePixelMaxCount")
                                    .append("screenshotAccountFor", accountFor)
                                    .done();
                        }
                    }
                    // The threshold is looked up per bundle URL; setIgnoreWhiteScreenReport(true)
                    // suppresses every report below.
                    if (accountFor >= MUSConfigUtil.getFirstScreenSamePixelsMaxCountThreshold(getInstanceEnv("bundleUrl")) && !ignoreWhiteScreenReport) {

                        if (areaCoverageValue != null) {
                            String errorCode = null;
                            // Coverage -1 maps to "001", 0 through 10 to "000", and other values
                            // send no area report.
                            if (areaCoverageValue == -1) {
                                errorCode = "001";
                            } else if (areaCoverageValue >= 0 && areaCoverageValue <= 10) {
                                errorCode = "000";
                            }
                            if (errorCode != null) {
                                exceptionManager.reportExceptionInnerInfo(10030, "AREA_COVERAGE", errorCode, "area coverage:" + areaCoverageValue, instanceId);
                            }
                        }

                        //平台组件白屏跟元素白屏合并上报
                        if (validWhiteScreenWidth * 100 > accountFor - validWhiteScreenWidth * 100) {
                            // Reported when white platform views make up more than the rest of the
                            // white share; in the example above 20 is not above 48 - 20 = 28, so
                            // nothing is sent here.
                            exceptionManager.reportExceptionInnerInfo(10031, "WHITE_SCREEN_PLATFORM_VIEW", "000", platformViewMessage, instanceId);
                        }

                        if (record.getBooleanValue("empty_root_layer_paint_bounds")) {
                            exceptionManager.reportExceptionInnerInfo(10029,
                                    "EMPTY_ROOT_LAYER_PAINT_BOUNDS", "000", "root layer paint bounds was empty", instanceId);
                        }

                        // instanceConfig is non-null here because the method's opening check
                        // requires it.
                        reportErrorToExceptionManager(10018, "WHITE", "DEFAULT",
                                "white screen pixel check account for:" + accountFor + " render mode:" + instanceConfig.getRenderMode() + " pic cull rect:" + picCullRect);
                    }
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }

            String rasterEndStamp = firstScreen.get("raster_end_time_stamp");
            if (!TextUtils.isEmpty(rasterEndStamp)) {
                Long millsOfUnicorn = -1L;
                try {
                    millsOfUnicorn = Long.valueOf(rasterEndStamp);
                } catch (NumberFormatException ex) {
                }
                if (millsOfUnicorn > 0) {
                    addWeexStats("wxInteractionRaster", millsOfUnicorn);
                    WeexLog.i(instanceId, "Page", "wxInteractionRaster")
                            .timestamp(millsOfUnicorn)
                            .append("time", millsOfUnicorn - mInstanceCreateStart)
                            .done();
                }
            }

            // Each timeline entry whose value is an object holding a BigDecimal timestamp becomes
            // a stat named "wxUni" plus the key; other entries are skipped.
            String timeline = firstScreen.get("timeline");
            if (!TextUtils.isEmpty(timeline) && !TextUtils.isEmpty(timeline)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(timeline);
                    if (jsonObject != null) {
                        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                            if (entry.getValue() instanceof JSONObject) {
                                Object timestamp = ((JSONObject) entry.getValue()).get("timestamp");
                                if (timestamp instanceof BigDecimal) {
                                    addWeexStats("wxUni" + entry.getKey(), ((BigDecimal) timestamp).longValue());
                                }
                            }
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

            // Engine measures are truncated to whole numbers and stored under their own names.
            if (unicornMeasures != null && !unicornMeasures.isEmpty()) {
                for (Map.Entry<String, Double> entry : unicornMeasures.entrySet()) {
                    addWeexStats(entry.getKey(), entry.getValue().longValue());
                }
            }

            // 上报给上层
            if (weexReportInfoListener != null) {
                // The same map is refilled on each report, so earlier keys keep their old values
                // unless replaced; missing first-screen values are put as null.
                reportInfo.put("wxUnicornAreaCoverage", areaCoverage);
                reportInfo.put("wxInteraction", time);
                reportInfo.put("wxSamePixelMaxCount", samePixelMaxAccountFor);
                weexReportInfoListener.reportInfo(reportInfo);
            }
        }


    }

    /**
     * Returns null when no component is bound, which the caller treats as not white.
     */
    private Map<String, String> getPlatformViewWhiteScreen(int componentId) {
        if (unicornComponent != null) {
            return unicornComponent.checkPlatformViewWhiteScreen(componentId);
        }
        return null;
    }

    @Override
    public void inspect(String serverUrl) {
        final String sessionId = WeexInspector.getSessionId(instanceId);
        RVLLog.openRemote(new RVLRemoteInfo(serverUrl, new RVLRemoteInfo.CommandFilter() {
            @Override
            public boolean filter(String msg, String sid) {
                return sessionId.equals(sid);
            }
        }), null);
        needCloseInspect = true;
    }

    @Override
    public int getInstanceId() {
        return instanceId;
    }

    /**
     * 开始更新容器视图
     * 需要成对使用，即每次beginUpdate后都需要有endUpdate
     */
    public void beginUpdate() {
        if (isDestroyed()) {
            return;
        }
        if (!mIsForceLayoutInBatch) {
            return;
        }
        if (null == batchTasks) {
            batchTasks = new ArrayList<>();
        }
    }

    /**
     * 结束更新容器视图
     * 需要成对使用，即每次beginUpdate后都需要有endUpdate
     */
    public void endUpdate() {
        // Closes the batch: the collected tasks run in order on getCurrentHandler, inline when
        // already on its looper and posted with the token otherwise, followed by a layout request
        // when running on the main thread.
        if (isDestroyed()) {
            return;
        }
        if (!mIsForceLayoutInBatch) {
            return;
        }
        if (null != batchTasks) {
            final List<Runnable> tmp = batchTasks;
            batchTasks = null;
            IMUSHandler handler = getCurrentHandler();
            Runnable task = new RunnableEx() {
                @Override
                public void safeRun() {
                    // A batch that was posted is dropped if destroy ran before it started.
                    if (isDestroyed()) {
                        return;
                    }
                    for (Runnable runnable : tmp) {
                        runnable.run();
                    }
                    if (Looper.myLooper() == Looper.getMainLooper() && rootView != null) {
                        rootView.requestLayout();
                    }
                }
            };
            if (handler.getLooper() == Looper.myLooper()) {
                task.run();
            } else {
                postTask(handler, task, token);
            }
        }
    }

    /**
     * Shared by enqueueTask and enqueueTaskToJS: while a batch is open both add here, and
     * endUpdate runs all of them on getCurrentHandler.
     */
    private List<Runnable> batchTasks;

    // ########################
    // # Tasks
    // ########################
    public void enqueueTask(Runnable task) {
        if (isDestroyed()) {
            return;
        }
        if (null != batchTasks) {
            batchTasks.add(task);
        } else {
            IMUSHandler handler = getCurrentHandler();
            if (handler.getLooper() == Looper.myLooper()) {
                task.run();
            } else {
                postTask(handler, task, token);
            }
        }
    }

    /**
     * Same as enqueueTask, but outside a batch it always targets the work handler.
     */
    public void enqueueTaskToJS(final Runnable task) {
        if (isDestroyed()) {
            return;
        }
        if (null != batchTasks) {
            batchTasks.add(task);
        } else {
            IMUSHandler handler = workHandler;
            if (handler.getLooper() == Looper.myLooper()) {
                task.run();
            } else {
                postTask(handler, task, token);
            }
        }
    }

    public IMUSHandler getWorkHandler() {
        return workHandler;
    }

    public IMUSImageAdapter getImageAdapter() {
        return MUSDKManager.getInstance().getImgLoadAdapter();
    }


    public IMUSActivityNav getActivityNav() {
        return MUSDKManager.getInstance().getActivityNav();
    }

    @Override
    public MUSContext getContext() {
        return context;
    }

    @Override
    public Context getUIContext() {
        return context.getUIContext();
    }

    @Override
    public void registerRenderListener(IMUSRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void registerExecuteListener(IMUSExecuteListener listener) {
        executeListener = listener;
    }

    @Override
    public IMUSRenderListener getRenderListener() {
        return renderListener;
    }

    @Override
    public void removeRenderListener() {
        renderListener = null;
    }

    /**
     * Queued like other instance tasks; the callback is looked up when the task runs and invoked
     * with keep-alive, and an unknown event name does nothing.
     */
    public void fireGlobalEvent(final String eventName, final Object... params) {
        if (null != this.globalEventMap && !TextUtils.isEmpty(eventName)) {
            addInstanceTask(new RunnableEx() {
                @Override
                public void safeRun() {
                    MUSCallback wxCallback = MUSDKInstance.this.globalEventMap.get(eventName);
                    if (null != wxCallback) {
                        wxCallback.invokeAndKeepAlive(params);
                    }
                }
            });
        }
    }

    @Override
    public void fireEvent(final int target, final String eventName, final JSONObject params) {
        if (isDestroyed() || isInvalid()) {
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            WeexLog.e(instanceId, "Native", "fireEvent")
                    .error(1, "fireEvent of emtpy eventName")
                    .done();
            return;
        }

        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#fireEvent/post", asyncId);
        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#fireEvent/inJS");
                WeexTracing.flowEnd("Inst#fireEvent/post", asyncId);
                MUSInstanceNativeBridge.fireEvent(MUSDKInstance.this, target, MUSValue.ofString(eventName), MUSValue.ofJSON(params));
                WeexTracing.end("Inst#fireEvent/inJS");
            }
        });
    }

    @Override
    public void dispatchEvent(MUSEventTarget target, String event, JSONObject param) {
        fireEvent(target.getMUSEventTarget(), event, param);
    }

    @Override
    public void dispatchDOMEvent(int renderObjectId, String type, JSONObject param) {
        fireEventOnNode(renderObjectId, type, param, false);
    }

    @Override
    public void fireEventOnNode(final int renderObjectId, final String eventName, final JSONObject params) {
        fireEventOnNode(renderObjectId, eventName, params, false);
    }

    @Override
    public void fireEventOnNode(final int renderObjectId, final String eventName, final JSONObject params, final boolean complexParams) {
        if (isDestroyed() || isInvalid()) {
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            WeexLog.e(instanceId, "Native", "fireEvent")
                    .error(1, "fireEventOnNode of emtpy eventName")
                    .done();
            return;
        }
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#fireEventOnNode/post", asyncId);
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#fireEventOnNode/inJS");
                WeexTracing.flowEnd("Inst#fireEventOnNode/post", asyncId);
                if (complexParams) {
                    long paramPtr = MUSJSValueUtil.convertJavaToJS(MUSDKInstance.this, params);
                    MUSInstanceNativeBridge.fireEventOnNodeDataPtr(MUSDKInstance.this, renderObjectId, MUSValue.ofString(eventName), paramPtr);
                } else {
                    MUSInstanceNativeBridge.fireEventOnNode(MUSDKInstance.this, renderObjectId, MUSValue.ofString(eventName), MUSValue.ofJSON(params));
                }
                WeexTracing.end("Inst#fireEventOnNode/inJS");
            }
        });
    }

    @Override
    public void sendInstanceMessage(final String type, final String msg, final JSONObject data) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            WeexLog.e(instanceId, "Native", "sendInstanceMessage")
                    .error(1, "sendWindowMessage of emtpy eventName")
                    .done();
            return;
        }
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#sendInstanceMessage/post", asyncId);
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#sendInstanceMessage/inJS");
                WeexTracing.flowEnd("Inst#sendInstanceMessage/post", asyncId);
                MUSInstanceNativeBridge.sendInstanceMessage(MUSDKInstance.this, type, msg, MUSValue.ofJSON(data));
                WeexTracing.end("Inst#sendInstanceMessage/inJS");
            }
        });
    }

    @Override
    public void sendInstanceMessage(String msg, JSONObject data) {
        sendInstanceMessage("window", msg, data);
    }

    @Override
    public void onActivityStart() {
        postUnicornComponentConsumeTask(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                WeexLog.i(instanceId, "Page", "onActivityStart")
                        .done();
                unicornComponent.onViewAppear();
                unicornComponent.onStart();
            }
        });
    }

    @Override
    public void onActivityStop() {
        postUnicornComponentConsumeTask(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                WeexLog.i(instanceId, "Page", "onActivityStop")
                        .done();
                unicornComponent.onStop();
            }
        });
    }

    @Override
    public void onActivityResume() {
        if (isDestroyed()) {
            return;
        }
        if (isUnicornRender()) {
            String url = getMonitorInfo().getBundleUrl();
            exceptionManager.setCrashInfo(url, monitor.getDim("js_version_info"), "false");

            postUnicornComponentConsumeTask(new RunnableEx() {
                @Override
                public void safeRun() throws Exception {
                    WeexLog.i(instanceId, "Page", "onActivityResume")
                            .done();
                    unicornComponent.onResume();
                    // Images dropped by clearImageCache during pause are restored here.
                    recoverImageCache();
                }
            });
        }

        windowVisible = true;
        triggerVisibleChange();

        // Notify for native layers.
        if (isUIReady() && null != renderManager) {
            renderManager.activityResume();
        }
        // Send notification for js layers
        if (renderCalled) {
            // Tells the page it is visible again, but only after render has been called.
            sendVisibilityChange(false);
        }
        // Fire event to js runtime.
        if (null != globalEventMap) {
            MUSCallback wxCallback = globalEventMap.get("WXApplicationDidBecomeActiveEvent");
            if (null != wxCallback) {
                wxCallback.invokeAndKeepAlive();
            }
        }
        if (renderSuccessed) {
            onViewAppearEvent();
        }
        if (MUSDKManager.getInstance().getWeexWatchAdapter() != null) {
            MUSDKManager.getInstance().getWeexWatchAdapter().onInstanceResume(instanceId);
        }

    }

    private void onViewAppearEvent() {
        // viewAppear makes appear and disappear alternate: two resumes in a row send viewappear
        // once until a pause sends viewdisappear.
        if (viewAppear) {
            return;
        }
        fireEvent(2, "viewappear", null);
        viewAppear = true;
    }

    private void onViewDisappearEvent() {
        if (!viewAppear) {
            return;
        }
        fireEvent(2, "viewdisappear", null);
        viewAppear = false;

    }

    @Override
    public void onActivityPause() {
        if (isDestroyed()) {
            return;
        }
        if (isUnicornRender()) {
            exceptionManager.setCrashInfo("", "", "");
            postUnicornComponentConsumeTask(new RunnableEx() {
                @Override
                public void safeRun() throws Exception {
                    WeexLog.i(instanceId, "Page", "onActivityPause")
                            .done();
                    unicornComponent.onPause();
                    clearImageCache();
                }
            });
        }

        windowVisible = false;
        triggerVisibleChange();

        // Notify for native layers.
        if (isUIReady() && null != renderManager) {
            renderManager.activityPause();
        }
        // Send notification for js layers
        if (renderCalled) {
            sendVisibilityChange(true);
        }
        // Fire event to js runtime.
        if (null != globalEventMap) {
            MUSCallback wxCallback = globalEventMap.get("WXApplicationWillResignActiveEvent");
            if (null != wxCallback) {
                wxCallback.invokeAndKeepAlive();
            }
        }
        onViewDisappearEvent();
    }

    /**
     * Only for 32-bit processes on API 23 or later with the cache strategy on; otherwise images
     * are kept during pause.
     */
    private void clearImageCache() {
        // 判断如果等于32位系统，开启多级内存缓存策略
        if (mEnable32CacheStrategy
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !android.os.Process.is64Bit()) {
            if (null != unicornComponent) {
                unicornComponent.clearImageCache();
            }
        }
    }

    /**
     * Same conditions as clearImageCache, so images are restored only where they could have been
     * dropped.
     */
    private void recoverImageCache() {
        if (mEnable32CacheStrategy
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !android.os.Process.is64Bit()) {
            if (null != unicornComponent) {
                unicornComponent.recoverImages();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        postTaskToJs(new RunnableEx() {
            @Override
            public void safeRun() {
                if (isDestroyed()) {
                    return;
                }
                for (final MUSModule m : modules.values()) {
                    postTaskToMain(new RunnableEx() {
                        @Override
                        public void safeRun() {
                            if (isDestroyed()) {
                                return;
                            }
                            m.onActivityResult(requestCode, resultCode, data);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a document visibilitychange message with a hidden flag and a visibilitychange event
     * whose visibilityState is "hidden" or "visible".
     */
    private void sendVisibilityChange(boolean hidden) {
        JSONObject object = new JSONObject();
        object.put("hidden", hidden);
        sendInstanceMessage("document", "visibilitychange", object);
        object = new JSONObject();
        if (hidden) {
            object.put("visibilityState", "hidden");
        } else {
            object.put("visibilityState", "visible");
        }
        fireEvent(1, "visibilitychange", object);
    }

    public IMUSRenderManager getRenderManager() {
        return renderManager;
    }

    /**
     * Forwards the root node and both rendering flags when a render manager is set; otherwise the
     * node is dropped.
     */
    public void setRootNode(INode ctx) {
        if (renderManager != null) {
            renderManager.setRootNode(ctx);
            renderManager.setIncrementalMountEnabled(this.incremental);
            renderManager.setPreciseExposeEnabled(this.preciseExpose);
        }
    }

    /**
     * Called when the engine finishes a render. rendered flips at once so getCurrentHandler
     * switches to the main handler; listeners, the load and viewappear events and monitors follow
     * on the main handler.
     */
    public void renderSuccess() {
        WeexTracing.begin("Inst#renderSuccess", new String[]{"id", String.valueOf(this.instanceId)});
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#renderSuccess/post", asyncId);
        rendered = true;
        if (renderManager != null) {
            renderManager.preAllocate(getUIContext());
        }
        if (MUSDKManager.getInstance().getWeexWatchAdapter() != null) {
            MUSDKManager.getInstance().getWeexWatchAdapter().setInstance(this);
        }

        monitor.start(1, "thread_delay_time_after");
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#renderSuccess/callbackMain",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#renderSuccess/post", asyncId);
                renderSuccessed = true;
                // DOM-API instances with the switch on get the load event, and the exception
                // manager receives this instance's data.
                if (mIsABTestForWindowEvent && useDomAPI()) {
                    fireEvent(0, "load", new JSONObject());
                    exceptionManager.instanceBindData(MUSDKInstance.this);
                }
                onViewAppearEvent();
                monitor.end(1, "thread_delay_time_after");

                // A missing render manager is expected with the DOM API and is logged as an error
                // only without it.
                if (renderManager == null) {
                    if (!useDomAPI()) {
                        WeexLog.e(instanceId, "Native", "render")
                                .error(1, "render not called correctly after renderSuccess")
                                .done();
                    }
                } else {
                    renderManager.onRenderSuccess(MUSDKInstance.this);
                }
                mCurrentPhase = 0;
                monitor.end(1, "main_time_all");
                // Average of main_time_all for phase 1, truncated when stored; 123.7 is stored as
                // 123.
                double mainTime = ((MUSMonitor.Count) monitor.getRenderSummary()
                        .get("main_time_all")).avg();
                setMonitorDetailTime("page_render_time", (long) mainTime);
                reportSuccess();
                if (renderListener != null) {
                    renderListener.onRenderSuccess(MUSDKInstance.this);
                }
                WeexTracing.end("Inst#renderSuccess/callbackMain");
            }
        });
        WeexTracing.end("Inst#renderSuccess");
    }

    /**
     * Clears viewAppear on the main handler so the next onViewAppearEvent fires viewappear again.
     */
    public void reloadSuccess() {
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                viewAppear = false;
                onViewAppearEvent();
            }
        });

    }

    /**
     * Read and written on the main thread by the appear and disappear helpers, by renderSuccess
     * and by reloadSuccess.
     */
    private boolean viewAppear = false;

    /**
     * The success report is posted to the work handler rather than sent from the main thread.
     */
    private void reportSuccess() {
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                MUSAppMonitor.reportAvailableSuccess(monitorInfo);
            }
        });

    }


    /**
     * Called when the engine finishes prepare. Buffered tasks are flushed at once from the calling
     * thread, while the listener is notified later on the main handler; bundle and bytecode
     * versions are then recorded for APM.
     */
    public void prepareSuccess() {
        WeexTracing.begin("Inst#prepareSuccess", new String[]{"id", String.valueOf(this.instanceId)});
        final long asyncId = WeexTracing.tracingID();
        WeexTracing.flowBegin("Inst#prepareSuccess/post", asyncId);
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                WeexTracing.begin("Inst#prepareSuccess/callbackMain",
                        new String[]{"id", String.valueOf(MUSDKInstance.this.instanceId)});
                WeexTracing.flowEnd("Inst#prepareSuccess/post", asyncId);
                monitor.end(0, "main_time_all");
                if (renderListener != null) {
                    renderListener.onPrepareSuccess(MUSDKInstance.this);
                }
                WeexTracing.end("Inst#prepareSuccess/callbackMain");
            }
        });
        consumeTask();
        WeexTracing.end("Inst#prepareSuccess");
        if (mApmForInstance != null && MUSConfigUtil.isApmDataReportOpen()) {
            String version = monitor.getDim("js_version_info");
            if (!TextUtils.isEmpty(version)) {
                mApmForInstance.addProperty("wxJSBundleVersion", version);
            }
            version = monitor.getDim("bytecode");
            if (!TextUtils.isEmpty(version)) {
                mApmForInstance.addProperty("wxBytecodeVersion", version);
            }
        }
    }

    /**
     * Refresh counterpart of renderSuccess: rendered flips at once and the rest runs on the main
     * handler, without the load or viewappear events.
     */
    public void refreshSuccess() {
        rendered = true;
        monitor.start(2, "thread_delay_time_after");
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                monitor.end(2, "thread_delay_time_after");
                if (renderManager != null) {
                    renderManager.onRenderSuccess(MUSDKInstance.this);
                }
                mCurrentPhase = 0;
                monitor.end(2, "main_time_all");
                reportSuccess();
                if (renderListener != null) {
                    renderListener.onRefreshSuccess(MUSDKInstance.this);
                }
            }
        });
    }

    /**
     * Notifies the execute listener on the main handler.
     */
    public void executeSuccess() {
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                if (executeListener != null) {
                    executeListener.onExecuteSuccess(MUSDKInstance.this);
                }
            }
        });
    }

    /**
     * A fatal code sets invalid at once on the calling thread; the embed error event uses msg for
     * both its code and its message.
     */
    public void executeFail(final int code, final String msg) {
        WeexLog.e(instanceId, "Native", "execute")
                .error(1, msg)
                .done();
        if (MUSError.isFatal(code)) {
            invalid = true;
        }
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                dispatchErrorEventToEmbedNode(msg, msg);
                if (executeListener != null) {
                    executeListener.onExecuteFailed(MUSDKInstance.this, code, msg, MUSError.isFatal(code));
                }
            }
        });
    }

    /**
     * A fatal code sets invalid at once; the message also becomes the inspector close reason, and
     * reports go out on the main handler.
     */
    public void renderFail(final int code, final String msg) {
        WeexLog.e(instanceId, "Native", "render")
                .error(1, msg)
                .done();
        if (MUSError.isFatal(code)) {
            invalid = true;
        }
        inspectorSessionCloseReason = msg;
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                reportErrorToExceptionManager(10023, "RENDER", String.valueOf(code), msg);
                dispatchErrorEventToEmbedNode(msg, msg);
                mCurrentPhase = 0;
                MUSAppMonitor.reportRenderError(monitorInfo, String.valueOf(code), msg);
                if (mApmForInstance != null) {
                    mApmForInstance.addProperty("wxErrorCode", String.valueOf(code));
                }
                if (renderListener != null) {
                    renderListener.onRenderFailed(MUSDKInstance.this, code, msg, MUSError.isFatal(code));
                }
            }
        });
    }

    /**
     * Like renderFail but without the exception manager report or the APM error code.
     */
    public void refreshFail(final int code, final String msg) {
        WeexLog.e(instanceId, "Native", "refresh")
                .error(1, msg)
                .done();
        if (MUSError.isFatal(code)) {
            invalid = true;
        }
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                dispatchErrorEventToEmbedNode(msg, msg);
                mCurrentPhase = 0;
                MUSAppMonitor.reportRefreshError(monitorInfo, String.valueOf(code), msg);
                if (renderListener != null) {
                    renderListener.onRefreshFailed(MUSDKInstance.this, code, msg,
                            MUSError.isFatal(code));
                }
            }
        });
    }

    /**
     * Reports the script error without changing invalid, so the instance keeps working.
     */
    public void reportJsException(final int code, final String msg) {
        WeexLog.e(instanceId, "JS", "exception")
                .error(1, msg)
                .done();
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                reportErrorToExceptionManager(10025, "RUNTIME", String.valueOf(code), msg);
                MUSAppMonitor.reportJSError(monitorInfo, String.valueOf(code), msg);
                if (renderListener != null) {
                    renderListener.onJSException(MUSDKInstance.this, code, msg);
                }
            }
        });
    }

    /**
     * Marks the instance invalid whatever the code, then reports on the main handler.
     */
    public void reportFatalError(final int code, final String msg) {
        WeexLog.e(instanceId, "Native", "fatal")
                .error(1, msg)
                .done();
        invalid = true;
        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                reportErrorToExceptionManager(10023, "FATAL", String.valueOf(code), msg);
                MUSAppMonitor.reportFatalError(monitorInfo, String.valueOf(code), msg);
                if (renderListener != null) {
                    renderListener.onFatalException(MUSDKInstance.this, code, msg);
                }
            }
        });
    }

    /**
     * Bridge entry for script calls to native modules. An empty method name returns null; calls
     * the watch tool intercepts bypass the module manager. Results are converted to MUSValue, and
     * null stays null.
     */
    public MUSValue callModuleMethod(MUSValue module, MUSValue method, MUSValue[] args) {
        if (method == null || TextUtils.isEmpty(method.getStringValue())) {
            MUSLog.w(this, "[MUSDKInstance] callModuleMethod methodName is empty");
            return null;
        }

        if (WeexWatchUtil.isInterceptModuleMethod(module, method, args)) {
            return WeexWatchUtil.exportInvoke(module, method, args);
        }

        String moduleName = module.getStringValue();
        String methodName = method.getStringValue();
        Object result = MUSModuleManager.callModuleMethod(this, moduleName, methodName, args,
                invokeHelper);
        WeexWatchUtil.recordInput(instanceId, "callModuleMethod", module, method, args, result);
        MUSMonitor.reportModuleInvoke(module.getStringValue(),
                method.getStringValue(), getInstanceEnv(KEY_BUNDLE_URL));
        if (result == null) {
            return null;
        }
        return MUSUtils.castToMUSValue(result);
    }

    /**
     * Works only while the inspector is connected. The component view is torn down on the main
     * handler, then the engine reloads either a fresh download of mLastWlmUrl or, without one or
     * if the download fails, the stored last bytes.
     */
    public void reload() {
        if (!Inspector.connected()) {
            return;
        }

        mainHandler.post(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                if (null != unicornComponent) {
                    unicornComponent.onDestroyView();
                    unicornComponent.onDetach();
                }
            }
        });
        if (mLastWlmUrl != null) {
            boolean useCache = false;
            try {
                Uri uri = Uri.parse(mLastWlmUrl);
                // weex_cache_disabled=true sets the flag passed to downloadOrLoadCache, as in
                // renderByUrl.
                String weex_cache_disabled = uri.getQueryParameter("weex_cache_disabled");
                if ("true".equals(weex_cache_disabled)) {
                    useCache = true;
                }
            } catch (Throwable e) {
                WeexLog.e(instanceId, "Core", "reload")
                        .error(1, "parse bundleUrl error: " + MUSLog.exceptionToMsg(e))
                        .done();
            }
            MUSTemplateManager.getInstance().downloadOrLoadCache(mLastWlmUrl, null, null, useCache,
                    monitorInfo, new IMUSTemplateManager.DownloadCallback() {
                        @Override
                        public void onSuccess(final IMUSTemplateManager.TemplateFile file) {
                            MUSDKInstance.this.workHandler.post(new RunnableEx() {
                                @Override
                                public void safeRun() throws Exception {
                                    MUSInstanceNativeBridge.reload(MUSDKInstance.this, file.getBinary(), getMonitorInfo().getScriptUrl(),
                                            mLastData, mLastOptions == null ? "" : JSON.toJSONString(mLastOptions, SerializerFeature.DisableCircularReferenceDetect));
                                }
                            });

                        }

                        @Override
                        public void onFailed(String code, String msg) {
                            MUSDKInstance.this.workHandler.post(new RunnableEx() {
                                @Override
                                public void safeRun() throws Exception {
                                    MUSInstanceNativeBridge.reload(MUSDKInstance.this, mLastBytes, getMonitorInfo().getScriptUrl(), mLastData,
                                            mLastOptions == null ? "" : JSON.toJSONString(mLastOptions, SerializerFeature.DisableCircularReferenceDetect));
                                }
                            });
                        }
                    }
            );
        } else {
            workHandler.post(new RunnableEx() {
                @Override
                public void safeRun() throws Exception {
                    MUSInstanceNativeBridge.reload(MUSDKInstance.this, mLastBytes, getMonitorInfo().getScriptUrl(),
                            mLastData,
                            mLastOptions == null ? "" : JSON.toJSONString(mLastOptions, SerializerFeature.DisableCircularReferenceDetect));
                }
            });
        }
    }

    /**
     * Returns 0 once the native instance is destroyed, including when binding failed at
     * construction.
     */
    public long getNativePtr() {
        if (isNativeDestroyed()) {
            return 0L;
        }
        return nativePtr;
    }

    /**
     * Returns "" for a missing key; a non-String value makes the cast throw ClassCastException.
     */
    public String getExtConfig(String key) {
        String tmp = (String) extEnv.get(key);
        return tmp == null ? "" : tmp;
    }

    /**
     * Returns the live key view of extEnv, not a copy.
     */
    public Set<String> getExtConfigs() {
        return extEnv.keySet();
    }

    /**
     * Returns the live key view of instanceEnv.
     */
    public Set<String> getInstanceEnvs() {
        return instanceEnv.keySet();
    }

    /**
     * Returns "" instead of null for a missing key.
     */
    public String getInstanceEnv(String key) {
        String tmp = instanceEnv.get(key);
        return tmp == null ? "" : tmp;
    }

    public Map<String, String> getInstanceEnv() {
        return instanceEnv;
    }

    public Map<String, Object> getExtEnv() {
        return extEnv;
    }

    /**
     * Main handler once rendered, work handler before the first render and after
     * switchToBackground.
     */
    private IMUSHandler getCurrentHandler() {
        return rendered ? mainHandler : workHandler;
    }

    /**
     * Posted without the token, so destroy does not remove these tasks.
     */
    public void postTaskToJs(Runnable task) {
        workHandler.post(task);
    }

    public void postTaskToMain(Runnable task) {
        mainHandler.post(task);
    }

    public void postTaskToMainDelay(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }


    /**
     * Later options replace earlier values for the same key; nothing is ever removed from extEnv.
     */
    private void addToExtEnv(Map<String, Object> options) {
        if (options != null && !options.isEmpty()) {
            extEnv.putAll(options);
        }
    }

    /**
     * Posting at the current uptime with the token tags the task so that
     * removeCallbacksAndMessages(token) in destroy can drop it.
     */
    private static void postTask(IMUSHandler handler, Runnable task, Object token) {
        handler.postAtTime(task, token, SystemClock.uptimeMillis());
    }

    public MUSModule getModule(String name) {
        return modules.get(name);
    }

    public int getCurrentPhase() {
        return mCurrentPhase;
    }

    public MUSMonitor getMonitor() {
        return monitor;
    }

    /**
     * A module registered under an existing name replaces the earlier one, which then is not
     * destroyed by destroy.
     */
    public void addModule(String name, MUSModule module) {
        modules.put(name, module);
    }

    @Override
    public int getRootHeight() {
        return rootHeight;
    }

    @Override
    public int getRootWidth() {
        return rootWidth;
    }

    @Override
    public void updateNativeState(String name, String val) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please update native state in main thread");
        }
        nativeState.put(name, val);
        notifyNativeStateChange(name, val);
    }

    @Override
    public String getNativeState(String name) {
        return nativeState.get(name);
    }

    /**
     * Does nothing when no listener is registered for the name.
     */
    private void notifyNativeStateChange(String name, String val) {
        Set<MUSInstance.OnNativeStateChangeListener> listeners = nativeStateObservers.get(name);
        if (null == listeners || listeners.isEmpty()) {
            return;
        }
        for (MUSInstance.OnNativeStateChangeListener listener : listeners) {
            listener.onNativeStateChange(name, val);
        }
    }

    @Override
    public void registerNativeStateListener(String name, MUSInstance.OnNativeStateChangeListener listener) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please register native state listener in main thread");
        }
        Set<MUSInstance.OnNativeStateChangeListener> listeners = nativeStateObservers.get(name);
        if (listeners == null) {
            listeners = new HashSet<>();
            nativeStateObservers.put(name, listeners);
        }
        listeners.add(listener);
    }

    @Override
    public void unregisterNativeStateListener(String name, MUSInstance.OnNativeStateChangeListener listener) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please unregister native state listener in main thread");
        }
        Set<MUSInstance.OnNativeStateChangeListener> listeners = nativeStateObservers.get(name);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void registerNativeEventCallback(String name, NativeEventCallback callback) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please register native state listener in main thread");
        }
        Set<NativeEventCallback> callbacks = nativeEventObservers.get(name);
        if (callbacks == null) {
            callbacks = new HashSet<>();
            nativeEventObservers.put(name, callbacks);
        }
        callbacks.add(callback);
    }

    @Override
    public void removeNativeEventCallback(String name, NativeEventCallback callback) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please unregister native state listener in main thread");
        }
        Set<NativeEventCallback> callbacks = nativeEventObservers.get(name);
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        callbacks.remove(callback);
    }

    @Override
    public void fireNativeEvent(String name, String val) {
        if (!MUSThreadUtil.isMainThread()) {
            throw new RuntimeException("please fireNativeEvent on mainThread");
        }
        Set<NativeEventCallback> callbacks = nativeEventObservers.get(name);
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        for (NativeEventCallback callback : callbacks) {
            callback.onNativeEvent(name, val);
        }
    }

    void addPerformance(int type, double value) {
        performance.addPerformance(type, value);
    }

    @Override
    public double getPerformance(int type) {
        return performance.getPerformance(type);
    }

    @Override
    public MUSMonitorInfo getMonitorInfo() {
        return monitorInfo;
    }

    @Override
    public void setMonitorDetailTime(String key, long value) {
        monitor.setDetailTime(key, value);
    }

    @Override
    public void setMonitorDetailDims(String key, String value) {
        monitor.setDetailDims(key, value);
    }

    @Override
    public void setExecuteContext(final Object executeContext) {
        //如果在子线程中被调用, 需要切到JS线程
        postTaskToJs(new Runnable() {
            @Override
            public void run() {
                setExecuteContextInternal(executeContext);
            }
        });
    }

    @Override
    public void register(final JSONArray jsonArray, String funcName) {
        if (!isPrepared()) {
            if (null == registerMap) {
                registerMap = new HashMap<>();
            }
            registerMap.put(funcName, jsonArray == null ? "[]" :
                    JSON.toJSONString(jsonArray, SerializerFeature.DisableCircularReferenceDetect));
            return;
        }
        if (isDestroyed() || isInvalid()) {
            return;
        }

        final String finalFuncName = funcName;
        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.register(MUSDKInstance.this,
                        jsonArray == null ? "[]" :
                                JSON.toJSONString(jsonArray,
                                        SerializerFeature.DisableCircularReferenceDetect),
                        finalFuncName);
            }
        });
    }

    /**
     * Writes the field directly on the calling thread; setExecuteContext is the variant that hops
     * to the work handler.
     */
    public void setExecuteContextInternal(Object executeContext) {
        this.executeContext = executeContext;
    }

    @Override
    public Object getExecuteContext() {
        return executeContext;
    }

    @Override
    public void dispatchEvent(final String event, final MUSValue data) {
        if (isDestroyed() || isInvalid()) {
            return;
        }

        if (TextUtils.isEmpty(event)) {
            WeexLog.e(instanceId, "Core", "dispatchEvent")
                    .error(1, "dispatchEvent of empty eventName")
                    .done();
            return;
        }

        workHandler.post(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.dispatchEvent(MUSDKInstance.this, event, data);
            }
        });
    }

    @Override
    public Map<String, Object> getInstanceTags() {
        return extraObject;
    }

    @Override
    public void addEventListener(String eventName, MUSCallback callback) {
        if (null != globalEventMap) {
            globalEventMap.put(eventName, callback);
        }
    }

    @Override
    public void removeEventListener(String eventName) {
        if (null != globalEventMap) {
            globalEventMap.remove(eventName);
        }
    }

    @Override
    public void callNativeUINode(int ref, String method, MUSValue[] args) {
        MUSInstanceNativeBridge.callNativeNode(MUSDKInstance.this, ref, method, args);
    }

    /**
     * Buffered like other instance tasks; when it runs on the work handler it posts the frame
     * request once more to that handler.
     */
    public void forceBeginFrame() {
        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() {
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WeexLog.i(instanceId, "Page", "forceBeginFrame form js")
                                .done();
                        MUSInstanceNativeBridge.ForceBeginFrame(MUSDKInstance.this);
                    }
                });
            }
        });
    }

    /**
     * Buffers the task while neither prepare nor init has happened; afterward it posts directly,
     * with this instance as the token when an external handler is used.
     */
    private void addInstanceTask(RunnableEx task) {
        if (!prepared && !inited) {
            if (null == instanceTasks) {
                instanceTasks = new ArrayList<>();
            }
            instanceTasks.add(task);
        } else {
            if (mUseExternalHandler) {
                workHandler.post(task, this);
            } else {
                workHandler.post(task);
            }
        }
    }


    /**
     * A bundle URL with wx_limit_raster_cache=true applies the raster cache limit; other values
     * and non-hierarchical URLs do nothing.
     */
    private void parseUrlForEngine() {
        if (!TextUtils.isEmpty(getInstanceEnv(MUSDKInstance.KEY_BUNDLE_URL))) {
            final Uri uri = Uri.parse(getInstanceEnv(MUSDKInstance.KEY_BUNDLE_URL));
            if (uri.isHierarchical()) {
                String limitCache = uri.getQueryParameter("wx_limit_raster_cache");
                if ("true".equals(limitCache)) {
                    setRasterCache();
                }
            }
        }
    }

    /**
     * Limit is screen height times width times density, for example 2000 * 1000 * 3 = 6000000,
     * sent to the component; nothing happens without a component or UI context.
     */
    private void setRasterCache() {
        if (unicornComponent != null && getUIContext() != null) {
            float max = MUSViewUtil.getScreenHeight(getUIContext()) * MUSViewUtil.getScreenWidth(getUIContext())
                    * MUSViewUtil.getScreenDensity(getUIContext());
            unicornComponent.invokeMethod("setRasterCacheLimitSize", max);
        }
    }

    public boolean useDomAPI() {
        return mUseDomAPI;
    }

    public boolean useXRAPI() {
        return mUseXRAPI;
    }

    public INode findNodeById(int uintId) {
        // Returns null when no render manager is set.
        return renderManager == null ? null : renderManager.findNodeById(uintId);
    }

    public void setRootHeight(int rootHeight) {
        this.rootHeight = rootHeight;
    }

    public void setRootWidth(int rootWidth) {
        this.rootWidth = rootWidth;
    }

    public void setJustCreateTagName(String name) {
        tempTagName = name;
    }

    public String getJustCreateTagName() {
        return tempTagName;
    }

    public void removeTaskFromMain(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public IApmGenerator getApmGenerator() {
        return apmGenerator;
    }

    /**
     * Records an APM stage value only when APM tracking exists for this instance.
     */
    public void addWeexStats(String pipe, long value) {
        if (mApmForInstance != null) {
            mApmForInstance.addStage(pipe, value);
        }

    }

    public Object getToken() {
        return token;
    }

    public MUSInstanceConfig getInstanceConfig() {
        return instanceConfig;
    }

    @Override
    public void registerCSSRule(String selectors, JSONObject rules) {
        if (instanceConfig != null && instanceConfig.getMusRenderType() == MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn) {
            MUSInstanceNativeBridge.nativeRegisterCSSRule(this, MUSValue.ofString(selectors), MUSValue.ofJSON(rules));
        }
    }

    @Override
    public void setWeexScrollListener(IWeexScrollListener listener) {
        mWeexScrollListener = listener;
        setEngineOnOverScrollListener();
    }

    @Override
    public void setScrollEnabled(boolean enableScroll) {
        if (null != unicornComponent) {
            unicornComponent.invokeMethod("listview.enableScroll", enableScroll);
        }
    }

    @Override
    public void scrollToDecelerate(int velocity) {
        if (unicornComponent != null) {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("velocity", velocity);
            map.put("velocityX", velocity);
            map.put("velocityY", velocity);
            unicornComponent.invokeMethod("listview.goBallistic", map);
        }
    }

    /**
     * Needs both a component and a scroll listener. Overscroll x is reported as "pixels", y as
     * "velocity", and direction as "axis".
     */
    private void setEngineOnOverScrollListener() {
        if (unicornComponent != null && mWeexScrollListener != null) {
            unicornComponent.setOnOverscrollListener(new IRenderComponent.OverscrollListener() {
                @Override
                public void onOverscroll(double x, double y, String direction, org.json.JSONObject contentOffset) {
                    if (mWeexScrollListener != null) {
                        Map<String, Object> result = new HashMap<>();
                        result.put("pixels", x);
                        result.put("velocity", y);
                        result.put("contentOffset", contentOffset);
                        result.put("axis", direction);
                        mWeexScrollListener.onOverScrolling(result);
                    }
                }
            });
        }
    }

    @Override
    public void setGestureStateListener(GestureStateListener listener) {
        mGestureStateListener = listener;
        if (mGestureConsumptionTouchListener != null) {
            mGestureConsumptionTouchListener.setGestureStateListener(mGestureStateListener);
            if (unicornComponent != null) {
                unicornComponent.setEventConsumptionMode(true, mGestureConsumptionTouchListener, null);
            }
        }
    }

    @Override
    public void setGestureEventListener(final IWeexGestureEventListener listener) {
        postUnicornComponentConsumeTask(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                unicornComponent.setEventConsumptionMode(true, null,
                        new IRenderComponent.GestureEventListener() {
                            @Override
                            public void gestureResult(boolean state, String acceptGesture) {
                                Map<String, Object> stateMap = new HashMap<String, Object>();
                                stateMap.put("state", state);
                                stateMap.put("acceptGestureType", acceptGesture);
                                listener.onGestureEvent(stateMap);
                            }
                        });
            }
        });
    }

    /**
     * Buffered like other instance tasks and skipped once the instance is destroyed or invalid.
     */
    private void updateScreenSize(final int width, final int height, final float scale) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.updateScreenSize(MUSDKInstance.this, width, height, scale);
            }
        });
    }

    /**
     * Buffered like other instance tasks; flag 1 is what updateWXSizeEnv passes with the container
     * size.
     */
    private void updateEnvironment(final JSONObject envs, final int flag) {
        if (isDestroyed() || isInvalid()) {
            return;
        }
        addInstanceTask(new RunnableEx() {
            @Override
            public void safeRun() {
                MUSInstanceNativeBridge.updateEnvironments(MUSDKInstance.this, MUSValue.ofJSON(envs), flag);
            }
        });
    }

    @Override
    public WMInstanceApm getWeexInstanceApm() {
        return mApmForInstance;
    }

    @Override
    public View getRenderView() {
        if (isUnicornRender() && rootView instanceof ViewGroup) {
            ViewGroup layoutContainer = (ViewGroup) rootView;
            if (layoutContainer.getChildAt(0) instanceof ViewGroup) {
                return ((ViewGroup) layoutContainer.getChildAt(0)).getChildAt(0);
            }
        }
        return rootView;
    }

    public boolean enabledPreRender() {
        return enabledPreRender;
    }

    @Override
    public void onPreRendering(int width, int height) {
        if (!enabledPreRender) {
            return;
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Illegal width or height");
        }
        isOffScreenRendering = true;
        if (viewportSize == null) {
            viewportSize = new int[2];
        }
        viewportSize[0] = width;
        viewportSize[1] = height;
    }

    @Override
    public void onScreenRendering() {
        if (!enabledPreRender) {
            return;
        }
        if (!isOffScreenRendering) {
            return;
        }
        isOffScreenRendering = false;

        if (unicornComponent != null) {
            unicornComponent.onScreenRendering();
        }

    }

    @Override
    public void offScreenRendering() {
        if (!enabledPreRender) {
            return;
        }
        if (isOffScreenRendering) {
            return;
        }
        isOffScreenRendering = true;

        if (unicornComponent != null) {
            unicornComponent.offScreenRendering();
        }

    }

    @Override
    public void updateViewport() {
        if (null != unicornComponent && !isDestroyed) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unicornComponent.updateViewport();
                }
            });
        }
    }

    @Override
    public void onViewAppear() {
        if (null != getRenderComponent()) {
            WeexLog.i(instanceId, "Page", "onViewAppear")
                    .done();
            getRenderComponent().onViewAppear();
        }
    }

    @Override
    public void onViewDisappear() {
        if (null != getRenderComponent()) {
            WeexLog.i(instanceId, "Page", "onViewDisappear")
                    .done();
            getRenderComponent().onViewDisappear();
        }
    }

    /**
     * When true, reportScreenInfo skips every white screen report.
     */
    public void setIgnoreWhiteScreenReport(boolean ignoreWhiteScreenReport) {
        this.ignoreWhiteScreenReport = ignoreWhiteScreenReport;
    }

    @Override
    public void registerReportInfoListener(IWeexReportInfoListener listener) {
        weexReportInfoListener = listener;
    }


    @Override
    public void setGestureConsumptionView(View v) {
        if (v == null) {
            return;
        }
        mConsumedView = new WeakReference<View>(v);

        (mGestureConsumptionTouchListener).setGestureConsumptionView(mConsumedView);

        if (unicornComponent != null && null != rootView) {
            unicornComponent.setEventConsumptionMode(true, mGestureConsumptionTouchListener, null);
            rootView.setOnTouchListener(mGestureConsumptionTouchListener);
        }
    }


    @Override
    public void setJSBridgeEnv(String name, Map<String, Object> env) {
        if (env == null) {
            jsBridgesEnv.remove(name);
        } else {
            jsBridgesEnv.put(name, env);
        }
    }

    @Override
    public Map<String, Object> getJSBridgeEnv(String name) {
        return jsBridgesEnv.get(name);
    }

    /**
     * Keeps the first non-null group; later calls cannot replace it.
     */
    private void setWeexInstanceGroup(WeakReference<WeexInstanceGroup> weakWeexInstanceGroup) {
        if (weakWeexInstanceGroup != null && mWeakWeexInstanceGroup == null) {
            mWeakWeexInstanceGroup = weakWeexInstanceGroup;
        }
    }

    /**
     * Only embedded instances with a live group and a positive embed node id raise an error event
     * on that node through the main instance's DOM events.
     */
    private void dispatchErrorEventToEmbedNode(final String errCode, final String errMessage) {
        if (instanceConfig == null || instanceConfig.getEmbedConfig() == null || mWeakWeexInstanceGroup.get() == null) {
            return;
        }
        MUSDKInstance mainInstance = mWeakWeexInstanceGroup.get().getEmbedMainInstance();
        MUSInstanceConfig.EmbedConfig embedConfig = instanceConfig.getEmbedConfig();
        if (embedConfig.embedNodeId > 0) {
            JSONObject object = new JSONObject();
            object.put("code", errCode);
            object.put("message", errMessage);
            mainInstance.dispatchDOMEvent(embedConfig.embedNodeId, "error", object);
        }
    }

    public void dumpEngine() {
        MUSInstanceNativeBridge.dumpEngine(this);
    }

    /**
     * Returns the scheme and authority of the stored bundle URL joined with "://"; an empty URL or
     * a non-hierarchical one gives "".
     */
    public String getOriginURLString() {
        String bundleUrl = instanceEnv.get(KEY_BUNDLE_URL);

        if (TextUtils.isEmpty(bundleUrl)) {
            return "";
        }
        Uri uri = Uri.parse(bundleUrl);

        StringBuilder urlBuilder = new StringBuilder();
        if (uri.isHierarchical()){
            urlBuilder.append(uri.getScheme());
            urlBuilder.append("://");
            urlBuilder.append(uri.getAuthority());
        }
        return urlBuilder.toString();
    }

    public WeexInstanceGroup getWeakWeexInstanceGroup() {
        // Returns null when no group was set or it has been garbage collected.
        if (mWeakWeexInstanceGroup != null && mWeakWeexInstanceGroup.get() != null) {
            return mWeakWeexInstanceGroup.get();
        }
        return null;
    }

    public WeexInstanceGroup getMainWeexInstanceGroup() {
        return mMainWeexInstanceGroup;
    }

    /**
     * Creates the group once with a weak reference back to this instance.
     */
    public void generateMainWeexInstanceGroup() {
        if (mMainWeexInstanceGroup == null) {
            mMainWeexInstanceGroup = new WeexInstanceGroup(getUIContext(), new WeakReference<MUSDKInstance>(MUSDKInstance.this));
        }
    }

    @Override
    public void setConstrainedSize(CGSize size) {
        updateWXSizeEnv(size.getWidth(), size.getHeight(), false);
    }

    /**
     * Feeds the root view's pixel size into updateWXSizeEnv on every layout change, with the
     * resize event enabled.
     */
    private class RootViewLayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            updateWXSizeEnv(right - left, bottom - top, true);
        }
    }

    /**
     * Converts pixels to dp, so 1080 px at density 3 gives 360.0, and always stores the values as
     * container env entries. The engine update and the DOM resize event happen only when a value
     * differs from the last one; Unicorn instances may also send a changed device size when config
     * allows.
     */
    private void updateWXSizeEnv(int width, int height, boolean sendEvent) {
        if (MUSEnvironment.sApp != null) {
            float newWidth = MUSSizeUtil.px2dipf(MUSEnvironment.sApp, width);
            float newHeight = MUSSizeUtil.px2dipf(MUSEnvironment.sApp, height);
            addInstanceEnv("containerWidth", String.valueOf(newWidth));
            addInstanceEnv("containerHeight", String.valueOf(newHeight));
            if (mLastRootViewWidth != newWidth || mLastRootViewHeight != newHeight) {
                JSONObject params = new JSONObject();
                params.put("innerWidth", String.valueOf(newWidth));
                params.put("innerHeight", String.valueOf(newHeight));
                updateEnvironment(params, 1);
                if (sendEvent && useDomAPI()) {
                    fireEvent(0, "resize", new JSONObject());
                }
            }
            mLastRootViewWidth = newWidth;
            mLastRootViewHeight = newHeight;
            // The device size is read fresh each time and sent only when it changed since the last
            // send, and the stored values follow it.
            if (MUSConfigUtil.isAddScreenSizeChange() && isUnicornRender()) {
                Context context = getUIContext();
                if (context != null) {
                    int deviceWidth = MUSViewUtil.getScreenWidthNoCache(context);
                    int deviceHeight = MUSViewUtil.getScreenHeightNoCache(context);
                    if (mLastDeviceWidth != deviceWidth || mLastDeviceHeight != deviceHeight) {
                        updateScreenSize(deviceWidth, deviceHeight, MUSViewUtil.getScreenDensity(context));
                        mLastDeviceWidth = deviceWidth;
                        mLastDeviceHeight = deviceHeight;
                    }
                }
            }
        }
    }

    private void reportApmStage(String bundleUrl, IMUSTemplateManager.TemplateFile file) {
        // Records the end of the bundle download and the page properties for APM, plus any
        // standard stage values from the config; nothing happens without APM tracking.
        if (mApmForInstance != null) {
            addWeexStats("wxEndDownLoadBundle", System.currentTimeMillis());
            mApmForInstance.setPageName(bundleUrl);
            mApmForInstance.addProperty("wxInstanceType", "page");
            mApmForInstance.addProperty("wxBundleUrl", bundleUrl);
            mApmForInstance.addProperty("wxContainerName", context.getUIContext() instanceof Activity ? context.getUIContext().getClass().getSimpleName() : "unKnowContainer");
            mApmForInstance.addProperty("wxRenderType", "weexv2");
            if (file != null) {
                mApmForInstance.addProperty("wxRequestType", file.getRequestType());
            }
            if (instanceConfig != null && instanceConfig.getApmStandardMap() != null) {
                Map<String, Long> apmStandardMap = instanceConfig.getApmStandardMap();
                for (Map.Entry<String, Long> entry : apmStandardMap.entrySet()) {
                    Long value = entry.getValue();
                    if (value != null) {
                        addWeexStats(entry.getKey(), value.longValue());
                    }
                }
            }
        }
    }


    @Override
    public boolean resetCorePropsOnPreInit(IMUSOnCreateViewListener listener, Context context) {
        if (this.instanceConfig != null && this.instanceConfig.isPreInit()) {
            if (context != null) {
                this.getContext().setContainerContext(context);
            }
            if (listener != null) {
                this.instanceConfig.setOnCreateViewListener(listener);
                this.onCreateViewListener = listener;
                if (getRenderRoot() != null) {
                    listener.onCreateView(getRenderRoot());
                }
            }
            if (isUIReady() && renderListener != null) {
                renderListener.onRenderSuccess(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void resetContext(Context context) {
        getContext().resetContext(context);
    }

    public boolean isUseExternalHandler() {
        return mUseExternalHandler;
    }

    /**
     * Tags crashes with the bundle URL only when the config switch is on and the root view is
     * attached.
     */
    private void trackCrashBundleUrl() {
        if (!MUSConfigUtil.isChangeTagMarkCrash()) {
            return;
        }
        if (rootView == null || !rootView.isAttachedToWindow()) {
            return;
        }
        if (getMonitorInfo() == null) {
            return;
        }
        String bundleUrl = getMonitorInfo().getBundleUrl();
        exceptionManager.setCrashInfo(bundleUrl, monitor.getDim("js_version_info"), "false");
    }

    /**
     * Forwards to the component; does nothing when none is bound.
     */
    public void refreshPixelCheckTime() {
        if (unicornComponent != null) {
            unicornComponent.refreshPixelCheckTime();
        }
    }

    public void stopPixelCheck() {
        if (unicornComponent != null) {
            unicornComponent.stopPixelCheck();
        }
    }

    /**
     * 获取引擎内部性能参数信息
     */
    public HashMap<String, String> getPerformanceInfo() {
        // Merges the engine's numbers into mPerformanceInfo, overwriting equal keys, and returns
        // that same map.
        if (unicornComponent != null) {
            HashMap<String, String> info = unicornComponent.getPerformanceInfo(instanceId);
            if (info != null) {
                mPerformanceInfo.putAll(info);
            }
        }
        return mPerformanceInfo;
    }

    public void registerRenderComponentListener(IRenderComponentListener listener) {
        mRenderComponentListener = listener;
    }

    /**
     * 添加 goback 的回调
     * 保存回调
     */
    public void addGoBackEventCallback(Runnable runnable) {
        this.mGoBackEventCallbacks.add(runnable);
    }

    /**
     * 清空保存的 goback 的回调
     */
    public void clearGoBackEventCallbacks() {
        this.mGoBackEventCallbacks.clear();
    }

    @Override
    public boolean canGoBack() {
        return mGoBackEventCallbacks.size() > 0;
    }

    @Override
    public void goBack() {
        for (Runnable runnable : mGoBackEventCallbacks) {
            runnable.run();
        }
    }

    /**
     * The argument is ignored.
     */
    public void setForceQuickJS(boolean isForceQuickJS) {
        // no-op
    }

    /**
     * Told about each render component when it is bound in bindRenderComponent, after its view is
     * created.
     */
    public interface IRenderComponentListener {
        void onComponentCreated(IRenderComponent renderComponent);
    }
}
