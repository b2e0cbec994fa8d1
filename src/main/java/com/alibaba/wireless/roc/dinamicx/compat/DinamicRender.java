package com.alibaba.wireless.roc.dinamicx.compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;

/**
 * Renders a component's DinamicX template into a view and binds its data to that view.
 */
public interface DinamicRender {

    View createView(Context context, ViewGroup parent, DinamicTemplateCompat template, DinamicContext dinamicContext);

    void bindData(View view, DinamicComponentData data, DinamicTemplateCompat template, DinamicContext dinamicContext);

    /** The template of the last view created, or null. */
    DinamicTemplateCompat getTemplate();
}
