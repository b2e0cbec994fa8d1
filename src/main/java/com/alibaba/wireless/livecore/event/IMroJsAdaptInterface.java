package com.alibaba.wireless.livecore.event;

/**
 * A feed video page (industrial goods list) whose scrolling the page's script can switch.
 */
public interface IMroJsAdaptInterface {

    void enableScroll(boolean enableScroll);
}
