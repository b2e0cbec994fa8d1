/*
 * Response wrapper whose payload type is MsgSettingUpdateResponseData, imported from the wangwang
 * mtop package rather than taken from this package.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.wangwang.mtop.MsgSettingUpdateResponseData;

import mtopsdk.mtop.domain.BaseOutDo;

public class SyncCallVideoStateResponse extends BaseOutDo {
    /**
     * getData and setData both use this imported type, so changing that class changes what this
     * response can hold.
     */
    private MsgSettingUpdateResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public MsgSettingUpdateResponseData getData() {
        return data;
    }

    public void setData(MsgSettingUpdateResponseData data) {
        this.data = data;
    }
}
