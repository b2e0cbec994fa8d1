package com.alibaba.wireless.flow;

/**
 * Told the flow id once the flow service has it.
 */
public interface FlowIdCallback {
    void execute(String flowId);
}
