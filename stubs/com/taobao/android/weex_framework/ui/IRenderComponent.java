// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the render component of
// the unicorn engine that draws an instance (same-layer rendering); the engine supplies it.
package com.taobao.android.weex_framework.ui;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public interface IRenderComponent {

    interface OverscrollListener {
        void onOverscroll(double x, double y, String direction, org.json.JSONObject contentOffset);
    }

    interface GestureEventListener {
        void gestureResult(boolean state, String acceptGesture);
    }

    String getUnicornEngineId();

    void onAttach(Context context);

    void onActivityCreated();

    void onPreRendering(int width, int height);

    View onCreateView();

    void setEventConsumptionMode(boolean enabled, View.OnTouchListener touchListener, GestureEventListener listener);

    void setOnOverscrollListener(OverscrollListener listener);

    void invokeMethod(String method, Object args);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onViewAppear();

    void onViewDisappear();

    void onDestroyView();

    void onDetach();

    void onScreenRendering();

    void offScreenRendering();

    void updateViewport();

    void onTrimMemory(int level);

    void validRenderSurface();

    void invalidRenderSurface();

    void clearImageCache();

    void recoverImages();

    void refreshPixelCheckTime();

    void stopPixelCheck();

    HashMap<String, String> getFirstScreenInfo(int instanceId);

    HashMap<String, String> getPerformanceInfo(int instanceId);

    String getScreenshotPixelCheckInfo();

    Map<String, String> checkPlatformViewWhiteScreen(int viewId);
}
