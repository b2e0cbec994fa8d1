/*
 * Data object for the algorithm-config response: result lists per-model entries, and each entry
 * holds a model key, a model parameter string and a data type.
 */
package com.taobao.opsin.core.config;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OpSinConfig implements IMTOPDataObject {

    public List<Config> result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public static class Config implements IMTOPDataObject {
        public String modelKey;
        public String modelParam;
        /**
         * OpSinTextProcessor runs its model only when this is exactly "text".
         */
        public String dataType;

        static {
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
            Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        }
    }
}
