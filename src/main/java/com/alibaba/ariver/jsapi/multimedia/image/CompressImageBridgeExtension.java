/*
 * Declares compressImage as an abstract bridge action that takes file paths, size limits,
 * compression settings, business and data strings, the raw request and a callback; the lifecycle
 * hooks are empty and permit returns null.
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

public abstract class CompressImageBridgeExtension implements BridgeExtension {

    static {
        // Executed once when the class loads, calling Dog.watch for each listed artifact
        // coordinate.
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

    /**
     * maxWidth, maxHeight, compress and compressLevel are primitive ints and so can never be null,
     * while the array and string parameters are reference types.
     */
    @ActionFilter
    public abstract void compressImage(@BindingParam({"apFilePaths"}) String[] apFilePaths, @BindingParam({"maxWidth"}) int maxWidth, @BindingParam({"maxHeight"}) int maxHeight, @BindingParam({"compress"}) int compress, @BindingParam({"compressLevel"}) int compressLevel, @BindingParam({"business"}) String business, @BindingParam({"data"}) String data, @BindingParam({"dataType"}) String dataType, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);

}
