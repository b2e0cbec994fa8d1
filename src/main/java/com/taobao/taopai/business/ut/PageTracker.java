/*
 * Base for per-page trackers: the send helpers build the hit and pass it to the inherited tracker
 * unchanged. Unlike ModuleTracker, they add no current-page property.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTHitBuilders;

public class PageTracker extends Tracker {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public PageTracker(String page, String spm) {
        super(page, spm);
    }

    protected final void send(UTHitBuilders.UTHitBuilder builder){
        tracker.send(builder.build());
    }

    protected void sendButton(String control){
        send(onButtonHit(control));
    }

    protected void sendControl(String control){
        send(onControlHit(control));
    }

    protected void sendExposure(String control){
        send(onExposure(control));
    }
}
