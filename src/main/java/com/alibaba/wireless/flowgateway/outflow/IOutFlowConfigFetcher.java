package com.alibaba.wireless.flowgateway.outflow;

import java.util.HashMap;

/**
 * Supplies the other apps the user may be sent to, keyed by their URI scheme.
 */
public interface IOutFlowConfigFetcher {
    void fetchData();

    HashMap<String, OutFlowModel> getOutFlowConfig();
}
