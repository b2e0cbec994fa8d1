/*
 * Declares saveVideoToPhotosAlbum as an abstract bridge action taking a src string, the raw JSON
 * request and a callback; the hooks are empty and permit returns null.
 */
package com.alibaba.ariver.jsapi.multimedia.video;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.wireless.depdog.Dog;

import org.json.JSONObject;

public abstract class SaveVideoToAlbumBridgeExtension implements BridgeExtension {

    static {
        // Runs once when the class loads, calling Dog.watch for the two listed artifact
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
        return null;
    }

    /**
     * The video path is bound from the src key, unlike the image variant, which uses the filePath
     * key.
     */
    @ActionFilter
    @SuppressWarnings("unused")
    public abstract void saveVideoToPhotosAlbum(@BindingParam({"src"}) String src, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);
}
