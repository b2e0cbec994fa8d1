/*
 * Creates DinamicX views and renders data into them through the engine that RocDinamicxManager
 * holds. createView remembers the template of the last view it made and sets that view as the
 * DinamicContext's root view. bindData renders data into a view it is given.
 */
package com.alibaba.wireless.roc.dinamicx.compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;

/**
 * Renders through the app's DinamicX engine: the view is made from the template's item, and the
 * rendering context's root view is the view made last.
 */
public class DinamicRenderCompat implements DinamicRender {

    /**
     * Set only when createView gets a view back, so a failed creation keeps the previous template.
     */
    private DinamicTemplateCompat mTemplate;

    @Override
    public View createView(Context context, ViewGroup parent, DinamicTemplateCompat template, DinamicContext dinamicContext) {
        // A missing template or template item yields null without calling the engine.
        if (template == null || template.getDXTemplateItem() == null) {
            return null;
        }
        View view = RocDinamicxManager.getInstance().getDinamicXEngine().createView(context, template.getDXTemplateItem());
        if (view != null) {
            mTemplate = template;
            if (dinamicContext != null) {
                dinamicContext.setRootView(view);
            }
        }
        return view;
    }

    @Override
    public void bindData(View view, DinamicComponentData data, DinamicTemplateCompat template, DinamicContext dinamicContext) {
        // A null view or null data returns without touching the engine.
        if (view == null || data == null) {
            return;
        }
        RocDinamicxManager.getInstance().getDinamicXEngine().renderTemplate(view, data, dinamicContext);
    }

    @Override
    public DinamicTemplateCompat getTemplate() {
        return mTemplate;
    }
}
