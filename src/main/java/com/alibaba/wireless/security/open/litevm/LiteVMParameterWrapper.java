/*
 * Pairs a parameter value with a LiteVMParamType.PARAM_TYPE tag, so callers can read the tag as an
 * int code.
 */
package com.alibaba.wireless.security.open.litevm;

import com.alibaba.wireless.depdog.Dog;

public class LiteVMParameterWrapper {
    private LiteVMParamType.PARAM_TYPE type;
    private Object value;

    static {
        Dog.watch(209, "com.taobao.android:securityguardsdk");
    }

    public LiteVMParameterWrapper(LiteVMParamType.PARAM_TYPE type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Reads the code through the enum's getValue; a null type given to the constructor makes this
     * throw NullPointerException.
     */
    public int getType() {
        return type.getValue();
    }

    public Object getValue() {
        return value;
    }
}
