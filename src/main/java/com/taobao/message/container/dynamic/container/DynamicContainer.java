/*
 * Turns a list of layer configs into one page under a FrameLayout root. render builds a PageGroup
 * around a new RuntimeContext, and the layers, extensions and views it creates all work off that
 * page. Each layer's class is found by name in the ClassPool, and that layer's extensions are
 * mounted right after it. Later activity callbacks reach those receivers as notify events through
 * the page's LayerManager. onActivityResult and onRequestPermissionsResult do nothing until render
 * has run, and onDestroy undoes what render set up.
 */
package com.taobao.message.container.dynamic.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.ComponentInfo;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.custom.protocol.OpenContext;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.layer.BaseLayer;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.kit.util.MessageLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders a page from its config: each layer, in stacking order, whose name is registered in the
 * ClassPool as a view is added to the page's view (a BaseLayer is mounted with the page's runtime
 * context first and its view added; it is unmounted with the page), and the extensions named by the layer that are
 * registered as chat features are mounted on the page. Activity results reach the features as the
 * "event.base.container.onActivityResult" notify event.
 */
public class DynamicContainer implements OpenContext {

    private static final String TAG = "DynamicContainer";

    private final Activity activity;
    private final String identifier;
    private final FrameLayout rootView;
    private final List<ChatBizFeature> features = new ArrayList<>();
    private final List<BaseLayer> baseLayers = new ArrayList<>();
    /**
     * Never null, since setInitParams swaps null for an empty Bundle; it must be set before
     * render, which reads it.
     */
    private Bundle initParams = new Bundle();
    private PageGroup pageGroup;

    public DynamicContainer(Activity activity, String identifier) {
        this.activity = activity;
        this.identifier = identifier;
        this.rootView = new FrameLayout(activity);
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public void setInitParams(Bundle params) {
        initParams = params != null ? params : new Bundle();
    }

    /**
     * Immersive pages draw under the status bar.
     */
    public void enableImmersive(boolean immersive) {
        rootView.setFitsSystemWindows(!immersive);
    }

    public View getView() {
        return rootView;
    }

    public void render(List<ComponentInfo> layers) {
        // The page's params: the extras it was opened with, then the init params over them.
        Bundle params = new Bundle();
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            params.putAll(activity.getIntent().getExtras());
        }
        params.putAll(initParams);
        pageGroup = new PageGroup(new RuntimeContext(activity, identifier, params));
        // Sorts a copy, so the caller's list keeps its order. Collections.sort is stable, so
        // layers with equal zIndex stay in config order; for zIndex "2", null and "1" the order
        // becomes null (0), "1", "2".
        List<ComponentInfo> ordered = new ArrayList<>(layers);
        Collections.sort(ordered, (a, b) -> Integer.compare(zIndex(a), zIndex(b)));
        for (ComponentInfo layer : ordered) {
            Class<?> layerClass = ClassPool.instance().get(layer.name);
            if (layerClass != null && View.class.isAssignableFrom(layerClass)) {
                try {
                    // A View layer needs a public constructor taking a Context; without one the
                    // reflective call throws, and the catch below logs it and skips the layer.
                    View view = (View) layerClass.getConstructor(android.content.Context.class).newInstance(activity);
                    rootView.addView(view);
                    pageGroup.addComponent(layer.name, view);
                } catch (Exception e) {
                    MessageLog.e(TAG, "layer " + layer.name + " failed: " + e);
                }
            } else if (layerClass != null && BaseLayer.class.isAssignableFrom(layerClass)) {
                try {
                    BaseLayer baseLayer = (BaseLayer) layerClass.newInstance();
                    // The runtime context must be set before componentWillMount, which registers
                    // the layer with that context's LayerManager. The layer's props are its
                    // ComponentInfo.
                    baseLayer.setRuntimeContext(pageGroup.getRuntimeContext());
                    baseLayer.componentWillMount(layer);
                    // Kept even when the layer has no view, so onDestroy still unmounts it; a
                    // layer whose mount throws is never kept.
                    baseLayers.add(baseLayer);
                    if (baseLayer.getUIView() != null) {
                        rootView.addView(baseLayer.getUIView());
                    }
                    pageGroup.addComponent(layer.name, baseLayer);
                } catch (Exception e) {
                    MessageLog.e(TAG, "layer " + layer.name + " failed: " + e);
                }
            } else {
                MessageLog.e(TAG, "layer not registered: " + layer.name);
            }
            // Runs for every layer, so its extensions are mounted even when the layer itself was
            // unregistered or failed.
            mountExtensions(layer.extensions);
        }
    }

    private void mountExtensions(String extensions) {
        if (extensions == null) {
            return;
        }
        List<String> names;
        try {
            // extensions is a JSON array of names; text that does not parse is logged and mounts
            // nothing for this layer.
            names = JSON.parseArray(extensions, String.class);
        } catch (Exception e) {
            MessageLog.e(TAG, "bad extensions: " + extensions);
            return;
        }
        for (String name : names) {
            Class<?> featureClass = ClassPool.instance().get(name);
            if (featureClass == null || !ChatBizFeature.class.isAssignableFrom(featureClass)) {
                MessageLog.e(TAG, "extension not registered: " + name);
                continue;
            }
            try {
                ChatBizFeature feature = (ChatBizFeature) featureClass.newInstance();
                // Every feature is mounted on the same page group, whichever layer named it.
                feature.componentWillMount(pageGroup);
                features.add(feature);
            } catch (Exception e) {
                MessageLog.e(TAG, "extension " + name + " failed: " + e);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before render there is no page or LayerManager, so the result is dropped.
        if (pageGroup == null) {
            return;
        }
        NotifyEvent<Intent> event = new NotifyEvent<>("event.base.container.onActivityResult");
        // Receivers read requestCode from intArg0, resultCode from intArg1 and the Intent from
        // object.
        event.intArg0 = requestCode;
        event.intArg1 = resultCode;
        event.object = data;
        pageGroup.getRuntimeContext().getLayerManager().notifyLayers(event);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pageGroup == null) {
            return;
        }
        NotifyEvent<String[]> event = new NotifyEvent<>("event.base.container.onRequestPermissionsResult");
        // requestCode goes in intArg0 and the permission names in object.
        event.intArg0 = requestCode;
        event.object = permissions;
        pageGroup.getRuntimeContext().getLayerManager().notifyLayers(event);
    }

    /**
     * No layer of the container takes keys, so the page handles them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onDestroy() {
        // Features are unmounted first, then layers, and the views are removed last. Both lists
        // are cleared, so a second call finds nothing to unmount.
        for (ChatBizFeature feature : features) {
            feature.componentWillUnmount();
        }
        features.clear();
        for (BaseLayer layer : baseLayers) {
            layer.componentWillUnmount();
        }
        baseLayers.clear();
        rootView.removeAllViews();
    }

    private static int zIndex(ComponentInfo info) {
        try {
            // A missing or non-numeric zIndex counts as 0, so "abc" sorts with unset layers and
            // "-1" sorts before them.
            return info.zIndex == null ? 0 : Integer.parseInt(info.zIndex);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Exists only to create an AbsComponentGroup around the page's runtime context; it adds no
     * members of its own.
     */
    private static class PageGroup extends AbsComponentGroup {
        PageGroup(RuntimeContext runtimeContext) {
            super(runtimeContext);
        }
    }
}
