package com.alibaba.wireless.im.util;

import android.view.View;

import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * DinamicX event of the IM cards that makes the card invisible: the card's view is hidden.
 */
public class DXCBUWWUnVisbleEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(DXEvent dxEvent, Object[] params, DXRuntimeContext dxRuntimeContext) {
        View rootView = dxRuntimeContext == null ? null : dxRuntimeContext.getRootView();
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
