package com.taobao.message.uikit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a page's dialogs so that a touch outside them does nothing: while a dialog is up, a
 * transparent window covers the page (dismissmPopupWindow removes it), and the dialog itself does
 * not close on an outside touch.
 */
public class OutsideUnclickableDialogManager {

    private final Activity mActivity;
    private PopupWindow mPopupWindow;

    public OutsideUnclickableDialogManager(Activity activity) {
        mActivity = activity;
    }

    public void init() {
        View cover = new View(mActivity);
        cover.setClickable(true);
        mPopupWindow = new PopupWindow(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
    }

    public void showDialog(Dialog dialog) {
        if (dialog == null || mActivity.isFinishing()) {
            return;
        }
        View decor = mActivity.getWindow().getDecorView();
        if (mPopupWindow != null && !mPopupWindow.isShowing() && decor.getWindowToken() != null) {
            mPopupWindow.showAtLocation(decor, 0, 0, 0);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissmPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
