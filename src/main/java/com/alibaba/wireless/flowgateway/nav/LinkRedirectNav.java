package com.alibaba.wireless.flowgateway.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.nav.Navn;

/**
 * A link that must be redirected: hands the link the app was opened with to the nav, whose
 * redirectors map it to its page.
 */
public class LinkRedirectNav implements INav {
    @Override
    public void onNav(FlowContext flowContext, INavCallBack callBack) {
        String url = flowContext.getLinkUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Navn.from(FlowGateWay.application).to(Uri.parse(url));
        FlowGateWay.logger.onNavToUrl(flowContext);
        if (callBack != null) {
            callBack.after();
        }
    }
}
