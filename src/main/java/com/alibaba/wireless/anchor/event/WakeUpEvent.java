/*
 * Carries an event name; the plugin builds one from its wake-up action string.
 */
package com.alibaba.wireless.anchor.event;

public class WakeUpEvent {

    public WakeUpEvent(String eventName) {
        mEventName = eventName;
    }

    public static WakeUpEvent build(String name) {
        return new WakeUpEvent(name);
    }

    public String mEventName;
}
