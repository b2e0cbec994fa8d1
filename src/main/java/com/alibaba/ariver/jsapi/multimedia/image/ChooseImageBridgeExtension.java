/*
 * Declares image choosing as an abstract bridge action whose body a subclass supplies, alongside
 * empty lifecycle hooks and a permit method that returns null.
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

public abstract class ChooseImageBridgeExtension implements BridgeExtension {

    static {
        // Runs once when the class loads and passes each listed artifact coordinate, with its
        // number, to Dog.watch before any instance exists.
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
        // No Permission object is supplied here; a subclass can override permit to return one.
        return null;
    }

    @ActionFilter
    public abstract void chooseImage(@BindingParam({"sourceType"}) String[] sourceType, @BindingParam({"sizeType"}) String[] sizeType, @BindingParam({"count"}) int count, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);
}
