/*
 * Event object holding a single public int, num, set at construction.
 */
package com.alibaba.wireless.anchor.event;

public class NumEvevnt {
    public int num;

    public NumEvevnt(int num) {
        this.num = num;
    }
}
