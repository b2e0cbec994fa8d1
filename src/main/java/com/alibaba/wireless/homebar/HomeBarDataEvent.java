/*
 * Carries one boolean, set at construction, selecting the full-screen home bar style.
 */
package com.alibaba.wireless.homebar;

public class HomeBarDataEvent {
    public boolean useFullScreenStyle = false;

    public HomeBarDataEvent(boolean useFullScreenStyle) {
        this.useFullScreenStyle = useFullScreenStyle;
    }
}
