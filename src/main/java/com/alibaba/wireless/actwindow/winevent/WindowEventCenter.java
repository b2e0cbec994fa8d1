package com.alibaba.wireless.actwindow.winevent;

import de.greenrobot.event.EventBus;

/**
 * The event bus that pop windows and their pages share.
 */
public class WindowEventCenter {

    private static final WindowEventCenter INSTANCE = new WindowEventCenter();
    private final EventBus mBus = new EventBus();

    public static WindowEventCenter getInstance() {
        return INSTANCE;
    }

    public EventBus getBus() {
        return mBus;
    }
}
