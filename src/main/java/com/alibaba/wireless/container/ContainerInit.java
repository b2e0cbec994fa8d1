package com.alibaba.wireless.container;

import com.alibaba.wireless.container.lifecycle.AfterPayPageStackManager;

/**
 * Start-up of the page containers, run by the launcher after the web container.
 */
public class ContainerInit {

    /**
     * Loads the page rules that the after-pay page stack applies when pages resume. The launcher
     * passes two switches; nothing in the app tells what they select, and both containers' set-up
     * is the same either way.
     */
    public void init(boolean first, boolean second) {
        AfterPayPageStackManager.init();
    }
}
