package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.messagesdk.msg.MessageService;

/**
 * A message event listener that gets the messages with their view data composed (view map,
 * summary), as the message service facade hands them on.
 */
public interface MessageEventListenerWithDataCompose extends MessageService.EventListener {
}
