package com.alibaba.wireless.video.shortvideo.dinamicx;

import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * A short-video feed template's event handler, registered by ShortVideoFragment under its event id.
 * The app has no action for this event, so the event is taken and nothing follows.
 */
public class DXShortVideoFactoryReportEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext runtimeContext) {
    }
}
