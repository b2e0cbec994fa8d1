/*
 * Handles ACCS pushes for one service without reading their content. Every arriving data push,
 * whatever its bytes, posts a new RefreshInputHeaderEvent on the default EventBus. The bind,
 * unbind, send-result and response callbacks do nothing.
 */
package com.alibaba.wireless.im.service.accs;

import com.alibaba.wireless.im.service.event.RefreshInputHeaderEvent;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.aranger.exception.IPCException;

import de.greenrobot.event.EventBus;

/**
 * ACCS service "cbu_im_bottomButtonRefresh": the server tells the chat to refresh its bottom bar,
 * as the chat page's JS "refreshBottomBar" does.
 */
public class ChatBottomBarService extends TaoBaseService {

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) throws IPCException {
        // The event carries nothing from the push, so subscribers must reload the bottom bar
        // themselves.
        EventBus.getDefault().post(new RefreshInputHeaderEvent());
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException {
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) throws IPCException {
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) throws IPCException {
    }
}
