package com.taobao.message.kit.tools.condition;

/**
 * A condition of a query over the message SDK's tables.
 */
public interface Condition {
}
