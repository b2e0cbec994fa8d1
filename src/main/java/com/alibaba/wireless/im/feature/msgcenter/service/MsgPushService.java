/*
 * Receives message-centre pushes over ACCS; the payload is never read, and each data push only
 * triggers a fresh unread-count fetch.
 */
package com.alibaba.wireless.im.feature.msgcenter.service;

import com.alibaba.wireless.im.util.UnreadCountHelper;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.aranger.exception.IPCException;

/**
 * ACCS service "wl_msg_center_accs_service": a message-centre push; the unread numbers are fetched
 * again.
 */
public class MsgPushService extends TaoBaseService {

    /**
     * The byte payload and all the ids are ignored; a push serves only as a signal to refresh the
     * counts.
     */
    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) throws IPCException {
        UnreadCountHelper.getInstance().fetchUnread();
    }

    /**
     * Bind, unbind, send and response events need no action here and stay empty.
     */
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
