package com.alibaba.wireless.flowgateway.nav;

import com.alibaba.wireless.flowgateway.FlowContext;

/**
 * Opens the page of a flow context and calls back when done.
 */
public interface INav {
    void onNav(FlowContext flowContext, INavCallBack callBack);
}
