/*
 * Holds three process-wide Boolean switches in an eagerly created singleton, with plain setters
 * and getters. By default isEnterWP is false, and gesture pass-through and live-room horizontal
 * scroll are true.
 */
package com.alibaba.wireless.util.livecore;

/**
 * 开关配置的共享。
 * 提供简单的赋值和取值的操作。 取值的时候需要自行判断是否为空。
 */
public class EnterWPDataCenter {
    private static EnterWPDataCenter instance = new EnterWPDataCenter();

    public static EnterWPDataCenter getInstance(){
        return instance;
    }

    private Boolean isEnterWP = false;

    private Boolean enableGesturePassThrough = true;

    private Boolean enableLiveRoomHorizontalScroll = true;

    private EnterWPDataCenter() {}

    /**
     * Stores whatever Boolean is given, null included, so getters may return null and unboxing
     * that would throw.
     */
    public void putConfig(Boolean value) {
        this.isEnterWP = value;
    }

    public void putEnableGesturePassThrough(Boolean value){
        this.enableGesturePassThrough = value;
    }

    public void putEnableLiveRoomHorizontalScroll(Boolean value){
        this.enableLiveRoomHorizontalScroll = value;
    }

    public Boolean getConfig() {
        return this.isEnterWP;
    }

    public Boolean getEnableGesturePassThrough() {
        return this.enableGesturePassThrough;
    }

    public Boolean getEnableLiveRoomHorizontalScroll(){
        return this.enableLiveRoomHorizontalScroll;
    }
}
