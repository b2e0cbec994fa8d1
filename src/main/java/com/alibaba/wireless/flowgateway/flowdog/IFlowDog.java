package com.alibaba.wireless.flowgateway.flowdog;

import android.app.Application;

/**
 * Watches one launch through the flow gateway: the steps it took and the code it finished with,
 * kept as a snapshot until the next launch publishes it.
 */
public interface IFlowDog {
    IFlowDog start(Application application);

    void step(String subFlow, String info);

    void step(String subFlow);

    void finish(int finishCode, String lastInfo);

    boolean finished();

    void snapshot();

    void publish();

    void pushSnapshot();
}
