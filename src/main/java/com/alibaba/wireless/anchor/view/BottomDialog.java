/*
 * Places a plain dialog at the bottom edge: once normal creation has run, it sets its window's
 * gravity to bottom and leaves size and theme to the caller.
 */
package com.alibaba.wireless.anchor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

/**
 * A dialog that sits at the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Skipped when the dialog has no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
