/*
 * Handles a DinamicX event by posting a SwitchMessageTabEvent on the default EventBus, and does
 * not read the event's arguments. prepareBindEventWithArgs only defers to the base class.
 */
package com.alibaba.wireless.anchor.dinamic.event;

import com.alibaba.wireless.anchor.event.SwitchMessageTabEvent;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import de.greenrobot.event.EventBus;

public class DXLive_checkNoticeEventHandler extends DXAbsEventHandler {
    public static final long DX_EVENT_LIVE_CHECKNOTICE = 7810826126092705663L;

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext runtimeContext) {
        super.prepareBindEventWithArgs(objects, runtimeContext);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        // A null runtime context posts nothing.
        if (runtimeContext != null) {
            EventBus.getDefault().post(new SwitchMessageTabEvent());
        }
    }
}
