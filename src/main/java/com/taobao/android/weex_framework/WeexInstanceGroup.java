/*
 * Manages a group of Weex rendering instances on Android, keyed by the integer ids the instances
 * report about themselves. A main instance is created first and runs scripts. App instances are
 * then created against it, borrowing its native pointer and work handler, and embed instances are
 * tracked in a separate map. Most operations take an id, look it up in the main, app or embed map,
 * and do nothing when it is absent. Render, JS exception and JS log callbacks are forwarded to
 * per-id listeners, while first-screen and timeline queries go to an engine group that must be set
 * beforehand.
 */
package com.taobao.android.weex_framework;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.android.weex_framework.module.MUSModule;
import com.taobao.android.weex_framework.util.WeexWatchUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds three id-to-instance maps and three id-to-listener maps. None of them is synchronized, so
 * calls are expected to come from one thread. Listener maps are independent of the instance maps:
 * a listener may be registered before its instance exists, and onDestroy leaves it in place until
 * the matching remove method is called.
 */
@Deprecated
public class WeexInstanceGroup {
    /**
     * Receives render outcomes for one instance id, forwarded by WeexRenderListener.
     */
    public interface EngineListener {
        void onRenderFinish(int instanceId);

        void onRenderFailed(int instanceId, String msg);
    }


    /**
     * Receives JS exception messages for one instance id.
     */
    public interface JSExceptionListener {
        void onException(int instanceId, String msg);
    }

    /**
     * Receives JS log lines for one instance id, with the level the instance passed along.
     */
    public interface JSLogListener {
        void onLog(int level, int instanceId, String msg);
    }

    /**
     * Engine-level hooks supplied from outside through setWeexEngineGroup; the first-screen and
     * timeline getters below delegate to it.
     */
    public interface IWeexEngineGroup {
        String createEngine(MUSDKInstance instance);

        boolean registerJSPlugin(int instanceId, String path, String content);

        void destroyMainEngine();

        long getFirstScreenTimeStamp(int instanceId);

        long getFirstScreenAreaCoverage(int instanceId);

        HashMap<String, String> getFirstScreenInfo(int instanceId);

        HashMap<String, Long> getFirstScreenTimeInfo(int instanceId);

        String getEngineTimeline(int instanceId);
    }

    /**
     * Non-static so it can read the group's listener maps; a fresh one is registered on every main
     * and app instance. Only four callbacks are forwarded, and the listener is looked up by id
     * when each event arrives, so listeners set or removed later still take effect.
     */
    private class WeexRenderListener implements IWeexRenderListener {

        @Override
        public void onRenderSuccess(MUSInstance instance) {
            EngineListener listener = mEngineListeners.get(instance.getInstanceId());
            if (listener != null) {
                listener.onRenderFinish(instance.getInstanceId());
            }
        }

        @Override
        public void onPrepareSuccess(MUSInstance instance) {

        }

        @Override
        public void onDestroyed(MUSDKInstance instance) {

        }

        /**
         * Forwards only the message; the error code and the forced flag are dropped.
         */
        @Override
        public void onRenderFailed(MUSInstance instance, int code, String msg, boolean forced) {
            EngineListener listener = mEngineListeners.get(instance.getInstanceId());
            if (listener != null) {
                listener.onRenderFailed(instance.getInstanceId(), msg);
            }
        }

        @Override
        public void onForeground(MUSInstance instance) {

        }

        @Override
        public void onRefreshSuccess(MUSInstance instance) {

        }

        @Override
        public void onRefreshFailed(MUSInstance instance, int code, String msg, boolean forced) {

        }

        @Override
        public void onFatalException(MUSInstance instance, int errorCode, String errCode) {

        }

        @Override
        public void onJSException(MUSInstance instance, int code, String msg) {
            JSExceptionListener listener = mJSExceptionListeners.get(instance.getInstanceId());
            if (listener != null) {
                listener.onException(instance.getInstanceId(), msg);
            }
        }

        @Override
        public void onJSLog(MUSInstance instance, int level, String msg) {
            JSLogListener listener = mJSLogListeners.get(instance.getInstanceId());
            if (listener != null) {
                listener.onLog(level, instance.getInstanceId(), msg);
            }
        }
    }

    /**
     * Empty view-creation listener, installed only when createAppInstance receives no config of
     * its own.
     */
    private static class WeexOnCreateViewListener implements IMUSOnCreateViewListener {

        @Override
        public void onCreateView(View view) {

        }
    }

    /**
     * Main instances are built on this application context, whereas app instances use the caller's
     * activity and embed instances use the caller's context.
     */
    private final Context mApplicationContext;

    private IWeexEngineGroup mWeexEngineGroup;

    private final HashMap<Integer, MUSDKInstance> mMainInstances = new HashMap<>();

    private final HashMap<Integer, MUSDKInstance> mAppInstances = new HashMap<>();

    private final HashMap<Integer, MUSDKInstance> mEmbedInstances = new HashMap<>();

    private final HashMap<Integer, EngineListener> mEngineListeners = new HashMap<>();

    private final HashMap<Integer, JSExceptionListener> mJSExceptionListeners = new HashMap<>();

    private final HashMap<Integer, JSLogListener> mJSLogListeners = new HashMap<>();

    /**
     * Held weakly so the group does not keep that instance alive; it is null when the one-argument
     * constructor is used or after clearEmbedInstances.
     */
    private WeakReference<MUSDKInstance> mEmbedMainInstance;


    public WeexInstanceGroup(Context context) {
        this(context,null);
    }

    /**
     * Context must be non-null, because getApplicationContext is called on it immediately.
     */
    public WeexInstanceGroup(Context context,WeakReference<MUSDKInstance> embedMainInstance) {
        mApplicationContext = context.getApplicationContext();
        mEmbedMainInstance = embedMainInstance;
    }

    public IWeexEngineGroup getWeexEngineGroup() {
        return mWeexEngineGroup;
    }

    public void setWeexEngineGroup(IWeexEngineGroup weexEngineGroup) {
        mWeexEngineGroup = weexEngineGroup;
    }

    /**
     * Builds a DOM-API Unicorn-rendered instance whose widget main context carries the env
     * options, then stores it under its own id. The render listener is registered before init, so
     * callbacks raised during init can reach it. The returned id is the key that createAppInstance
     * later needs as mainInstanceId.
     */
    public int createMainInstance(@Nullable HashMap<String, String> options, @Nullable HashMap<String, Object> flatUiOption) {

        MUSInstanceConfig config = new MUSInstanceConfig();
        config.setUseDomAPI(true);
        MUSInstanceConfig.WidgetConfig.MainContext mainContext = new MUSInstanceConfig.WidgetConfig.MainContext();
        mainContext.envOptions = options;
        config.setWidgetMainConfig(mainContext);

        config.setMusRenderType(MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn);
        config.getEngineParamMap().put("enable-share-thread", "false");  // 关闭share线程
        config.getEngineParamMap().put("enable-fix-hittest-click-event-target", "false"); //  关闭fixHitTest

        MUSDKInstance weexInstance = new MUSDKInstance(mApplicationContext, config, new WeakReference<WeexInstanceGroup>(this));
        weexInstance.registerRenderListener(new WeexRenderListener());
        weexInstance.init(flatUiOption);
        mMainInstances.put(weexInstance.getInstanceId(), weexInstance);

        // Passes 999 in the position where other recordInput calls pass an instance id.
        WeexWatchUtil.recordInput(999,"createMainInstance",options,flatUiOption);

        return weexInstance.getInstanceId();
    }

    public void executeInMainInstance(int instanceId, byte[] source, String jsPath) {
        executeInMainInstance(instanceId, source, jsPath, null);
    }

    /**
     * An unknown id skips execution silently but is still recorded below.
     */
    public void executeInMainInstance(int instanceId, byte[] source, String jsPath, Map<String, Object> options) {
        MUSDKInstance weexInstance = mMainInstances.get(instanceId);
        if (weexInstance != null) {
            String sStyleOptions = "";
            // Null or empty options give an empty string. Otherwise the map is serialized to JSON,
            // so {"a":1} becomes the text {"a":1}. With circular-reference detection off, an
            // object that appears twice is written out twice instead of as a reference.
            if (options != null && !options.isEmpty()) {
                sStyleOptions = JSON.toJSONString(options, SerializerFeature.DisableCircularReferenceDetect);
            }
            weexInstance.executeScript(source, jsPath, sStyleOptions);
        }

        WeexWatchUtil.recordInput(999,"executeInMainInstance",source,jsPath,options);

    }

    public int createAppInstance(@NonNull FragmentActivity activity,
                                 int mainInstanceId,
                                 String url,
                                 HashMap<String, String> options,
                                 @Nullable MUSInstanceConfig config,
                                 @Nullable HashMap<String, Object> flatUiOption) {
        return createAppInstance(activity, mainInstanceId, url, options, config, flatUiOption, null);
    }

    /**
     * Returns -1 when mainInstanceId is not a main instance of this group. A caller-supplied
     * config is modified in place: its render type is forced to Unicorn, and its widget app
     * context is created if missing and pointed at the parent.
     */
    public int createAppInstance(@NonNull FragmentActivity activity,
                                 int mainInstanceId,
                                 String url,
                                 HashMap<String, String> options,
                                 @Nullable MUSInstanceConfig config,
                                 @Nullable HashMap<String, Object> flatUiOption,
                                 @Nullable Map<String, String> instanceEnv) {
        MUSDKInstance parentInstance = mMainInstances.get(mainInstanceId);
        if (parentInstance == null) {
            return -1;
        }
        if (config == null) {
            config = new MUSInstanceConfig();
            config.setOnCreateViewListener(new WeexOnCreateViewListener());
        }
        config.setMusRenderType(MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn);

        MUSInstanceConfig.WidgetConfig.AppContext appConfig = config.getWidgetAppConfig();
        if (appConfig == null) {
            appConfig = new MUSInstanceConfig.WidgetConfig.AppContext();
            config.setWidgetAppConfig(appConfig);
        }
        // Binds the new instance to the parent's native object and work handler, so the app runs
        // against the main instance's engine.
        appConfig.parentNativePtr = parentInstance.getNativePtr();
        appConfig.workHandler = parentInstance.getWorkHandler();
        MUSDKInstance weexInstance = new MUSDKInstance(activity, config,new WeakReference<WeexInstanceGroup>(this));
        weexInstance.registerRenderListener(new WeexRenderListener());
        weexInstance.init(flatUiOption);

        // Must be stored before createAppContext, which looks the instance up in mAppInstances and
        // returns early if it is absent.
        mAppInstances.put(weexInstance.getInstanceId(), weexInstance);

        if (instanceEnv != null) {
            for (Map.Entry<String, String> entry : instanceEnv.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null key or value are skipped, not passed to the instance.
                if (key == null || value == null) {
                    continue;
                }
                weexInstance.addInstanceEnv(key, value);
            }
        }
        // The url is passed as the initial JSON data of the app context, while options become the
        // context's options.
        createAppContext(weexInstance.getInstanceId(), options, url);
        WeexWatchUtil.recordInput(weexInstance.getInstanceId(),"createAppInstance",mainInstanceId,url,options,flatUiOption);
        return weexInstance.getInstanceId();
    }

    /**
     * Returns -1 for a null context, an empty url or an embedNodeId of zero or less.
     * mainInstanceId is copied into the embed config without checking that it exists in this
     * group. No render listener is registered here, so engine, JS exception and JS log listeners
     * never fire for embed instances.
     */
    public int createEmbedInstance(Context context, int mainInstanceId, String url, double width, double height, int embedNodeId) {
        if (context == null ||
                TextUtils.isEmpty(url) ||
                embedNodeId <= 0) {
            return -1;
        }
        MUSInstanceConfig config = new MUSInstanceConfig();
        config.setUseDomAPI(true);
        config.setMusRenderType(MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn);
        MUSInstanceConfig.EmbedConfig embedConfig = config.getEmbedConfig();
        if (embedConfig == null) {
            embedConfig = new MUSInstanceConfig.EmbedConfig();
            config.setEmbedConfig(embedConfig);
        }
        embedConfig.mainInstanceId = mainInstanceId;
        embedConfig.embedNodeId = embedNodeId;
        embedConfig.width = width;
        embedConfig.height = height;
        MUSDKInstance embedInstance = new MUSDKInstance(context,config,new WeakReference<WeexInstanceGroup>(this));
        // Stored before initWithURL and render, so the id is already registered while the instance
        // loads.
        mEmbedInstances.put(embedInstance.getInstanceId(),embedInstance);
        embedInstance.initWithURL(Uri.parse(url));
        embedInstance.render(null,null);

        return embedInstance.getInstanceId();
    }

    /**
     * Returns the group's own map, so changes made by the caller alter the group's state.
     */
    public HashMap<Integer,MUSDKInstance> getEmbedInstances() {
        return mEmbedInstances;
    }

    public MUSDKInstance getEmbedMainInstance() {
        if (mEmbedMainInstance != null) {
            return mEmbedMainInstance.get();
        } else {
            return null;
        }
    }

    /**
     * Drops the references only; none of the embed instances is destroyed here.
     */
    public void clearEmbedInstances() {
        mEmbedMainInstance = null;
        mEmbedInstances.clear();
    }

    public void removeEmbedInstance(int instanceId) {
        mEmbedInstances.remove(instanceId);
    }

    /**
     * Fills the widget app context created in createAppInstance, setting contextId to the
     * instance's own id, before asking the instance to create it. Returns without effect if the id
     * is not an app instance or it has no app config.
     */
    private void createAppContext(int instanceId,
                                  HashMap<String, String> paramMap,
                                  String params) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance == null) {
            return;
        }
        MUSInstanceConfig.WidgetConfig.AppContext appConfig = instance.getInstanceConfig().getWidgetAppConfig();
        if (appConfig == null) {
            return;
        }
        appConfig.contextId = instanceId;
        appConfig.options = paramMap;
        appConfig.initJsonData = params;
        instance.createAppContext();
    }

    public void executeInAppInstance(int instanceId, byte[] source, String jsPath) {
        executeInAppInstance(instanceId, source, jsPath, null);
    }

    /**
     * Same flow as executeInMainInstance, but it looks the id up among app instances only.
     */
    public void executeInAppInstance(int instanceId, byte[] source, String jsPath, Map<String, Object> options) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            String sStyleOptions = "";
            if (options != null && !options.isEmpty()) {
                sStyleOptions = JSON.toJSONString(options, SerializerFeature.DisableCircularReferenceDetect);
            }
            weexInstance.executeScript(source, jsPath, sStyleOptions);
        }

        WeexWatchUtil.recordInput(instanceId,"executeAppInstance",source,jsPath,options);

    }

    /**
     * The lifecycle forwards in onResume, onPause, onStart and onStop act only on app instances;
     * main and embed ids are ignored.
     */
    public void onResume(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            weexInstance.onActivityResume();
        }
    }

    public void onPause(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            weexInstance.onActivityPause();
        }
    }

    public void onStart(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            weexInstance.onActivityStart();
        }
    }

    public void onStop(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            weexInstance.onActivityStop();
        }
    }

    /**
     * App instances are checked first. If the id is not an app instance, a main instance with that
     * id is removed and the engine group's main engine is destroyed before the instance itself.
     * Embed ids are not handled here, and a repeated call finds nothing and does nothing.
     */
    public void onDestroy(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.remove(instanceId);
        if (weexInstance == null) {
            weexInstance = mMainInstances.remove(instanceId);
            if (weexInstance != null) {
                if(mWeexEngineGroup != null) {
                    mWeexEngineGroup.destroyMainEngine();
                }
            }
        }
        if (weexInstance != null) {
            weexInstance.destroy();
        }
    }

    /**
     * Registration is global on MUSEngine and is not tied to this group.
     */
    public boolean registerModule(String name, Class<? extends MUSModule> clazz) {
        return MUSEngine.registerModule(name, clazz);
    }

    /**
     * The id only gates the call, requiring an existing app instance; the view class itself is
     * registered globally.
     */
    public void registerPlatformView(int instanceId, String name, Class<?> clazz) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            MUSEngine.registerPlatformView(name, clazz);
        }
    }

    /**
     * Returns false when the id is not an app instance; otherwise it registers the plugin and
     * reports true.
     */
    public boolean registerJSPlugin(int instanceId, String path, String pluginItem) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance != null) {
            weexInstance.registerJSPlugin(path, pluginItem);
            return true;
        }
        return false;
    }

    /**
     * fireLocalEvent
     * @param instanceId instanceId
     * @param ref ref
     * @param type type
     * @param data data
     */
    public void fireEvent(int instanceId, int ref, String type, JSONObject data) {
        // App instances take precedence; main instances are the fallback. Embed instances are not
        // searched.
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance == null) {
            weexInstance = mMainInstances.get(instanceId);
        }
        if (weexInstance != null) {
            weexInstance.fireEvent(ref, type, data);
        }
    }

    /**
     * Uses the same app-then-main lookup as fireEvent and returns true whenever an instance was
     * found.
     */
    public boolean setTag(int instanceId, String key, Object value) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance == null) {
            weexInstance = mMainInstances.get(instanceId);
        }
        if (weexInstance != null) {
            weexInstance.setTag(key, value);
            return true;
        }
        return false;
    }

    /**
     * Main ids always give false, since only app instances are consulted.
     */
    public boolean isUIReady(int instanceId) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance == null) {
            return false;
        }
        return weexInstance.isUIReady();
    }

    /**
     * Passes the varargs array through unchanged, using the same app-then-main lookup.
     */
    public void fireGlobalEvent(int instanceId, String type, Object... values) {
        MUSDKInstance weexInstance = mAppInstances.get(instanceId);
        if (weexInstance == null) {
            weexInstance = mMainInstances.get(instanceId);
        }
        if (weexInstance != null) {
            weexInstance.fireGlobalEvent(type, values);
        }
    }

    /**
     * Replaces any listener already set for this id; a null listener is stored and then skipped by
     * the null checks in WeexRenderListener.
     */
    public void setEngineListener(int instanceId, EngineListener listener) {
        mEngineListeners.put(instanceId, listener);
    }

    public void removeEngineListener(int instanceId) {
        mEngineListeners.remove(instanceId);
    }

    public void setJSExceptionListener(int instanceId, JSExceptionListener listener) {
        mJSExceptionListeners.put(instanceId, listener);
    }

    public void removeJSExceptionListener(int instanceId) {
        mJSExceptionListeners.remove(instanceId);
    }

    public void setJSLogListener(int instanceId, JSLogListener listener) {
        mJSLogListeners.put(instanceId, listener);
    }

    public void removeJSLogListener(int instanceId) {
        mJSLogListeners.remove(instanceId);
    }

    /**
     * Returns -1 when no engine group is set; the id is passed through without checking that it
     * belongs to this group.
     */
    public long getFirstScreenTimeStamp(int instanceId) {
        return mWeexEngineGroup != null
                ? mWeexEngineGroup.getFirstScreenTimeStamp(instanceId) : -1;
    }

    public long getFirstScreenAreaCoverage(int instanceId) {
        return mWeexEngineGroup != null
                ? mWeexEngineGroup.getFirstScreenAreaCoverage(instanceId) : -1;
    }

    /**
     * Returns an empty string when no engine group is set.
     */
    public String getEngineTimeline(int instanceId) {
        return mWeexEngineGroup != null
                ? mWeexEngineGroup.getEngineTimeline(instanceId) : "";
    }

    /**
     * Returns null when no engine group is set, so callers must null-check the result.
     */
    public HashMap<String, String> getFirstScreenInfo(int instanceId) {
        return mWeexEngineGroup != null
                ? mWeexEngineGroup.getFirstScreenInfo(instanceId) : null;
    }

    /**
     * The image, memory and render-surface methods apply only to app instances that have a render
     * component; anything else is ignored.
     */
    public void clearImageCache(int instanceId) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance != null && instance.getRenderComponent() != null) {
            instance.getRenderComponent().clearImageCache();
        }
    }

    public void recoverImages(int instanceId) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance != null && instance.getRenderComponent() != null) {
            instance.getRenderComponent().recoverImages();
        }
    }

    public void onTrimMemory(int instanceId, int level) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance != null && instance.getRenderComponent() != null) {
            instance.getRenderComponent().onTrimMemory(level);
        }
    }

    public void validRenderSurface(int instanceId) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance != null && instance.getRenderComponent() != null) {
            instance.getRenderComponent().validRenderSurface();
        }
    }

    public void invalidRenderSurface(int instanceId) {
        MUSDKInstance instance = mAppInstances.get(instanceId);
        if (instance != null && instance.getRenderComponent() != null) {
            instance.getRenderComponent().invalidRenderSurface();
        }
    }

    /**
     * Returns null for main or embed ids, or for ids that have already been destroyed.
     */
    public MUSDKInstance getAppInstance(int instanceId) {
        return mAppInstances.get(instanceId);
    }

}
