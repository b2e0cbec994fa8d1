/*
 * Handles a DinamicX event that opens the phone dialer with args[0] added after a tel: prefix.
 * ACTION_DIAL only shows the number, so the user still has to place the call.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * 打电话
 *
 */
public class DXPhoneCallEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_PHONECALL = -6497110954824747617L;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(args, context);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext context) {
        if (args.length == 0) {
            return;
        }

        String url = (String) args[0];
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + url));
        // The activity is started from the application context, and starting an activity from
        // outside an Activity needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtil.getApplication().startActivity(intent);
    }
}
