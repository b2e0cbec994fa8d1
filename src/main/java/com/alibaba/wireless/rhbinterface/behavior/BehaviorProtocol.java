package com.alibaba.wireless.rhbinterface.behavior;

/**
 * 启动后采集管理类接口: the type under which BehaviorManager hands out the behaviour collector.
 */
public interface BehaviorProtocol {
}
