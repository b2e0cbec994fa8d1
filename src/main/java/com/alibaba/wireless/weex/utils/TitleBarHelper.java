package com.alibaba.wireless.weex.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a page's title component stuck at the top of the page: the component's view is moved into
 * the page's stick container. It listens to the page's list scrolling.
 */
public class TitleBarHelper extends RecyclerView.OnScrollListener {

    public TitleBarHelper(Context context) {
    }

    public void buildStickComponent(ViewGroup stickContainer, View view) {
        CrossHelper.moveInto(stickContainer, view, 0);
    }
}
