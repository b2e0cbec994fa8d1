package com.alibaba.wireless.roc.component;

import android.content.Context;

import com.alibaba.wireless.roc.dinamicx.compat.DinamicTemplateCompat;
import com.alibaba.wireless.roc.model.ComponentDO;

/**
 * A page component rendered by a DinamicX template: the component type names the template, with
 * the component's version and template URL.
 */
public class DinamicComponent extends RocComponent {

    private DinamicTemplateCompat mDinamicTemplateCompat;

    public DinamicComponent(Context context, ComponentDO componentDO) {
        super(context, componentDO);
    }

    public DinamicTemplateCompat getDinamicTemplateCompat() {
        if (mDinamicTemplateCompat == null && mComponentDO != null) {
            mDinamicTemplateCompat = new DinamicTemplateCompat(mComponentDO.getComponentType(),
                    mComponentDO.getVersion(), mComponentDO.getTemplateUrl());
        }
        return mDinamicTemplateCompat;
    }
}
