package com.alibaba.wireless.popwindow.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.popwindow.core.PopPageWindow;
import com.taobao.application.common.ApmManager;

/**
 * Shows a version 1.0 pop-window link: its query (contentUrl, size, mask ...) is read by the pop
 * page window like the later versions'.
 */
public class NavPopWindowDispatch_V1 {

    public void dispatch(Context context, Uri uri, Intent intent) {
        Activity activity = context instanceof Activity ? (Activity) context : ApmManager.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PopPageWindow.newInstance(activity, uri.toString()).start();
    }
}
