package com.alibaba.wireless.msg.messagev2.impl;

/**
 * The push channel's name for the message service; the switches live in
 * {@link com.alibaba.wireless.im.service.message.MessageServiceImpl}.
 */
public class MessageServiceImpl extends com.alibaba.wireless.im.service.message.MessageServiceImpl {
}
