// Stand-in for the security guard SDK: the kinds of parameters its LiteVM takes.
package com.alibaba.wireless.security.open.litevm;

public class LiteVMParamType {

    public enum PARAM_TYPE {
        PARAM_TYPE_DATA(1);

        private final int value;

        PARAM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
