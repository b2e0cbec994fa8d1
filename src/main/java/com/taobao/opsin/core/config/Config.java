/*
 * Mutable holder for one OpSinConfig, read and written through a getter and setter; the field
 * stays null until setOpSinConfig is called.
 */
package com.taobao.opsin.core.config;

import com.alibaba.wireless.depdog.Dog;

public class Config {

    private OpSinConfig opSinConfig;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public OpSinConfig getOpSinConfig() {
        return opSinConfig;
    }

    public void setOpSinConfig(OpSinConfig opSinConfig) {
        this.opSinConfig = opSinConfig;
    }
}
