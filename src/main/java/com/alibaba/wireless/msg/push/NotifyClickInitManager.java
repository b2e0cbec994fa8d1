/*
 * One shared instance holds a single listener; init calls it when one is set and does nothing
 * otherwise.
 */
package com.alibaba.wireless.msg.push;

/**
 * Lets the application start its initialisation when a notification click wakes the process.
 */
public class NotifyClickInitManager {

    public interface NotifyClickActivityInitListener {
        void onInit();
    }

    private static final NotifyClickInitManager INSTANCE = new NotifyClickInitManager();

    private NotifyClickActivityInitListener listener;

    public static NotifyClickInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier listener; passing null turns init back into a no-op.
     */
    public void setNotifyClickActivityInitListener(NotifyClickActivityInitListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (listener != null) {
            listener.onInit();
        }
    }
}
