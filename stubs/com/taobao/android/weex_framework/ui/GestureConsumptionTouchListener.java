// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): lets a page keep a
// touch gesture from its scrolling parents: while a gesture-consumption view is set, a touch that
// starts on the page asks the parents of the wrapping view not to take it.
package com.taobao.android.weex_framework.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public class GestureConsumptionTouchListener implements View.OnTouchListener {
    private GestureStateListener gestureStateListener;
    private ViewGroup interceptView;
    private WeakReference<View> consumptionView;

    public void setGestureStateListener(GestureStateListener listener) {
        this.gestureStateListener = listener;
    }

    public void setInterceptView(ViewGroup view) {
        this.interceptView = view;
    }

    public void setGestureConsumptionView(WeakReference<View> view) {
        this.consumptionView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (consumptionView == null || consumptionView.get() == null) {
            return false;
        }
        int action = event.getActionMasked();
        View target = interceptView != null ? interceptView : v;
        ViewParent parent = target.getParent();
        if (parent != null && action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true);
        } else if (parent != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
