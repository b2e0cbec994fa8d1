package com.alibaba.wireless.seller.event;

/**
 * AI助手气泡已展示和消失消息体
 */
public class AIAssistantBubbleEvent {
}
