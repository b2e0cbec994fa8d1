/*
 * Lifecycle callbacks that a message page exposes: create, entry parameters, view setup, appear,
 * disappear and destroy.
 */
package com.alibaba.wireless.cbumessage.container;

import android.view.ViewGroup;

import java.util.HashMap;

public interface IPageContainer {
    void onCreate();

    void initParams(HashMap<String, Object> entryParams);

    void onDestroy();

    void onAppear();

    void onDisAppear();

    void initView(ViewGroup group);
}
