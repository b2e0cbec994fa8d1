/*
 * Declares chooseVideo, an abstract bridge action that binds source types, camera options, edit
 * and compress flags, a maximum duration and a time-indicator flag, plus the raw request and a
 * callback. The lifecycle hooks do nothing and permit returns null.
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

public abstract class VideoSelectBridgeExtension implements BridgeExtension {

    static {
        // Runs once per class load; Dog.watch receives each listed artifact coordinate.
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
     * The three boolean parameters and maxDuration are primitives, so none of them can be null
     * when the action is invoked; sourceType and camera are string arrays.
     */
    @ActionFilter
    @SuppressWarnings("unused")
    public abstract void chooseVideo(@BindingParam({"sourceType"}) String[] sourceType, @BindingParam({"camera"}) String[] camera, @BindingParam({"enableEdit"}) boolean enableEdit, @BindingParam({"compressed"}) boolean compressed, @BindingParam({"maxDuration"}) int maxDuration, @BindingParam({"isShowVideoTimeIndicator"}) boolean isShowVideoTimeIndicator, @BindingRequest JSONObject request, @BindingCallback BridgeCallback callback);
}
