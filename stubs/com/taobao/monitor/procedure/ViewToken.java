// Stand-in for the APM SDK's view tag key: a view tagged "ignore_view" under it is left out of page
// visibility measuring.
package com.taobao.monitor.procedure;

import com.alibaba.wireless.seller.R;

public class ViewToken {

    public static final int APM_VIEW_TOKEN = R.id.apm_view_token;
}
