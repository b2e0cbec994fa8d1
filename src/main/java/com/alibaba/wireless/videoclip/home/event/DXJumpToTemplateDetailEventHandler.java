/*
 * Turns a DinamicX event into navigation to the template shooting flow. It passes the hosting
 * page's base context and the event's first argument to NavigateHelper.toGenPai. It navigates only
 * when the base context implements DataSyncManager.DataSyncListener and the argument is a
 * JSONObject. A break anywhere in the chain from the runtime context to the page context makes the
 * event do nothing.
 */
package com.alibaba.wireless.videoclip.home.event;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXJumpToTemplateDetailEventHandler extends DXAbsEventHandler {


    public static final long DX_EVENT_JUMPTOTEMPLATEDETAIL = 4834936750751991586L;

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
            // The listener check only decides whether to navigate. toGenPai receives the same base
            // context object, read again from the page context.
            if (uiComponent != null && uiComponent.mContext instanceof ComponentContext &&
                    ((ComponentContext)uiComponent.mContext).getPageContext().getBaseContext() instanceof DataSyncManager.DataSyncListener) {

                // The context checks run before the argument check, so a missing or non-JSON
                // argument is found only after the page chain has been resolved.
                if (args != null && args.length > 0 &&
                        args[0] instanceof JSONObject) {
                    JSONObject data = (JSONObject)args[0];
                    NavigateHelper.toGenPai(((ComponentContext)uiComponent.mContext).getPageContext().getBaseContext(),data);
                }
            }
        }

    }

}
