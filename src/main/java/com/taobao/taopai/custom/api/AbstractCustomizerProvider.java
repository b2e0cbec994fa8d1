/*
 * Abstract base for a serializable provider that hands out customizers by feature code.
 * setTaopaiParameters should be called before getCustomizer, because each non-null customizer it
 * returns is initialized with the stored parameters, which are otherwise null. load and release
 * only forward to the subclass hooks.
 */
package com.taobao.taopai.custom.api;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;

import java.io.Serializable;

public abstract class AbstractCustomizerProvider implements Serializable {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public abstract String getBizName();

    protected abstract void onLoaded();

    protected abstract void onRelease();

    public abstract TaopaiCustomizer onGetCustomizer(@TaopaiCustomizer.CustomFeature int feature);

    /**
     * Equal to Integer.MIN_VALUE; getResourceId returns it for every name unless a subclass
     * overrides it.
     */
    public static final int INVALIED_RESID = -2147483648;
    public int getResourceId(String resName){
        return INVALIED_RESID;
    }

    protected TaopaiParams taopaiParams;

    public void setTaopaiParameters(TaopaiParams params) {
        taopaiParams = params;
    }

    public final TaopaiCustomizer getCustomizer(@TaopaiCustomizer.CustomFeature int feature) {
        TaopaiCustomizer customizer = onGetCustomizer(feature);
        if (customizer != null) {
            customizer.tryInitializeIfNeeded(taopaiParams);
        }
        return customizer;
    }

    public final void load() {
        onLoaded();
    }

    public final void release() {
        onRelease();
    }
}
