/*
 * Opens the link copied before install and logs that navigation, then signals the callback even
 * when there was no link, so the launch flow always moves on.
 */
package com.alibaba.wireless.flowgateway.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.nav.Navn;

/**
 * First open after install: goes to the link the user copied before installing.
 */
public class ClipFlowNav implements INav {
    @Override
    public void onNav(FlowContext flowContext, INavCallBack callBack) {
        String url = flowContext.getClipUrl();
        if (!TextUtils.isEmpty(url)) {
            Navn.from(FlowGateWay.application).to(Uri.parse(url));
            FlowGateWay.logger.onAppFirstOpenNavToUrl(flowContext);
        }
        // Reached whether or not a page opened; a null callback is skipped.
        if (callBack != null) {
            callBack.after();
        }
    }
}
