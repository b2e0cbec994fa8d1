package com.alibaba.wireless.weex.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a page's sticking components (other than the title) at their offset from the top of the
 * page: each component's view is moved into the page's stick container. The title helper is told
 * of the header above it.
 */
public class CrossHelper extends RecyclerView.OnScrollListener {

    private TitleBarHelper headerOffsetListener;

    public CrossHelper(Context context) {
    }

    public void setHeaderOffsetListener(TitleBarHelper listener) {
        headerOffsetListener = listener;
    }

    public void buildStickComponent(ViewGroup stickContainer, View view, int offset) {
        moveInto(stickContainer, view, offset);
    }

    /** Moves the view from where it stands into the container, offset from the container's top. */
    static void moveInto(ViewGroup stickContainer, View view, int offset) {
        if (stickContainer == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setTranslationY(offset);
        stickContainer.addView(view);
    }
}
