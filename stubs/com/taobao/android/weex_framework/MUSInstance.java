// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a page instance as
// the renderer's callers see it; MUSDKInstance is the one implementation.
package com.taobao.android.weex_framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.weex_framework.bridge.MUSCallback;
import com.taobao.android.weex_framework.common.MUSEventTarget;
import com.taobao.android.weex_framework.listeners.IWeexGestureEventListener;
import com.taobao.android.weex_framework.listeners.IWeexReportInfoListener;
import com.taobao.android.weex_framework.listeners.IWeexScrollListener;
import com.taobao.android.weex_framework.performance.WMInstanceApm;
import com.taobao.android.weex_framework.ui.CGSize;
import com.taobao.android.weex_framework.ui.GestureStateListener;
import com.taobao.android.weex_framework.ui.IMUSRenderManager;
import com.taobao.android.weex_framework.ui.IRenderComponent;

import java.util.Map;

/**
 * Declares, without any code of its own, the calls a page instance takes: preparing and running
 * script bytes, rendering and refreshing, container sizing, events, native state and native
 * events, activity lifecycle, scrolling and gestures, and monitoring, plus two nested callback
 * types that get a name and a value for native state changes and native events.
 */
public interface MUSInstance {

    interface OnNativeStateChangeListener {
        void onNativeStateChange(String name, String val);
    }

    interface NativeEventCallback {
        void onNativeEvent(String name, String val);
    }

    void bindRenderComponent(IRenderComponent renderComponent);
    IRenderComponent getRenderComponent();
    void setRenderManager(IMUSRenderManager manager);
    void prepare(byte[] bytes, Map<String, Object> options);
    void executeScript(byte[] bytes, String fileName);
    void executeScript(byte[] script, String fileName, String options);
    void registerJSBindingPlugin(long pluginPtr, String classNamePtr);
    void execute(MUSValue[] args);
    void render(JSONObject data, Map<String, Object> options);
    void renderByUrl(String url, String bundleUrl, JSONObject data, Map<String, Object> options);
    void initWithData(byte[] data, Uri uri);
    void initWithURL(Uri uri);
    void updateContainerSize(float width, float height, boolean isRTL);
    void updateContainerSize(float width, float height);
    void updateBaseFontSize(float rpxPerRem);
    void refresh(JSONObject data, Map<String, Object> options);
    void invokeCallback(int id, MUSValue[] args, boolean keepAlive);
    void invokeCallbackSync(int id, MUSValue[] args, boolean keepAlive);
    void addInstanceEnv(String key, String value);
    void setTag(String tag, Object object);
    Object getTag(String tag);
    boolean isPrepared();
    boolean isUIReady();
    boolean isRenderCalled();
    boolean isInvalid();
    boolean switchToForeground();
    void switchToBackground();
    boolean isDisplayed();
    boolean isWeexInstanceAdaptor();
    View getRenderRoot();
    boolean isDestroyed();
    void destroy();
    void inspect(String serverUrl);
    int getInstanceId();
    MUSContext getContext();
    Context getUIContext();
    void registerRenderListener(IMUSRenderListener listener);
    void registerExecuteListener(IMUSExecuteListener listener);
    IMUSRenderListener getRenderListener();
    void removeRenderListener();
    void fireEvent(int target, String eventName, JSONObject params);
    void dispatchEvent(MUSEventTarget target, String event, JSONObject param);
    void dispatchDOMEvent(int renderObjectId, String type, JSONObject param);
    void fireEventOnNode(int renderObjectId, String eventName, JSONObject params);
    void fireEventOnNode(int renderObjectId, String eventName, JSONObject params, boolean complexParams);
    void sendInstanceMessage(String type, String msg, JSONObject data);
    void sendInstanceMessage(String msg, JSONObject data);
    void onActivityStart();
    void onActivityStop();
    void onActivityResume();
    void onActivityPause();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    int getRootHeight();
    int getRootWidth();
    void updateNativeState(String name, String val);
    String getNativeState(String name);
    void registerNativeStateListener(String name, MUSInstance.OnNativeStateChangeListener listener);
    void unregisterNativeStateListener(String name, MUSInstance.OnNativeStateChangeListener listener);
    void registerNativeEventCallback(String name, NativeEventCallback callback);
    void removeNativeEventCallback(String name, NativeEventCallback callback);
    void fireNativeEvent(String name, String val);
    double getPerformance(int type);
    MUSMonitorInfo getMonitorInfo();
    void setMonitorDetailTime(String key, long value);
    void setMonitorDetailDims(String key, String value);
    void setExecuteContext(Object executeContext);
    void register(JSONArray jsonArray, String funcName);
    Object getExecuteContext();
    void dispatchEvent(String event, MUSValue data);
    Map<String, Object> getInstanceTags();
    void addEventListener(String eventName, MUSCallback callback);
    void removeEventListener(String eventName);
    void callNativeUINode(int ref, String method, MUSValue[] args);
    void registerCSSRule(String selectors, JSONObject rules);
    void setWeexScrollListener(IWeexScrollListener listener);
    void setScrollEnabled(boolean enableScroll);
    void scrollToDecelerate(int velocity);
    void setGestureStateListener(GestureStateListener listener);
    void setGestureEventListener(IWeexGestureEventListener listener);
    WMInstanceApm getWeexInstanceApm();
    View getRenderView();
    void onPreRendering(int width, int height);
    void onScreenRendering();
    void offScreenRendering();
    void updateViewport();
    void onViewAppear();
    void onViewDisappear();
    void registerReportInfoListener(IWeexReportInfoListener listener);
    void setGestureConsumptionView(View v);
    void setJSBridgeEnv(String name, Map<String, Object> env);
    Map<String, Object> getJSBridgeEnv(String name);
    void setConstrainedSize(CGSize size);
    boolean resetCorePropsOnPreInit(IMUSOnCreateViewListener listener, Context context);
    void resetContext(Context context);
    boolean canGoBack();
    void goBack();
}
