/*
 * A CustomModule whose createFragment builds a new HubFragment on each call; a static block calls
 * Dog.watch with a fixed code and module name when the class loads.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.videoedit.module.hub;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;

public class HubModule extends CustomModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected CustomFragment createFragment() {
        return new HubFragment();
    }
}
