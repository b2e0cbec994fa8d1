package com.alibaba.wireless.popwindow.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.alibaba.wireless.trace.YachtTracing;

/**
 * The page inside a pop window. It builds its view into the window's mask, and tells the window
 * when to appear (PopPageWindow.Event.APPEAR) or go (Event.DISMISS) through the window's handler.
 */
public interface IPageContainer {

    void setYachtTracing(YachtTracing tracing);

    void onCreate(Activity activity, ViewGroup parent);

    void onDialogCreate(Dialog dialog);

    void onStart(Activity activity);

    void onShow();

    void onDismiss();

    /** True when the page takes the back action itself and the window stays. */
    boolean looseBack();

    /** The page closes; it runs dismissAction once the window may be removed. */
    void pendingDismiss(Runnable dismissAction);

    /** Which window events (WindowHashBridgeEvent) are for this page. */
    int getEventHash();
}
