package com.alibaba.wireless.livecore.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Popup shown as a dialog window. The content view is made by the subclass and set when the
 * window is built, so subclasses can reach their views before the first show().
 */
public abstract class BasePopupWindow extends Dialog {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        this(context, 0, true);
    }

    /**
     * @param canceledOnTouchOutside whether a touch outside the window closes it
     */
    public BasePopupWindow(Context context, int theme, boolean canceledOnTouchOutside) {
        super(context, theme);
        mContext = context;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        View contentView = onCreateContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    public abstract View onCreateContentView();
}
