package com.alibaba.wireless.flow;

import com.alibaba.wireless.core.Service;

/**
 * The app's traffic-flow service: whether the current visit came in through a flow (an outside
 * link), its url, type and id, and the flow id handed to whoever waits for it.
 */
public interface FlowService extends Service {

    boolean isNewFlow();

    String getFlowUrl();

    String getFlowType();

    String getFlowID();

    String generateFlowID(String url);

    void setFlowIdCallback(FlowIdCallback cb);
}
