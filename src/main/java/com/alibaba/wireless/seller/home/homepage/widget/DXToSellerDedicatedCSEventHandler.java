/*
 * A DinamicX event handler that reads up to five positional event arguments into a
 * SellerDedicatedCSData and shows it with a new SellerDedicatedCSPopManager over the current top
 * activity.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.app.Activity;

import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.application.common.ApmManager;

import java.lang.ref.WeakReference;

/**
 * 专属客服 DX
 */
public class DXToSellerDedicatedCSEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_TOSELLERDEDICATEDCS = 6490465410105904490L;

    /**
     * 专属客服弹框管理类
     */
    private SellerDedicatedCSPopManager popManager;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);
    }

    @Override
    public void handleEvent(DXEvent dxEvent, Object[] params, DXRuntimeContext dxRuntimeContext) {

        // Missing or null arguments become empty strings, so a shorter args array is accepted;
        // positions are staff nick, staff name, telephone, QR code and manager flag.
        String cs_staffnick = params.length > 0 && params[0] != null ? params[0].toString() : "";
        String cs_staffname = params.length > 1 && params[1] != null ? params[1].toString() : "";
        String cs_telephone = params.length > 2 && params[2] != null ? params[2].toString() : "";
        String cs_qrcode = params.length > 3 && params[3] != null ? params[3].toString() : "";
        String isManager = params.length > 4 && params[4] != null ? params[4].toString() : "";


        SellerDedicatedCSData data = new SellerDedicatedCSData(cs_staffnick ,cs_staffname ,cs_telephone ,cs_qrcode ,isManager);
        // The activity is handed over only through a WeakReference, and each event creates a new
        // manager that replaces the one held in popManager.
        Activity topActivity = ApmManager.getTopActivity();
        popManager = new SellerDedicatedCSPopManager(new WeakReference<>(topActivity));
        popManager.showPopMenu(data);
    }

}
