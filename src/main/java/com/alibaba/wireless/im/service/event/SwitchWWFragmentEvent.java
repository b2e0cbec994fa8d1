package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the user identity changed; type is "seller" or "buyer".
 */
public class SwitchWWFragmentEvent {

    public String type;

    public SwitchWWFragmentEvent(String type) {
        this.type = type;
    }
}
