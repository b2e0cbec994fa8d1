/*
 * Handles a DinamicX delete event for a feed item: it records a click, then sends an asynchronous
 * undo request for the feed id and behavior type. On success it posts a "remove_component" event
 * for the triggering component to its page's event bus and shows a fixed success toast. On failure
 * the server's error description is shown instead.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.content.Context;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.roc.event.ComponentEvent;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import java.util.HashMap;
import java.util.Map;

public class DXCbu_private_delete_momentEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_CBU_PRIVATE_DELETE_MOMENT = 8546039805685387886L;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);

    }

    @Override
    public void handleEvent(DXEvent event, Object[] arguments, final DXRuntimeContext dxRuntimeContext) {
        // Arguments are read by position: feed id first, behavior type second.
        String feedId = (String)arguments[0];
        String behaviorType = (String)arguments[1];

        Map<String, String> args = new HashMap<>();
        args.put("arg1_none_prefix", "1");
        args.put("feedId", feedId);
        DataTrack.getInstance().viewClick("", "click_delete_invaild_moment", args);

        requestDelete(feedId, behaviorType, new NetDataListener() {
            @Override
            public void onProgress(String s, int i, int i1) {

            }

            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    // The runtime context's user context must be a DinamicContext; its component
                    // is the one removed.
                    RocUIComponent component = ((DinamicContext)dxRuntimeContext.getDxUserContext()).getUiComponent();
                    // The page is resolved from the component's context; the removal event is
                    // posted only when one is found.
                    PageContext activityContext = getActivityContext(component.mContext);
                    ComponentEvent componentEvent = new ComponentEvent("remove_component", null, component);
                    // Without a page context the component stays on screen, but the success toast
                    // still shows.
                    if (activityContext != null) {
                        activityContext.getEventBus().post(componentEvent);
                    }
                    ToastUtil.showToast("删除成功");
                } else {
                    // Any transport or API failure lands here with the server's description.
                    ToastUtil.showToast(netResult.errDescription);
                }
            }
        });
    }

    /**
     * Maps a ComponentContext to its page, returns a PageContext as is, and returns null for
     * anything else.
     */
    private PageContext getActivityContext(Context context) {
        if (context instanceof ComponentContext) {
            return ((ComponentContext) context).getPageContext();
        } else if (context instanceof PageContext) {
            return (PageContext) context;
        } else {
            return null;
        }
    }

    /**
     * Sends the undo request asynchronously; the given listener receives the result.
     */
    private void requestDelete(String feedId, String behaviorType, NetDataListener listener) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.1688.private.domain.feed.behavior.undo";
        mtopApi.put("feedId", feedId);
        mtopApi.put("behaviorType", behaviorType);
        NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
        ServiceManager.get(NetService.class).asynConnect(netRequest, listener);
    }
}
