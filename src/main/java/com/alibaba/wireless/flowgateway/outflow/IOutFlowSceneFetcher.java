package com.alibaba.wireless.flowgateway.outflow;

import java.util.ArrayList;

/**
 * Supplies the pages (by URL prefix) from which the app may send the user to another app.
 */
public interface IOutFlowSceneFetcher {
    void fetchData();

    ArrayList<SceneModel> getOutFlowConfig();
}
