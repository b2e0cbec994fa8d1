/*
 * Payload of the timemoving gen response. Here genFrom is an int, although the request sends it as
 * a string.
 */
package com.taobao.mira.core.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopMediaplatformLiveTimemovingGenResponseData implements INetDataObject {
    public String contentId;
    public int genFrom;
    public String contentType;
    public String itemId;
    public String liveId;
    public long timestamps;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
