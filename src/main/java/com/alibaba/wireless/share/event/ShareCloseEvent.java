package com.alibaba.wireless.share.event;

/**
 * Posted on the EventBus to close the share sheet; anim says whether the sheet slides out first.
 */
public class ShareCloseEvent {

    public boolean anim;

    public ShareCloseEvent(boolean anim) {
        this.anim = anim;
    }
}
