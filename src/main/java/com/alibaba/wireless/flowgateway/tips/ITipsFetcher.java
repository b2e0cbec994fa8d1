package com.alibaba.wireless.flowgateway.tips;

import java.util.HashMap;

/**
 * Supplies the back-to-source tips, keyed by the source app's scheme.
 */
public interface ITipsFetcher {
    void fetchData();

    HashMap<String, TipModel> getTipsModel();
}
