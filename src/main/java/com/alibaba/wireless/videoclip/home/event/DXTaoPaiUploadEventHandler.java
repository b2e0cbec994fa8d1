/*
 * Forwards an upload event to the hosting ManageActivity by calling its toTaopaiUpload method,
 * without reading the event arguments. It acts only when the UI component's own context is a
 * PageContext whose base context is a ManageActivity. In every other case the event does nothing.
 */
package com.alibaba.wireless.videoclip.home.event;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.videoclip.ManageActivity;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXTaoPaiUploadEventHandler extends DXAbsEventHandler {


    public static final long DX_EVENT_TAOPAIUPLOAD = 7962866413271890639L;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        // Adds nothing to the base class's binding step.
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext dxRuntimeContext) {
        if (dxRuntimeContext != null && dxRuntimeContext.getDxUserContext() instanceof DinamicContext) {
            RocUIComponent uiComponent = ((DinamicContext)dxRuntimeContext.getDxUserContext()).getUiComponent();
            // This handler expects mContext to be the PageContext itself, not a ComponentContext
            // that holds one. A component whose mContext is a ComponentContext fails this check
            // and nothing is called.
            if (uiComponent != null && uiComponent.mContext instanceof PageContext &&
                    ((PageContext)uiComponent.mContext).getBaseContext() instanceof ManageActivity) {
                ((ManageActivity)((PageContext)uiComponent.mContext).getBaseContext()).toTaopaiUpload();
            }
        }
    }

}
