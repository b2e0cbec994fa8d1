package com.alibaba.wireless.windvane.web;

/**
 * Marks a screen whose content is a web page (its start time counts for the page's APM data).
 */
public interface IWebViewPage {

    /**
     * Whether the screen is a single container: it opens and closes without animation and its
     * title bar has a close button beside the back button.
     */
    boolean isSingleContainer();
}
