package com.alibaba.wireless.library.omni;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A sub-view that follows its activity's lifecycle (V5BaseLibActivity forwards the callbacks).
 * Subclasses give their layout in onCreateView; the flags record which steps have run.
 */
public class BaseView extends FrameLayout {

    protected Context mContext;
    protected Activity mActivity;

    private boolean mCreate;
    private boolean mStart;
    private boolean mResume;
    private boolean mDestroy;

    public BaseView(Activity activity) {
        super(activity);
        init(activity);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        int layout = onCreateView();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
    }

    /**
     * The layout of this view; 0 for none.
     */
    protected int onCreateView() {
        return 0;
    }

    public View getContentView() {
        return this;
    }

    public View findViewByID(int id) {
        return findViewById(id);
    }

    public void onCreate() {
        mCreate = true;
        mDestroy = false;
    }

    public void onStart() {
        mStart = true;
    }

    public void onReStart() {
    }

    public void onResume() {
        mResume = true;
    }

    public void onPause() {
        mResume = false;
    }

    public void onStop() {
        mStart = false;
    }

    public void onDestroy() {
        mDestroy = true;
    }

    public boolean isCreate() {
        return mCreate;
    }

    public boolean isStart() {
        return mStart;
    }

    public boolean isResume() {
        return mResume;
    }

    public boolean isDestroy() {
        return mDestroy;
    }
}
