/*
 * Declares getImageInfo, an abstract bridge action that takes an image source string, the raw JSON
 * request and a callback, and leaves its body to a subclass.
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
public abstract class ImageInfoBridgeExtension implements BridgeExtension {

    static {
        // The static block runs once per class load and calls Dog.watch for two artifact
        // coordinates.
        Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
        Dog.watch(238, "com.alibaba.ariver:ariver-jsapi");
    }

    @SuppressWarnings("unused")
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    @SuppressWarnings("unused")
    public Permission permit() {
        // Returns null rather than a Permission; a subclass can override permit to supply one.
        return null;
    }

    /**
     * Only src is bound by key, while request and callback are marked by their own binding
     * annotations.
     */
    @ActionFilter
    @SuppressWarnings("unused")
    public abstract void getImageInfo(@BindingParam({"src"}) String src, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);
}
