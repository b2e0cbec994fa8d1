package com.alibaba.wireless.roc.dinamicx;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * The user context a DinamicX view is rendered with: tells event handlers which UI component
 * and root view an event comes from.
 */
public class DinamicContext {

    private final Context mContext;
    private RocUIComponent mUiComponent;
    private View mRootView;

    public DinamicContext(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public RocUIComponent getUiComponent() {
        return mUiComponent;
    }

    public void setUiComponent(RocUIComponent uiComponent) {
        this.mUiComponent = uiComponent;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }
}
