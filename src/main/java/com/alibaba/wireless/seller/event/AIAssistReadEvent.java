package com.alibaba.wireless.seller.event;

/**
 * 标记AI助理消息已读的消息体
 */
public class AIAssistReadEvent {
}
