package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the IM login state changes (0 and 1: logged in / logging in, 2: failed).
 */
public class IMLoginEvent {

    private final int loginState;

    public IMLoginEvent(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginState() {
        return loginState;
    }
}
