/*
 * Response wrapper for the timemoving gen call that holds its typed payload.
 */
package com.taobao.mira.core.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.NetBaseOutDo;

public class MtopMediaplatformLiveTimemovingGenResponse extends NetBaseOutDo {
    private MtopMediaplatformLiveTimemovingGenResponseData data;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Overrides the base accessor with a covariant return type, so callers get the typed payload
     * without casting.
     */
    @Override
    public MtopMediaplatformLiveTimemovingGenResponseData getData() { return data;}

    public void setData(MtopMediaplatformLiveTimemovingGenResponseData data) {this.data = data;}
}
