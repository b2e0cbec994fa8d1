/*
 * Mutable holder for a single string value, handed to action handlers in lists; value stays null
 * until it is set.
 */
package com.alibaba.security.client.smart.core.wukong.model;

import com.alibaba.wireless.depdog.Dog;

public class Operand {
    private String value;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public Operand() {
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
