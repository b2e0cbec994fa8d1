/*
 * Names a method with an optional raw parameter map; param stays null unless assigned.
 */
package com.alibaba.wireless.anchor.event;

import java.util.Map;

public class MainMethodEvent {
    public String methodName;
    public Map param;
    public MainMethodEvent() {}
    public MainMethodEvent(String methodName) {
        this.methodName = methodName;
    }
}
