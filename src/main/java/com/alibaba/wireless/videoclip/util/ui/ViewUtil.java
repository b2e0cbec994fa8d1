package com.alibaba.wireless.videoclip.util.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Small view helpers. */
public class ViewUtil {

    /** Widens the touch area of view by extra pixels on each side, through its parent. */
    public static void expandViewTouchDelegate(final View view, final int extra) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= extra;
                bounds.bottom += extra;
                bounds.left -= extra;
                bounds.right += extra;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /** Gives the view a fresh id when it has none. */
    public static void generateViewId(View view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
    }
}
