package com.alibaba.wireless.mvvm.event;

import android.view.View;

import java.util.Map;

/**
 * A bound view and its binding attributes (attribute name to binding expression).
 */
public class AttributeEvent {

    private final View view;
    private final Map<String, String> attrs;

    public AttributeEvent(View view, Map<String, String> attrs) {
        this.view = view;
        this.attrs = attrs;
    }

    public View getView() {
        return view;
    }

    public Map<String, String> getAttrs() {
        return attrs;
    }
}
