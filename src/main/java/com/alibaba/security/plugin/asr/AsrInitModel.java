/*
 * Init model carrying the ASR model path, which AsrClientWrapper.init passes to the engine as
 * given.
 */
package com.alibaba.security.plugin.asr;

import com.alibaba.security.client.smart.core.model.BaseNativeInitModel;
import com.alibaba.wireless.depdog.Dog;

public class AsrInitModel extends BaseNativeInitModel {
    public String modelPath;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
