package com.alibaba.wireless.privatedomain.moments.event;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * Posted on the default EventBus when a card opens its Weex page with a shared-element
 * transition from the card's view.
 */
public class NavToWeexWithTransitionEvent {
    private final RocUIComponent<?> uiComponent;
    private final String targetURL;

    public NavToWeexWithTransitionEvent(RocUIComponent<?> uiComponent, String targetURL) {
        this.uiComponent = uiComponent;
        this.targetURL = targetURL;
    }

    public RocUIComponent<?> getUiComponent() {
        return uiComponent;
    }

    public String getTargetURL() {
        return targetURL;
    }
}
