// Stand-in for the DinamicX renderer's engine: holds the app's custom widgets and event handlers by id.
// Rendering templates (downloaded from the network) is not rebuilt.
package com.taobao.android.dinamicx;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DinamicXEngine {

    private final Map<Long, IDXBuilderWidgetNode> widgets = new ConcurrentHashMap<>();
    private final Map<Long, IDXEventHandler> eventHandlers = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> prefetchedData = new ConcurrentHashMap<>();
    private final Map<View, JSONObject> renderedData = new java.util.WeakHashMap<>();

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen size changed; sizes measured in screen units are taken afresh. */
    public static void processWindowChanged(boolean changed) {
        Log.i("DinamicX", "window changed " + changed);
    }

    public boolean registerWidget(long id, IDXBuilderWidgetNode builder) {
        return widgets.put(id, builder) == null;
    }

    public boolean registerEventHandler(long id, IDXEventHandler handler) {
        return eventHandlers.put(id, handler) == null;
    }

    /** Keeps the data a template is to be rendered with, by template name and version. */
    public void prefetchTemplate(Context context, JSONObject data, DXTemplateItem item, int width) {
        if (item == null || item.name == null || data == null) {
            return;
        }
        prefetchedData.put(item.name + "_" + item.version, data);
    }

    /**
     * Pre-renders a template with its data ahead of showing it: the stand-in keeps the data for
     * the template, as prefetchTemplate does (options: the caller passes none).
     */
    public void preRenderTemplate(Context context, DXTemplateItem item, JSONObject data, int width, Object options) {
        prefetchTemplate(context, data, item, width);
    }

    /** The root view for a template: an empty container standing for the rendered template, tagged with its item. */
    public View createView(Context context, DXTemplateItem item) {
        if (context == null || item == null || item.name == null) {
            return null;
        }
        FrameLayout root = new FrameLayout(context);
        root.setTag(item);
        return root;
    }

    /** Binds data to a root view made by createView; the data is kept for that view. */
    public void renderTemplate(View root, JSONObject data, Object userContext) {
        if (root == null) {
            return;
        }
        synchronized (renderedData) {
            renderedData.put(root, data);
        }
    }

    /** Drops the data kept for prefetched and rendered templates. */
    public void onDestroy() {
        prefetchedData.clear();
        synchronized (renderedData) {
            renderedData.clear();
        }
    }
}
