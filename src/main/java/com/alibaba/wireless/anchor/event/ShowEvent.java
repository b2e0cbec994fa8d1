/*
 * Event that holds an int type fixed at construction; NO_PRE_INFO (1) is its only named value.
 */
package com.alibaba.wireless.anchor.event;

public class ShowEvent {
    public final static int NO_PRE_INFO = 1;
    private int type;
    public ShowEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
