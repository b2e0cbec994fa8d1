package com.taobao.message.chat.api.component.chat;

/**
 * A chat component that opens both its message flow and its input area to features.
 */
public interface IMessageFlowWithInputOpenComponent extends ChatContract.IChat {
}
