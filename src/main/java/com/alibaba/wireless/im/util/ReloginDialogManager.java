package com.alibaba.wireless.im.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.wireless.user.AliMemberHelper;

/**
 * The dialogs that tell the user an IM account lost its login: forced out by another device, a
 * sub-account gone offline, or the main account needing a login before a chat opens. The app
 * sets the action that brings the user back to the main screen.
 */
public class ReloginDialogManager {

    public interface NavAction {
        void goMainActivity();
    }

    private static final ReloginDialogManager INSTANCE = new ReloginDialogManager();

    private NavAction action;
    private AlertDialog showing;

    public static ReloginDialogManager getInstance() {
        return INSTANCE;
    }

    public void setAction(NavAction action) {
        this.action = action;
    }

    /**
     * The account was signed out by a login elsewhere: the user signs in again or goes back to the
     * main screen. Not shown without a live activity.
     */
    public void showForceLogoutDialog(Activity activity, String userId, String loginId) {
        show(activity, "账号 " + loginId + " 已在其他设备登录，请重新登录", "重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AliMemberHelper.getService().login(true);
            }
        });
    }

    /**
     * A sub-account is offline and its login failed.
     */
    public void showSubOfflineDialog(Activity activity, String userId, String loginId) {
        show(activity, "子账号 " + loginId + " 已离线，请稍后重试", "知道了", null);
    }

    /**
     * Asks for the main account's login before a chat opens; true when the dialog is shown, so the
     * caller stops.
     */
    public boolean showWWNeedLoginDialog(Activity activity, String userId, String loginId) {
        return show(activity, "旺旺未登录，请重新登录后再发起聊天", "重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AliMemberHelper.getService().login(true);
            }
        });
    }

    private boolean show(Activity activity, String message, String positive, DialogInterface.OnClickListener onPositive) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (action != null) {
                            action.goMainActivity();
                        }
                    }
                })
                .create();
        showing.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showing == dialog) {
                    showing = null;
                }
            }
        });
        showing.show();
        return true;
    }
}
