/*
 * Typed response for the batch upload. Data is stored through setData and returned by getData,
 * whose override narrows the return type to MtopTaobaoIliadEventReportBatchResponseData.
 */
package com.taobao.mira.core.channel.report;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.NetBaseOutDo;

public class MtopTaobaoIliadEventReportBatchResponse extends NetBaseOutDo {

    private MtopTaobaoIliadEventReportBatchResponseData data;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    @Override
    public MtopTaobaoIliadEventReportBatchResponseData getData() {
        return this.data;
    }

    public void setData(MtopTaobaoIliadEventReportBatchResponseData data) {
        this.data = data;
    }
}
