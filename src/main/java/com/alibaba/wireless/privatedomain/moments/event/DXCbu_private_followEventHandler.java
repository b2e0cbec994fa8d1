/*
 * Handles a DinamicX follow event by sending an attention request for the author id in the first
 * argument. When the server's data reports isSuccess, it shows a toast and posts a StatusSyncEvent
 * on the default EventBus that marks that author's "companyInfo.favor" as "true". A failed request
 * prompts login if the user is not signed in; a successful request whose isSuccess is false does
 * nothing.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import de.greenrobot.event.EventBus;

public class DXCbu_private_followEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_CBU_PRIVATE_FOLLOW = 712388361409625496L;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);

    }

    @Override
    public void handleEvent(DXEvent event, Object[] arguments, final DXRuntimeContext dxRuntimeContext) {
        if (arguments != null && arguments.length > 0) {
            // Captured as final so the posted runnable can tag the sync event with this author.
            final String authorId = (String)arguments[0];
            final MtopApi mtopApi = new MtopApi();
            mtopApi.API_NAME = "mtop.alibaba.lark.wirelesswinport.service.doattention";
            // The request always sends companyId 0 and identifies the author by memberId.
            mtopApi.put("companyId", 0);
            mtopApi.put("memberId", authorId);
            NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
            ServiceManager.get(NetService.class).asynConnect(netRequest, new NetDataListener() {
                @Override
                public void onProgress(String s, int i, int i1) {

                }

                @Override
                public void onDataArrive(NetResult data) {

                    if (data != null && data.isSuccess() && data.isApiSuccess()) {
                        POJOResponse response = (POJOResponse)data.getData();
                        // A missing isSuccess key reads as false, so nothing is shown.
                        boolean isSuccess = response.getData().getBooleanValue("isSuccess");
                        if (isSuccess) {
                            // The toast and the event are posted through Handler_ rather than run
                            // inside the network callback.
                            Handler_.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("关注成功");
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("companyInfo.favor", "true");
                                    StatusSyncEvent event = new StatusSyncEvent("author", authorId, jsonObject);
                                    EventBus.getDefault().post(event);
                                }
                            });
                        }
                    } else {
                        // Only a user who is not logged in is sent to login; other failures pass
                        // silently.
                        if (!AliMemberHelper.getService().isLogin()) {
                            AliMemberHelper.getService().login(true);
                        }
                    }
                }
            });
        }
    }
}
