/*
 * Tracks login changes reported through MultiLoginListener and reacts in two phases. onCallback
 * only sets flags: type 3 marks a logout, and also an account switch when the bundle's logoutType
 * equals CHANGE_ACCOUNT. Type 1 marks a login and, if a switch is pending, relaunches HomeActivity
 * with CHANGE_ACCOUNT_ACTION. onResumed, given the HomeActivity, posts handleAccountChanged to
 * Handler_ when any flag is set; that method adjusts the tab bar and clears all three flags.
 */
package com.alibaba.wireless.seller.util;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.wireless.seller.home.HomeActivity;
import com.alibaba.wireless.user.MultiLoginListener;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.login4android.constants.LoginConstants;

/**
 * 多账号登录的处理
 *
 */
public class MultiAccountHandler implements MultiLoginListener {
    /**
     * Action set on the HomeActivity intent that is started when a login follows an account
     * switch.
     */
    public static final String CHANGE_ACCOUNT_ACTION = "com.alibaba.wireless.seller.ACCOUNT_CHANGED";

    private boolean isAccountLogin = false;
    private boolean isAccountLogout = false;
    /**
     * Set on a CHANGE_ACCOUNT logout and kept until handleAccountChanged clears it, so a later
     * type 1 login relaunches the home screen.
     */
    private boolean isAccountChanged = false;

    @Override
    public void onCallback(int callbackType, Bundle bundle) {
        // 3：登出，1：登录
        if (callbackType == 3) {
            isAccountLogout = true;
            if (bundle != null) {
                String logoutType = bundle.getString("logoutType");
                if (LoginConstants.LogoutType.CHANGE_ACCOUNT.getType().equals(logoutType)) {
                    isAccountChanged = true;
                }
            }
        } else if (callbackType == 1) {
            isAccountLogin = true;
            //切换账号登录后重新打开首页
            if (isAccountChanged) {
                Intent intent = new Intent(AppUtil.getApplication(), HomeActivity.class);
                intent.setAction(CHANGE_ACCOUNT_ACTION);
                // NEW_TASK is needed because the activity is started from the application context.
                // CLEAR_TOP removes any activities above an existing HomeActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppUtil.getApplication().startActivity(intent);
            }
        }
    }

    /**
     * 账号状态有变化时，提交一个runnable处理
     * @param home 首页
     */
    public void onResumed(final HomeActivity home) {
        if(isAccountLogin || isAccountChanged || isAccountLogout){
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    handleAccountChanged(home);
                }
            });
        }
    }

    /**
     * 处理账号变化并重置状态
     */
    private void handleAccountChanged(HomeActivity home) {
        // The flags are checked again because they may be cleared between posting and running. For
        // example, if two onResumed calls post two runnables, the second one finds the flags
        // already false and does nothing.
        if (isAccountChanged || isAccountLogout ||isAccountLogin) {
            //登出时若当前在第2个tab，切回第0个tab
            if(home.mV5HomeBarView.getCurrentBar() == 2 && isAccountLogout){
                home.mV5HomeBarView.handleTabClickEvent(0);
            }
            isAccountChanged = false;
            isAccountLogin = false;
            isAccountLogout = false;
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void cancel() {
    }

    @Override
    public void failured() {

    }

    @Override
    public void weedout() {

    }

    @Override
    public boolean isOnlyCallback() {
        return false;
    }
}
