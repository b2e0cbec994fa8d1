package com.alibaba.wireless.launcher.biz;

import com.alibaba.wireless.roc.dinamicx.compat.DinamicTemplateCompat;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * A component's template in both forms: DinamicX 3 (downloaded by URL) or the older Dinamic one,
 * named by the component's type and version as the roc DinamicComponent names them.
 */
public class CompatibleDinamicTemplate {

    private final DinamicTemplateCompat mCompat;
    private final String mName;
    private final String mVersion;

    public CompatibleDinamicTemplate(ComponentDO componentDO) {
        mName = componentDO.getComponentType();
        mVersion = componentDO.getVersion();
        mCompat = new DinamicTemplateCompat(mName, mVersion, componentDO.getTemplateUrl());
    }

    public boolean isDinamicX3Template() {
        return mCompat.isSupportDinamicV3();
    }

    /** The older Dinamic form; null for a template without a name. */
    public DinamicTemplate getDinamicTemplate() {
        if (mName == null) {
            return null;
        }
        DinamicTemplate template = new DinamicTemplate();
        template.name = mName;
        template.version = mVersion;
        return template;
    }

    public DXTemplateItem getDXTemplateItem() {
        return mCompat.getDXTemplateItem();
    }
}
