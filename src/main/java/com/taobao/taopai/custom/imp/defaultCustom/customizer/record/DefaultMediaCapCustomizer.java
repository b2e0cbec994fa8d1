package com.taobao.taopai.custom.imp.defaultCustom.customizer.record;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.module.IMediaCaptureModule;
import com.taobao.taopai.custom.api.record.MediaCaptureCustomizer;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.HubModule;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso.PicassoModule;

import java.util.List;

/**
 * Default recorder customizer. It only supplies the hub module (the template editor's capture
 * module for its record links) and declares no name and no plugins.
 */
public class DefaultMediaCapCustomizer extends MediaCaptureCustomizer {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public IMediaCaptureModule onCreateModule(String name) {
        // mainHub stays -1 for any name other than "customizer_hub", so only that name yields a
        // HubModule and every other name gets null.
        int mainHub = -1;
        switch (name) {
            case "customizer_hub":
                mainHub = 0;
                break;
            default:
                break;
        }
        if (mainHub != 0) {
            return null;
        }
        // the template editor's record links (scene=picasso) record on its capture pages
        if (taopaiParams != null && "picasso".equals(taopaiParams.getParameters().get("scene"))) {
            return new PicassoModule(name, taopaiParams, mRecorderModel, mMediaEditorSession);
        }
        return new HubModule(name, taopaiParams, mRecorderModel, mMediaEditorSession);
    }

    @Override
    protected void onPageEnter() {

    }

    @Override
    protected void onShowModule(IMediaCaptureModule module) {
        super.onShowModule(module);
    }

    @Override
    public List<IPlugin> getCustomPlugins() {
        // Returns null rather than an empty list.
        return null;
    }
}
