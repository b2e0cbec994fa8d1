/*
 * Turns a DinamicX event into an SGUEvent of type dx and posts it on the event bus of the Cyber
 * context held by the runtime context. The first argument becomes the action name, and the other
 * arguments go into a JSON object keyed by their position.
 */
package com.alibaba.wireless.cbumessage.handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.bean.SGUEvent;
import com.alibaba.wireless.cyber.v2.component.CyberDXUserContext;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXCBUMessageActionEventHandler extends DXAbsEventHandler {

    /**
     * 事件ID
     */
    public static final long DX_EVENT_CBUMESSAGEACTION = 7516129139302727949L;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }

    @Override
    public void handleEvent(DXEvent dxEvent, Object[] args, DXRuntimeContext runtimeContext) {
        // Events whose user context is not a CyberDXUserContext, or has no Cyber context, are
        // dropped without posting anything.
        if (runtimeContext.getUserContext() instanceof CyberDXUserContext) {
            CyberDXUserContext context = (CyberDXUserContext) runtimeContext.getUserContext();
            CyberContext cyberContext = context.getCyberContext();
            if (cyberContext == null) {
                return;
            }

            SGUEvent event = new SGUEvent();
            event.type = "dx";
            // args[0] must be a String action name; an empty array or a non-string first argument
            // throws here.
            event.action = (String) args[0];
            JSONObject object = new JSONObject();
            // Keys start at 1 to match argument positions, for example args ["send", 5, "x"] gives
            // data {"1":5,"2":"x"}.
            for (int i = 1; i < args.length; i++) {
                object.put(i + "", args[i]);
            }

            event.data = object;
            cyberContext.getEventBus().post(event);
        }
    }
}
