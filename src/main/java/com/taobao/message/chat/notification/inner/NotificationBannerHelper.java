package com.taobao.message.chat.notification.inner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;

/**
 * Pops an in-app banner at the top of the screen in front: a tap runs the click listener and
 * closes it, otherwise it closes by itself after a few seconds. One banner at a time: a new one
 * replaces the shown one.
 */
public class NotificationBannerHelper {

    /** How long a banner stays. */
    private static final long SHOW_MILLIS = 4000;

    private static final NotificationBannerHelper INSTANCE = new NotificationBannerHelper();

    private PopupWindow current;

    public static NotificationBannerHelper instance() {
        return INSTANCE;
    }

    /**
     * False when there is no screen in front to show it on (the banner is not shown).
     */
    public boolean showNotification(View contentView, Bundle param, final View.OnClickListener clickListener,
                                    PopupWindow.OnDismissListener dismissListener) {
        Activity activity = Env.getCurrentActivity();
        if (contentView == null || activity == null || activity.isFinishing()) {
            MsgLog.d("im_chain_message", "NotificationBannerHelper#showNotification: no screen to show on");
            return false;
        }
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOnDismissListener(dismissListener);
        contentView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            window.dismiss();
        });
        try {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        } catch (RuntimeException e) {
            MsgLog.e("im_chain_message", "NotificationBannerHelper#showNotification: ", e);
            return false;
        }
        current = window;
        UIHandler.postDelayed(() -> {
            if (window.isShowing()) {
                window.dismiss();
            }
        }, SHOW_MILLIS);
        return true;
    }
}
