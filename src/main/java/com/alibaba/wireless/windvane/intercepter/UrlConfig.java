package com.alibaba.wireless.windvane.intercepter;

/**
 * Hosts of the web pages; set from the start-up parameters.
 */
public class UrlConfig {
    /**
     * Host (with its trailing "/") of the online H5 pages.
     */
    public static String WING_WEB_ONLINE_HOST;
}
