package com.alibaba.wireless.widget;

import android.content.Context;

/**
 * The app's vertical list layout manager.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
