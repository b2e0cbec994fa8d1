/*
 * Base for view helpers on the record page. It keeps a context and a root view, and looks up child
 * views under that root only.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.layer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

public abstract class BasicViewLayer {
    private Context mContext;
    private View mContentView;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BasicViewLayer(Context context, View contentView) {
        this.mContext = context;
        this.mContentView = contentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * A plain cast, which throws ClassCastException when the context given to the constructor is
     * not an Activity.
     */
    public Activity getActivity() {
        return (Activity) mContext;
    }
}
