/*
 * A DinamicX event handler that shows a toast with the text passed as the first event argument;
 * null or empty text shows nothing.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.text.TextUtils;

import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * 工作台Toast DX
 */
public class DXSellerWorkBenchToastEventHandler extends DXAbsEventHandler {
    public static final long DX_EVENT_SELLERWORKBENCHTOAST = -8926434744862815991L;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext dxRuntimeContext) {
        // Only the first argument is read, so at least one argument must be passed, and it must be
        // a String or null for the cast to succeed.
        String hint = (String) args[0];
        if (!TextUtils.isEmpty(hint)) {
            if (!TextUtils.isEmpty(hint)) {
                ToastUtil.showToast(hint);
            }
        }
    }
}
