package com.alibaba.wireless.rhbinterface.report;

/**
 * 用户操作类型: the names pages send as "eventType" in a report.
 */
public enum EventType {
    click,
    expose
}
