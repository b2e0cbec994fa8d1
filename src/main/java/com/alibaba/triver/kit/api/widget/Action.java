package com.alibaba.triver.kit.api.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * An item of a mini-app title bar: its view, restyled by the bar's style colour.
 */
public abstract class Action {

    public abstract View getView(Context context);

    /** The bar's style: "dark"/"light" or a colour such as "#000000". */
    public void setStyle(String color) {
    }

    /** Whether the style asks for the dark look: "dark", or a colour of low luminance. */
    protected boolean isDark(String color) {
        if ("dark".equalsIgnoreCase(color)) {
            return true;
        }
        try {
            int c = Color.parseColor(color);
            return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c) < 128;
        } catch (Exception e) {
            return false;
        }
    }
}
