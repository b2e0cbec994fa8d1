// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): how one page instance
// is set up: render type and mode, DOM API, opacity, engine params, widget/embed contexts, the
// listener for its root view and the handler its script work runs on.
package com.taobao.android.weex_framework;

import com.taobao.android.weex_framework.performance.IApmGenerator;
import com.taobao.android.weex_framework.pool.thread.IMUSHandler;
import com.taobao.android.weex_framework.ui.ISplashView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MUSInstanceConfig {

    public enum MUSRenderType {
        MUSRenderTypeUnspecific(0),
        MUSRenderTypePlatform(1),
        MUSRenderTypeUnicorn(2);

        private final int value;

        MUSRenderType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum RenderMode {
        surface, texture, image
    }

    public static class WidgetConfig {
        public static class MainContext {
            public HashMap<String, String> envOptions;
        }

        public static class AppContext {
            public int contextId;
            public long parentNativePtr;
            public IMUSHandler workHandler;
            public HashMap<String, String> options;
            public String initJsonData;

            /**
             * The map carries contextId and parentNativePtr always, and options and initJsonData
             * only when they are non-null; workHandler is never put in it.
             */
            public HashMap<String, Object> toMap() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("contextId", contextId);
                map.put("parentNativePtr", parentNativePtr);
                if (options != null) {
                    map.put("options", options);
                }
                if (initJsonData != null) {
                    map.put("initJsonData", initJsonData);
                }
                return map;
            }
        }
    }

    public static class EmbedConfig {
        public int mainInstanceId;
        public int embedNodeId;
        public double width;
        public double height;
    }

    private MUSRenderType musRenderType = MUSRenderType.MUSRenderTypeUnspecific;
    private RenderMode renderMode = RenderMode.surface;
    private boolean useDomAPI;
    /**
     * In this stub, useXRAPI, preciseExpose through rpxPerFrame, workHandler, widgetOrangeConfig
     * and apmStandardMap have getters but no setters, so callers always read their initial values:
     * preciseExpose and allowInspectorEdit true, the other flags false, and the objects null.
     */
    private boolean useXRAPI;
    private boolean opaque = true;
    private boolean preciseExpose = true;
    private boolean recycledWhenDetached;
    private boolean allowInspectorEdit = true;
    private boolean preInit;
    private String debugIdentity;
    private Float rpxPerFrame;
    private IMUSOnCreateViewListener onCreateViewListener;
    private ISplashView splashView;
    private IApmGenerator apmGenerator;
    private IMUSHandler workHandler;
    private WidgetConfig.MainContext widgetMainConfig;
    private WidgetConfig.AppContext widgetAppConfig;
    private EmbedConfig embedConfig;
    private Map<String, Boolean> widgetOrangeConfig;
    private Map<String, Long> apmStandardMap;
    private final Map<String, String> engineParamMap = new HashMap<>();
    private final List<String> unicornConfigs = new ArrayList<>();

    public MUSRenderType getMusRenderType() {
        return musRenderType;
    }

    public void setMusRenderType(MUSRenderType musRenderType) {
        this.musRenderType = musRenderType;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public boolean useDomAPI() {
        return useDomAPI;
    }

    public void setUseDomAPI(boolean useDomAPI) {
        this.useDomAPI = useDomAPI;
    }

    public boolean useXRAPI() {
        return useXRAPI;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public boolean isPreciseExpose() {
        return preciseExpose;
    }

    public boolean isRecycledWhenDetached() {
        return recycledWhenDetached;
    }

    public boolean getAllowInspectorEdit() {
        return allowInspectorEdit;
    }

    public boolean isPreInit() {
        return preInit;
    }

    public String getDebugIdentity() {
        return debugIdentity;
    }

    public Float getRpxPerFrame() {
        return rpxPerFrame;
    }

    public IMUSOnCreateViewListener getOnCreateViewListener() {
        return onCreateViewListener;
    }

    public void setOnCreateViewListener(IMUSOnCreateViewListener onCreateViewListener) {
        this.onCreateViewListener = onCreateViewListener;
    }

    public ISplashView getSplashView() {
        return splashView;
    }

    public void setSplashView(ISplashView splashView) {
        this.splashView = splashView;
    }

    public void setApmGenerater(IApmGenerator apmGenerator) {
        this.apmGenerator = apmGenerator;
    }

    public IApmGenerator getApmGenerator() {
        return apmGenerator;
    }

    public IMUSHandler getWorkHandler() {
        return workHandler;
    }

    public WidgetConfig.MainContext getWidgetMainConfig() {
        return widgetMainConfig;
    }

    public void setWidgetMainConfig(WidgetConfig.MainContext widgetMainConfig) {
        this.widgetMainConfig = widgetMainConfig;
    }

    public WidgetConfig.AppContext getWidgetAppConfig() {
        return widgetAppConfig;
    }

    public void setWidgetAppConfig(WidgetConfig.AppContext widgetAppConfig) {
        this.widgetAppConfig = widgetAppConfig;
    }

    public EmbedConfig getEmbedConfig() {
        return embedConfig;
    }

    public void setEmbedConfig(EmbedConfig embedConfig) {
        this.embedConfig = embedConfig;
    }

    public Map<String, Boolean> getWidgetOrangeConfig() {
        return widgetOrangeConfig;
    }

    public Map<String, Long> getApmStandardMap() {
        return apmStandardMap;
    }

    public Map<String, String> getEngineParamMap() {
        return engineParamMap;
    }

    public List<String> getUnicornConfigs() {
        return unicornConfigs;
    }

    public void addUnicornConfig(String config) {
        unicornConfigs.add(config);
    }
}
