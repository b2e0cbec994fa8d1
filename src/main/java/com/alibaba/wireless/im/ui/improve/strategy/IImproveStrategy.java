/*
 * Decides how a moderated chat message is blocked, confirmed, rewritten or sent.
 */
package com.alibaba.wireless.im.ui.improve.strategy;

import com.taobao.message.container.common.event.BubbleEvent;

import java.util.Map;

public interface IImproveStrategy {

    boolean shouldImproveMessage(Map<String, Object> result);

    void handlerAbuse(BubbleEvent<?> event, String message, Map<String, Object> content);
}
