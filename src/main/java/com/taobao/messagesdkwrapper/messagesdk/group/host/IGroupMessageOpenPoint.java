package com.taobao.messagesdkwrapper.messagesdk.group.host;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;

/**
 * 消息开放点
 */
public interface IGroupMessageOpenPoint {
    /**
     * 在消息下发到业务服务器前
     * @param message 消息
     * @param progressCallback 进度回调
     * @return 业务是否需要处理消息
     */
    public boolean processBeforeSendRemote(final GroupMessage message, final DataCallback<SendGroupMessageProgress> progressCallback);
}
