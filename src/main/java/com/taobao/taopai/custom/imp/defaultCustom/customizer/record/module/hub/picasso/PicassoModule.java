package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.record.module.MediaCaptureModule;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;

/**
 * Capture module of the template editor's record page ("scene=picasso"): the follow-a-course
 * scene ("picasso_shootme", with its course video) records on the shoot page, the others on the
 * cut page.
 */
public class PicassoModule extends MediaCaptureModule {

    public PicassoModule(String name, TaopaiParams taopaiParams, RecorderModel recorderModel, MediaEditorSession editorSession) {
        super(name, taopaiParams, recorderModel, editorSession);
    }

    @Override
    protected MediaCaptureToolFragment createHubFragment() {
        if (taopaiParams != null && "picasso_shootme".equals(taopaiParams.bizScene)) {
            return new PicassoShootFragment();
        }
        return new PicassoCutFragment();
    }
}
