package com.taobao.taopai.business.beautyfilter;

import android.content.Context;

/**
 * The recorder's face templates and beauty settings: the same manager as the anchor's beauty
 * panel copy (anchor.media.beauty.FaceTemplateManager), whose templates, beauty data and
 * SharedPreferences storage it keeps.
 */
public class FaceTemplateManager extends com.alibaba.wireless.anchor.media.beauty.FaceTemplateManager {

    public FaceTemplateManager(Context context) {
        super(context);
    }
}
