/*
 * Init model that adds two model file paths to BaseNativeInitModel's fields. It holds data only.
 */
package com.alibaba.security.lrc.vm.model;

import com.alibaba.security.client.smart.core.model.BaseNativeInitModel;
import com.alibaba.wireless.depdog.Dog;

public class FNativeInitModel extends BaseNativeInitModel {
    public String featModelPath;
    public String sdkModelPath;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
