/*
 * Reacts to sign-in events: a success starts the service that KeepLiveManager currently picks, and
 * being pushed out stops both services.
 */
package com.alibaba.wireless.seller.keepalive;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AppUtil;

/**
 * Starts the keep-alive service once a user has signed in and stops it when the user is pushed out.
 */
public class KeepAliveLoginListener implements LoginListener {

    @Override
    public void success() {
        Context context = AppUtil.getApplication();
        if (context == null) {
            return;
        }
        // The new setting picks NotifyService; otherwise ResidentService is started.
        Class<?> service = KeepLiveManager.getInstance().isNewKeepLive() ? NotifyService.class : ResidentService.class;
        // startService can throw, for example when the platform refuses a start from the
        // background; the error is only printed.
        try {
            Intent intent = new Intent(context, service);
            intent.setAction("normal_start");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failured() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isOnlyCallback() {
        return false;
    }

    @Override
    public void weedout() {
        Context context = AppUtil.getApplication();
        if (context == null) {
            return;
        }
        // Both are stopped because the remote choice may have changed since the start, so either
        // one may be running.
        context.stopService(new Intent(context, NotifyService.class));
        context.stopService(new Intent(context, ResidentService.class));
    }
}
