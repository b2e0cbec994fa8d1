/*
 * Navigates to the URL held in the flow context, then shows a tips view for the back URL if one is
 * set, logs the navigation and finally runs the optional callback.
 */
package com.alibaba.wireless.flowgateway.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.tips.TipsManager;
import com.alibaba.wireless.nav.Navn;

public class LinkFlowNav implements INav {
    @Override
    public void onNav(FlowContext flowContext, INavCallBack callBack) {
        String url = flowContext.getUrl();
        // An empty URL returns at once, so nothing is logged and the callback is never run.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Navn.from(FlowGateWay.application).to(Uri.parse(url));

        String backUrl = flowContext.getBackUrl();
        if(!TextUtils.isEmpty(backUrl)) {
            TipsManager.getInstance().showTips(Uri.parse(backUrl));
        }

        FlowGateWay.logger.onNavToUrl(flowContext);

        if(callBack != null){
            callBack.after();
        }
    }
}
