package com.taobao.messagesdkwrapper.messagesdk.group.host;

/**
 * 群聊开放点
 */
public interface IGroupOpenPoint {
}
