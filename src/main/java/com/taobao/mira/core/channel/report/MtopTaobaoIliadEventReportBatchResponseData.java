/*
 * Declares no fields, so this code reads nothing from the upload's response body.
 */
package com.taobao.mira.core.channel.report;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopTaobaoIliadEventReportBatchResponseData implements INetDataObject {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
