/*
 * Handles a DinamicX tab-switch event by parsing the first argument as a tab index. When the
 * component sits in a MomentsActivity, that tab is selected; elsewhere the handler navigates to
 * the url in the second argument, if one is given. getActivityContext walks from the component's
 * context to an Activity through ComponentContext or PageContext.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXCbu_private_switch_tabEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_CBU_PRIVATE_SWITCH_TAB = 1714063627417482545L;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);

    }

    @Override
    public void handleEvent(DXEvent event, Object[] arguments, DXRuntimeContext dxRuntimeContext) {
        if (arguments != null && arguments.length > 0) {
            // The first argument must be a numeric string; otherwise parseInt throws
            // NumberFormatException.
            int index = Integer.parseInt((String) arguments[0]);
            DinamicContext context = (DinamicContext)dxRuntimeContext.getDxUserContext();
            RocUIComponent component = context.getUiComponent();
            Activity activity = getActivityContext(component.mContext);
            // switch tabs in place when hosted by MomentsActivity, otherwise open the fallback url
            if (activity instanceof MomentsActivity) {
                ((MomentsActivity) activity).selectTab(index);
            } else if (arguments.length > 1) {
                Navn.from().to(Uri.parse((String) arguments[1]));
            }
        }
    }

    /**
     * Accepts an Activity directly, or the Activity base context of a page reached through
     * ComponentContext or PageContext; returns null otherwise.
     */
    private Activity getActivityContext(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ComponentContext) {
            PageContext pageContext = ((ComponentContext)context).getPageContext();
            if (pageContext != null && pageContext.getBaseContext() instanceof Activity) {
                return (Activity)pageContext.getBaseContext();
            }
        }
        if (context instanceof PageContext) {
            Context baseContext = ((PageContext)context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity)baseContext;
            }
        }
        return null;
    }
}
