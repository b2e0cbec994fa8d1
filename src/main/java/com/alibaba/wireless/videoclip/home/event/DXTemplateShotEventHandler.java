/*
 * Opens TemplateListActivity from the hosting Activity when this DinamicX event fires, ignoring
 * the event arguments. The UI component's own context must be a PageContext whose base context is
 * an Activity; otherwise nothing is launched.
 */
package com.alibaba.wireless.videoclip.home.event;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.videoclip.home.templatelist.TemplateListActivity;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXTemplateShotEventHandler extends DXAbsEventHandler {


    public static final long DX_EVENT_TEMPLATESHOT = -1464632963950476794L;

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
            // The context is checked against PageContext directly, as in the upload handler, not
            // reached through a ComponentContext.
            if (uiComponent != null && uiComponent.mContext instanceof PageContext &&
                    ((PageContext)uiComponent.mContext).getBaseContext() instanceof Activity) {
                Activity activity = (Activity)((PageContext)uiComponent.mContext).getBaseContext();
                // The explicit Intent carries no extras, so the template list opens without any
                // data from the event or the page.
                activity.startActivity(new Intent(activity, TemplateListActivity.class));
            }
        }
    }
}
