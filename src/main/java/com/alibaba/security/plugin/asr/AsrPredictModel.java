package com.alibaba.security.plugin.asr;

import com.alibaba.security.client.smart.core.model.BaseNativePredictModel;
import com.alibaba.wireless.depdog.Dog;

public class AsrPredictModel extends BaseNativePredictModel {
    public byte[] data;
    public int dataLen;
    public long timeStamp;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
