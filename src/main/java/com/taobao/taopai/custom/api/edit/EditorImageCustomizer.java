/*
 * Image-editing customizer that creates named modules on demand through onCreateModule and caches
 * them in mModules. Once a name yields a module, later calls with that name return the same
 * instance.
 */
package com.taobao.taopai.custom.api.edit;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.custom.api.TaopaiCustomizer;

import java.util.HashMap;

/**
 * @Description: 图片编辑
 */
public abstract class EditorImageCustomizer extends TaopaiCustomizer {

    public static final String NAME_HUB = "customizer_hub";

    protected final HashMap<String, CustomModule> mModules = new HashMap<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public abstract CustomModule onCreateModule(String moduleName);

    @Override
    public int getTargetFeature() {
        return EDITOR_MODULE_IMAGE_CUSTOMIZER;
    }

    /**
     * 侧重于单个功能页面的自定义，对整个页面容器的自定义查看
     * {@link com.taobao.taopai.custom.api.record.MediaCaptureCustomizer}
     */
    public final CustomModule getModule(String moduleName) {
        // A null or empty name returns null without reaching onCreateModule.
        if (TextUtils.isEmpty(moduleName)) return null;
        CustomModule module;
        if (!mModules.containsKey(moduleName)) {
            module = onCreateModule(moduleName);
            // A null result is not stored, so a later call with the same name calls onCreateModule
            // again.
            if (module != null) {
                mModules.put(moduleName, module);
            }
        } else {
            module = mModules.get(moduleName);
        }

        return module;
    }
}
