/*
 * Replacement for fastjson's parser Feature: the reading options given as a bit mask.
 */
package com.alibaba.fastjson.parser;

public enum Feature {
    UseBigDecimal;

    public final int getMask() {
        return 1 << ordinal();
    }
}
