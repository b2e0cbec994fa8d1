/*
 * Handles a DinamicX event that opens another app through a scheme URL. args[0] is the URL and the
 * optional args[1] holds market URLs; an empty URL, or one that starts with "http", is ignored.
 * OutFlowManager first tries to launch the URL. Only when that returns false and market URLs are
 * present does the handler fall back to installApkOrToMarket.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.outflow.OutFlowManager;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * 通过scheme调起其他app，无法调起时跳转market
 *
 */
public class DXCallAppWithschemeEventHandler extends DXAbsEventHandler {
    public static final long DX_EVENT_CALLAPPWITHSCHEME = -760561761370975265L;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(args, context);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0) {
            return;
        }

        // Both arguments are cast to String, so an argument of another type throws
        // ClassCastException.
        String url = (String) args[0];

        String marketUrls = "";
        if (args.length > 1) {
            marketUrls = (String) args[1];
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any URL that starts with "http" returns here, so web pages are never opened by this
        // handler.
        if (url.startsWith("http") || url.startsWith("https")) {
            return;
        }
        if (OutFlowManager.getInstance().tryOutFlow(Uri.parse(url))) {
            return;
        }
        if (TextUtils.isEmpty(marketUrls)) {
            return;
        }

        OutFlowManager.getInstance().installApkOrToMarket(marketUrls);
    }
}
