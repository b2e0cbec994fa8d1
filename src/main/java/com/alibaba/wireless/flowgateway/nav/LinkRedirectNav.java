package com.alibaba.wireless.flowgateway.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.nav.Navn;

/**
 * A link whose target must be redirected: opens the parsed page through the navigator (whose
 * redirect rules apply) without the back-to-source tips.
 */
public class LinkRedirectNav implements INav {
    @Override
    public void onNav(FlowContext flowContext, INavCallBack callBack) {
        String url = flowContext.getUrl();
        if (!TextUtils.isEmpty(url)) {
            Navn.from(FlowGateWay.application).to(Uri.parse(url));
            FlowGateWay.logger.onNavToUrl(flowContext);
        }
        if (callBack != null) {
            callBack.after();
        }
    }
}
