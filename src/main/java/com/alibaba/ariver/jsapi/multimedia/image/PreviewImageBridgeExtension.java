/*
 * Declares two abstract bridge actions: imageViewer over an array of image strings and
 * mediaBrowser over an array of media strings, each with an int init, the raw request and a
 * callback. The lifecycle hooks are empty and permit returns null.
 */
package com.alibaba.ariver.jsapi.multimedia.image;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.wireless.depdog.Dog;

import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class PreviewImageBridgeExtension implements BridgeExtension {

    static {
        // Runs once on class load, calling Dog.watch with each listed artifact coordinate.
        Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
        Dog.watch(238, "com.alibaba.ariver:ariver-jsapi");
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        return null;
    }

    @ActionFilter
    public abstract void imageViewer(@BindingParam({"images"}) String[] images, @BindingParam({"init"}) int init, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);

    /**
     * Has the same shape as imageViewer, but its array is bound from the medias key instead of
     * images.
     */
    @ActionFilter
    public abstract void mediaBrowser(@BindingParam({"medias"}) String[] medias, @BindingParam({"init"}) int init, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);
}
