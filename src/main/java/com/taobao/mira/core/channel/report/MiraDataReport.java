/*
 * Sends a batch of event JSON to the server in one request through the adapter's network layer.
 */
package com.taobao.mira.core.channel.report;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.TMiraAdapter;

public class MiraDataReport {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Sends nothing when events is null or empty. The live and anchor ids are set only when they
     * are non-empty and all digits, so "123" becomes 123, while "-5" or "abc" leave the request's
     * default of 0. A digits-only string too large for a long makes parseLong throw.
     */
    public static void report(String events, String liveId, String accountId) {
        if (TextUtils.isEmpty(events)) return;
        MtopTaobaoIliadEventReportBatchRequest request = new MtopTaobaoIliadEventReportBatchRequest();
        request.setLiveEventsJson(events);
        if (!TextUtils.isEmpty(liveId) && TextUtils.isDigitsOnly(liveId)) {
            request.setLiveId(Long.parseLong(liveId));
        }
        if (!TextUtils.isEmpty(accountId) && TextUtils.isDigitsOnly(accountId)) {
            request.setAnchorId(Long.parseLong(accountId));
        }
        TMiraAdapter.getInstance().getNetworkAdapter().request(request, null, true);
    }
}
