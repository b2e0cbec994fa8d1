/*
 * Payload type for the send-pics response; it declares no fields, so no response data is read from
 * it.
 */
package com.taobao.mira.core.business.pics;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopMediaplatformLiveTimemovingSendPicsResponseData implements INetDataObject {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
