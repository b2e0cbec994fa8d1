/*
 * Customizer for the video-editing feature. A subclass supplies modules through IModuleFactory and
 * the edit module settings as a JSON object from getEditModuleConfig.
 */
package com.taobao.taopai.custom.api.edit;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.module.IModuleFactory;
import com.taobao.taopai.custom.api.TaopaiCustomizer;

import org.json.JSONObject;

/**
 * 视频编辑
 */
public abstract class EditorVideoCustomizer extends TaopaiCustomizer implements IModuleFactory {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public int getTargetFeature() {
        return EDITOR_MODULE_VIDEO_CUSTOMIZER;
    }

    public abstract JSONObject getEditModuleConfig();

}
