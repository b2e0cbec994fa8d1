/*
 * Carries a method name and a raw parameter map; both start null.
 */
package com.alibaba.wireless.anchor.event;

import java.util.Map;

public class BackgroundMethodEvent {
    public String methodName;
    public Map param;
}
