/*
 * Capture module for the default record hub. It passes its name, params, recorder model and editor
 * session to MediaCaptureModule unchanged, and builds a new HubFragment each time the base class
 * asks for one; that fragment reads those values back from the module.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.record.module.MediaCaptureModule;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;

/**
 * 录制器默认实现自定义项
 */

public class HubModule extends MediaCaptureModule {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public HubModule(String name, TaopaiParams taopaiParams, RecorderModel recorderModel, MediaEditorSession editorSession) {
        super(name, taopaiParams, recorderModel, editorSession);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MediaCaptureToolFragment createHubFragment() {
        return new HubFragment();
    }
}
