package com.alibaba.wireless.roc.dinamicx.compat;

import android.text.TextUtils;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * The DinamicX template of a component: name, version and download URL. Two templates are equal
 * when their identify (name and version) is.
 */
public class DinamicTemplateCompat {

    private final DXTemplateItem mTemplateItem = new DXTemplateItem();
    private DinamicTemplate mDinamicTemplate;

    public DinamicTemplateCompat(String name, String version, String templateUrl) {
        mTemplateItem.name = name;
        try {
            mTemplateItem.version = TextUtils.isEmpty(version) ? 0 : Long.parseLong(version);
        } catch (NumberFormatException e) {
            mTemplateItem.version = 0;
        }
        mTemplateItem.templateUrl = templateUrl;
    }

    /**
     * A template given in the older Dinamic form; it is kept as given.
     */
    public DinamicTemplateCompat(DinamicTemplate template) {
        this(template.name, template.version, template.templateUrl);
        mDinamicTemplate = template;
    }

    /**
     * The older Dinamic form of the template; null when it was given in the DinamicX form.
     */
    public DinamicTemplate getDinamicTemplate() {
        return mDinamicTemplate;
    }

    public DXTemplateItem getDXTemplateItem() {
        return mTemplateItem;
    }

    public String getName() {
        return mTemplateItem.name;
    }

    public String getIdentify() {
        return mTemplateItem.name + "_" + mTemplateItem.version;
    }

    /**
     * Templates that are downloaded by URL are DinamicX 3 templates.
     */
    public boolean isSupportDinamicV3() {
        return !TextUtils.isEmpty(mTemplateItem.templateUrl);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DinamicTemplateCompat && getIdentify().equals(((DinamicTemplateCompat) o).getIdentify());
    }

    @Override
    public int hashCode() {
        return getIdentify().hashCode();
    }
}
