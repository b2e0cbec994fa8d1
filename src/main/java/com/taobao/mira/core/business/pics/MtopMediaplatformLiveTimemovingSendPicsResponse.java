/*
 * Response wrapper for the send-pics call that holds its typed payload.
 */
package com.taobao.mira.core.business.pics;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.NetBaseOutDo;

public class MtopMediaplatformLiveTimemovingSendPicsResponse extends NetBaseOutDo {
    private MtopMediaplatformLiveTimemovingSendPicsResponseData data;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Overrides the base accessor with a covariant return type, so callers get the typed payload
     * without a cast.
     */
    @Override
    public MtopMediaplatformLiveTimemovingSendPicsResponseData getData() { return data;}

    public void setData(MtopMediaplatformLiveTimemovingSendPicsResponseData data) {this.data = data;}
}
