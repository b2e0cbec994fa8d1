/*
 * Declares saveImageToPhotosAlbum, an abstract bridge action bound to a filePath string, the raw
 * request and a callback, alongside empty lifecycle hooks.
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

public abstract class SaveImageToAlbumBridgeExtension implements BridgeExtension {

    static {
        // Calls Dog.watch once per listed artifact coordinate when the class is first loaded.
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
        // A null return means this base class provides no Permission; a subclass can override it.
        return null;
    }

    /**
     * filePath is the only parameter bound from a named request key.
     */
    @ActionFilter
    public abstract void saveImageToPhotosAlbum(@BindingParam({"filePath"}) String filePath, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);

}
