/*
 * Broadcast receiver that records two custom tracking events under the same page name each time
 * any intent arrives. It reads nothing from the context or the intent.
 */
package com.alibaba.wireless.rehoboam.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.ut.DataTrack;

/**
 * 用于处理登陆成功的广播
 */

public class RHBLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DataTrack.getInstance().customEvent("Page_CBU_LOGIN", "cbu_login_success", null);
        DataTrack.getInstance().customEvent("Page_CBU_LOGIN", "cbu_login_success_bar",null);
    }
}
