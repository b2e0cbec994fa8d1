package com.alibaba.wireless.im.feature.reply.event;

/**
 * 修改阶段
 */
public class UpdatePhaseEvent {
}
