package com.alibaba.wireless.livecore;

/**
 * A room screen whose vertical scrolling (to the next room) the page's script can switch.
 */
public interface LiveScrollSwitch {

    void enableScroll();

    void disableScroll();
}
