package com.taobao.message.chat.component.messageflow.data;

/**
 * A message as the message flow shows it: its parsed content and the SDK message it came from.
 */
public class MessageVO<CONTENT> {

    public CONTENT content;
    public Object originMessage;
}
