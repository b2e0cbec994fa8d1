package com.taobao.message.chat.component.messageflow;

/**
 * How an account's message flow shows its messages; one is registered per account at login.
 */
public interface IMessageViewConfigService {
}
