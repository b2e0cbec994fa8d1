/*
 * Contract for chat room channel message handlers; returning true marks the message as handled.
 */
package com.alibaba.wireless.imvideo.chatroom.messagecenter;

import com.alibaba.fastjson.JSONObject;

public interface IMessageHandler {

    boolean onHandlerChannelMessage(JSONObject message);
}
