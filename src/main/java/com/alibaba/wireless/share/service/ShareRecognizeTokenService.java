/*
 * Starts a service that watches the system clipboard and calls ShareHelper.RecDialogInBackground
 * with the application context on each primary clip change. The listener is registered in
 * onStartCommand and removed in onDestroy, and the service does not support binding.
 */
package com.alibaba.wireless.share.service;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.wireless.share.ShareHelper;

public class ShareRecognizeTokenService extends Service{
    /**
     * One listener instance is kept for the service's lifetime, so the remove and add calls below
     * always act on the same object.
     */
    private ClipboardManager.OnPrimaryClipChangedListener listener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ShareHelper.RecDialogInBackground(ShareRecognizeTokenService.this.getApplicationContext());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //将剪贴板变化监听取消
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(listener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //注册剪贴板变化监听
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // Removing first keeps repeated start commands from registering the listener more than
            // once.
            clipboardManager.removePrimaryClipChangedListener(listener);
            clipboardManager.addPrimaryClipChangedListener(listener);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
