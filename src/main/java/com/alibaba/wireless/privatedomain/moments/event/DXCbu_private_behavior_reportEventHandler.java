/*
 * Handles a DinamicX event by forwarding its first three arguments, as strings, to
 * PrivateDomainBussiness.behaviorReport.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXCbu_private_behavior_reportEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_CBU_PRIVATE_BEHAVIOR_REPORT = 255107361734618969L;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);

    }

    @Override
    public void handleEvent(DXEvent event, final Object[] arguments, DXRuntimeContext dxRuntimeContext) {
        // Fewer than three arguments are ignored; each of the first three must be a String or
        // null, or the cast throws.
        if (arguments != null && arguments.length >= 3) {
            PrivateDomainBussiness.behaviorReport((String) arguments[0], (String) arguments[1], (String) arguments[2]);
        }
    }
}
