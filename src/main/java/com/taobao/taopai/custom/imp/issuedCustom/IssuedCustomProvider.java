/*
 * An AbstractCustomizerProvider with no behaviour: its load and release hooks are empty, and it
 * returns a null business name and a null customizer for every scene value.
 */
package com.taobao.taopai.custom.imp.issuedCustom;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.custom.api.AbstractCustomizerProvider;
import com.taobao.taopai.custom.api.TaopaiCustomizer;

public class IssuedCustomProvider extends AbstractCustomizerProvider {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected void onLoaded() {

    }

    @Override
    protected void onRelease() {

    }

    @Override
    public String getBizName() {
        return null;
    }

    @Override
    public TaopaiCustomizer onGetCustomizer(int scene) {
        return null;
    }
}
